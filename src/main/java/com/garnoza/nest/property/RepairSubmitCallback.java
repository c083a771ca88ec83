/*
 * Handles the answer to a submitted repair report. It always closes the loading dialog first, then
 * either finishes the form or keeps it open with the server's message.
 */
package com.garnoza.nest.property;

import android.app.Dialog;
import android.widget.Toast;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

/**
 * A stored report closes the form; a refused one shows the server's message.
 */
final class RepairSubmitCallback implements RequestCallback {
	final PropertyRepairActivity activity;
	final Dialog dialog;

	RepairSubmitCallback(PropertyRepairActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		dialog.dismiss();
		Toast.makeText(activity, R.string.property_repair_submitted, Toast.LENGTH_LONG).show();
		// Finishing returns to the screen that opened the form.
		activity.finish();
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		// The form stays open with its input, so the report can be sent again.
		dialog.dismiss();
		Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
	}
}
