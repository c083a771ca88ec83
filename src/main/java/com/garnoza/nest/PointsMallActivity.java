/*
 * Opens the points-mall goods list by naming its fragment class to the host.
 */
package com.garnoza.nest;

/**
 * The points mall.
 */
public class PointsMallActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return PointsMallFragment.class;
    }
}
