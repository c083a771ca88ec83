/*
 * Opens the web page screen for the fragment's ad, passing the ad's url and title as intent
 * extras.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class AdClickListener
  implements View.OnClickListener
{
  final AdFragment fragment;
  
  AdClickListener(AdFragment adFragment)
  {
    fragment = adFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    // This listener is set only when the fragment holds an ad, so ad is non-null here.
    Intent intent = new Intent(fragment.getActivity(), WebpageActivity.class);
    intent.putExtra("url", fragment.ad.url);
    intent.putExtra("title", fragment.ad.title);
    fragment.getActivity().startActivity(intent);
  }
}
