/*
 * Full-screen login: checks that card number and password are filled in, saves the card number,
 * and posts both to the login endpoint behind a loading dialog. LoginSuccessCallback receives the
 * dialog along with the activity. Other handlers dial the service number, open password recovery,
 * or clear the stored binding and return to phone binding.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.garnoza.nest.api.ApiRequest;
import com.garnoza.nest.api.LoginRequest;
import com.garnoza.nest.ui.accounts.ForgotPwdActivity;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends Activity {

	private EditText cardIdEdit;
	private EditText passwordEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		HeaderView mHeader = (HeaderView) findViewById(R.id.header);
		mHeader.showBackButton();
		mHeader.setTitle(R.string.login_account_login);
		mHeader.hideRightButton();
		cardIdEdit = (EditText) findViewById(R.id.id_txt_card_id);
		passwordEdit = (EditText) findViewById(R.id.id_txt_password);
		// The card field starts with the saved phone value, not the saved card number; an empty
		// string is used when nothing is stored.
		cardIdEdit.setText(PrefsUtil.getString(this,
				"app_user_phone", ""));
	}
	
	public void onDialNum(View v) {
		// ACTION_CALL places the call directly instead of opening the dialer, so the app needs
		// call permission for this to start.
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri
				.parse("tel: " + getString(R.string.service_phone_num)));
		startActivity(intent);
	}
	
	public void onForgotPwdClick(View v) {
		startActivity(new Intent(this, ForgotPwdActivity.class));
	}
	
	/**
	 * Both binding preferences are removed before PhoneBinderActivity starts, so the binding
	 * screen begins unbound. finish() keeps Back from returning to this login screen.
	 */
	public void onRebindClick(View v) {
		PrefsUtil.remove(this, "app_user_authorized");
		PrefsUtil.remove(this, "app_user_binding_key");
		startActivity(new Intent(this, PhoneBinderActivity.class));
		finish();
	}
	
	public void onLoginClick(View v) {
		CharSequence cardIdEditContent = cardIdEdit.getText();
		// Fields are checked in order and the method returns on the first empty one, so only one
		// field shakes; with both empty, only the card field does.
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

		// The card number is saved before the request is sent, so it is kept even when login
		// fails. LoginDialog reads this same key to prefill its field.
		PrefsUtil.putString(this, "app_user_card_num", cardIdEditContent.toString());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("card_num", cardIdEditContent.toString());
		params.put("password", passwordEditContent.toString());
		ApiRequest loginRequest = new LoginRequest(
				LoginActivity.this, "https://manager.go.service.example/lmk_interface/login/index.php", 
				params, "password");
		// showLoadingDialog presumably shows the dialog; LoginDialog instead calls
		// createLoadingDialog and then show(). The dialog passes to the callback, which can
		// dismiss it once the request ends.
		Dialog loadingDialog = DialogUtils.showLoadingDialog(this, getString(R.string.signing), false);
		loginRequest.execute(new LoginSuccessCallback(this, loadingDialog));
	}
	
}
