/*
 * A dialog button handler that asks UserInfoActivity to rebind, whichever button it is attached
 * to. It does not dismiss the dialog itself.
 */
package com.garnoza.nest;

import android.content.DialogInterface;

final class UserInfoConfirmListener implements DialogInterface.OnClickListener {
	final UserInfoActivity activity;

	UserInfoConfirmListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.rebind();
	}
}
