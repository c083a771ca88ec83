/*
 * Opens the recharge history screen from its settings row; the fragment must be attached to
 * provide its activity context.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class RechargeHistoryClickListener
  implements View.OnClickListener
{
  final SettingsFragment fragment;
  
  RechargeHistoryClickListener(SettingsFragment settingsFragment)
  {
    fragment = settingsFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(fragment.getActivity(), RechargeHistoryActivity.class);
    fragment.startActivity(intent);
  }
}
