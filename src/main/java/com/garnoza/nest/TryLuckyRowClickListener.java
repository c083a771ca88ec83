/*
 * Sends the try request for one coupon when its row button is tapped. It posts the stored card id
 * and the coupon id, then shows a loading dialog. It passes the dialog and itself to
 * TryLuckyCallback, which reads the fragment and the coupon back from this listener's fields.
 */
package com.garnoza.nest;

import android.app.Dialog;
import android.view.View;

import com.garnoza.nest.api.ApiRequest;
import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.Coupon;
import com.garnoza.nest.model.ReceiveRecord;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

final class TryLuckyRowClickListener implements View.OnClickListener {
	final TryLuckyFragment owner;
	final Coupon coupon;

	TryLuckyRowClickListener(TryLuckyFragment owner, Coupon coupon) {
		this.owner = owner;
		this.coupon = coupon;
	}

	public void onClick(View v) {
		// The card id is null when none was stored, and it is put into the map as it is.
		final String cardId = PrefsUtil.getString(owner.getActivity(), "app_user_card_id", null);

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("card_id", cardId);
		params.put("coupons_id", coupon.couponId);
		ApiRequest req = new ModelRequest(owner.getActivity(), "https://manager.example/lmk_interface/tryresult/index.php", params, ReceiveRecord.class);
		// Caching is switched off for this request only, before it is executed.
		req.useCache = false;
		// The dialog is created before execute, so it exists whenever the callback dismisses it.
		Dialog dialog = DialogUtils.showLoadingDialog(owner.getActivity(), owner.getString(R.string.loading), false);
		req.execute(new TryLuckyCallback(this, dialog));
	}
}
