package com.garnoza.nest;

/**
 * The card-balance choice: one way of paying at a time.
 */
final class PaymentWanyoListener extends ExclusiveCheckListener {
    PaymentWanyoListener(OrderPaymentSelectorActivity activity) {
        super(activity.wanyoRadio, activity.alipayRadio, activity.weichatRadio);
    }
}
