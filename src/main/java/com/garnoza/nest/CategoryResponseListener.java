/*
 * Handles the category list reply for the nearby screen. Both outcomes hide the loading view and
 * show the pager. On success it stores the categories in the fragment and adds one tab per
 * category. It then links tab host and pager both ways, building pages from the same list so that
 * tab index and page index match. An error or an empty list shows a short toast and builds
 * nothing.
 */
package com.garnoza.nest;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PageInfo;
import com.garnoza.nest.model.Topic;

import java.util.Iterator;
import java.util.List;

final class CategoryResponseListener
  implements RequestCallback
{
  final NearbyFragment fragment;
  
  CategoryResponseListener(NearbyFragment nearbyFragment)
  {
    fragment = nearbyFragment;
  }
  
  @Override
  public final void onError(ApiError apiError, ApiResponse apiResponse)
  {
    fragment.loadingView.setVisibility(View.GONE);
    fragment.viewPager.setVisibility(View.VISIBLE);
    // The toast needs a live activity, so it is skipped once the fragment is detached.
    if (fragment.isAdded()) {
      Toast.makeText(fragment.getActivity(), apiError.message, Toast.LENGTH_SHORT).show();
    }
  }
  
  @Override
  public final void onSuccess(Object data, ApiResponse apiResponse)
  {
    PageInfo pageInfo = (PageInfo)data;
    List items = pageInfo.items;
    // The list is stored before the empty check, so the fragment may hold null or an empty list
    // afterwards.
    fragment.categories = items;
    fragment.loadingView.setVisibility(View.GONE);
    fragment.viewPager.setVisibility(View.VISIBLE);
    if ((items == null) || (items.isEmpty())) {
      Toast.makeText(fragment.getActivity(), R.string.load_failed, Toast.LENGTH_SHORT).show();
      return;
    }
    // One tab per category, each backed by a page in the view pager
    Iterator iterator = items.iterator();
    while (iterator.hasNext())
    {
      Topic topic = (Topic)iterator.next();
      LinearLayout layout = (LinearLayout)LayoutInflater.from(fragment.getActivity()).inflate(R.layout.nearby_tab_view, null);
      ((TextView)layout.findViewById(R.id.tabsText)).setText(topic.title);
      fragment.tabViews.add(layout);
      // Each tab is tagged with its category title, which the tab change listener later matches to
      // find the page index.
      TabHost.TabSpec tabSpec = fragment.tabHost.newTabSpec(topic.title).setIndicator(layout).setContent(fragment.tabContentFactory);
      fragment.tabHost.addTab(tabSpec);
    }
    fragment.tabHost.setOnTabChangedListener(new TabChangeListener(fragment, items));
    fragment.viewPager.setAdapter(new CategoryPagerAdapter(fragment, fragment.getChildFragmentManager(), items));
    fragment.viewPager.setOnPageChangeListener(new PageChangeListener(fragment));
  }
}
