/*
 * Confirmation dialog for trading ingots for a recharge product. onCreate formats the product's
 * count and amount into the question. onConfirmClick posts the card id and product id to the
 * ingot-exchange service through ExchangeIngotsCallback. proceed shows a long toast and closes the
 * dialog, and cancel only finishes.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.model.Product;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks before exchanging ingots for the product under "recharge_card", and exchanges them.
 */
public class ExchangeIngotsConfirmDialog extends Activity {
    /**
     * Read from the "recharge_card" extra in onCreate; both onCreate and onConfirmClick
     * dereference it, so the extra is required.
     */
    private Product product;

    /** The exchange went through. */
    static void proceed(ExchangeIngotsConfirmDialog dialog) {
        Toast.makeText(dialog, R.string.ingots_exchange_done, Toast.LENGTH_LONG).show();
        dialog.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exchange_ingots_confirm);
        product = getIntent().getParcelableExtra("recharge_card");
        ((TextView) findViewById(R.id.id_txt_msg)).setText(String.format(getString(R.string.ingots_exchange_confirm),
                product.num, MoneyFormatter.format(product.amount)));
    }

    public void onConfirmClick(View v) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
        params.put("product_id", product.id);
        new BaseRequest(this, "https://admin.portal.example/lmk_interface/exchangeyuanbao/index.php", params)
                .execute(new ExchangeIngotsCallback(this));
    }

    public void onCancelClick(View v) {
        finish();
    }
}
