/*
 * Back button handler that returns the gesture screen to the most recently pushed mode. It does
 * nothing when the mode stack is empty.
 */
package com.garnoza.nest;

import android.view.View;

final class GesturePwdBackClickListener implements View.OnClickListener {

    final GesturePwdActivity activity;

    GesturePwdBackClickListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!activity.modeStack.isEmpty()) {
            activity.setMode(activity.modeStack.pop());
        }
    }
}
