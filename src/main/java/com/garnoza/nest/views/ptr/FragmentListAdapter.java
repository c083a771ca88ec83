/*
 * Gets its row count and row views from its PullToRefreshFragment. getCount returns the fragment's
 * getItemCount instead of the list size. getView passes the item, the position and one shared
 * inflater to the fragment's getItemView.
 */
package com.garnoza.nest.views.ptr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class FragmentListAdapter extends ItemListAdapter {
    private LayoutInflater inflater;

    final PullToRefreshFragment fragment;

    public FragmentListAdapter(PullToRefreshFragment pullToRefreshFragment, Context context, List items) {
        super(context, items);
        fragment = pullToRefreshFragment;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return fragment.getItemCount();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return fragment.getItemView(getItem(position), convertView, parent, inflater, position);
    }
}
