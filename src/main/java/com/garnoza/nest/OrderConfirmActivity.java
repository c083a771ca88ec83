/*
 * Displays an order passed in the "ORDER" intent extra and, once the user confirms, submits the
 * card password with the order identifiers to the trading-result endpoint. onCreate reads the
 * order, fills the three labels and hides the password field for orders that need no password.
 * onOkClick checks the input, shows a loading dialog and sends the request, and
 * OrderConfirmCallback receives the response together with that dialog. onActivityResult closes
 * the page when a result arrives for the success-dialog request code.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.garnoza.nest.api.ApiRequest;
import com.garnoza.nest.api.CardPasswordRequest;
import com.garnoza.nest.model.PrepaidCard;
import com.garnoza.nest.ui.accounts.ForgotPwdActivity;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 消费订单确认页面
 */
public class OrderConfirmActivity extends Activity {

    private TextView orderIdText;
    private TextView orderAmountText;
    private TextView orderSalerText;
    private EditText pwdInput;

    /**
     * 需要确认的订单
     */
    PrepaidCard order;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The success-dialog layout id serves as the request code, and any result for it finishes
        // this page whatever resultCode holds.
        if (requestCode == R.layout.dialog_order_pay_succ) {
            finish();
        }
    }

    public void onCancelClick(View view) {
        // Reports cancellation with no data to an activity that started this one for a result.
        setResult(RESULT_CANCELED, null);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);

        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.confirm_order_title);
        header.hideRightText();
        header.rightTextView.setEnabled(false);
        orderIdText = (TextView) findViewById(R.id.id_txt_order_id);
        orderAmountText = (TextView) findViewById(R.id.id_txt_order_amount);
        orderSalerText = (TextView) findViewById(R.id.id_txt_order_saler);
        pwdInput = (EditText) findViewById(R.id.id_txt_login_pwd);

        // The extra is read without a null check and dereferenced on the next lines, so callers
        // must always supply it.
        order = getIntent().getParcelableExtra("ORDER");
        orderIdText.setText(order.prepaidId);
        orderAmountText.setText("￥" + MoneyFormatter.format(order.money));
        orderSalerText.setText(order.sellerName);
        // When noPwdFlag is set the field is hidden, and onOkClick skips its empty-password check
        // for such orders.
        if (order.noPwdFlag){
            pwdInput.setVisibility(View.GONE);
        }
    }

    /**
     * 忘记密码
     */
    public void onForgotPwdClick(View view) {
        Intent intent = new Intent(this, ForgotPwdActivity.class);
        startActivity(intent);
    }

    public void onOkClick(View view) {
        // With a password required and none typed, the field only shakes and no request is sent.
        if (!order.noPwdFlag && TextUtils.isEmpty(pwdInput.getText())) {
            Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
            pwdInput.startAnimation(shake);
        } else {
            String cardId = PrefsUtil.getString(this, "app_user_card_id", null);
            Map<String, String> params = new HashMap<String, String>();
            params.put("card_id", cardId);
            params.put("prepaid_id", order.prepaidId);
            params.put("order_num", order.orderNum);
            // For no-password orders the hidden field's text, normally empty, is still sent under
            // this key.
            params.put("password", pwdInput.getText().toString());

            // The last argument is the same "password" key used in params above.
            ApiRequest request = new CardPasswordRequest(this,
                    "https://pay.example/lmk_interface/sellercardtradingresult/index.php", params, "password");
            // The dialog is shown before execute and is handed with this activity to
            // OrderConfirmCallback.
            Dialog dialog = DialogUtils.showLoadingDialog(this, getString(R.string.loading), false);
            request.execute(new OrderConfirmCallback(this, dialog));
        }
    }

}
