/*
 * Handles the answer to the try request made by TryLuckyRowClickListener and chooses the screen
 * that follows. A positive receiveId opens SnapCouponDialogActivity with the row's coupon carrying
 * the returned value. A receiveId of zero or less, or any error, opens TryLuckyFailDialogActivity,
 * and errors also show a toast. The loading dialog is dismissed on each path unless the fragment
 * is no longer added.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.ReceiveRecord;

final class TryLuckyCallback implements RequestCallback {
	final TryLuckyRowClickListener owner;
	final Dialog dialog;

	TryLuckyCallback(TryLuckyRowClickListener owner, Dialog dialog) {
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

		// A failed request is shown as a failed try as well, right after the toast.
		Intent intent = new Intent(owner.owner.getActivity(), TryLuckyFailDialogActivity.class);
		owner.owner.startActivity(intent);
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		if (!owner.owner.isAdded()) {
			return;
		}
		final ReceiveRecord record = (ReceiveRecord) data;

		Intent intent;
		// For example, receiveId 12 leads to the coupon dialog, while 0 or -1 leads to the fail
		// screen.
		if (record.receiveId > 0) {
			intent = new Intent(owner.owner.getActivity(), SnapCouponDialogActivity.class);
			// The row's coupon object is shared with the list item, so the list keeps this value
			// too.
			owner.coupon.value = record.value;
			intent.putExtra("coupon", owner.coupon);
		} else {
			intent = new Intent(owner.owner.getActivity(), TryLuckyFailDialogActivity.class);
		}
		owner.owner.startActivity(intent);

		dialog.dismiss();
	}
}
