package com.garnoza.nest;

/**
 * The WeChat choice: one way of paying at a time.
 */
final class PaymentWeichatListener extends ExclusiveCheckListener {
    PaymentWeichatListener(OrderPaymentSelectorActivity activity) {
        super(activity.wanyoRadio, activity.alipayRadio, activity.weichatRadio);
    }
}
