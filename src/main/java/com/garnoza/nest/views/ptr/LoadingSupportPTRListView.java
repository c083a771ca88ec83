/*
 * Holds a CustomizedPTRListView and a loading view inflated from view_ptr_list_layout, both hidden
 * at first. PullToRefreshFragment shows the loading view for an initial load, and showContent
 * swaps back to the list when a reply arrives. The other methods pass the mode, the refresh
 * listener and extra header views through to the list.
 */
package com.garnoza.nest.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garnoza.nest.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 自定义的刷新集成了LoadingView的ListView<br>
 */
public class LoadingSupportPTRListView extends LinearLayout {

    CustomizedPTRListView listView;
    View loadingView;
    /**
     * Mode applied to the list in the constructor.
     */
    private PullToRefreshBase.Mode mode = PullToRefreshBase.Mode.BOTH;

    public LoadingSupportPTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_ptr_list_layout, this, true);
        this.listView = (CustomizedPTRListView) this.findViewById(R.id.id_content);
        listView.setVisibility(View.GONE);
        listView.setMode(mode);
        loadingView = this.findViewById(R.id.id_loading);
        loadingView.setVisibility(View.GONE);
    }

    public final void showContent() {
        loadingView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public final void addHeader(View header) {
        // The header stacks below the loading view and needs headerContainer to exist.
        listView.headerContainer.addView(header, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setMode(PullToRefreshBase.Mode ptrMode) {
        // A null mode leaves the list's current mode in place.
        if (ptrMode != null) {
            listView.setMode(ptrMode);
        }
    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener2 listener) {
        listView.setOnRefreshListener(listener);
    }
}
