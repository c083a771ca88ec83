/*
 * Handles the outcome of the login request made from LoginDialog. On success it closes the given
 * dialog and finishes LoginDialog with a result intent that sets app_user_authorized to true. On
 * error it closes the dialog and toasts the error message.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;

final class LoginDialogCallback implements RequestCallback {

    final Dialog dialog;
    final LoginDialog loginDialog;

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        dialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("app_user_authorized", Boolean.TRUE);
        // The result code is the layout id R.layout.dialog_login, so a caller checking resultCode
        // has to compare it against that same id.
        loginDialog.setResult(R.layout.dialog_login, intent);
        loginDialog.finish();
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(loginDialog,
                error.message, Toast.LENGTH_SHORT).show();
    }

    LoginDialogCallback(LoginDialog loginDialog, Dialog dialog) {
        this.dialog = dialog;
        this.loginDialog = loginDialog;
    }
}
