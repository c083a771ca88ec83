/*
 * Handles an order answer for ExchangeCommodityDetailActivity by going straight to
 * ExchangeConfirmActivity instead of the recipient form. The loading dialog is dismissed on both
 * paths and errors are toasted. The parsed OrderInfo is passed on under the recipient screen's
 * order key, and the request code is ExchangeConfirmActivity.layoutId.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.OrderInfo;

final class ExchangeDetailConfirmCallback implements RequestCallback {
	final ExchangeCommodityDetailActivity activity;
	final Dialog dialog;

	ExchangeDetailConfirmCallback(ExchangeCommodityDetailActivity activity, Dialog dialog) {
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
		OrderInfo order = (OrderInfo) data;

		dialog.dismiss();

		Intent intent = new Intent(activity, ExchangeConfirmActivity.class);
		intent.putExtra(ExchangeCommodityRecipientActivity.EXCHANGE_ORDER_KEY, order);
		// Type "2" marks this path. ExchangeConfirmCallback treats any value other than "1" as
		// calling for the shorter success message.
		intent.putExtra(ExchangeConfirmActivity.ORDER_TYPE_KEY, "2");

		activity.startActivityForResult(intent, ExchangeConfirmActivity.layoutId);
	}
}
