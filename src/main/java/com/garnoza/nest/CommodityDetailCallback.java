/*
 * Handles the goods-detail response for ExchangeCommodityDetailActivity. It parses the JSON into a
 * GoodsInfo stored on the activity and records whether the goods go by post. It then fills the
 * image, name, points and description views, and only at the end enables the exchange button. The
 * button is therefore usable only once goods is set.
 */
package com.garnoza.nest;

import android.widget.Toast;

import com.garnoza.nest.api.ApiError;
import com.garnoza.nest.api.ApiResponse;
import com.garnoza.nest.api.RequestCallback;
import com.garnoza.nest.model.GoodsInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fills the goods detail screen and lets the goods be exchanged.
 */
final class CommodityDetailCallback implements RequestCallback {
    final ExchangeCommodityDetailActivity activity;

    CommodityDetailCallback(ExchangeCommodityDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data, ApiResponse response) {
        JSONObject json = (JSONObject) data;
        try {
            // A parse failure is passed to onError as an ApiError carrying the exception's
            // message. The return leaves the exchange button disabled.
            activity.goods = (GoodsInfo) new GoodsInfo().parse(json);
        } catch (JSONException e) {
            onError(new ApiError(e.getMessage()), response);
            return;
        }
        activity.byPost = "1".equals(json.optString("goods_type"));
        activity.imageView.setImageUrl(activity.goods.goodsImg, null, true);
        activity.nameView.setText(activity.goods.goodsName);
        activity.pointsView.setText(activity.goods.goodsIntegral + "积分");
        activity.descView.setText(activity.goods.goodsDes);
        activity.exchangeButton.setEnabled(true);
    }

    @Override
    public void onError(ApiError error, ApiResponse response) {
        Toast.makeText(activity, error.message, Toast.LENGTH_LONG).show();
    }
}
