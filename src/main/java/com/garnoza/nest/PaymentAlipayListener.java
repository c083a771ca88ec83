package com.garnoza.nest;

/**
 * The Alipay choice: one way of paying at a time.
 */
final class PaymentAlipayListener extends ExclusiveCheckListener {
    PaymentAlipayListener(OrderPaymentSelectorActivity activity) {
        super(activity.wanyoRadio, activity.alipayRadio, activity.weichatRadio);
    }
}
