/*
 * Asks for logout confirmation in a two-button dialog. Confirm clears the login flag and closes
 * the activity, and cancel only dismisses. Both button handlers receive this listener so they can
 * reach the fragment.
 */
package com.garnoza.nest;

import android.view.View;

import com.garnoza.nest.util.DialogUtils;

final class LogoutClickListener
  implements View.OnClickListener
{
  final SettingsFragment fragment;
  
  LogoutClickListener(SettingsFragment settingsFragment)
  {
    fragment = settingsFragment;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialogUtils.showAlertDialogRes(fragment.getActivity(), R.string.user_logout_confirm, R.string.user_rebind_confirm_ok, new LogoutConfirmListener(this), R.string.user_rebind_confirm_cancel, new LogoutCancelListener(this));
  }
}
