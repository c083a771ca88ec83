package com.garnoza.nest;

/**
 * The WeChat choice: one way of paying at a time.
 */
final class RechargeWeichatCheckListener extends ExclusiveCheckListener {
    RechargeWeichatCheckListener(RechargeActivity activity) {
        super(activity.alipayRadio, activity.weichatRadio);
    }
}
