/*
 * Shows each word of the given list in a plain text row layout.
 */
package com.garnoza.nest;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * One row per word searched before.
 */
final class SearchHistoryAdapter extends ArrayAdapter {
    SearchHistoryAdapter(Context context, List history) {
        super(context, R.layout.view_list_item_text, history);
    }
}
