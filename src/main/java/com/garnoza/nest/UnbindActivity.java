/*
 * Lets the user unbind a card. The stored card number is shown, and onUnbindClick posts it
 * together with the stored card id and the typed password, passing a loading dialog to
 * UnbindCallback. Callers learn the outcome from result codes: 1 when unbound is true, 2
 * otherwise, or the default cancelled result after Cancel. UserInfoActivity treats 1 as a
 * completed unbind.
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
import android.widget.TextView;

import com.garnoza.nest.api.ApiRequest;
import com.garnoza.nest.api.LoginRequest;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

public class UnbindActivity extends Activity {
	TextView cardNumView;
	private TextView passwordView;
	
	boolean unbound;
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		setResult(unbound?1:2,null);
		finish();
	}
	
	public void onCancelClick(View v) {
		this.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_unbind);
		
		HeaderView header = (HeaderView) this.findViewById(R.id.header);
		header.showBackButton();
		header.setTitle(R.string.user_info);
		header.hideRightButton();
		
		cardNumView = (TextView) this.findViewById(R.id.id_txt_user_card);
		cardNumView.setText(PrefsUtil.getString(this, "app_user_card_num", null));
        passwordView = (TextView) this.findViewById(R.id.id_txt_password);
	}
	
	public void onUnbindClick(View v) {
		CharSequence text = passwordView.getText();
		// Passwords shorter than four characters shake the field and send nothing. For example,
		// 123 shakes, while 1234 is sent.
		if (TextUtils.isEmpty(text) || text.length() < 4) {
			Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
			passwordView.startAnimation(shake);
		} else {
			Map<String, String> params=new HashMap<String, String>();
	        params.put("card_num", cardNumView.getText().toString());
	        params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
	        params.put("password", text.toString());
	        ApiRequest request = new LoginRequest(this, "https://secure.api.example/lmk_interface/unbding/index.php", params, "password");
	        // Caching is switched off for this request.
	        request.useCache = false;
	        Dialog dialog = DialogUtils.showLoadingDialog(this, this.getString(R.string.loading), false);
	        request.execute(new UnbindCallback(this, dialog));
		}
	}
	
}
