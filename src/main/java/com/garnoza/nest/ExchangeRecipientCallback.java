/*
 * Handles the answer sent after the recipient form in ExchangeCommodityRecipientActivity. On error
 * it dismisses the loading dialog and toasts the message. On success it passes the parsed
 * OrderInfo to ExchangeConfirmActivity with order type "1", started for a result under that
 * screen's layoutId.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.OrderInfo;

final class ExchangeRecipientCallback implements RequestCallback {
	final ExchangeCommodityRecipientActivity activity;
	final Dialog dialog;

	ExchangeRecipientCallback(ExchangeCommodityRecipientActivity activity, Dialog dialog) {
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
		// Type "1" makes ExchangeConfirmCallback show the longer success message rather than the
		// short one.
		intent.putExtra(ExchangeConfirmActivity.ORDER_TYPE_KEY, "1");

		activity.startActivityForResult(intent, ExchangeConfirmActivity.layoutId);
	}
}
