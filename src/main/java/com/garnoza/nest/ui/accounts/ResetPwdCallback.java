package com.garnoza.nest.ui.accounts;

import android.app.Dialog;
import android.widget.Toast;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

/**
 * A new password closes the screen; a refusal shows the server's message.
 */
final class ResetPwdCallback implements RequestCallback {
    final ForgotPwdActivity activity;
    final Dialog dialog;

    ResetPwdCallback(ForgotPwdActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(activity, R.string.change_pwd_succ, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
