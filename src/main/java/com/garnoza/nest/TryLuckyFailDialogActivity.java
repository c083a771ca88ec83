/*
 * Shows the failed-draw layout as an activity that ignores taps outside itself on API 11 and
 * later. Its try-again button simply closes it.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

public class TryLuckyFailDialogActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setFinishOnTouchOutside(false);
		}
		this.setContentView(R.layout.dialog_try_lucky_fail);
	}
	
	public void onTryAgainClick(View v) {
		this.finish();
	}
}
