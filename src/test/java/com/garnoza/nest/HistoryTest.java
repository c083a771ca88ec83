/*
 * Covers the history lists reached from the Settings tab and the update check. Records are created
 * by calling the server directly with call, then read back from each history screen through
 * listed. The update tests change the version in the server's data to steer the check, and they
 * watch dialogs, toasts and the intents collected in host.external.
 */
package com.garnoza.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 15: the histories of the Settings tab, and checking for updates. */
public class HistoryTest extends AppTest {

    /** The texts of the list on top, once it has loaded. */
    String listed() {
        // Waits for more than three rows before reading, so the texts come from a loaded list
        // rather than a partly filled one.
        host.until(() -> host.view("list") != null && ((ListView) host.view("list")).getCount() > 3);
        return Host.texts(host.view("list"));
    }

    @Test
    public void eachHistoryRowListsTheCardsRecords() throws Exception {
        onTab("设置");
        // Creates a pending order of 1250 for card 1001, which the history later shows as 12.50元.
        // The regex below pulls prepaid_id out of the answer so the trade can be completed.
        String order = call("/standin/pendingorder?card_id=1001&seller_name=%E8%80%81%E8%A1%97&money=1250");
        call("/lmk_interface/sellercardtradingresult/index.php?card_id=1001&password=" + "2121d81000784cbd8761223a18abdfeb"
                + "&prepaid_id=" + order.replaceFirst(".*\"prepaid_id\":\"(\\w+)\".*", "$1"));
        host.click("id_text_shopping_history");
        host.await(ShoppingHistoryActivity.class);
        String shopping = listed();
        // The new 12.50元 trade must come before the older 38.00元 one, so the newest is listed
        // first.
        assertTrue(shopping, shopping.indexOf("12.50元") < shopping.indexOf("38.00元"));

        host.start(MainActivity.class);
        host.clickText("设置");
        host.settle(10);
        host.click("id_text_recharge_history");
        host.await(RechargeHistoryActivity.class);
        // Each recharge row shows the date and time, a four-space gap and the amount.
        assertTrue(listed().contains("2026-12-01 09:30    ￥200.00元"));

        // An exchange made through the server shows up in the ingots history, and the coupon list
        // shows used coupons with their used mark.
        call("/lmk_interface/exchangeyuanbao/index.php?card_id=1001&product_id=p1");
        host.start(IngotsExchangeHistoryActivity.class);
        assertTrue(listed().contains("兑换100元宝"));
        host.start(com.garnoza.nest.ui.settings.CouponsReturnActivity.class);
        assertTrue(listed().contains("满200减20（已使用）"));
    }

    @Test
    public void checkingForUpdatesFindsTheNewerVersionAndInstallsIt() throws Exception {
        onTab("设置");
        host.click("id_text_check_updates");
        host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现有新的版本，是否下载？", org.robolectric.Shadows.shadowOf(dialog).getMessage().toString());
        // The positive button downloads the package and hands an install intent to the system. The
        // intent carries the package MIME type and points at a non-empty file.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.until(() -> !host.external.isEmpty());
        Intent install = host.external.get(0);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new java.io.File(install.getData().getPath()).length() > 0);

        // With the server's version set to 1, the check finds nothing newer and only toasts that
        // the app is up to date.
        server.data.getJSONObject("update").put("version", 1);
        host.click("id_text_check_updates");
        host.until(() -> "您已经安装最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedDownloadSaysSo() throws Exception {
        onTab("设置");
        host.click("id_text_check_updates");
        host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Stopping the server after the dialog appears makes the download itself fail. The result
        // is the failure toast and no install intent.
        server.stop();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.until(() -> "下载更新失败，请稍候重试。".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(host.external.isEmpty());
    }

    @Test
    public void mainChecksSilentlyAfterThreeSeconds() throws Exception {
        server.data.getJSONObject("update").put("version", 1);
        logIn();
        host.start(MainActivity.class);
        // 4.5 s is enough time for the check that runs three seconds after main starts. With
        // version 1 it shows neither a toast nor a dialog.
        host.settle(4500);
        assertEquals("the same version says nothing", null, ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        server.data.getJSONObject("update").put("version", 2);
        // Raising the version to 2 and starting main again brings up the update dialog.
        host.close(); // a new start of the app: an open main screen would only come forward
        host.start(MainActivity.class);
        host.until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
