package com.garnoza.nest;

import com.garnoza.nest.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Each test runs the app against a fresh stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    StandInServer server;
    Host host;

    @Before
    public void startServer() throws Exception {
        server = Host.startServer();
        host = new Host("http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
