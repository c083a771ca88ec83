/*
 * Handles the answer to the exchange confirmation sent from ExchangeConfirmActivity. It first
 * dismisses the loading dialog. On error it shows the message as a short toast. On success it
 * opens ExchangeSuccDialog for a result, with a title, a message that names the exchanged goods
 * and the extras that dialog reads.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

final class ExchangeConfirmCallback implements RequestCallback {
	final ExchangeConfirmActivity activity;
	final Dialog dialog;

	ExchangeConfirmCallback(ExchangeConfirmActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		dialog.dismiss();

		Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		dialog.dismiss();

		Intent intent = new Intent(activity, ExchangeSuccDialog.class);

		intent.putExtra("title", "兑换成功");
		// Order type "1", set by ExchangeRecipientCallback, gets the longer message. Any other
		// value, including the "2" from ExchangeDetailConfirmCallback or a missing extra, gets the
		// short one.
		if ("1".equals(activity.getIntent().getStringExtra(ExchangeConfirmActivity.ORDER_TYPE_KEY))) {
			intent.putExtra("message", "您兑换的" + activity.order.goodsName + "已经兑换成功，将在近几日通过快递方式邮寄给您。");
		} else {
			intent.putExtra("message", "您兑换的" + activity.order.goodsName + "已经兑换成功.");
		}
		// The message opens with a four-character lead-in before the goods name, so these offsets
		// span exactly the name. A five-character name, for example, gives 4 to 9.
		intent.putExtra("HIGHT_FROM", 4);
		intent.putExtra("HIGHT_TO", activity.order.goodsName.length() + 4);
		intent.putExtra("from", "from_points_mall");
		intent.putExtra("viewBtnText", "查看兑换记录");
		// The layout id serves as the request code, so the result reaches the activity under that
		// value.
		activity.startActivityForResult(intent, R.layout.dialog_echange_succ);
	}
}
