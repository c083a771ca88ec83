/*
 * Full-screen activity presented as a dialog that confirms a finished order payment, showing the
 * amount in red and the seller's name. Pressing back and tapping the home button both finish with
 * result code 1 and no data.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garnoza.nest.model.PrepaidCard;
import com.garnoza.nest.util.MoneyFormatter;

/**
 * 消费支付成功对话框
 */
public class PayOrderSuccDialog extends Activity {

    private TextView descText;
    private PrepaidCard order;

    /**
     * Routing back through the button handler means the page cannot close without setting result
     * 1.
     */
    @Override
    public void onBackPressed() {
        // override the system back event
        onBackToHomeClick(null);
    }

    public void onBackToHomeClick(View view) {
        setResult(1, null);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setFinishOnTouchOutside exists only from API level 11, hence the check; it keeps a tap
        // outside from closing the page without a result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setFinishOnTouchOutside(false);
        }
        setContentView(R.layout.dialog_order_pay_succ);

        descText = (TextView) findViewById(R.id.id_txt_desc);

        order = getIntent().getParcelableExtra("ORDER");
        // Without an order extra the description keeps its layout text.
        if (order != null) {
            String amount = MoneyFormatter.format(order.money);
            String msg = String.format(getString(R.string.pay_order_succ_msg), amount, order.sellerName);
            Spannable span = new SpannableString(msg);
            // The red span starts at index 6 and covers the amount's length, so the template must
            // place the amount at that index; an amount of "50.00" colours characters 6 to 10.
            span.setSpan(new ForegroundColorSpan(Color.RED), 6, 6 + amount.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            descText.setText(span);
        }
    }
}
