/*
 * Click handler for the retry button after a failed payment or recharge; finishing the activity is
 * its only action.
 */
package com.garnoza.nest.wxapi;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    FinishClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
