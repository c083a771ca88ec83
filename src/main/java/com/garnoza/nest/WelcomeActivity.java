/*
 * Shows the welcome layout and starts WelcomeLoadTask with this activity. goToNextScreen picks the
 * next screen from stored preferences and finishes the welcome screen on every path.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import com.garnoza.nest.util.PrefsUtil;

public class WelcomeActivity extends Activity {
	// Picks the next screen from the stored binding, authorization and gesture password state.
	static void goToNextScreen(WelcomeActivity activity) {
		if (PrefsUtil.getString(activity, "app_user_binding_key", null) == null) {
			activity.startActivity(new Intent(activity, PhoneBinderActivity.class));
		} else {
			String authorized = PrefsUtil.getString(activity, "app_user_authorized", null);
			// The authorized flag is compared with true ignoring case, so TRUE passes. Null or any
			// other text sends the user to LoginActivity.
			if (Boolean.TRUE.toString().equalsIgnoreCase(authorized)) {
				// A stored gesture password sends the user to GesturePwdActivity in VERIFY_PWD
				// mode instead of straight to MainActivity.
				if (PrefsUtil.getString(activity, "app_user_gesture_pwd", null) != null) {
					Intent intent = new Intent(activity, GesturePwdActivity.class);
					intent.putExtra("action_type", GesturePwdMode.VERIFY_PWD.name());
					activity.startActivity(intent);
				} else {
					activity.startActivity(new Intent(activity, MainActivity.class));
				}
			} else {
				activity.startActivity(new Intent(activity, LoginActivity.class));
			}
		}
		activity.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_welcome);
		new WelcomeLoadTask(this).start();
	}
}
