package com.garnoza.nest;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;

/** Lets Robolectric run TabHost's own code, as a device does. */
@Implements(TabHost.class)
public class RealTabHost extends org.robolectric.shadows.ShadowViewGroup {
}
