/*
 * Base ListFragment for paged pull-to-refresh lists. onCreateView builds the header and the list
 * container and registers itself as refresh listener. loadData runs a fresh createRequest result
 * with InitialLoadCallback, called at activity creation or, when isLazyLoad is true, in onResume.
 * Pull-down repeats loadData without the loading view, and pull-up runs a copy with pageNum one
 * higher through LoadMoreCallback.
 */
package com.garnoza.nest.views.ptr;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.garnoza.nest.R;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.util.ErrorListAdapter;
import com.garnoza.nest.views.HeaderView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public abstract class PullToRefreshFragment extends ListFragment implements PullToRefreshBase.OnRefreshListener2 {
    public LoadingSupportPTRListView listContainer;
    public HeaderView header;
    public FragmentListAdapter adapter;
    /**
     * Rows the adapter reports; set by InitialLoadCallback and raised by LoadMoreCallback.
     */
    public int itemCount = 0;
    /**
     * Latest request sent; pull-up builds the next page from it, so it is null until loadData has
     * run once.
     */
    PagedRequest request;

    public abstract int getTitleRes();

    public abstract View getItemView(Object item, View convertView, ViewGroup container, LayoutInflater inflater, int position);

    public void onItemSelected(Object item) {

    }

    public final void loadData(final boolean initial) {
        if (initial) {
            // Initial loads swap the list for the loading view; pull-down keeps the list visible
            // while it refreshes.
            this.listContainer.loadingView.setVisibility(View.VISIBLE);
            this.listContainer.listView.setVisibility(View.GONE);
        }
        request = createRequest();
        request.execute(new InitialLoadCallback(this));
    }

    public abstract PagedRequest createRequest();

    protected void onDataLoaded() {
    }

    public PullToRefreshBase.Mode getRefreshMode() {
        return PullToRefreshBase.Mode.BOTH;
    }

    protected boolean isLazyLoad() {
        return false;
    }

    public int getItemCount() {
        return itemCount;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!isLazyLoad()) {
            loadData(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_simple_ptr_list, null);
        header = (HeaderView) rootView.findViewById(R.id.header);
        header.init();
        // A zero or negative id leaves the title unset.
        if (getTitleRes() > 0) {
            header.setTitle(getTitleRes());
        }
        listContainer = (LoadingSupportPTRListView) rootView.findViewById(R.id.refresh_widget);
        listContainer.setOnRefreshListener(this);
        listContainer.setMode(getRefreshMode());
        return rootView;
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        // While the error adapter is shown, any tap retries the initial load instead of selecting
        // an item.
        if (getListAdapter() instanceof ErrorListAdapter) {
            loadData(true);
        } else {
            onItemSelected(getListView().getItemAtPosition(position));
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        loadData(false);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // pageNum rises by one from the current request's value, e.g. 1 to 2.
        final PagedRequest nextRequest = this.request.copy();
        nextRequest.pageNum++;
        this.request = nextRequest;
        this.request.execute(new LoadMoreCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad()) {
            loadData(true);
        }
    }
}
