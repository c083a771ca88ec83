package com.garnoza.nest;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

final class PageChangeListener
  extends ViewPager.SimpleOnPageChangeListener
{
  final NearbyFragment fragment;
  
  PageChangeListener(NearbyFragment nearbyFragment)
  {
    fragment = nearbyFragment;
  }
  
  @Override
  public final void onPageSelected(int position)
  {
    fragment.tabHost.setCurrentTab(position);
    // Scroll the tab strip by the selected tab's offset from the second tab
    int location = ((LinearLayout)fragment.tabViews.get(position)).getLeft() - ((LinearLayout)fragment.tabViews.get(1)).getLeft();
    fragment.tabScrollView.smoothScrollTo(location, 0);
  }
}
