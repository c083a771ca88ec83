/*
 * Negative button of the logout confirmation: it only dismisses the dialog and leaves the stored
 * login state untouched.
 */
package com.garnoza.nest;

import android.content.DialogInterface;

final class LogoutCancelListener
  implements android.content.DialogInterface.OnClickListener
{
  final LogoutClickListener parent;
  
  LogoutCancelListener(LogoutClickListener logoutClickListener)
  {
    parent = logoutClickListener;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
