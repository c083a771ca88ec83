/*
 * Detail and exchange screen for one points-mall goods. onCreate disables the exchange button and
 * requests the detail; CommodityDetailCallback fills the views, sets goods and byPost, and enables
 * the button. onExchangeClick creates an order for the saved card with the cache off and picks the
 * next callback by byPost. ExchangeDetailCallback handles goods sent by post, and
 * ExchangeDetailConfirmCallback handles the rest. When a follow-up screen returns RESULT_OK under
 * one of the two known request codes, this screen closes too.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.GoodsInfo;
import com.garnoza.nest.model.OrderInfo;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * One points-mall goods ("COMMODITY_ID"); exchanging it orders it, then asks where to send goods
 * that go by post, or goes straight to the confirmation.
 */
public class ExchangeCommodityDetailActivity extends Activity {
    CustomizeImageView imageView;
    TextView nameView;
    TextView pointsView;
    TextView descView;
    View exchangeButton;
    /**
     * Null until the detail arrives, and onExchangeClick dereferences it, so the exchange button
     * stays disabled until then.
     */
    GoodsInfo goods;
    /** Goods type "1": sent by post, so a recipient is needed. */
    boolean byPost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_exchange_commodity_detail);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.commodity_detail_title);
        imageView = (CustomizeImageView) findViewById(R.id.id_goods_image);
        nameView = (TextView) findViewById(R.id.id_goods_name);
        pointsView = (TextView) findViewById(R.id.id_goods_points);
        descView = (TextView) findViewById(R.id.id_goods_desc);
        exchangeButton = findViewById(R.id.id_btn_exchange);
        // Re-enabled only by CommodityDetailCallback after a successful parse.
        exchangeButton.setEnabled(false);

        Map<String, String> params = new HashMap<String, String>();
        params.put("goods_id", getIntent().getStringExtra("COMMODITY_ID"));
        new BaseRequest(this, "http://points.example/Service/Index/commodityDetail", params)
                .execute(new CommodityDetailCallback(this));
    }

    public void onExchangeClick(View v) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
        params.put("goods_id", goods.goodsId);
        ModelRequest request = new ModelRequest(this, "http://points.example/Service/Index/createOrder", params,
                OrderInfo.class);
        request.useCache = false;
        Dialog dialog = DialogUtils.showLoadingDialog(this, getString(R.string.loading), false);
        // byPost stays false until the detail is loaded, and also whenever goods_type is anything
        // but "1".
        request.execute(byPost ? new ExchangeDetailCallback(this, dialog) : new ExchangeDetailConfirmCallback(this, dialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The exchange went through on the recipient or confirmation screen.
        if (resultCode == RESULT_OK && (requestCode == R.layout.activity_points_exchange_commodity_recipient_info
                || requestCode == ExchangeConfirmActivity.layoutId)) {
            // The request codes are layout ids: the recipient screen's layout and
            // ExchangeConfirmActivity.layoutId. Any other code, or a cancelled result, keeps this
            // screen open.
            finish();
        }
    }
}
