/*
 * Uses ListHostActivity with QunaArticleListFragment as the hosted list.
 */
package com.garnoza.nest;

/**
 * Go-play articles.
 */
public class GoPlayActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return QunaArticleListFragment.class;
    }
}
