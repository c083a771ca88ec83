/*
 * Handles the reply to a first-page or pull-down request of a PullToRefreshFragment, and does
 * nothing once the fragment is detached or has no activity. Success shows the items through a new
 * FragmentListAdapter, or through an EmptyListAdapter when there are none, and records their
 * count. Failure shows an ErrorListAdapter, where a tap retries. Both paths hide the loading view
 * and end the refresh.
 */
package com.garnoza.nest.views.ptr;

import android.view.ViewGroup;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PageInfo;
import com.garnoza.nest.util.EmptyListAdapter;
import com.garnoza.nest.util.ErrorListAdapter;

final class InitialLoadCallback implements RequestCallback {
    final PullToRefreshFragment fragment;

    InitialLoadCallback(PullToRefreshFragment pullToRefreshFragment) {
        fragment = pullToRefreshFragment;
    }

    @Override
    public final void onError(ApiError error, ApiResponse response) {
        if (!fragment.isDetached() && fragment.getActivity() != null) {
            fragment.request = fragment.request.copy();
            // Forces the list to full height while the error row is shown.
            fragment.getListView().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            fragment.setListAdapter(new ErrorListAdapter(fragment.getActivity()));
            try {
                fragment.getListView().setDivider(null);
            } catch (Exception ignore) {
            }
            fragment.listContainer.showContent();
            fragment.listContainer.listView.onRefreshComplete();
        }
    }

    @Override
    public final void onSuccess(Object resp, ApiResponse response) {
        PageInfo pageInfo = (PageInfo) resp;
        if (!fragment.isDetached() && fragment.getActivity() != null) {
            if (pageInfo.items.isEmpty()) {
                fragment.setListAdapter(new EmptyListAdapter(fragment.getActivity()));
            } else {
                fragment.adapter = new FragmentListAdapter(fragment, fragment.getActivity(), pageInfo.items);
                fragment.setListAdapter(fragment.adapter);
            }
            // Set in both branches: the empty adapter gives 0, and LoadMoreCallback adds to
            // whatever is stored here.
            fragment.itemCount = pageInfo.items.size();
            try {
                fragment.getListView().setDivider(null);
            } catch (Exception ignore) {
            }
            fragment.listContainer.showContent();
            fragment.listContainer.listView.onRefreshComplete();
            // Subclass hook, reached only on success.
            fragment.onDataLoaded();
        }
    }
}
