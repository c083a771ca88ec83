/*
 * Click handler bound to one store that opens ShopDetailActivity for it.
 */
package com.garnoza.nest.views;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.ShopDetailActivity;
import com.garnoza.nest.model.StoreInfo;

final class ShopClickListener implements View.OnClickListener {
  final StoreInfo shopInfo;
  final NewShopsView newShopsView;
  ShopClickListener(final NewShopsView newShopsView, final StoreInfo shopInfo) {
    this.newShopsView = newShopsView;
    this.shopInfo = shopInfo;
  }
  @Override
  public final void onClick(final View view) {
    final Intent intent = new Intent(newShopsView.getContext(), ShopDetailActivity.class);
    // The detail screen gets only the store's id, under the key shop_id; the store object itself
    // is not passed.
    intent.putExtra("shop_id", shopInfo.shopId);
    newShopsView.getContext().startActivity(intent);
  }
}
