/*
 * Reset button handler that, like the cancel handler, clears the gesture input through
 * resetPattern.
 */
package com.garnoza.nest;

import android.view.View;

final class GesturePwdResetClickListener implements View.OnClickListener {

    final GesturePwdActivity activity;

    GesturePwdResetClickListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetPattern();
    }

}
