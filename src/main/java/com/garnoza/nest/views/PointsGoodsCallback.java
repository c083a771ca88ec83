/*
 * Handles the points-goods request for a PointsGoodsView. On error it shows the error message in a
 * long Toast. On success it passes the returned page's items to PointsGoodsView.bindGoods four
 * times, once per slot 0 to 3, with that slot's name, points and image views.
 */
package com.garnoza.nest.views;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.PageInfo;

import java.util.List;

final class PointsGoodsCallback implements RequestCallback {
    final PointsGoodsView pointsView;

    PointsGoodsCallback(PointsGoodsView pointsGoodsView) {
        pointsView = pointsGoodsView;
    }

    @Override
    public final void onError(ApiError error, ApiResponse response) {
        Toast.makeText(pointsView.getContext(), error.message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onSuccess(Object resp, ApiResponse response) {
        PageInfo page = (PageInfo) resp;

        List goods = page.items;

        // Each call names its list index, so slot N always shows item N; how a list shorter than
        // four is handled is left to bindGoods.
        PointsGoodsView.bindGoods(pointsView, goods, 0, pointsView.pointsGoodsName1, pointsView.pointsGoodsPoints1, pointsView.pointsGoodsImage1);
        PointsGoodsView.bindGoods(pointsView, goods, 1, pointsView.pointsGoodsName2, pointsView.pointsGoodsPoints2, pointsView.pointsGoodsImage2);
        PointsGoodsView.bindGoods(pointsView, goods, 2, pointsView.pointsGoodsName3, pointsView.pointsGoodsPoints3, pointsView.pointsGoodsImage3);
        PointsGoodsView.bindGoods(pointsView, goods, 3, pointsView.pointsGoodsName4, pointsView.pointsGoodsPoints4, pointsView.pointsGoodsImage4);
    }
}
