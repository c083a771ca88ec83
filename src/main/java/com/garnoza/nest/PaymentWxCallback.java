/*
 * Turns the server's prepay order into a WeChat Pay request and sends it through the WeChat API;
 * in both outcomes the pay button is enabled again, and a failure also toasts the server's
 * message.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.json.JSONObject;

/**
 * Hands the WeChat Pay order the server made for the merchant's order to WeChat.
 */
final class PaymentWxCallback implements RequestCallback {
    final OrderPaymentSelectorActivity activity;
    final IWXAPI msgApi;

    PaymentWxCallback(OrderPaymentSelectorActivity activity, IWXAPI msgApi) {
        this.activity = activity;
        this.msgApi = msgApi;
    }

    /** The WeChat Pay request for a server's prepay order. */
    static PayReq payReq(JSONObject order) {
        // Each field is copied from the JSON key of matching meaning; optString gives an empty
        // string for a missing key, so a partial order still builds a request.
        PayReq req = new PayReq();
        req.appId = order.optString("appid");
        req.partnerId = order.optString("partnerid");
        req.prepayId = order.optString("prepayid");
        req.nonceStr = order.optString("noncestr");
        req.timeStamp = order.optString("timestamp");
        req.packageValue = order.optString("package");
        req.sign = order.optString("sign");
        return req;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        // The button is enabled again in both outcomes, so another attempt can be made.
        activity.payButton.setEnabled(true);
        msgApi.sendReq(payReq((JSONObject) data));
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        activity.payButton.setEnabled(true);
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
