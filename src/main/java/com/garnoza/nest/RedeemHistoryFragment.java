/*
 * Feeds the pull-to-refresh list with the goods the saved card redeemed, reusing the points-goods
 * row layout; each row shows the picture, the name, and a line built from the record's points and
 * time.
 */
package com.garnoza.nest;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.RedeemRecord;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods the card exchanged for points, newest first.
 */
public final class RedeemHistoryFragment extends PullToRefreshFragment {

    @Override
    public int getTitleRes() {
        return R.string.points_exchange_history;
    }

    @Override
    public View getItemView(Object item, View view, ViewGroup parent, LayoutInflater inflater, int position) {
        RedeemRecord record = (RedeemRecord) item;
        // Only a missing view is inflated; a recycled row has every field set again, and the
        // format string takes the points first, then the time.
        if (view == null) {
            view = inflater.inflate(R.layout.view_list_item_points_goods, parent, false);
        }
        ((CustomizeImageView) view.findViewById(R.id.id_goods_image)).setImageUrl(record.goodsImg, null, true);
        ((TextView) view.findViewById(R.id.id_goods_name)).setText(record.goodsName);
        ((TextView) view.findViewById(R.id.id_goods_points)).setText(
                String.format(getString(R.string.points_exchange_record), record.integral, record.time));
        return view;
    }

    @Override
    public PagedRequest createRequest() {
        Map<String, String> params = new HashMap<String, String>();
        // The saved card id selects whose exchanges the service returns.
        params.put("card_id", PrefsUtil.getString(getActivity(), "app_user_card_id", null));
        return new ListRequest<RedeemRecord>(getActivity(), 1, 10,
                "http://points.example/Service/Index/orderList", params, RedeemRecord.class);
    }
}
