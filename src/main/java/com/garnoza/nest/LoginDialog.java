/*
 * Login form used as a blocking prompt: Back is ignored, so in this class only the cancel button
 * ends it without logging in. A login sends the card number, the stored card id and the password
 * to the same endpoint as LoginActivity, and LoginDialogCallback receives the loading dialog.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.garnoza.nest.api.ApiRequest;
import com.garnoza.nest.api.LoginRequest;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginDialog extends Activity {

	private EditText cardIdEdit;
	private EditText passwordEdit;
	
	@Override
	public void onBackPressed() {
		// 钦定不能关闭
	}

	/**
	 * Reports a refusal with app_user_authorized set to false. The result code is the dialog's
	 * layout id, so whoever handles the result must compare against that same value.
	 */
	public void onCancelClick(View v) {
		Intent result = new Intent();
		result.putExtra("app_user_authorized", Boolean.FALSE);
		setResult(R.layout.dialog_login, result);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_login);
		cardIdEdit = (EditText) findViewById(R.id.id_txt_card_id);
		passwordEdit = (EditText) findViewById(R.id.id_txt_password);
		// Prefilled from the card number saved by earlier logins through either login screen;
		// empty when none is stored.
		cardIdEdit.setText(PrefsUtil.getString(this, "app_user_card_num", ""));
	}
	
	public void onLoginClick(View v) {
		CharSequence cardIdEditContent = cardIdEdit.getText();
		if (TextUtils.isEmpty(cardIdEditContent)) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
			cardIdEdit.startAnimation(shake);
			return;
		}
		CharSequence passwordEditContent = passwordEdit.getText();
		if (TextUtils.isEmpty(passwordEditContent)) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
			passwordEdit.startAnimation(shake);
			return;
		}

		PrefsUtil.putString(this, "app_user_card_num", cardIdEditContent.toString());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("card_num", cardIdEditContent.toString());
		// card_id defaults to null when no card id was ever stored, so the map can carry a null
		// value that the request must tolerate.
		params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
		params.put("password", passwordEditContent.toString());
		ApiRequest loginRequest = new LoginRequest(
				LoginDialog.this, "https://manager.go.service.example/lmk_interface/login/index.php", 
				params, "password");
		// Created and shown as two steps, so the same Dialog reference reaches the callback that
		// later dismisses it.
		Dialog loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.signing),
				false);
		loadingDialog.show();
		loginRequest.execute(new LoginDialogCallback(this, loadingDialog));
	}
}
