/*
 * Cancel button handler that clears the current gesture input through the activity's resetPattern.
 */
package com.garnoza.nest;

import android.view.View;

final class GesturePwdCancelClickListener implements View.OnClickListener {

    final GesturePwdActivity activity;

    GesturePwdCancelClickListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPattern();
    }
}
