/*
 * Handles the reply to a pull-up request for the next page, and is ignored once the fragment is
 * detached or has no activity. New items are appended to the current adapter's list, and itemCount
 * grows by their number. An empty page shows load_done and replaces request with its rollback, as
 * a failure does. Every handled reply ends the refresh.
 */
package com.garnoza.nest.views.ptr;

import android.widget.Toast;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PageInfo;

final class LoadMoreCallback implements RequestCallback {
    final PullToRefreshFragment fragment;

    LoadMoreCallback(PullToRefreshFragment pullToRefreshFragment) {
        fragment = pullToRefreshFragment;
    }

    @Override
    public final void onError(ApiError error, ApiResponse response) {
        if (!fragment.isDetached() && fragment.getActivity() != null) {
            // The request is rolled back before the next pull-up.
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
            fragment.request = fragment.request.rollback();
            fragment.listContainer.listView.onRefreshComplete();
        }
    }

    @Override
    public final void onSuccess(Object resp, ApiResponse response) {
        PageInfo pageInfo = (PageInfo) resp;
        if (!fragment.isDetached() && fragment.getActivity() != null) {
            if (pageInfo.items.isEmpty()) {
                Toast.makeText(fragment.getActivity(), R.string.load_done, Toast.LENGTH_SHORT).show();
                fragment.request = fragment.request.rollback();
            } else {
                // Needs fragment.adapter from an earlier non-empty initial load. itemCount is
                // raised right after, in the same step, because getCount reads it instead of the
                // list size.
                fragment.adapter.items.addAll(pageInfo.items);
                fragment.adapter.notifyDataSetChanged();
                fragment.itemCount = fragment.itemCount + pageInfo.items.size();
            }
            fragment.listContainer.listView.onRefreshComplete();
        }
    }
}
