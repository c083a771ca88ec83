/*
 * Lists the user's consumption records in a pull-to-refresh list. createRequest builds the list
 * request from the stored card id. getItemView binds each Pending item through a
 * ShopHistoryViewHolder kept in the row's tag. Rows only display data and have no tap handling
 * here.
 */
package com.garnoza.nest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.Pending;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费记录列表
 *
 */

public final class ShopHistoryFragment extends PullToRefreshFragment {
	/*
	 * (non-Javadoc)
	 * @see com.garnoza.nest.views.ptr.PullToRefreshFragment#getTitleRes()
	

	 */
	@Override
	public int getTitleRes() {
		return R.string.title_my_shop_history;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garnoza.nest.views.ptr.PullToRefreshFragment#getItemView(java.lang.Object, android.view.View, android.view.ViewGroup, android.view.LayoutInflater, int)
	

	 */
	@Override
	public View getItemView(Object item, View view, ViewGroup parent, LayoutInflater inflater, int position) {
		final Pending pending = (Pending) item;

		ShopHistoryViewHolder holder;
		// Only a fresh row is inflated and searched for its five text views. A recycled row reuses
		// the holder stored in its tag, so the tag must be set right after creation.
		if (view == null) {
			view = inflater.inflate(R.layout.view_list_item_shopping_history, parent, false);

			holder = new ShopHistoryViewHolder(this);
			holder.cardName = view.findViewById(R.id.id_txt_shopping_card);
			holder.orderId = view.findViewById(R.id.id_txt_order_id);
			holder.status = view.findViewById(R.id.id_txt_shopping_status);
			holder.time = view.findViewById(R.id.id_txt_shopping_time);
			holder.cost = view.findViewById(R.id.id_txt_shopping_cost);

			view.setTag(holder);
		} else {
			holder = (ShopHistoryViewHolder) view.getTag();
		}

		holder.cardName.setText(pending.cardName);
		holder.orderId.setText(pending.orderId);
		holder.status.setText(pending.status);
		// The time is placed into a localized pattern, which must hold one placeholder for it.
		holder.time.setText(String.format(getString(R.string.shop_time), pending.time));
		// MoneyFormatter turns the raw cost into text, and a currency unit character is appended
		// after it.
		holder.cost.setText(MoneyFormatter.format(pending.cost) + "元");

		return view;
	}

	/*
	 * (non-Javadoc)
	 * @see com.garnoza.nest.views.ptr.PullToRefreshFragment#createRequest()
	

	 */
	@Override
	public PagedRequest createRequest() {
		// The card id is read again each time a request is built. It is null when none was stored,
		// and that null goes into the map as it is.
		final String cardId = PrefsUtil.getString(getActivity(), "app_user_card_id", null);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("card_id", cardId);
		// These three keys are always sent, each with an empty string.
		params.put("state", "");
		params.put("start_time", "");
		params.put("end_time", "");

		// Each item of the answer is parsed as a Pending, the type that getItemView casts to.
		return new ListRequest(getActivity(), 1, 10, "https://manager.example/lmk_interface/transactionlist/index.php", params, Pending.class);
	}
}
