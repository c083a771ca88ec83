/*
 * Final confirmation of a points exchange order. onCreate reads the OrderInfo from the intent and
 * shows the goods name with its count and the total points. The recipient line appears only when
 * ORDER_TYPE is "1" and is hidden otherwise. onConfirmClick sends the card id and order id to the
 * confirm service through ExchangeConfirmCallback. A result for the success dialog's layout makes
 * this screen report RESULT_OK and finish, so the screens beneath it close in turn.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.model.OrderInfo;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * Confirms a points exchange order; type "1" goods go by post and show their recipient.
 */
public class ExchangeConfirmActivity extends Activity {
    public static final String ORDER_TYPE_KEY = "ORDER_TYPE";
    /** Also the request code this screen is started with. */
    public static final int layoutId = R.layout.activity_points_exchange_confirm;
    OrderInfo order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.exchange_confirm_title);
        order = getIntent().getParcelableExtra(ExchangeCommodityRecipientActivity.EXCHANGE_ORDER_KEY);
        ((TextView) findViewById(R.id.id_txt_goods_name)).setText(order.goodsName + " x" + order.goodsNum);
        ((TextView) findViewById(R.id.id_txt_goods_points)).setText(order.totalIntegral + "积分");
        // Example: type "1" goods show "name  phone" on one line and the address on the next.
        if ("1".equals(getIntent().getStringExtra(ORDER_TYPE_KEY))) {
            ((TextView) findViewById(R.id.id_txt_recipient)).setText(order.user + "  " + order.mobile + "\n" + order.address);
        } else {
            findViewById(R.id.id_txt_recipient).setVisibility(View.GONE);
        }
    }

    public void onConfirmClick(View v) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
        params.put("order_id", order.orderId);
        new BaseRequest(this, "http://points.example/Service/Index/confirmOrder", params)
                .execute(new ExchangeConfirmCallback(this, DialogUtils.showLoadingDialog(this, getString(R.string.loading), false)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked, so any return from the success dialog counts as done
        // here.
        if (requestCode == R.layout.dialog_echange_succ) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
