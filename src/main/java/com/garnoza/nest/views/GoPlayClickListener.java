/*
 * Click handler that opens GoPlayActivity from the context of the GoPlayView it was built with.
 */
package com.garnoza.nest.views;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.GoPlayActivity;

final class GoPlayClickListener implements View.OnClickListener {
  final GoPlayView goPlayView;
  GoPlayClickListener(final GoPlayView goPlayView) {
    this.goPlayView = goPlayView;
  }
  @Override
  public final void onClick(final View view) {
    // No extras are added, so the new screen starts with only its class.
    final Intent intent = new Intent(goPlayView.getContext(), GoPlayActivity.class);
    goPlayView.getContext().startActivity(intent);
  }
}
