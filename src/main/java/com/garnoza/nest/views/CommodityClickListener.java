/*
 * Opens ExchangeCommodityDetailActivity for one GoodsInfo when its view is clicked, passing the
 * goods id under COMMODITY_ID and IS_COMMODITY as true; the PointsGoodsView's Context both builds
 * and starts the Intent.
 */
package com.garnoza.nest.views;

import android.content.Intent;
import android.view.View;

import com.garnoza.nest.ExchangeCommodityDetailActivity;
import com.garnoza.nest.model.GoodsInfo;

/**
 * 点击商品时跳转到商品详情页的Listener类<br>
 */
final class CommodityClickListener implements View.OnClickListener {

    final GoodsInfo commodity;
    final PointsGoodsView pointsView;

    CommodityClickListener(PointsGoodsView pointsGoodsView, GoodsInfo commodity) {
        pointsView = pointsGoodsView;
        this.commodity = commodity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(pointsView.getContext(), ExchangeCommodityDetailActivity.class);
        intent.putExtra("COMMODITY_ID", commodity.goodsId);
        intent.putExtra("IS_COMMODITY", true);
        pointsView.getContext().startActivity(intent);
    }
}
