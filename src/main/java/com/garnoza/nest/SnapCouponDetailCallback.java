/*
 * Handles the coupon-detail answer requested by CouponListFragment.onItemSelected. On success it
 * opens SnapCouponDetailActivity with the Coupon parsed from the response, not with the list's own
 * item. On error it toasts the message. The loading dialog is dismissed last on both paths.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.Coupon;

final class SnapCouponDetailCallback implements RequestCallback {
	final CouponListFragment owner;
	final Dialog dialog;

	SnapCouponDetailCallback(CouponListFragment owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		Toast.makeText(owner.getActivity(), error.message, Toast.LENGTH_LONG)
		     .show();
		dialog.dismiss();
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		Coupon coupon = (Coupon) data;

		Intent intent = new Intent(owner.getActivity(), SnapCouponDetailActivity.class);
		intent.putExtra("coupon", coupon);
		owner.startActivity(intent);

		dialog.dismiss();
	}
}
