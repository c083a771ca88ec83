/*
 * Deletes the stored search words and reloads, so the list shows empty.
 */
package com.garnoza.nest;

import android.view.View;

import com.garnoza.nest.util.PrefsUtil;

/**
 * Forgets every word searched before.
 */
final class SearchHistoryClearClickListener implements View.OnClickListener {
    final SearchHistoryListFragment fragment;

    SearchHistoryClearClickListener(SearchHistoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        PrefsUtil.remove(fragment.getActivity(), "search_history");
        // Reloading makes the visible list match the now-empty store.
        fragment.loadHistory(fragment.getActivity());
    }
}
