/*
 * Dialog handler that resets the gesture password. It closes the dialog and the gesture screen,
 * then opens LoginActivity with action_type reset_gesture_password. After a successful login,
 * LoginSuccessCallback turns that extra into SET_PWD mode.
 */
package com.garnoza.nest;

import android.content.DialogInterface;
import android.content.Intent;

final class ResetGesturePwdDialogListener implements DialogInterface.OnClickListener {

    final GesturePwdActivity activity;

    ResetGesturePwdDialogListener(GesturePwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        activity.finish();
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("action_type", "reset_gesture_password");
        activity.startActivity(intent);
        activity.finish();
    }

}
