package com.garnoza.nest;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.garnoza.nest.standin.StandInServer;
import com.garnoza.nest.util.PrefsUtil;

import java.net.URL;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each test runs the app against a fresh stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    StandInServer server;
    Host host;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
        host = new Host("http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        host.close();
        server.stop();
    }

    /** Stops the server and starts it again on its port, from this data file. */
    void restartServer(String dataFile) throws Exception {
        int port = server.port();
        server.stop();
        server = StandInServer.start(port, dataFile);
    }

    /** Calls the server directly and returns its answer. */
    String call(String path) throws Exception {
        return new String(new URL("http://127.0.0.1:" + server.port() + path).openStream().readAllBytes(), "UTF-8");
    }

    /** Logs card 62000001 in with this password on the login screen; the gesture screen follows. */
    GesturePwdActivity submitLogin(String password) {
        host.type("id_txt_card_id", "62000001");
        host.type("id_txt_password", password);
        host.click("id_btn_login");
        return host.await(GesturePwdActivity.class);
    }

    /** Logs card 62000001 in on the login screen of a bound phone; the gesture screen follows. */
    void logIn() {
        PrefsUtil.putString(app, "app_user_binding_key", "key");
        host.start(LoginActivity.class);
        submitLogin("123456");
    }

    /** Logged in, the gesture set on this first login, on the main screen. */
    void toMain() {
        logIn();
        host.gesture(0, 1, 2, 5, 8);
        host.gesture(0, 1, 2, 5, 8);
        host.await(MainActivity.class);
    }

    /** Logged in, on the given tab of the main screen. */
    void onTab(String tab) {
        toMain();
        host.clickText(tab);
        host.settle(10);
    }

    /** The text of a view on the top screen ("" when there is none). */
    String text(String id) {
        TextView view = (TextView) host.view(id);
        return view == null ? "" : view.getText().toString();
    }

    boolean checked(String id) {
        return ((CompoundButton) host.view(id)).isChecked();
    }

    static void assertShaken(View view) {
        assertNotNull("shakes", view.getAnimation());
    }

    String pref(String key) {
        return PrefsUtil.getString(app, key, null);
    }
}
