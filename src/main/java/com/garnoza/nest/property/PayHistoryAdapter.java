/*
 * Shows the user's payment history as a pull-to-refresh list. The base fragment calls
 * createRequest to build a ListRequest that posts the stored card id and parses each record into a
 * PayHistoryItem. It then passes each loaded item to getItemView, which binds it into a recycled
 * row through a PayHistoryHolder kept in the view's tag.
 */
package com.garnoza.nest.property;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.R;
import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.PayHistoryItem;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

public final class PayHistoryAdapter extends PullToRefreshFragment {

	@Override
	public final int getTitleRes() {
		return R.string.pay_history;
	}

	@Override
	public final View getItemView(Object obj, View convertView,
			ViewGroup parent, LayoutInflater inflater, int position) {

		// The cast assumes every loaded item is a PayHistoryItem, which is the class given to
		// ListRequest in createRequest.
		PayHistoryItem item = (PayHistoryItem) obj;
		PayHistoryHolder holder = null;
		// A null convertView means there is no row to recycle, so one is inflated, its five
		// TextViews are looked up once and the holder is stored in its tag. Otherwise the holder
		// comes back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.view_list_item_pay_history,
					parent, false);
			holder = new PayHistoryHolder(this);
			holder.roomNameView = (TextView) convertView
					.findViewById(R.id.id_room_name);
			holder.roomNumView = (TextView) convertView
					.findViewById(R.id.id_room_num);
			holder.amountView = (TextView) convertView
					.findViewById(R.id.id_pay_amount);
			holder.payNameView = (TextView) convertView
					.findViewById(R.id.id_pay_name);
			holder.payTimeView = (TextView) convertView
					.findViewById(R.id.id_pay_time);
			convertView.setTag(holder);
		} else {
			holder = (PayHistoryHolder) convertView.getTag();
		}

		// Every field is rebound on each call, because a recycled row still shows the values of
		// the item it held before.
		holder.roomNameView.setText(item.roomName);
		holder.roomNumView.setText(item.roomNum);
		holder.amountView.setText(MoneyFormatter.format(item.amount));
		holder.payNameView.setText(item.payName);
		holder.payTimeView.setText(item.payTime);
		return convertView;
	}

	@Override
	public final PagedRequest createRequest() {

		// The card id is read with a null default, so without a saved id the request carries a
		// null card_id.
		String cardId = PrefsUtil
				.getString(getActivity(), "app_user_card_id", null);
		Map params = new HashMap();
		params.put("card_id", cardId);
		return new ListRequest(getActivity(), 1, 10,
				"https://api.example/lmk_interface/paymentlist/index.php",
				params, PayHistoryItem.class);
	}

}
