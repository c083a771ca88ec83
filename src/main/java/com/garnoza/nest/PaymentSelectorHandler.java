package com.garnoza.nest;

import android.os.Message;

/**
 * Alipay's result for a merchant's order: the result screen takes the payment choice's place.
 */
final class PaymentSelectorHandler extends PayResultHandler {

    PaymentSelectorHandler(OrderPaymentSelectorActivity activity) {
        super(activity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.finish();
    }
}
