package com.garnoza.nest.ui.settings;

import com.garnoza.nest.MyCouponsActivity;

/**
 * Coupons history: the coupons the card received.
 */
public class CouponsReturnActivity extends MyCouponsActivity {
}
