/*
 * Fills UserInfoActivity's card and phone views from the account answer, or shows the error
 * message as a toast. The loading dialog is dismissed after either path.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.AccountInfo;

final class UserInfoCallback implements RequestCallback {
	final UserInfoActivity activity;
	final Dialog dialog;

	UserInfoCallback(UserInfoActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		Toast.makeText(activity, error.message, Toast.LENGTH_LONG)
		     .show();

		dialog.dismiss();
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		// The response is cast to AccountInfo, so the request behind this callback must have been
		// made for that model.
		AccountInfo info = (AccountInfo) data;
		activity.cardView.setText(info.cardNumber);
		activity.phoneView.setText(info.phone);

		dialog.dismiss();
	}
}
