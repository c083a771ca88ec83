/*
 * Collects the recipient for a points exchange sent by post. onSubmitClick requires all three
 * fields and takes the order passed under EXCHANGE_ORDER_KEY. It sends the order id with the name,
 * phone and address to the order-address service with the cache off, handing a loading dialog to
 * ExchangeRecipientCallback. When a result arrives for request code
 * ExchangeConfirmActivity.layoutId with RESULT_OK, this screen passes RESULT_OK up and finishes.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.OrderInfo;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the ordered goods are sent: name, phone and address.
 */
public class ExchangeCommodityRecipientActivity extends Activity {
    /**
     * Extra key for the OrderInfo parcelable; ExchangeConfirmActivity reads its order under the
     * same key.
     */
    public static final String EXCHANGE_ORDER_KEY = "EXCHANGE_ORDER";
    private EditText nameInput;
    private EditText phoneInput;
    private EditText addressInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_points_exchange_commodity_recipient_info);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.recipient_title);
        nameInput = (EditText) findViewById(R.id.id_txt_recipient_name);
        phoneInput = (EditText) findViewById(R.id.id_txt_recipient_phone);
        addressInput = (EditText) findViewById(R.id.id_txt_recipient_address);
    }

    public void onSubmitClick(View v) {
        if (PhoneBinderActivity.shakeIfEmpty(this, nameInput) || PhoneBinderActivity.shakeIfEmpty(this, phoneInput)
                || PhoneBinderActivity.shakeIfEmpty(this, addressInput)) {
            return;
        }
        // The order must be in the starting intent, or order.orderId throws a
        // NullPointerException.
        OrderInfo order = getIntent().getParcelableExtra(EXCHANGE_ORDER_KEY);
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", order.orderId);
        params.put("user", nameInput.getText().toString());
        params.put("mobile", phoneInput.getText().toString());
        params.put("address", addressInput.getText().toString());
        ModelRequest request = new ModelRequest(this, "http://points.example/Service/Index/orderAddress", params,
                OrderInfo.class);
        request.useCache = false;
        request.execute(new ExchangeRecipientCallback(this, DialogUtils.showLoadingDialog(this, getString(R.string.loading), false)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ExchangeConfirmActivity.layoutId && resultCode == RESULT_OK) {
            // Passing RESULT_OK on lets ExchangeCommodityDetailActivity finish too, since it
            // checks for this screen's layout as the request code.
            setResult(RESULT_OK);
            finish();
        }
    }
}
