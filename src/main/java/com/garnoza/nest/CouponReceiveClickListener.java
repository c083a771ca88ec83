/*
 * Starts the request that receives a coupon when a row's snap button is tapped. It reads the
 * stored card id, shows a loading dialog and posts the card and coupon ids. It then hands the
 * dialog to CouponReceiveCallback, which dismisses it and reports the outcome.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.view.View;

import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.Coupon;
import com.garnoza.nest.model.ReceiveRecord;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

final class CouponReceiveClickListener implements View.OnClickListener {
	final CouponListFragment owner;
	final Coupon coupon;

	CouponReceiveClickListener(CouponListFragment owner, Coupon coupon) {
		this.owner = owner;
		this.coupon = coupon;
	}

	public void onClick(View v) {
		// The card id comes from preferences and is null if none was stored. That null is put into
		// the parameter map as it is.
		String cardId = PrefsUtil.getString(owner.getActivity(), "app_user_card_id", null);

		// The dialog is shown before the request runs, so the callback always has one to dismiss.
		Dialog dialog = DialogUtils.showLoadingDialog(owner.getActivity(), owner.getString(R.string.loading), false);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("card_id", cardId);
		params.put("coupons_id", coupon.couponId);
		ModelRequest rq = new ModelRequest(owner.getActivity(), "https://manager.example/lmk_interface/receivecoupons/index.php", params, ReceiveRecord.class);
		rq.execute(new CouponReceiveCallback(this, dialog));
	}
}
