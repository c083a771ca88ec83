/*
 * Keeps the pager in step with the tab host by matching the selected tab's tag against the
 * category titles.
 */
package com.garnoza.nest;

import android.widget.TabHost;

import com.garnoza.nest.model.Topic;

import java.util.List;

final class TabChangeListener
  implements TabHost.OnTabChangeListener
{
  final NearbyFragment fragment;
  final List categories;
  
  TabChangeListener(NearbyFragment nearbyFragment, List categories)
  {
    fragment = nearbyFragment;
    this.categories = categories;
  }
  
  @Override
  public final void onTabChanged(String tabId)
  {
    // The loop does not stop at a match, so with duplicate titles the last match wins, and no
    // match leaves the page as it is.
    for (int i = 0; i < categories.size(); i++)
    {
      Topic topic = (Topic)categories.get(i);
      if (topic.title.equals(tabId)) {
        fragment.viewPager.setCurrentItem(i);
      }
    }
  }
}
