/*
 * Handles the answer to a coupon request made from SnapCouponDetailActivity. On error it dismisses
 * the loading dialog and toasts the message. On success it copies the received value into the
 * activity's coupon, opens SnapCouponDialogActivity with it and closes the detail screen.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.ReceiveRecord;

final class CouponUseCallback implements RequestCallback {
	final SnapCouponDetailActivity activity;
	final Dialog dialog;

	CouponUseCallback(SnapCouponDetailActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		dialog.dismiss();

		Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		final ReceiveRecord record = (ReceiveRecord) data;

		dialog.dismiss();

		Intent intent = new Intent(activity, SnapCouponDialogActivity.class);
		// The value must be set before the coupon is added to the intent, so the dialog screen
		// receives the coupon with it.
		activity.coupon.value = record.value;

		intent.putExtra("coupon", activity.coupon);
		activity.startActivity(intent);

		// Finishing here removes the detail screen, so going back from the dialog screen skips it.
		activity.finish();
	}
}
