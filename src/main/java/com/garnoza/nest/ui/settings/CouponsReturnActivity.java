package com.garnoza.nest.ui.settings;

import com.garnoza.nest.ListHostActivity;
import com.garnoza.nest.MyCouponsFragment;

/**
 * Coupons history: the coupons the card received.
 */
public class CouponsReturnActivity extends ListHostActivity {
    @Override
    protected Class<?> fragmentClass() {
        return MyCouponsFragment.class;
    }
}
