/*
 * Turns Alipay's result string into one of three statuses and opens the result screen with it.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garnoza.nest.wxapi.WXPayEntryActivity;

/**
 * Shows Alipay's result (message 1) on the result screen: "9000" paid, "8000" being confirmed,
 * anything else not paid.
 */
class PayResultHandler extends Handler {
    final Activity activity;

    PayResultHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // Keeps the text between the braces after resultStatus=, so
            // "resultStatus={9000};memo={}" gives "9000"; (?s) lets the match span lines, and with
            // no match the whole string stays, which maps to failure.
            String status = String.valueOf(msg.obj).replaceFirst("(?s).*resultStatus=\\{([^}]*)\\}.*", "$1");
            Intent intent = new Intent(activity, WXPayEntryActivity.class);
            intent.putExtra("TRIGGER", true);
            intent.putExtra("STATUS", "9000".equals(status) ? "STATUS_SUCC"
                    : "8000".equals(status) ? "STATUS_CONFIRM" : "STATUS_FAILURE");
            activity.startActivity(intent);
        }
    }
}
