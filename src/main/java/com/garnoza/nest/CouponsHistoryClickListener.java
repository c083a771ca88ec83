/*
 * Opens the coupon return screen, which lives in the settings ui package, when its row in the
 * settings list is tapped; no extras are sent.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.ui.settings.CouponsReturnActivity;

final class CouponsHistoryClickListener
  implements View.OnClickListener
{
  final SettingsFragment fragment;
  
  CouponsHistoryClickListener(SettingsFragment settingsFragment)
  {
    fragment = settingsFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(fragment.getActivity(), CouponsReturnActivity.class);
    fragment.startActivity(intent);
  }
}
