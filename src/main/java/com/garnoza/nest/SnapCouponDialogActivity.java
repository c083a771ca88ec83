/*
 * Shows a success dialog for a snapped coupon, displaying the value of the Coupon passed in the
 * coupon extra. Its button opens MyCouponsActivity and closes this dialog.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.garnoza.nest.model.Coupon;

public class SnapCouponDialogActivity extends Activity {
	private TextView amountView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			this.setFinishOnTouchOutside(false);
		}
		this.setContentView(R.layout.dialog_snap_coupons_succ);
		
		Coupon coupon = getIntent().getParcelableExtra("coupon");
		amountView = (TextView) this.findViewById(R.id.id_txt_amount);
		// An empty or null value is shown as blank text.
		if (TextUtils.isEmpty(coupon.value)) {
			amountView.setText("");
		} else {
			amountView.setText(coupon.value);
		}
	}
	
	public void onViewDetailClick(View v) {
		startActivity(new Intent(this, MyCouponsActivity.class));
		// Finishing right after the start removes the dialog from the back stack, so going back
		// does not show it again.
		this.finish();
	}
}
