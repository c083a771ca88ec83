/*
 * Opens the points exchange history screen when its settings row is tapped; it is started through
 * the fragment with no extras.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class PointsExchangeHistoryClickListener
  implements View.OnClickListener
{
  final SettingsFragment fragment;
  
  PointsExchangeHistoryClickListener(SettingsFragment settingsFragment)
  {
    fragment = settingsFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(fragment.getActivity(), ExchangePointHistoryActivity.class);
    fragment.startActivity(intent);
  }
}
