package com.garnoza.nest;

import android.app.Activity;
import android.widget.Button;
import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.util.VerifyCodeTimer;

/**
 * Once the server has sent the SMS code, the "get code" button counts down 60 s before it can be
 * used again.
 */
public final class SendCodeCallback implements RequestCallback {
    final Activity activity;
    final Button button;

    public SendCodeCallback(Activity activity, Button button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        Toast.makeText(activity, R.string.verify_code_sent, Toast.LENGTH_SHORT).show();
        new VerifyCodeTimer(activity, button).start();
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
