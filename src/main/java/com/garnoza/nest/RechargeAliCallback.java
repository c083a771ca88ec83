/*
 * Starts the Alipay payment for a recharge on its own thread once the server returns the order; a
 * failure toasts the server's message.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

import org.json.JSONObject;

/**
 * Pays the Alipay order the server made for a recharge.
 */
final class RechargeAliCallback implements RequestCallback {
    final RechargeActivity activity;

    RechargeAliCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        // The activity builds Alipay's parameters from the server's JSON, and its handler goes to
        // the thread along with them.
        new AlipayThread(activity, RechargeActivity.buildPayParams((JSONObject) data), activity.handler).start();
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
