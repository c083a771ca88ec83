/*
 * Shows the user's card and phone details. onCreate requests account data for the stored card id
 * and passes a loading dialog to UserInfoCallback. The unbind button starts UnbindActivity with
 * request code R.layout.activity_unbind. When that returns result code 1, rebind clears the stored
 * binding, authorization and gesture password and reports REBIND to this screen's caller.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnoza.nest.api.ApiRequest;
import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.AccountInfo;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

public class UserInfoActivity extends Activity {
	TextView cardView, phoneView;
	
	final void rebind() {
		// These three keys are the ones WelcomeActivity.goToNextScreen checks. With the binding
		// key gone, that method sends the user to PhoneBinderActivity.
		PrefsUtil.remove(this, "app_user_binding_key");
		PrefsUtil.remove(this, "app_user_authorized");
		PrefsUtil.remove(this, "app_user_gesture_pwd");
		Intent intent = new Intent();
		intent.putExtra("RESULT", "REBIND");
		// The result code is the user-info layout id, paired with REBIND in the RESULT extra.
		setResult(R.layout.activity_user_info, intent);
		finish();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other outcome, such as code 2 or a cancelled unbind, leaves the stored state
		// untouched.
		if (requestCode == R.layout.activity_unbind && resultCode == 1) {
			rebind();
		}
	}
	
	public void onChangeCard(View v) {
		DialogUtils.showAlertDialog(this, 
				"您确定要更换手机号吗？", 
				"更换", 
				new UserInfoConfirmListener(this), 
				"取消", 
				new DialogDismissListener(this));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_user_info);
		
		HeaderView header = (HeaderView) this.findViewById(R.id.header);
		header.showBackButton();
		header.setTitle(R.string.user_info);
		header.hideRightButton();
		
		cardView = (TextView) this.findViewById(R.id.id_txt_user_card);
		phoneView = (TextView) this.findViewById(R.id.id_txt_user_phone);
		
		Map<String, String> params=new HashMap<String, String>();
        params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
        ApiRequest request = new ModelRequest(this, "https://secure.api.example/lmk_interface/personalinfo/index.php", params, AccountInfo.class);
        Dialog dialog = DialogUtils.showLoadingDialog(this, this.getString(R.string.loading), false);
        request.execute(new UserInfoCallback(this, dialog));
	}
	
	public void onUnbindClick(View v) {
		Intent intent = new Intent(this, UnbindActivity.class);
		startActivityForResult(intent, R.layout.activity_unbind);
	}
}
