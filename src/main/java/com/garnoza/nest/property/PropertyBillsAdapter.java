/*
 * Lists outstanding bills as a pull-to-refresh list, with a pay button on each row. createRequest
 * posts the stored card id and parses the records as ArrearageInfo. getItemView binds each item
 * into a recycled row through an ArrearageViewHolder. It also gives the row's button an
 * ArrearagePayClickListener that carries that item.
 */
package com.garnoza.nest.property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.ArrearageInfo;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

public final class PropertyBillsAdapter extends PullToRefreshFragment {

	@Override
	public final int getTitleRes() {
		return R.string.property_bills;
	}

	@Override
	public final View getItemView(Object obj, View convertView,
			ViewGroup parent, LayoutInflater inflater, int position) {

		// The cast matches the ArrearageInfo class passed to ListRequest in createRequest.
		ArrearageInfo item = (ArrearageInfo) obj;
		ArrearageViewHolder holder = null;
		// On first use the row is inflated, its four TextViews and its Button are cached in the
		// holder, and the holder is stored in the tag. Later calls reuse the holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.view_list_item_property_pay_item, parent, false);
			holder = new ArrearageViewHolder(this);
			holder.roomNameView = (TextView) convertView
					.findViewById(R.id.id_txt_room_name);
			holder.roomNumView = (TextView) convertView
					.findViewById(R.id.id_txt_room_num);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.id_txt_item_money);
			holder.payNameView = (TextView) convertView
					.findViewById(R.id.id_txt_item_name);
			holder.payButton = (Button) convertView
					.findViewById(R.id.id_btn_recharge);
			convertView.setTag(holder);
		} else {
			holder = (ArrearageViewHolder) convertView.getTag();
		}

		holder.roomNameView.setText(item.roomName);
		holder.roomNumView.setText(item.roomNum);
		// A fixed unit suffix is appended to the formatted amount, unlike the payment-history
		// list, which shows the bare formatted value.
		holder.amountView.setText(MoneyFormatter.format(item.amount) + "元");
		holder.payNameView.setText(item.payName);
		// A new listener is set on every bind and replaces the one left from the row's previous
		// item, so a recycled button acts on the item it now shows.
		holder.payButton.setOnClickListener(new ArrearagePayClickListener(this,
				item));
		return convertView;
	}

	@Override
	public final PagedRequest createRequest() {

		// The card id is read with a null default, so without a saved id card_id is null in the
		// request.
		String cardId = PrefsUtil
				.getString(getActivity(), "app_user_card_id", null);
		Map params = new HashMap();
		params.put("card_id", cardId);
		return new ListRequest(getActivity(), 1, 10,
				"https://api.example/lmk_interface/paymentarrear/index.php",
				params, ArrearageInfo.class);
	}

	/**
	 * Returns true, turning on the base fragment's lazy-load option for this list.
	 */
	@Override
	protected final boolean isLazyLoad() {
		return true;
	}
}
