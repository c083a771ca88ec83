/*
 * Opens the user info screen for a result with request code 401, which the settings fragment's
 * onActivityResult checks for a rebind reply.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.View;

final class UserInfoClickListener
  implements View.OnClickListener
{
  final SettingsFragment fragment;
  
  UserInfoClickListener(SettingsFragment settingsFragment)
  {
    fragment = settingsFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
    fragment.startActivityForResult(intent, 401);
  }
}
