/*
 * Opens the change password screen from its settings row; the activity is started through the
 * fragment, so the fragment must still be attached.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class ChangePasswordClickListener
  implements View.OnClickListener
{
  final SettingsFragment fragment;
  
  ChangePasswordClickListener(SettingsFragment settingsFragment)
  {
    fragment = settingsFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(fragment.getActivity(), ChangePwdActivity.class);
    fragment.startActivity(intent);
  }
}
