/*
 * Shows a paged, pull-to-refresh list of ingot exchange records for the card id saved in
 * preferences. The base fragment gets its request from createRequest and fills each list row by
 * calling getItemView for each loaded record. Rows are reused through a view holder kept in the
 * view's tag.
 */
package com.garnoza.nest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.ExchangeRecord;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

public final class ExchangeHistoryFragment extends PullToRefreshFragment {

    @Override
    public int getTitleRes() {
        return R.string.ingots_exchange_history;
    }

    @Override
    public View getItemView(Object item, View v, ViewGroup parent, LayoutInflater inflater, int position) {
        ExchangeRecord record = (ExchangeRecord) item;
        ExchangeHistoryViewHolder holder = null;
        // A null view means there is no row to recycle. Inflate one and cache its three text views
        // in a holder tag so later calls skip findViewById.
        if (v == null) {
            v = inflater.inflate(R.layout.view_list_item_ingots_exchange_history, parent, false);
            holder = new ExchangeHistoryViewHolder(this);
            holder.amountView = (TextView) v.findViewById(R.id.id_ingot_recharge_amount);
            holder.descView = (TextView) v.findViewById(R.id.id_ingot_exchange_desc);
            holder.timeView = (TextView) v.findViewById(R.id.id_ingot_recharge_time);
            v.setTag(holder);
        } else {
            holder = (ExchangeHistoryViewHolder) v.getTag();
        }
        holder.descView.setText(String.format(getString(R.string.ingot_exchange_ingots), record.amount));
        // The money value goes through MoneyFormatter and is then wrapped in a yuan sign prefix
        // and a yuan character suffix.
        holder.amountView.setText("￥" + MoneyFormatter.format(record.money) + "元");
        holder.timeView.setText(record.exchangeTime);
        return v;
    }
    @Override
    public PagedRequest createRequest() {
        // If no card id has been saved, null is sent as the card_id value.
        String cardId = PrefsUtil.getString(getActivity(),
                "app_user_card_id", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", cardId);
        // Each parsed item becomes an ExchangeRecord, which is what getItemView casts to.
        return new ListRequest<ExchangeRecord>(
                getActivity(), 1, 10,
                "https://admin.portal.example/lmk_interface/exchangelist/index.php", params, ExchangeRecord.class);
    }
}
