/*
 * Receives the shop fetched for ShopDetailActivity and writes it into that activity's field and
 * views. Success and error both close the loading dialog it was given, and an error also shows its
 * message as a long toast.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.StoreInfo;

/**
 * Fills the shop detail screen and keeps the shop for its map button.
 */
final class ShopDetailCallback implements RequestCallback {
    final ShopDetailActivity activity;
    final Dialog dialog;

    ShopDetailCallback(ShopDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        StoreInfo shop = (StoreInfo) data;
        // Kept on the activity so later taps act on this shop; until this runs, shopInfo holds
        // whatever it held before.
        activity.shopInfo = shop;
        activity.thumbnail.setImageUrl(shop.logo, null, true);
        activity.titleView.setText(shop.name);
        activity.categoryView.setText(shop.category);
        activity.descView.setText(shop.description);
        activity.addressButton.setText(shop.address);
        dialog.dismiss();
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
