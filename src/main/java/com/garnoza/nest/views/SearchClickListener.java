/*
 * Click handler that starts SearchActivity from the HomeHeader's context, with no extras.
 */
package com.garnoza.nest.views;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.SearchActivity;

final class SearchClickListener implements View.OnClickListener {
  final HomeHeader homeHeader;

  SearchClickListener(final HomeHeader homeHeader) {
    this.homeHeader = homeHeader;
  }

  @Override
  public final void onClick(final View v) {
    // Uses the header's context, so the new screen is launched from the screen that shows the
    // header.
    final Intent searchActivityIntent = new Intent(homeHeader.getContext(), SearchActivity.class);
    homeHeader.getContext().startActivity(searchActivityIntent);
  }
}
