package com.garnoza.nest;

import android.app.Activity;
import android.os.Handler;

import com.alipay.sdk.app.PayTask;
import com.garnoza.nest.util.RsaSigner;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Signs an Alipay order string with the app's key and pays it through Alipay, off the main thread;
 * Alipay's result goes to the handler as message 1.
 */
final class AlipayThread extends Thread {
    final Activity activity;
    final String payParams;
    final Handler handler;

    AlipayThread(Activity activity, String payParams, Handler handler) {
        this.activity = activity;
        this.payParams = payParams;
        this.handler = handler;
    }

    @Override
    public void run() {
        String payInfo = payParams;
        String sign = RsaSigner.sign(payParams, activity.getString(R.string.alipay_rsa_private_key));
        if (sign != null) {
            try {
                payInfo += "&sign=\"" + URLEncoder.encode(sign, "UTF-8") + "\"&sign_type=\"RSA\"";
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        handler.obtainMessage(1, new PayTask(activity).pay(payInfo)).sendToTarget();
    }
}
