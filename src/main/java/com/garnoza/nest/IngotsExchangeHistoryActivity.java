/*
 * Hosts the exchange-history list fragment on the shared list-hosting screen.
 */
package com.garnoza.nest;

/**
 * The card's ingots exchanges.
 */
public class IngotsExchangeHistoryActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return ExchangeHistoryFragment.class;
    }
}
