/*
 * Resets the login password. The code button asks PhoneBinderActivity.requestCode to send an SMS
 * code to the typed phone. Submit checks the three inputs in turn, then sends phone, code and new
 * password through a CardPasswordRequest. ChangePwdCallback receives the answer and the loading
 * dialog.
 */
package com.garnoza.nest.ui.accounts;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garnoza.nest.ChangePwdCallback;
import com.garnoza.nest.PhoneBinderActivity;
import com.garnoza.nest.R;
import com.garnoza.nest.api.CardPasswordRequest;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * Sets a new login password with the bound phone and an SMS code.
 */
public class ForgotPwdActivity extends Activity {
    private EditText phoneInput;
    private EditText codeInput;
    private EditText passwordInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_pwd);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.forgot_pwd_title);
        phoneInput = (EditText) findViewById(R.id.id_txt_phone);
        codeInput = (EditText) findViewById(R.id.id_txt_code);
        passwordInput = (EditText) findViewById(R.id.id_txt_password);
    }

    /**
     * Passes the clicked view along with the phone field, so the code request can act on that
     * button.
     */
    public void onGetCodeClick(View v) {
        PhoneBinderActivity.requestCode(this, phoneInput, v);
    }

    /**
     * The checks short-circuit: only the first empty field, in the order phone, code, password, is
     * shaken, and nothing is sent.
     */
    public void onSubmitClick(View v) {
        if (PhoneBinderActivity.shakeIfEmpty(this, phoneInput) || PhoneBinderActivity.shakeIfEmpty(this, codeInput)
                || PhoneBinderActivity.shakeIfEmpty(this, passwordInput)) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        // Values are sent as typed; nothing is trimmed, so leading or trailing spaces reach the
        // server.
        params.put("phone", phoneInput.getText().toString());
        params.put("code", codeInput.getText().toString());
        params.put("password", passwordInput.getText().toString());
        // The last argument, "password", is passed to CardPasswordRequest along with the url and
        // the parameters.
        CardPasswordRequest request = new CardPasswordRequest(this,
                "https://manager.example/lmk_interface/resetpwd/index.php", params, "password");
        // Set before execute, so it applies to this request.
        request.useCache = false;
        // The loading dialog is created here and handed to ChangePwdCallback.
        request.execute(new ChangePwdCallback(this, DialogUtils.showLoadingDialog(this, getString(R.string.loading), false)));
    }
}
