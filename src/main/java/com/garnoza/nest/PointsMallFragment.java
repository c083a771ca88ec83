/*
 * Supplies the pull-to-refresh list with the points mall's goods: the request that fetches them,
 * how each row is drawn and where a tapped row leads.
 */
package com.garnoza.nest;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.api.PagedRequest;
import com.garnoza.nest.model.GoodsInfo;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The goods of the points mall; a row opens its detail.
 */
public final class PointsMallFragment extends PullToRefreshFragment {

    @Override
    public int getTitleRes() {
        return R.string.points_mall_title;
    }

    @Override
    public View getItemView(Object item, View view, ViewGroup parent, LayoutInflater inflater, int position) {
        GoodsInfo goods = (GoodsInfo) item;
        // Rows are recycled: a view is inflated only when the list has none to reuse, and the
        // image, name and points price with its points suffix are set again either way.
        if (view == null) {
            view = inflater.inflate(R.layout.view_list_item_points_goods, parent, false);
        }
        ((CustomizeImageView) view.findViewById(R.id.id_goods_image)).setImageUrl(goods.goodsImg, null, true);
        ((TextView) view.findViewById(R.id.id_goods_name)).setText(goods.goodsName);
        ((TextView) view.findViewById(R.id.id_goods_points)).setText(goods.goodsIntegral + "积分");
        return view;
    }

    @Override
    public void onItemSelected(Object item) {
        Intent intent = new Intent(getActivity(), ExchangeCommodityDetailActivity.class);
        // The detail screen looks the goods up by the id passed under COMMODITY_ID.
        intent.putExtra("COMMODITY_ID", ((GoodsInfo) item).goodsId);
        startActivity(intent);
    }

    @Override
    public PagedRequest createRequest() {
        Map<String, String> params = new HashMap<String, String>();
        // The list service is asked with type set to 1, and the request parses each entry into a
        // GoodsInfo.
        params.put("type", "1");
        return new ListRequest<GoodsInfo>(getActivity(), 1, 10,
                "http://points.example/Service/Index/commodityList", params, GoodsInfo.class);
    }
}
