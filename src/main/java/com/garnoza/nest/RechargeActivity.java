/*
 * Recharge screen: the card number is prefilled from preferences, the amount comes from six preset
 * buttons or a typed value, and Alipay or WeChat Pay is chosen. bindListeners attaches listeners
 * to the amount buttons, both payment radios and the submit button. startWeChatPay marks PayState
 * as RECHARGE, sends card_id, PayState.amount and the card number to the WeChat recharge endpoint,
 * and passes the reply to RechargeWxCallback. The recharge button is disabled when a WeChat
 * request starts and enabled again on every onResume.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.views.HeaderView;
import com.garnoza.nest.views.UncheckableRadioButton;
import com.garnoza.nest.util.JsonUtils;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.PrefsUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RechargeActivity extends Activity {

    public static String LOG_TAG = "XYK-RechargeActivity";

    EditText cardNumInput;
    EditText amountInput;
    List<UncheckableRadioButton> amountButtons;
    RadioButton alipayRadio;
    RadioButton weichatRadio;

    Button rechargeButton;

    Handler handler = new PayResultHandler(this);

    /**
     * Same layout as the payment selector's builder, except that out_trade_no is read from
     * order_id rather than order_num.
     */
    public static String buildPayParams(JSONObject order) {
        String orderInfo = "partner=" + "\"" + JsonUtils.getString(order, "partner", null) + "\"";
        orderInfo += "&seller_id=" + "\"" + JsonUtils.getString(order, "seller_id", null) + "\"";
        orderInfo += "&out_trade_no=" + "\"" + JsonUtils.getString(order, "order_id", null) + "\"";
        orderInfo += "&subject=" + "\"" + JsonUtils.getString(order, "subject", "充值") + "\"";
        orderInfo += "&body=" + "\"" + JsonUtils.getString(order, "body", "充值") + "\"";
        orderInfo += "&total_fee=" + "\"" + MoneyFormatter.format(JsonUtils.getString(order, "pay_money", null), "###0.00") + "\"";
        orderInfo += "&notify_url=" + "\"" + JsonUtils.getString(order, "notify_url", null) + "\"";
        // 接口名称， 固定值
        orderInfo += "&service=\"mobile.securitypay.pay\"";
        // 支付类型， 固定值
        orderInfo += "&payment_type=\"1\"";
        // 输入字符集
        orderInfo += "&_input_charset=\"utf-8\"";
        return orderInfo;
    }

    private void bindListeners() {
        for (UncheckableRadioButton btn : amountButtons) {
            // Each amount button gets its own listener instance bound to this activity.
            btn.setOnCheckedChangeListener(new RechargeAmountCheckListener(this));
        }

        alipayRadio.setOnCheckedChangeListener(new RechargeAlipayCheckListener(this));
        weichatRadio.setOnCheckedChangeListener(new RechargeWeichatCheckListener(this));

        rechargeButton.setOnClickListener(new RechargeSubmitClickListener(this));
    }

    /**
     * 发起微信充值请求
     */
    static void startWeChatPay(RechargeActivity activity) {
        // The same id string is used both to create the API object and to register the app.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "WX_APP_ID_PLACEHOLDER");
        msgApi.registerApp("WX_APP_ID_PLACEHOLDER");
        // Disabled to block repeat requests; onResume enables it again.
        activity.rechargeButton.setEnabled(false);
        PayState.type = PayType.RECHARGE;
        String cardId = PrefsUtil.getString(activity, "app_user_card_id", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", cardId);
        // The amount comes from shared PayState, not from amountInput, so PayState.amount must
        // already hold it before this call; nothing in this method sets it.
        params.put("money", PayState.amount);
        // card_num is the text currently in the editable field, while card_id comes from
        // preferences, so an edited number is sent as typed.
        params.put("card_num", activity.cardNumInput.getText().toString());
        new BaseRequest(activity, "https://pay.example/lmk_interface/apppay_wxsend/index.php", params)
                .execute(new RechargeWxCallback(activity, msgApi));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Shows an empty long toast for any result and ignores the request code, result code and
        // data.
        Toast.makeText(this, "", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.recharge);
        header.hideRightText();
        cardNumInput = (EditText) findViewById(R.id.id_txt_card_id);
        // With no stored number the default is null, which leaves the field empty.
        cardNumInput.setText(PrefsUtil.getString(this, "app_user_card_num", null));

        amountInput = (EditText) findViewById(R.id.id_txt_amount);
        // Filled in ascending order from 100 to 2000, matching the button ids.
        amountButtons = new ArrayList<UncheckableRadioButton>();
        amountButtons.add((UncheckableRadioButton) findViewById(R.id.id_btn_amount_100));
        amountButtons.add((UncheckableRadioButton) findViewById(R.id.id_btn_amount_200));
        amountButtons.add((UncheckableRadioButton) findViewById(R.id.id_btn_amount_300));
        amountButtons.add((UncheckableRadioButton) findViewById(R.id.id_btn_amount_500));
        amountButtons.add((UncheckableRadioButton) findViewById(R.id.id_btn_amount_1000));
        amountButtons.add((UncheckableRadioButton) findViewById(R.id.id_btn_amount_2000));

        alipayRadio = (RadioButton) findViewById(R.id.id_btn_recharge_mode_alipay);
        weichatRadio = (RadioButton) findViewById(R.id.id_btn_recharge_mode_weichat);
        rechargeButton = (Button) findViewById(R.id.id_btn_recharge);

        // Must run after every view lookup above, since it dereferences amountButtons, both radios
        // and rechargeButton.
        bindListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the page comes back to the foreground, undoing the disable done in
        // startWeChatPay.
        rechargeButton.setEnabled(true);
    }
}
