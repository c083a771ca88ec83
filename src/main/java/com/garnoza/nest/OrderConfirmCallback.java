/*
 * Ends a card-payment request: in both outcomes the loading dialog closes, then success opens the
 * payment-success screen with the order and failure toasts the server's message.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

/**
 * A card payment that went through shows the success dialog; a refused one the server's message.
 */
final class OrderConfirmCallback implements RequestCallback {
    final OrderConfirmActivity activity;
    final Dialog dialog;

    OrderConfirmCallback(OrderConfirmActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        dialog.dismiss();
        Intent intent = new Intent(activity, PayOrderSuccDialog.class);
        // The success screen gets the order under the ORDER key.
        intent.putExtra("ORDER", activity.order);
        // The layout's resource id serves as the request code, so a result handler has to test for
        // that same value.
        activity.startActivityForResult(intent, R.layout.dialog_order_pay_succ);
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
