/*
 * Handles the order-detail answer for ExchangeCommodityDetailActivity. On error it dismisses the
 * loading dialog and toasts the message. On success it passes the parsed OrderInfo to
 * ExchangeCommodityRecipientActivity, started for a result whose request code is that screen's
 * layout id.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.OrderInfo;

final class ExchangeDetailCallback implements RequestCallback {
	final ExchangeCommodityDetailActivity activity;
	final Dialog dialog;

	ExchangeDetailCallback(ExchangeCommodityDetailActivity activity, Dialog dialog) {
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

		Intent intent = new Intent(activity, ExchangeCommodityRecipientActivity.class);
		// The order goes under the recipient screen's key constant. ExchangeDetailConfirmCallback
		// and ExchangeRecipientCallback use this same key when they open ExchangeConfirmActivity.
		intent.putExtra(ExchangeCommodityRecipientActivity.EXCHANGE_ORDER_KEY, order);

		activity.startActivityForResult(intent, R.layout.activity_points_exchange_commodity_recipient_info);
	}
}
