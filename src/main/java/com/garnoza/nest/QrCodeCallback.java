/*
 * Handles a newly issued pay code: it closes the loading dialog, draws the code, and runs the stop
 * task once now.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

/**
 * Shows a new pay code, then starts polling the merchant's pending order.
 */
final class QrCodeCallback implements RequestCallback {
    final QRCodeActivity activity;

    QrCodeCallback(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        activity.loadingDialog.dismiss();
        QRCodeActivity.loadQrImage(activity, (String) data);
        // Removing first keeps a pending run from being queued twice when codes arrive close
        // together.
        activity.handler.removeCallbacks(activity.qrStopTask);
        activity.handler.post(activity.qrStopTask);
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        // No image is drawn on failure; only the message is shown.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
