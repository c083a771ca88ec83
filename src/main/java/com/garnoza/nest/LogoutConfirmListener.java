/*
 * Confirms logout by deleting the stored authorization preference and then finishing the hosting
 * activity.
 */
package com.garnoza.nest;

import android.content.DialogInterface;

import com.garnoza.nest.util.PrefsUtil;

final class LogoutConfirmListener
  implements android.content.DialogInterface.OnClickListener
{
  final LogoutClickListener parent;
  
  LogoutConfirmListener(LogoutClickListener logoutClickListener)
  {
    parent = logoutClickListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The preference is removed before finish, while the activity is still a valid context for
    // preferences.
    PrefsUtil.remove(parent.fragment.getActivity(), "app_user_authorized");
    parent.fragment.getActivity().finish();
  }
}
