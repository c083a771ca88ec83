/*
 * Checks the amount typed in yuan and keeps it in fen for the result screen, then starts either
 * WeChat Pay through the activity or an Alipay order request to the server.
 */
package com.garnoza.nest;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Recharges the amount (yuan) by the chosen way: WeChat or Alipay.
 */
final class RechargeSubmitClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeSubmitClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String yuan = activity.amountInput.getText().toString();
        // An empty field, or an amount of zero or less, shakes the field and sends nothing.
        if (TextUtils.isEmpty(yuan) || Integer.parseInt(yuan) <= 0) {
            activity.amountInput.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
            return;
        }
        // Yuan to fen: typing 25 stores "2500".
        PayState.amount = String.valueOf(Integer.parseInt(yuan) * 100);
        if (activity.weichatRadio.isChecked()) {
            RechargeActivity.startWeChatPay(activity);
        } else {
            // The type is set to RECHARGE only on this branch, before the request is sent.
            PayState.type = PayType.RECHARGE;
            Map<String, String> params = new HashMap<String, String>();
            params.put("card_id", PrefsUtil.getString(activity, "app_user_card_id", null));
            params.put("money", PayState.amount);
            // The card number typed in goes along with the saved card id and the amount in fen.
            params.put("card_num", activity.cardNumInput.getText().toString());
            new BaseRequest(activity, "https://pay.example/lmk_interface/apppay_alisend/index.php", params)
                    .execute(new RechargeAliCallback(activity));
        }
    }
}
