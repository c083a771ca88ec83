/*
 * Finishes the phone-binding request: on success it saves the binding key and the phone number
 * that was typed in, then swaps this screen for login; on failure it toasts the server's message.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.util.PrefsUtil;

import org.json.JSONObject;

/**
 * A bound phone is stored with its binding key, and login follows.
 */
final class PhoneBindCallback implements RequestCallback {
    final PhoneBinderActivity activity;
    final Dialog dialog;

    PhoneBindCallback(PhoneBinderActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        dialog.dismiss();
        // The key comes from the response's binding_key field; optString stores an empty string if
        // that field is missing.
        PrefsUtil.putString(activity, "app_user_binding_key", ((JSONObject) data).optString("binding_key"));
        PrefsUtil.putString(activity, "app_user_phone", activity.phoneInput.getText().toString());
        activity.startActivity(new Intent(activity, LoginActivity.class));
        // Finishing takes the binder off the back stack, so Back from login does not return here.
        activity.finish();
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        dialog.dismiss();
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
