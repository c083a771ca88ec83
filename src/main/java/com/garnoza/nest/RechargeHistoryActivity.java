/*
 * Opens the recharge history list by naming its fragment class to the host.
 */
package com.garnoza.nest;

/**
 * The card's recharges.
 */
public class RechargeHistoryActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return RechargeHistoryFragment.class;
    }
}
