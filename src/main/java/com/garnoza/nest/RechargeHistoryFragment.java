/*
 * Feeds the pull-to-refresh list with the card's recharges, one plain text row each, fetched for
 * the card id saved in preferences.
 */
package com.garnoza.nest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ApiRecord;
import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The card's recharges: time and amount.
 */
public final class RechargeHistoryFragment extends PullToRefreshFragment {

    @Override
    public int getTitleRes() {
        return R.string.recharge_history;
    }

    @Override
    public View getItemView(Object item, View view, ViewGroup parent, LayoutInflater inflater, int position) {
        // Each row shows the time, four spaces, the yuan sign, the money field as formatted by
        // MoneyFormatter, and the yuan suffix.
        ApiRecord record = (ApiRecord) item;
        if (view == null) {
            // The root of this row layout is itself the TextView, and the cast below relies on
            // that.
            view = inflater.inflate(R.layout.view_list_item_text, parent, false);
        }
        ((TextView) view).setText(record.getString("time") + "    ￥" + MoneyFormatter.format(record.getString("money")) + "元");
        return view;
    }

    @Override
    public PagedRequest createRequest() {
        Map<String, String> params = new HashMap<String, String>();
        // When no card id is saved, the parameter is null.
        params.put("card_id", PrefsUtil.getString(getActivity(), "app_user_card_id", null));
        return new ListRequest<ApiRecord>(getActivity(), 1, 10,
                "https://manager.example/lmk_interface/rechargelist/index.php", params, ApiRecord.class);
    }
}
