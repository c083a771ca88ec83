/*
 * Shows ShopHistoryFragment as its list, hosted by ListHostActivity.
 */
package com.garnoza.nest;

/**
 * The card's payments.
 */
public class ShoppingHistoryActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return ShopHistoryFragment.class;
    }
}
