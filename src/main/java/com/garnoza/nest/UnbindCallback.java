/*
 * Reports the result of the unbind request for UnbindActivity through ResultDialog, started for a
 * result under the dialog_result layout id. Both outcomes send STATUS, TITLE and MSG extras, with
 * a message that includes the card number shown in cardNumView. Both also set the activity's
 * unbound flag to match. Failure also toasts the error, and the loading dialog is dismissed last
 * on both paths.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

final class UnbindCallback implements RequestCallback {
	final Dialog dialog;
	final UnbindActivity activity;

	UnbindCallback(UnbindActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		Toast.makeText(activity, error.message, Toast.LENGTH_LONG)
		     .show();

		Intent intent = new Intent(activity, ResultDialog.class);
		intent.putExtra("STATUS", "FAIL");
		intent.putExtra("TITLE", "注销失败");
		intent.putExtra("MSG", "您注销账号" + activity.cardNumView.getText()
		                                           .toString() + "失败");

		activity.startActivityForResult(intent, R.layout.dialog_result);

		// startActivityForResult returns at once, so the flag is already set by the time the
		// result screen can report back.
		activity.unbound = false;

		dialog.dismiss();
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {

		Intent intent = new Intent(activity, ResultDialog.class);
		intent.putExtra("STATUS", "SUCC");
		intent.putExtra("TITLE", "注销成功");
		intent.putExtra("MSG", "您已经成功注销账号" + activity.cardNumView.getText());

		activity.startActivityForResult(intent, R.layout.dialog_result);

		// True here and false on error, so the flag always reflects the latest answer.
		activity.unbound = true;

		dialog.dismiss();
	}
}
