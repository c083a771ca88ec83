/*
 * Lets the user choose how to pay an order: from the card balance, with WeChat Pay or with Alipay.
 * onCreate fills in the order details and preselects a method, disabling the balance option when
 * the balance is short. onPayClick writes the amount, and for the two external methods the PAY
 * type, into the shared PayState. It then either forwards to OrderConfirmActivity for a balance
 * payment or asks the server to create a WeChat or Alipay payment, whose reply goes to
 * PaymentWxCallback or PaymentAliCallback. buildPayParams formats a server order object as a
 * quoted key=value string.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garnoza.nest.api.BaseRequest;
import com.garnoza.nest.model.PrepaidCard;
import com.garnoza.nest.util.MoneyFormatter;
import com.garnoza.nest.util.JsonUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付选择页面
 */
public class OrderPaymentSelectorActivity extends Activity {

    public static String LOG_TAG = "XYK-OrderPaymentSelector";

    private TextView orderIdText;
    private TextView orderAmountText;
    private TextView orderSalerText;
    private TextView balanceText;
    private ImageView balanceImage;
    RadioButton wanyoRadio;
    RadioButton alipayRadio;
    RadioButton weichatRadio;
    Button payButton;

    private PrepaidCard order;

    Handler handler = new PaymentSelectorHandler(this);

    /**
     * Joins key="value" pairs with ampersands; out_trade_no is read from the JSON key order_num,
     * subject and body fall back to 充值, and total_fee is pay_money passed through MoneyFormatter
     * with the pattern ###0.00, so two decimals and no grouping. The three fixed pairs are always
     * appended last, in this order.
     */
    public static String buildPayParams(JSONObject order) {
        String orderInfo = "partner=" + "\"" + JsonUtils.getString(order, "partner", null) + "\"";
        orderInfo += "&seller_id=" + "\"" + JsonUtils.getString(order, "seller_id", null) + "\"";
        orderInfo += "&out_trade_no=" + "\"" + JsonUtils.getString(order, "order_num", null) + "\"";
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // As on the confirm page, a result for the success-dialog request code closes this page.
        if (requestCode == R.layout.dialog_order_pay_succ) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay_selector);

        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.confirm_order_title);
        header.hideRightText();

        orderIdText = (TextView) findViewById(R.id.id_txt_order_id);
        orderAmountText = (TextView) findViewById(R.id.id_txt_order_amount);
        orderSalerText = (TextView) findViewById(R.id.id_txt_order_saler);
        balanceText = (TextView) findViewById(R.id.id_txt_yanwo_balance);
        balanceImage = (ImageView) findViewById(R.id.id_img_yanerwo);
        wanyoRadio = (RadioButton) findViewById(R.id.id_btn_recharge_mode_wanyo);
        alipayRadio = (RadioButton) findViewById(R.id.id_btn_recharge_mode_alipay);
        weichatRadio = (RadioButton) findViewById(R.id.id_btn_recharge_mode_weichat);
        // Listeners are attached before the setChecked calls below, so state changes made there
        // also reach them.
        wanyoRadio.setOnCheckedChangeListener(new PaymentWanyoListener(this));
        alipayRadio.setOnCheckedChangeListener(new PaymentAlipayListener(this));
        weichatRadio.setOnCheckedChangeListener(new PaymentWeichatListener(this));
        payButton = (Button) findViewById(R.id.id_btn_pay);

        // The order extra is dereferenced straight away, so it must always be present.
        order = getIntent().getParcelableExtra("ORDER");
        // A balance below the order amount disables the balance option, greys its logo and
        // preselects Alipay; for example cardMoney 30 against money 50 takes this branch, while
        // equal amounts count as enough and preselect the balance.
        if (order.cardMoney < order.money) {
            balanceImage.setImageResource(R.drawable.logo_round_gray);
            balanceText.setText("余额￥" + MoneyFormatter.format(order.cardMoney) + "不足，请充值或选择其它方式支付！");
            wanyoRadio.setChecked(false);
            wanyoRadio.setEnabled(false);
            alipayRadio.setChecked(true);
            weichatRadio.setChecked(false);
        } else {
            balanceImage.setImageResource(R.drawable.logo_round_red);
            balanceText.setText("余额￥" + MoneyFormatter.format(order.cardMoney));
            wanyoRadio.setChecked(true);
            alipayRadio.setChecked(false);
            weichatRadio.setChecked(false);
        }
        orderIdText.setText(order.prepaidId);
        orderAmountText.setText("￥" + MoneyFormatter.format(order.money));
        orderSalerText.setText(order.sellerName);
    }

    public void onPayClick(View view) {
        // Set before any branch, so every click overwrites the shared amount; if no option is
        // checked, this is the only effect.
        PayState.amount = String.valueOf(order.money);

        // 切换到密码确认页面
        if (wanyoRadio.isChecked()) {
            // This page finishes after starting the confirmation page, so going back from there
            // does not return here.
            Intent intent = new Intent(this, OrderConfirmActivity.class);
            intent.putExtra("ORDER", order);
            startActivity(intent);
            finish();
        } else if (weichatRadio.isChecked()) {
            // PAY tells shared payment state that this is a consumption payment, not a
            // RECHARGE.
            PayState.type = PayType.PAY;
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
            msgApi.registerApp("WX_APP_ID_PLACEHOLDER");

            // The button is disabled before the WeChat request, and no code in this class enables
            // it again.
            payButton.setEnabled(false);
            String cardId = PrefsUtil.getString(this, "app_user_card_id", null);
            Map<String, String> params = new HashMap<String, String>();
            params.put("card_id", cardId);
            params.put("prepaid_id", order.prepaidId);
            params.put("order_num", order.orderNum);

            // Only card_id, prepaid_id and order_num are sent; the amount is not part of the
            // request.
            BaseRequest request = new BaseRequest(this, "https://pay.example/lmk_interface/consume_wx_send/index.php", params);
            request.execute(new PaymentWxCallback(this, msgApi));
        } // 支付宝支付
        else if (alipayRadio.isChecked()) {
            // Unlike the WeChat branch, this one leaves the pay button enabled while its request
            // runs.
            PayState.type = PayType.PAY;
            String cardId = PrefsUtil.getString(this, "app_user_card_id", null);
            Map<String, String> params = new HashMap<String, String>();
            params.put("card_id", cardId);
            params.put("prepaid_id", order.prepaidId);
            params.put("order_num", order.orderNum);

            BaseRequest request = new BaseRequest(this, "https://pay.example/lmk_interface/consume_ali_send/index.php", params);
            request.execute(new PaymentAliCallback(this));
        }
    }
}
