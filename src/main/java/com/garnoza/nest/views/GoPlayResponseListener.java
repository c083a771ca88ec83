/*
 * Receives the result of a list request made for a GoPlayView. On failure it shows the error
 * message as a long toast, and on success it fills the view's eight item slots from the returned
 * page.
 */
package com.garnoza.nest.views;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PageInfo;

import java.util.List;

final class GoPlayResponseListener implements RequestCallback {
  final GoPlayView goPlayView;
  GoPlayResponseListener(final GoPlayView goPlayView) {
    this.goPlayView = goPlayView;
  }

  @Override
  public final void onError(final ApiError error, final ApiResponse response) {
    Toast.makeText(goPlayView.getContext(), error.message, Toast.LENGTH_LONG).show();
  }

  @Override
  public final void onSuccess(final Object result, final ApiResponse response) {
    // The result must be a PageInfo, and its items are handed to GoPlayView.bindItem one slot at a
    // time.
    final PageInfo pageInfo = (PageInfo) result;
    final List items = pageInfo.items;
    // Index 0 goes to slot 1, and so on up to index 7 in slot 8, so any items after the eighth are
    // not shown.
    GoPlayView.bindItem(goPlayView, items, 0, goPlayView.title1, goPlayView.desc1, goPlayView.image1);
    GoPlayView.bindItem(goPlayView, items, 1, goPlayView.title2, goPlayView.desc2, goPlayView.image2);
    GoPlayView.bindItem(goPlayView, items, 2, goPlayView.title3, goPlayView.desc3, goPlayView.image3);
    GoPlayView.bindItem(goPlayView, items, 3, goPlayView.title4, goPlayView.desc4, goPlayView.image4);
    GoPlayView.bindItem(goPlayView, items, 4, goPlayView.title5, goPlayView.desc5, goPlayView.image5);
    GoPlayView.bindItem(goPlayView, items, 5, goPlayView.title6, goPlayView.desc6, goPlayView.image6);
    GoPlayView.bindItem(goPlayView, items, 6, goPlayView.title7, goPlayView.desc7, goPlayView.image7);
    GoPlayView.bindItem(goPlayView, items, 7, goPlayView.title8, goPlayView.desc8, goPlayView.image8);
  }
}
