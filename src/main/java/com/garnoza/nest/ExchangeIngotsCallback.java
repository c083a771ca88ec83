/*
 * Reports the outcome of the request it was given to ExchangeIngotsConfirmDialog. Errors become a
 * long toast that uses the dialog itself as the context, and success hands control to the dialog's
 * static proceed method. No loading dialog is handled here.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

final class ExchangeIngotsCallback implements RequestCallback {
	final ExchangeIngotsConfirmDialog dialog;

	ExchangeIngotsCallback(ExchangeIngotsConfirmDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onError(ApiError error, ApiResponse response) {
		Toast.makeText(dialog, error.message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onSuccess(Object data, ApiResponse response) {
		ExchangeIngotsConfirmDialog.proceed(dialog);
	}
}
