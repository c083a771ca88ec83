/*
 * Handles the new-shops list request. An error is shown as a long toast, and a successful page
 * fills the NewShopsView's six shop slots.
 */
package com.garnoza.nest.views;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PageInfo;

import java.util.List;

final class NewShopsResponseListener implements RequestCallback {
  final NewShopsView newShopsView;
  NewShopsResponseListener(final NewShopsView newShopsView) {
    this.newShopsView = newShopsView;
  }

  @Override
  public final void onError(final ApiError error, final ApiResponse response) {
    Toast.makeText(newShopsView.getContext(), error.message, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(final Object result, final ApiResponse response) {
    // The result must be a PageInfo. bindShop skips any index past the list's end, so a page of
    // four stores fills slots one to four and leaves five and six unchanged.
    final PageInfo pageInfo = (PageInfo) result;
    final List items = pageInfo.items;
    NewShopsView.bindShop(newShopsView, items, 0, newShopsView.shopTitle1, newShopsView.shopImage1);
    NewShopsView.bindShop(newShopsView, items, 1, newShopsView.shopTitle2, newShopsView.shopImage2);
    NewShopsView.bindShop(newShopsView, items, 2, newShopsView.shopTitle3, newShopsView.shopImage3);
    NewShopsView.bindShop(newShopsView, items, 3, newShopsView.shopTitle4, newShopsView.shopImage4);
    NewShopsView.bindShop(newShopsView, items, 4, newShopsView.shopTitle5, newShopsView.shopImage5);
    NewShopsView.bindShop(newShopsView, items, 5, newShopsView.shopTitle6, newShopsView.shopImage6);
  }
}
