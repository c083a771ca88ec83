/*
 * Screen that changes the card's login password. onSubmitClick first checks that all three fields
 * are filled, then checks that the new entry equals its repeat, and stops at the first check that
 * fails. It then posts the card id, the old password passed through CardPasswordRequest.md5, and
 * the new password to the change-password service with the cache off. A non-cancelable loading
 * dialog goes to ChangePwdCallback together with this activity.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.garnoza.nest.api.CardPasswordRequest;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * Changes the login password: the old one, the new one twice.
 */
public class ChangePwdActivity extends Activity {
    private EditText oldInput;
    private EditText newInput;
    private EditText repeatInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.change_pwd_title);
        oldInput = (EditText) findViewById(R.id.id_txt_old_password);
        newInput = (EditText) findViewById(R.id.id_txt_password);
        repeatInput = (EditText) findViewById(R.id.id_txt_repeat_password);
    }

    public void onSubmitClick(View v) {
        // The || stops at the first field for which shakeIfEmpty returns true, so the fields after
        // it are not checked on that click.
        if (PhoneBinderActivity.shakeIfEmpty(this, oldInput) || PhoneBinderActivity.shakeIfEmpty(this, newInput)
                || PhoneBinderActivity.shakeIfEmpty(this, repeatInput)) {
            return;
        }
        // Example: "abc1" against "abc2" fails equals, the repeat field shakes, and nothing is
        // sent.
        if (!newInput.getText().toString().equals(repeatInput.getText().toString())) {
            repeatInput.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
        params.put("old_password", CardPasswordRequest.md5(oldInput.getText().toString()));
        params.put("password", newInput.getText().toString());
        CardPasswordRequest request = new CardPasswordRequest(this,
                "https://manager.example/lmk_interface/changepwd/index.php", params, "password");
        request.useCache = false;
        request.execute(new ChangePwdCallback(this, DialogUtils.showLoadingDialog(this, getString(R.string.loading), false)));
    }
}
