package com.garnoza.nest;

/**
 * The Alipay choice: one way of paying at a time.
 */
final class RechargeAlipayCheckListener extends ExclusiveCheckListener {
    RechargeAlipayCheckListener(RechargeActivity activity) {
        super(activity.alipayRadio, activity.weichatRadio);
    }
}
