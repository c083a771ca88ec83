/*
 * Opens the map chooser for a shop, sending its title and both coordinate pairs as extras.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.model.StoreInfo;

final class MapClickListener
  implements View.OnClickListener
{
  final ShopListFragment fragment;
  /**
   * Only the reference is stored, so the coordinates are read at click time and any later changes
   * to them are seen.
   */
  final StoreInfo location;
  
  MapClickListener(ShopListFragment shopListFragment, StoreInfo storeInfo)
  {
    fragment = shopListFragment;
    location = storeInfo;
  }
  
  @Override
  public final void onClick(View view)
  {
    // A missing or empty plain coordinate makes the tap do nothing; the pair with the GD prefix is
    // passed on without any check.
    if ((location.latitude == null) || (location.latitude.length() <= 0) || (location.longitude == null) || (location.longitude.length() <= 0)) {
      return;
    }
    Intent intent = new Intent(fragment.getActivity(), ChooseMapDialog.class);
    intent.putExtra("TITLE", location.title);
    intent.putExtra("LATITUDE", location.latitude);
    intent.putExtra("LONGITUDE", location.longitude);
    intent.putExtra("GD_LATITUDE", location.gdLatitude);
    intent.putExtra("GD_LONGITUDE", location.gdLongitude);
    fragment.startActivity(intent);
  }
}
