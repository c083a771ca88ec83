/*
 * A dialog button handler that only dismisses the dialog whose button was pressed, whichever
 * button that was.
 */
package com.garnoza.nest;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	final UserInfoActivity activity;

	DialogDismissListener(UserInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
