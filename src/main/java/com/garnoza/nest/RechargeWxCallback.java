/*
 * Sends the server's prepay order for a recharge to WeChat, reusing the order-payment request
 * builder; a failure enables the recharge button again and toasts the server's message.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONObject;

/**
 * Hands the WeChat Pay order the server made for a recharge to WeChat.
 */
final class RechargeWxCallback implements RequestCallback {
    final RechargeActivity activity;
    final IWXAPI msgApi;

    RechargeWxCallback(RechargeActivity activity, IWXAPI msgApi) {
        this.activity = activity;
        this.msgApi = msgApi;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        // Unlike the failure path, success leaves the recharge button as it was.
        msgApi.sendReq(PaymentWxCallback.payReq((JSONObject) data));
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        activity.rechargeButton.setEnabled(true);
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
