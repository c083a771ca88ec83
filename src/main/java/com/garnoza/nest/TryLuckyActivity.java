package com.garnoza.nest;

/**
 * Try your luck: coupons to win.
 */
public class TryLuckyActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return TryLuckyFragment.class;
    }
}
