/*
 * Runs the shared update check from its settings row, passing the fragment's activity with fixed
 * false and 0 arguments.
 */
package com.garnoza.nest;

import android.view.View;

import com.garnoza.nest.util.DialogUtils;

final class CheckUpdatesClickListener
  implements View.OnClickListener
{
  final SettingsFragment fragment;
  
  CheckUpdatesClickListener(SettingsFragment settingsFragment)
  {
    fragment = settingsFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialogUtils.checkUpdate(fragment.getActivity(), false, 0L);
  }
}
