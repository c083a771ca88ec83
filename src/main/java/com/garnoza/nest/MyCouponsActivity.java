/*
 * Opens the coupon list by naming its fragment class to the host.
 */
package com.garnoza.nest;

/**
 * The card's coupons.
 */
public class MyCouponsActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return MyCouponsFragment.class;
    }
}
