/*
 * Handles the answer to a repair-detail request: it closes the loading dialog, then either fills
 * the activity through its static showDetail or shows the error in a toast.
 */
package com.garnoza.nest.property;

import android.app.Dialog;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.RepairDetailInfo;

/**
 * Shows the loaded repair report.
 */
final class RepairDetailCallback implements RequestCallback {
	final RepairDetailActivity activity;
	final Dialog dialog;

	RepairDetailCallback(RepairDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		dialog.dismiss();
		// The data is cast to RepairDetailInfo, so the request must have been made to parse that
		// type.
		RepairDetailActivity.showDetail(activity, (RepairDetailInfo) data);
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		// On an error the screen stays open and empty apart from the toast.
		dialog.dismiss();
		Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
	}
}
