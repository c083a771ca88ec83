// Stand-in for the WeChat SDK (not served by any registry). There is no WeChat app here: a PayReq
// is answered at once by opening the app's wxapi.WXPayEntryActivity, as WeChat does when a payment
// ends. The answer is "cancelled" (unpaid) unless a test's own call sets another with setAnswer.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public final class WXAPIFactory {
    private static int answer = -2;

    /** For tests only: the errCode the next payments get (0 paid, -1 failed, -2 cancelled). */
    public static void setAnswer(int errCode) {
        answer = errCode;
    }

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof PayReq) || ((PayReq) req).prepayId == null) {
                    return false;
                }
                Intent intent = new Intent().setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra("wx_command_type", PayResp.TYPE);
                intent.putExtra("wx_err_code", answer);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getIntExtra("wx_command_type", 0) != PayResp.TYPE) {
                    return false;
                }
                PayResp resp = new PayResp();
                resp.errCode = intent.getIntExtra("wx_err_code", -1);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
