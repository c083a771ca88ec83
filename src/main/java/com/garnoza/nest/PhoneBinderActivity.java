/*
 * Collects a phone number and an SMS code and posts them to the binding service, and a separate
 * button has the code sent. An empty field shakes instead of sending. The two static helpers let
 * other screens reuse the same empty check and code request; the button passed to requestCode is
 * the one the send-code callback then counts down.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds this phone to the app: phone number and SMS code; then on to login.
 */
public class PhoneBinderActivity extends Activity {
    /**
     * Package-visible so the bind callback can read the number it saves.
     */
    EditText phoneInput;
    private EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_binder);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.setTitle(R.string.bind_phone_title);
        phoneInput = (EditText) findViewById(R.id.id_txt_phone);
        codeInput = (EditText) findViewById(R.id.id_txt_code);
    }

    /** Shakes an empty field; true when it was empty. */
    public static boolean shakeIfEmpty(Activity activity, EditText input) {
        if (TextUtils.isEmpty(input.getText())) {
            input.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake));
            return true;
        }
        return false;
    }

    /** Asks the server to send an SMS code to the phone; used by the forgotten-password screen too. */
    public static void requestCode(Activity activity, EditText phoneInput, View button) {
        if (!shakeIfEmpty(activity, phoneInput)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("phone", phoneInput.getText().toString());
            // The view handed in must be a Button, because the callback takes one and the cast
            // above depends on it.
            new BaseRequest(activity, "https://manager.example/lmk_interface/sendcode/index.php", params)
                    .execute(new SendCodeCallback(activity, (Button) button));
        }
    }

    public void onGetCodeClick(View v) {
        requestCode(this, phoneInput, v);
    }

    public void onBindClick(View v) {
        // Short-circuit: with an empty phone only the phone field shakes, and the code field is
        // checked only once a phone is entered.
        if (shakeIfEmpty(this, phoneInput) || shakeIfEmpty(this, codeInput)) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phoneInput.getText().toString());
        params.put("code", codeInput.getText().toString());
        // The loading dialog is shown now and handed to the callback, which dismisses it in both
        // outcomes.
        new BaseRequest(this, "https://manager.example/lmk_interface/binding/index.php", params)
                .execute(new PhoneBindCallback(this, DialogUtils.showLoadingDialog(this, getString(R.string.loading), false)));
    }
}
