/*
 * Builds the nearby screen: a header with a search button, a scrollable tab strip and a pager of
 * shop lists, one per category. The first onCreateView inflates the layout, shows the loading view
 * and sends the category request. The response listener then fills the tab host, the tab views
 * list and the pager through this fragment's package-private fields. Later calls return the same
 * root view, so the request runs once per fragment instance.
 */
package com.garnoza.nest;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.model.Topic;
import com.garnoza.nest.views.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class NearbyFragment
  extends Fragment
{
  List categories;
  HorizontalScrollView tabScrollView;
  /**
   * Each tab gets an empty placeholder view from this factory, because the pager shows the real
   * content.
   */
  TabHost.TabContentFactory tabContentFactory = new NearbyTabContentFactory(this);
  TabHost tabHost;
  View loadingView;
  private View rootView;
  List tabViews;
  ViewPager viewPager;
  
  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup parent, Bundle savedInstanceState)
  {
    if (this.rootView == null) {
      this.rootView = layoutInflater.inflate(R.layout.fragment_nearby, parent, false);
    } else {
      // Reuse the view built on the first call
      if (rootView.getParent() != null) ((ViewGroup)rootView.getParent()).removeView(rootView);
      return rootView;
    }
    HeaderView headerView = (HeaderView)rootView.findViewById(R.id.header);
    headerView.setRightImage(R.drawable.search_icon);
    headerView.setTitle(R.string.main_tab_title_nearby);
    headerView.hideLeftBtn();
    headerView.setRightBtnListener(new SearchClickListener(this));
    tabScrollView = (HorizontalScrollView)rootView.findViewById(R.id.tabs_scrollView);
    loadingView = rootView.findViewById(R.id.id_category_loading);
    viewPager = (ViewPager)rootView.findViewById(R.id.nearbyViewpager);
    viewPager.setOffscreenPageLimit(1);
    tabViews = new ArrayList();
    tabHost = (TabHost)rootView.findViewById(android.R.id.tabhost);
    // This call is required before adding tabs when the tab host comes from a layout rather than a
    // tab activity.
    tabHost.setup();
    loadingView.setVisibility(View.VISIBLE);
    viewPager.setVisibility(View.GONE);
    ListRequest listRequest = new ListRequest(getActivity(), 1, 100, "http://service.example/lmk_interface/comclass/index.php", null, Topic.class, "comclass");
    listRequest.execute(new CategoryResponseListener(this));
    return rootView;
  }
}
