/*
 * Caches the views of one shop list row so each is looked up once; the caller fills the view
 * fields after construction.
 */
package com.garnoza.nest;

import android.widget.ImageView;
import android.widget.TextView;

import com.garnoza.nest.views.CustomizeImageView;

final class ShopItemViewHolder
{
  CustomizeImageView imageView;
  TextView addressText;
  TextView distanceText;
  TextView phoneText;
  ImageView mapIcon;
  TextView titleText;
  final ShopListFragment fragment;
  
  ShopItemViewHolder(ShopListFragment shopListFragment)
  {
    fragment = shopListFragment;
  }
}
