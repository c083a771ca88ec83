/*
 * Opens the search screen from the nearby header's right button, starting it through the hosting
 * activity rather than the fragment.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class SearchClickListener
  implements View.OnClickListener
{
  final NearbyFragment fragment;
  
  SearchClickListener(NearbyFragment nearbyFragment)
  {
    fragment = nearbyFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
    fragment.getActivity().startActivity(intent);
  }
}
