/*
 * Handles the answer to the coupon receive request started by CouponReceiveClickListener. It
 * reaches the fragment through the listener's owner field and the coupon through its coupon field.
 * On success it writes the received value into that coupon and opens SnapCouponDialogActivity with
 * it. On error it shows the message as a toast. The loading dialog is dismissed on both paths
 * unless the fragment has already been removed.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.ReceiveRecord;

final class CouponReceiveCallback implements RequestCallback {
	final CouponReceiveClickListener owner;
	final Dialog dialog;

	CouponReceiveCallback(CouponReceiveClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		// Once the fragment has left its screen, the answer and the loading dialog went with it.
		if (!owner.owner.isAdded()) {
			return;
		}
		dialog.dismiss();

		Toast.makeText(owner.owner.getActivity(), error.message, Toast.LENGTH_LONG)
		     .show();
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		if (!owner.owner.isAdded()) {
			return;
		}
		final ReceiveRecord record = (ReceiveRecord) data;

		Intent intent = new Intent(owner.owner.getActivity(), SnapCouponDialogActivity.class);
		// The value is copied in before the coupon goes into the intent. Because the listener
		// shares this Coupon with the list row, the row's item now carries the value as well.
		owner.coupon.value = record.value;
		intent.putExtra("coupon", owner.coupon);
		owner.owner.startActivity(intent);

		dialog.dismiss();
	}
}
