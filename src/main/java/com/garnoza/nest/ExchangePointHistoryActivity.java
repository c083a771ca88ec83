/*
 * Uses ListHostActivity with RedeemHistoryFragment as the hosted list.
 */
package com.garnoza.nest;

/**
 * The card's points exchanges.
 */
public class ExchangePointHistoryActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return RedeemHistoryFragment.class;
    }
}
