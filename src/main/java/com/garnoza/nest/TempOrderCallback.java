/*
 * Checks one poll answer for QRCodeActivity. An order with a prepaidId opens
 * OrderPaymentSelectorActivity and finishes the QR screen; anything else posts the activity's
 * qrStopTask on its handler for 3000 ms later.
 */
package com.garnoza.nest;

import android.content.Intent;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PrepaidCard;

/**
 * A merchant's pending order for this card goes to the payment choice; without one, polling goes
 * on every 3 s.
 */
final class TempOrderCallback implements RequestCallback {
    final QRCodeActivity activity;

    TempOrderCallback(QRCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        PrepaidCard order = (PrepaidCard) data;
        // An answer with no prepaidId goes through onError, so it reschedules exactly as a failed
        // call does.
        if (order.prepaidId == null) {
            onError(null, response);
        } else if (!activity.isFinishing()) {
            Intent intent = new Intent(activity, OrderPaymentSelectorActivity.class);
            intent.putExtra("ORDER", order);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        if (!activity.isFinishing()) {
            activity.handler.postDelayed(activity.qrStopTask, 3000L);
        }
    }
}
