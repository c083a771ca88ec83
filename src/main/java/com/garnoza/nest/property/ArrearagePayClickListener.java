/*
 * Sends the payment request for the bill its row belongs to, with the card id and the bill id. The
 * answer goes to ArrearagePayCallback, which reads the adapter and the bill back from this
 * listener.
 */
package com.garnoza.nest.property;

import android.view.View;

import com.garnoza.nest.R;
import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.model.ArrearageInfo;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays one bill from the card's balance.
 */
final class ArrearagePayClickListener implements View.OnClickListener {
	final PropertyBillsAdapter adapter;
	/**
	 * The bill of the row this listener was attached to; its id is sent as arrear_id.
	 */
	final ArrearageInfo item;

	ArrearagePayClickListener(PropertyBillsAdapter adapter, ArrearageInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Map<String, String> params = new HashMap<String, String>();
		// The card id is read from the stored settings; if none was stored, it is null.
		params.put("card_id", PrefsUtil.getString(adapter.getActivity(), "app_user_card_id", null));
		params.put("arrear_id", item.id);
		// The loading dialog is shown before the request starts, and the callback dismisses it on
		// success and on error.
		new BaseRequest(adapter.getActivity(), "https://api.example/lmk_interface/paymentpay/index.php", params)
				.execute(new ArrearagePayCallback(this, DialogUtils.showLoadingDialog(adapter.getActivity(),
						adapter.getString(R.string.loading), false)));
	}
}
