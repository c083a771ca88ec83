/*
 * Pull-to-refresh ListView whose list header is a container instead of the bare loading view.
 * After the base class has handled the styled attributes, handleStyledAttributes rebuilds the
 * loading views when list extras are enabled. It creates headerContainer and puts a hidden start
 * loading layout in it as the first child. It adds the container as a header and wraps a hidden
 * end loading layout in a new footer frame.
 */
package com.garnoza.nest.views.ptr;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.garnoza.nest.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * 自定义的PullToRefresh库中的ListView的实现类<br>
 * ListView的Header使用一个LinearLayout容器，以便在Loading Progress之外添加其他View<br>
 */
public class CustomizedPTRListView extends PullToRefreshListView {

    /**
     * Non-null only when ptrListViewExtrasEnabled is true, which is the default;
     * LoadingSupportPTRListView.addHeader adds views to it.
     */
    LinearLayout headerContainer;

    public CustomizedPTRListView(Context context) {
        super(context);
    }

    public CustomizedPTRListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomizedPTRListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
    }

    public CustomizedPTRListView(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.AnimationStyle style) {
        super(context, mode, style);
    }

    @Override
    protected void handleStyledAttributes(TypedArray a) {
        super.handleStyledAttributes(a);
        // A missing attribute counts as true.
        this.mListViewExtrasEnabled = a.getBoolean(R.styleable.PullToRefresh_ptrListViewExtrasEnabled, true);
        if (this.mListViewExtrasEnabled) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0F);
            headerContainer = new LinearLayout(getContext());

            headerContainer.setOrientation(LinearLayout.VERTICAL);

            // Built for PULL_FROM_START and hidden at first; as the container's first child it
            // stays above every header added later.
            mHeaderLoadingView = this.createLoadingLayout(this.getContext(), PullToRefreshBase.Mode.PULL_FROM_START, a);
            mHeaderLoadingView.setVisibility(View.GONE);

            headerContainer.addView(mHeaderLoadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            getRefreshableView().setDividerHeight(0);
            // The null data and false isSelectable flag make the list treat the header as
            // disabled, so taps on it are not item clicks.
            getRefreshableView().addHeaderView(headerContainer, null, false);


            mLvFooterLoadingFrame = new FrameLayout(this.getContext());
            mFooterLoadingView = this.createLoadingLayout(this.getContext(), PullToRefreshBase.Mode.PULL_FROM_END, a);
            mFooterLoadingView.setVisibility(View.GONE);


            // The end loading layout takes the full-width, wrap-height, weight 1 params built
            // above.
            mLvFooterLoadingFrame.addView(mFooterLoadingView, lp);

            // If the attribute is unset, scrolling while refreshing defaults to enabled.
            if (!a.hasValue(R.styleable.PullToRefresh_ptrScrollingWhileRefreshingEnabled)) {
                this.setScrollingWhileRefreshingEnabled(true);
            }

        }

    }

}
