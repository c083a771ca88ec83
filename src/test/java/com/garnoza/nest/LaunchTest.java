/*
 * Each test stores preference values, starts the welcome screen through the host, waits until some
 * other activity is on top, and checks which activity that is and that the welcome screen has
 * closed itself.
 */
package com.garnoza.nest;

import static org.junit.Assert.assertEquals;

import com.garnoza.nest.util.PrefsUtil;

import org.junit.Test;

/** Job 1: the welcome screen routes by the stored binding, authorization and gesture. */
public class LaunchTest extends AppTest {

    void launch(Class<?> expected) {
        host.start(WelcomeActivity.class);
        // The wait ends as soon as any other activity is on top; Host.until fails the test after
        // 15 s and prints the stuck screen.
        host.until(() -> !(host.top(android.app.Activity.class) instanceof WelcomeActivity));
        assertEquals(expected, host.top(android.app.Activity.class).getClass());
        // One screen left shows that the welcome screen finished, not just paused under the next
        // one.
        assertEquals("the welcome screen finished", 1, host.stack.size());
    }

    @Test
    public void withoutBindingGoesToPhoneBinding() {
        launch(PhoneBinderActivity.class);
    }

    @Test
    public void boundButNotAuthorizedGoesToLogin() {
        // A binding key alone, with no authorized flag, is expected to route to login.
        PrefsUtil.putString(app, "app_user_binding_key", "key");
        launch(LoginActivity.class);
    }

    @Test
    public void authorizedWithGestureGoesToVerify() {
        PrefsUtil.putString(app, "app_user_binding_key", "key");
        PrefsUtil.putString(app, "app_user_authorized", "true");
        PrefsUtil.putString(app, "app_user_gesture_pwd", "01258");
        launch(GesturePwdActivity.class);
        // The gesture screen is also expected to be told, through its action_type extra, to verify
        // the stored pattern and not to set a new one.
        assertEquals("VERIFY_PWD", host.top(GesturePwdActivity.class).getIntent().getStringExtra("action_type"));
    }

    @Test
    public void authorizedWithoutGestureGoesToMain() {
        PrefsUtil.putString(app, "app_user_binding_key", "key");
        PrefsUtil.putString(app, "app_user_authorized", "true");
        launch(MainActivity.class);
    }
}
