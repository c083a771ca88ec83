/*
 * Makes a click act as a back press in the activity hosting a HeaderView.
 */
package com.garnoza.nest.views;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {
  final HeaderView headerView;

  BackClickListener(final HeaderView headerView) {
    this.headerView = headerView;
  }

  /**
   * The header's context must be an Activity, or the cast throws.
   */
  @Override
  public final void onClick(final View v) {
    ((Activity) headerView.getContext()).onBackPressed();
  }
}
