package com.garnoza.nest;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets Robolectric run TabHost.TabSpec's own code, as a device does. */
@Implements(TabHost.TabSpec.class)
public class RealTabSpec {
}
