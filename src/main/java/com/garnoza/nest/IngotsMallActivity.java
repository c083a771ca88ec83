/*
 * Opens the ingots mall list by naming its fragment class to the host.
 */
package com.garnoza.nest;

/**
 * The ingots mall.
 */
public class IngotsMallActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return IngotsMallFragment.class;
    }
}
