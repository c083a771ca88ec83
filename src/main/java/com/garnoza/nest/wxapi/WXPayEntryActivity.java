/*
 * Shows the outcome of a WeChat payment or recharge in one reused layout: an image, a title, a
 * message and a main button whose listener decides where the user goes next. The screen is reached
 * in two ways. An intent without a TRIGGER extra is handed to the WeChat SDK, which calls back
 * onResp with an error code. An intent with TRIGGER names a STATUS that picks the screen directly.
 * Both paths read the shared static PayState.type to choose payment or recharge wording, and
 * PayState.amount for the figure highlighted in red.
 */
package com.garnoza.nest.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnoza.nest.MainActivity;
import com.garnoza.nest.PayState;
import com.garnoza.nest.PayType;
import com.garnoza.nest.R;
import com.garnoza.nest.util.MoneyFormatter;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付返回Activity
 *
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Created once in onCreate and reused by onNewIntent for every later intent.
	 */
	private IWXAPI api;

    /**
     * Bound in onCreate; the show methods and onResp write to these views, so those methods must
     * run only after setContentView and the lookups.
     */
    private ImageView resultImage;
    private TextView  titleView;
    private TextView  messageView;
    private Button    mainButton;

    /**
     * True when the intent lacks the TRIGGER extra, meaning the SDK should parse it instead of it
     * being read as a STATUS.
     */
    private boolean isNotTriggered() {
        return !getIntent().hasExtra("TRIGGER");
    }

    private void showSuccess() {
        resultImage.setBackgroundResource(R.drawable.icon_recharge_select);
        String amountText = MoneyFormatter.format(PayState.amount);
        // Any type other than PAY gets the recharge wording and the account-balance button.
        if (PayState.type == PayType.PAY) {
            titleView.setText("支付成功");
            String message = "您支付的" + amountText + "元已经支付成功。";
            Spannable spannable = new SpannableString(message);
            // The red span starts at index 4, the length of the fixed prefix before the amount; if
            // amountText were "12.50" it would cover indices 4 to 9, exactly the amount.
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 4, 4 + amountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            messageView.setText(spannable);
            mainButton.setText("返回首页");
            mainButton.setOnClickListener(new ReturnHomeClickListener(this));
        } else {
            titleView.setText("充值成功");
            String message = "您充值的" + amountText + "元已经充值成功。";
            Spannable spannable = new SpannableString(message);
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 4, 4 + amountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            messageView.setText(spannable);
            mainButton.setText("查看账户余额");
            mainButton.setOnClickListener(new OpenAccountClickListener(this));
        }
    }

    private void showFailure() {
        resultImage.setBackgroundResource(R.drawable.ic_recharge_failed);
        if (PayState.type == PayType.PAY) {
            titleView.setText("支付失败");
            String amountText = MoneyFormatter.format(PayState.amount);
            String message = "您支付" + amountText + "元充值失败，是否继续支付？";
            Spannable spannable = new SpannableString(message);
            // Here the prefix before the amount is three characters, so the span starts at 3
            // rather than 4.
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + amountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            messageView.setText(spannable);
            mainButton.setText("继续支付");
        } else {
            titleView.setText("充值失败");
            String amountText = MoneyFormatter.format(PayState.amount);
            String message = "您充值" + amountText + "元充值失败，是否继续充值？";
            Spannable spannable = new SpannableString(message);
            spannable.setSpan(new ForegroundColorSpan(Color.RED), 3, 3 + amountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            messageView.setText(spannable);
            mainButton.setText("继续充值");
        }
        // Both failure variants share one listener that only finishes, so the retry happens on
        // whatever screen lies beneath this one.
        mainButton.setOnClickListener(new FinishClickListener(this));
    }
    public void onBackClick(View v) {
        // Same destination as the return-home button: MainActivity with TAB_INDEX 0, then finish.
        Intent intent = new Intent(WXPayEntryActivity.this, MainActivity.class);
        intent.putExtra("TAB_INDEX", 0);
        startActivity(intent);
        finish();
    }

    /**
     * Back is swallowed, so the screen can be left only through its buttons or onBackClick.
     */
    @Override
    public void onBackPressed() {
        // Ignore back key.
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // setFinishOnTouchOutside exists only from API 11 on; disabling it keeps a touch outside
        // the window from closing the result.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
            setFinishOnTouchOutside(false);
        }
    	setContentView(R.layout.dialog_recharge_result);

        // The views are looked up before the SDK call below, because handleIntent may call onResp,
        // which writes to them.
        resultImage = (ImageView)findViewById(R.id.id_img_result);
        titleView = (TextView)findViewById(R.id.id_text_title);
        messageView = (TextView)findViewById(R.id.id_text_message);
        mainButton = (Button)findViewById(R.id.id_btn_main);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        if (isNotTriggered()) {
            api.handleIntent(getIntent(), this);
        } else {
            // A STATUS value other than the three cases below leaves the layout's default content
            // in place.
            String status = getIntent().getStringExtra("STATUS");
            switch (status) {
                case "STATUS_SUCC":
                    showSuccess();
                    break;
                case "STATUS_FAILURE":
                    showFailure();
                    break;
                // A pending result reuses the success image, but its message asks the user to
                // check the records later and its buttons use the Confirm listeners.
                case "STATUS_CONFIRM": {
                    resultImage.setBackgroundResource(R.drawable.icon_recharge_select);
                    String amountText = MoneyFormatter.format(PayState.amount);

                    if (PayState.type == PayType.PAY) {
                        titleView.setText("支付结果待确认");
                        String message = "您支付的" + amountText + "元正在支付过程中，请稍候查询交易记录确认结果。";
                        Spannable spannable = new SpannableString(message);
                        spannable.setSpan(new ForegroundColorSpan(Color.RED), 4, 4 + amountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        messageView.setText(spannable);

                        mainButton.setText("返回首页");
                        mainButton.setOnClickListener(new ConfirmHomeClickListener(this));
                    } else {
                        titleView.setText("充值结果待确认");
                        String message = "您充值的" + amountText + "元正在充值过程中，请稍候查询充值记录确认结果。";
                        Spannable spannable = new SpannableString(message);
                        spannable.setSpan(new ForegroundColorSpan(Color.RED), 4, 4 + amountText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        messageView.setText(spannable);

                        mainButton.setText("查看账户余额");
                        mainButton.setOnClickListener(new ConfirmAccountClickListener(this));
                    }
                    break;
                }
            }
        }
	}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that isNotTriggered checks the new intent rather than the
        // one that started the activity; a triggered intent arriving here redraws nothing.
        setIntent(intent);
        if (isNotTriggered()) {
            api.handleIntent(intent, this);
        }
    }

	/**
	 * Requests from WeChat are ignored; only responses change the screen.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        // The full response is copied into a Bundle and passed to MoneyFormatter.handlePayResult
        // before any view changes.
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MoneyFormatter.handlePayResult(bundle);

		new StringBuilder().append("onPayFinish, errCode = ").append(resp.errCode);

		// 5: pay-by-WeChat command type
		if( resp.getType() == 5 ) {
			// An errCode of 0 shows success, -1 shows failure and -2 shows cancellation; any other
			// code leaves the screen unchanged.
			switch (resp.errCode) {
				case 0:
                    showSuccess();
					break;
                case -1:
                    showFailure();
                    break;
                case -2:
                    // A cancellation uses the failure image with plain, unhighlighted text, since
                    // no amount is shown.
                    resultImage.setBackgroundResource(R.drawable.ic_recharge_failed);
                    if (PayState.type == PayType.PAY) {
                        titleView.setText("支付取消");
                        messageView.setText("您已取消支付");
                        mainButton.setText("继续支付");
                    } else {
                        titleView.setText("充值取消");
                        messageView.setText("您已取消充值");
                        mainButton.setText("继续充值");
                    }
                    mainButton.setOnClickListener(new CancelFinishClickListener(this));
                    break;
            }
		}
	}
}
