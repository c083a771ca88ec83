/*
 * After the login request succeeds, dismisses the dialog, opens GesturePwdActivity and finishes
 * the login screen. The gesture mode is SET_PWD when the login was started with action_type
 * reset_gesture_password or when no gesture password is saved. Otherwise it is VERIFY_PWD. On
 * error it dismisses the dialog and shows the error message.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.util.PrefsUtil;

final class LoginSuccessCallback implements RequestCallback {

    LoginSuccessCallback(LoginActivity activity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
    }

    final LoginActivity activity;

    final Dialog dialog;

    @Override
    public void onSuccess(Object source, ApiResponse response) {
        dialog.dismiss();
        Intent intent = new Intent(activity, GesturePwdActivity.class);
        String pwd =
                PrefsUtil.getString(activity, "app_user_gesture_pwd", null);
        // A reset request with a saved password still goes to SET_PWD, while a normal login with a
        // saved password goes to VERIFY_PWD. The literal comes first in equals, so a missing extra
        // gives false instead of a NullPointerException.
        if ("reset_gesture_password".equals(activity.getIntent().getStringExtra("action_type"))
                || TextUtils.isEmpty(pwd)) {
            // The mode is passed as its enum name string, not as the enum value.
            intent.putExtra("action_type", GesturePwdMode.SET_PWD.name());
        } else {
            intent.putExtra("action_type",
                    GesturePwdMode.VERIFY_PWD.name());
        }
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show();
    }

}
