/*
 * Loads the saved search words off the main thread, then refills the history fragment's list with
 * them and refreshes its adapter.
 */
package com.garnoza.nest;

import android.content.Context;
import android.text.TextUtils;

import com.garnoza.nest.api.AsyncLoadTask;
import com.garnoza.nest.util.PrefsUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Reads the stored search words, newest first, into the history list.
 */
final class LoadSearchHistoryTask extends AsyncLoadTask {
    final SearchHistoryListFragment fragment;
    final Context context;

    LoadSearchHistoryTask(SearchHistoryListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object... params) {
        String history = PrefsUtil.getString(context, "search_history", "");
        // The stored value holds the words joined by newlines; an empty string, which is also the
        // default passed in, gives null, so the list ends empty.
        return TextUtils.isEmpty(history) ? null : Arrays.asList(history.split("\n"));
    }

    @Override
    protected void onPostExecute(Object result) {
        // Clearing first means a reload after the history was removed shows an empty list rather
        // than the old words.
        fragment.historyList.clear();
        if (result != null) {
            fragment.historyList.addAll((List) result);
        }
        fragment.historyAdapter.notifyDataSetChanged();
    }
}
