/*
 * Handles the result of a password-change request. Either way it first dismisses the loading
 * dialog it was given and then shows a short toast. Only a success also closes the activity.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

public final class ChangePwdCallback implements RequestCallback {
	final Activity activity;
    final Dialog dialog;

    public ChangePwdCallback(Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

	@Override
	public final void onError(ApiError error, ApiResponse response) {
		dialog.dismiss();
		Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onSuccess(Object data, ApiResponse response) {
		dialog.dismiss();
		
		// show message
		Toast.makeText(activity, R.string.change_pwd_succ, Toast.LENGTH_SHORT).show();
		// Closing the activity on success returns the user to the screen that opened it.
		activity.finish();
	}
}
