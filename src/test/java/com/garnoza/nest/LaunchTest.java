package com.garnoza.nest;

import static org.junit.Assert.assertTrue;

import com.garnoza.nest.util.PrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends AppTest {

    @Test
    public void firstStartGoesToPhoneBinding() {
        host.start(WelcomeActivity.class);
        host.await(PhoneBinderActivity.class);
        assertTrue(host.stack.size() == 1);
    }
}
