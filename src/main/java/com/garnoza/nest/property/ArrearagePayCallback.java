/*
 * Handles the answer to a bill payment started by ArrearagePayClickListener. In both outcomes it
 * closes the loading dialog, then opens ResultDialog with a status, a title and a message. Only a
 * success reloads the adapter's data.
 */
package com.garnoza.nest.property;

import android.app.Dialog;
import android.content.Intent;

import com.garnoza.nest.R;
import com.garnoza.nest.ResultDialog;
import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.util.MoneyFormatter;

/**
 * Shows whether a bill was paid; a paid bill leaves the list.
 */
final class ArrearagePayCallback implements RequestCallback {
	final ArrearagePayClickListener owner;
	final Dialog dialog;

	ArrearagePayCallback(ArrearagePayClickListener owner, Dialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	/**
	 * Dismisses first, so the loading dialog does not stay over the result. The title goes out as
	 * resolved text, not as a resource id.
	 */
	private void showResult(String status, int title, String message) {
		dialog.dismiss();
		Intent intent = new Intent(owner.adapter.getActivity(), ResultDialog.class);
		intent.putExtra("STATUS", status);
		intent.putExtra("TITLE", owner.adapter.getString(title));
		intent.putExtra("MSG", message);
		owner.adapter.startActivity(intent);
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		// The message is the bill's name and amount in yuan, for example an amount of 1250 gives
		// "12.50元".
		showResult("SUCC", R.string.property_pay_succ, owner.item.payName + " "
				+ MoneyFormatter.format(owner.item.amount) + "元");
		// The list is reloaded only after a success; after an error it stays as it was.
		owner.adapter.loadData(true);
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		// The server's error text is the message.
		showResult("FAIL", R.string.property_pay_fail, error.message);
	}
}
