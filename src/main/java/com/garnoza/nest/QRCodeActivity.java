/*
 * Shows a payment QR code and bar code for the stored card and keeps refreshing them while the
 * page is in the foreground. onResume posts qrRefreshTask, and requestQrCode fetches the code
 * content for QrCodeCallback, showing the loading dialog only while qrVisible is true. loadQrImage
 * renders a code string through QrCodeImageTask, and requestTempOrder asks the server for a
 * pending order created by a merchant. onPause resets qrVisible and removes both scheduled tasks
 * from the handler.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.garnoza.nest.api.MapParamsRequest;
import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.PrepaidCard;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码页面
 */
public class QRCodeActivity extends Activity {
    ImageView qrCodeImage;
    ImageView barCodeImage;
    Dialog loadingDialog;
    Handler handler;
    /**
     * Starts true, so the first request of each visit shows the loading dialog and sends state
     * "1"; after clearQrVisible it is false and requests send state "2".
     */
    boolean qrVisible = true;

    Runnable qrRefreshTask = new QrRefreshTask(this);

    Runnable qrStopTask = new QrStopTask(this);

    /**
     * 请求二维码内容，首次加载时显示加载对话框
     */
    static void requestQrCode(QRCodeActivity activity) {
        // loadingDialog is assigned in onCreate; the task is posted in onResume, so the dialog
        // exists by then.
        if (activity.qrVisible) {
            activity.loadingDialog.show();
        }
        String cardId = PrefsUtil.getString(activity, "app_user_card_id", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", cardId);
        params.put("state", activity.qrVisible ? "1" : "2");
        new MapParamsRequest(activity, "https://pay.example/lmk_interface/qr/index.php", params, "qr_code")
                .execute(new QrCodeCallback(activity));
    }

    static void loadQrImage(QRCodeActivity activity, String code) {
        // The code is passed as the only element of the task's argument array.
        new QrCodeImageTask(activity).execute(new String[]{code});
    }

    /**
     * 查询商家发起的待支付订单
     */
    static void requestTempOrder(QRCodeActivity activity) {
        String cardId = PrefsUtil.getString(activity, "app_user_card_id", null);
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", cardId);
        new ModelRequest(activity, "https://pay.example/lmk_interface/sellertemporderinfo/index.php",
                params, PrepaidCard.class).execute(new TempOrderCallback(activity));
    }

    /**
     * Clears qrVisible and returns false in every case.
     */
    static boolean clearQrVisible(QRCodeActivity activity) {
        activity.qrVisible = false;
        return false;
    }

    public void onCancelClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_barcode);

        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.pay);
        header.setRightTextListener(new QrRightTextListener(this));

        qrCodeImage = (ImageView) findViewById(R.id.id_img_qr_code);
        barCodeImage = (ImageView) findViewById(R.id.id_img_bar_code);

        handler = new Handler();
        // Created here but not shown; requestQrCode shows it when qrVisible is true.
        loadingDialog = DialogUtils.createLoadingDialog(this, getString(R.string.dlg_msg_loading_qr_code), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted for immediate run on every resume, including the first display.
        handler.post(qrRefreshTask);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Resets the flag so the next request shows the loading dialog again. Both pending tasks
        // are removed, so nothing refreshes while paused; onResume starts the refresh again.
        qrVisible = true;
        handler.removeCallbacks(qrRefreshTask);
        handler.removeCallbacks(qrStopTask);
    }
}
