/*
 * Gives each nearby tab a blank text view as its content, because the tab host needs a content
 * view per tab while the pager shows the pages.
 */
package com.garnoza.nest;

import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

final class NearbyTabContentFactory
  implements TabHost.TabContentFactory
{
  final NearbyFragment fragment;
  
  NearbyTabContentFactory(NearbyFragment nearbyFragment)
  {
    fragment = nearbyFragment;
  }
  
  @Override
  public final View createTabContent(String tag)
  {
    return new TextView(fragment.getActivity());
  }
}
