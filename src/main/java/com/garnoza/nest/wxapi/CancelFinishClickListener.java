/*
 * Click handler for the cancelled-payment button: it only finishes the activity it was given,
 * closing the result screen.
 */
package com.garnoza.nest.wxapi;

import android.view.View;

final class CancelFinishClickListener implements View.OnClickListener {
    final WXPayEntryActivity activity;

    CancelFinishClickListener(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
