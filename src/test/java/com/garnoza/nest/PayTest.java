/*
 * Exercises the Balance tab, recharge, and paying a merchant from the card, ending on the result
 * screens. A merchant's order is created first by a direct call to the server's pendingorder
 * endpoint for card 1001, and the pay screens then pick it up from the server. The Alipay PayTask
 * answers "6001" and the WeChat factory -2 by default, so unpaid results need no setup. A paid
 * Alipay result needs "9000", which is set and then restored in a finally block because the answer
 * is a static field that later tests would otherwise see. The pay code image is checked by
 * decoding its bitmap with ZXing.
 */
package com.garnoza.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garnoza.nest.wxapi.WXPayEntryActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Jobs 13 and 14: the Balance tab, recharge, paying a merchant by QR code, the result screens. */
public class PayTest extends AppTest {

    /** Taps a check button (performClick toggles it; it has no click listener). */
    void tap(String id) {
        host.view(id).performClick();
    }

    void toBalanceTab() {
        onTab("余额");
        // A non-empty balance is the sign that the card's details have arrived from the server.
        host.until(() -> text("id_txt_balance").length() > 0);
    }

    void merchantAsks(String query) throws Exception {
        // The money is in fen: "money=1200" is shown as 12.00元. The server keeps one pending order
        // per card, so a second call in the same test replaces the first.
        call("/standin/pendingorder?card_id=1001&seller_name=Cafe&" + query);
    }

    /** Starts the pay-code screen, which finds the merchant's order and offers the ways to pay. */
    void payOrder(String query) throws Exception {
        // The order must exist before the pay-code screen starts, because that screen goes on to
        // open the way-to-pay selector.
        merchantAsks(query);
        host.start(QRCodeActivity.class);
        host.await(OrderPaymentSelectorActivity.class);
    }

    void result(String title, String message) {
        // WXPayEntryActivity is the result screen for Alipay as well as WeChat, as the recharge
        // tests show.
        host.await(WXPayEntryActivity.class);
        assertEquals(title, text("id_text_title"));
        assertEquals(message, text("id_text_message"));
    }

    static String decode(Drawable image) throws Exception {
        // Requires a BitmapDrawable, or the cast throws. ZXing throws if it finds no code in the
        // pixels, and that fails the test.
        Bitmap bitmap = ((BitmapDrawable) image).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }

    @Test
    public void theBalanceTabShowsTheCardAndRechargesByAlipay() {
        toBalanceTab();
        assertEquals("62000001", text("id_txt_card_num"));
        assertEquals("￥520.00", text("id_txt_balance"));
        assertEquals("3000", text("id_txt_points"));
        host.click("id_btn_my_coupons");
        host.await(MyCouponsActivity.class);
        host.click("id_btn_left");
        host.await(MainActivity.class);
        host.click("id_btn_recharge");
        host.await(RechargeActivity.class);
        tap("id_btn_amount_200");
        assertEquals("200", text("id_txt_amount"));
        assertTrue(checked("id_btn_recharge_mode_alipay"));
        // "9000" makes PayTask report the order as paid; the finally resets the shared static
        // answer even if the checks fail.
        PayTask.setAnswer("9000");
        try {
            host.click("id_btn_recharge");
            result("充值成功", "您充值的200.00元已经充值成功。");
        } finally {
            PayTask.setAnswer("6001");
        }
        host.click("id_btn_back");
        host.await(MainActivity.class);
        // Going back from the result screen must reuse the existing main screen, not stack a
        // second one.
        assertEquals("one main screen", 1, host.stack.stream().filter(open -> open.controller.get() instanceof MainActivity).count());
        // 返回 from the result screen opens tab 0, while a plain back from recharge keeps tab 2,
        // which was chosen since.
        assertEquals("返回首页 shows Home", 0, ((TabHost) host.view("tabhost")).getCurrentTab());
        host.clickText("余额");
        host.click("id_btn_recharge");
        host.await(RechargeActivity.class).onBackPressed();
        host.await(MainActivity.class);
        assertEquals("the tab chosen since stays", 2, ((TabHost) host.view("tabhost")).getCurrentTab());
        // Two back presses on the main screen are needed before the stack is empty.
        host.top(MainActivity.class).onBackPressed();
        host.top(MainActivity.class).onBackPressed();
        host.settle(10);
        assertTrue("back leaves the app", host.isEmpty());
    }

    @Test
    public void rechargeTakesOneAmountAndOneWayAndShowsUnpaidResults() {
        logIn();
        host.start(RechargeActivity.class);
        host.click("id_btn_recharge");
        // Recharging with no amount is refused by shaking the amount field.
        assertShaken(host.view("id_txt_amount"));
        tap("id_btn_amount_200");
        // The amount buttons act as one choice that also fills the amount field; tapping the
        // chosen one again clears both.
        tap("id_btn_amount_500");
        assertFalse(checked("id_btn_amount_200"));
        assertEquals("500", text("id_txt_amount"));
        tap("id_btn_amount_500");
        assertFalse(checked("id_btn_amount_500"));
        assertEquals("", text("id_txt_amount"));
        host.type("id_txt_amount", "30");
        tap("id_btn_recharge_mode_weichat");
        assertFalse(checked("id_btn_recharge_mode_alipay"));
        host.click("id_btn_recharge");
        // WeChat's default answer of -2 gives the cancel screen. The typed "30" is shown as 30.00
        // in the failure message below, where PayTask's default "6001" gives the failure screen.
        result("充值取消", "您已取消充值");
        host.click("id_btn_main");
        host.await(RechargeActivity.class);
        tap("id_btn_recharge_mode_alipay");
        assertFalse(checked("id_btn_recharge_mode_weichat"));
        host.click("id_btn_recharge");
        result("充值失败", "您充值30.00元充值失败，是否继续充值？");
    }

    @Test
    public void payingAMerchantByQrCodeFromTheCard() throws Exception {
        toBalanceTab();
        host.click("id_btn_pay");
        QRCodeActivity qr = host.await(QRCodeActivity.class);
        host.until(() -> qr.qrCodeImage.getDrawable() != null && qr.barCodeImage.getDrawable() != null);
        String code = decode(qr.qrCodeImage.getDrawable());
        // The server's code is the card number followed by eight random digits, so it starts with
        // "62000001".
        assertTrue(code, code.startsWith("62000001"));
        Drawable first = qr.qrCodeImage.getDrawable();
        host.clickText("刷新");
        host.until(() -> qr.qrCodeImage.getDrawable() != first);
        // A refresh asks the server again, and the new random digits give a different code.
        assertNotEquals(code, decode(qr.qrCodeImage.getDrawable()));
        Drawable refreshed = qr.qrCodeImage.getDrawable();
        // Advancing the main looper 60 seconds must trigger an automatic refresh, seen as a new
        // drawable.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        host.until(() -> qr.qrCodeImage.getDrawable() != refreshed);

        // Stops and restarts the screen once its stop task is queued; after that, the screen must
        // still pick up the order created below.
        host.until(() -> qr.handler.hasCallbacks(qr.qrStopTask));
        host.top().controller.pause().stop();
        host.top().controller.restart().resume();
        merchantAsks("money=1200");
        host.await(OrderPaymentSelectorActivity.class);
        assertEquals("余额￥520.00", text("id_txt_yanwo_balance"));
        // 520.00 covers 12.00, so the card way is enabled and chosen at the start.
        assertTrue(checked("id_btn_recharge_mode_wanyo"));
        host.click("id_btn_pay");
        host.await(OrderConfirmActivity.class);
        host.type("id_txt_login_pwd", "888888");
        host.click("id_btn_ok");
        host.await(PayOrderSuccDialog.class);
        Spanned desc = (Spanned) ((TextView) host.view("id_txt_desc")).getText();
        assertEquals("您已成功支付12.00元给Cafe。", desc.toString());
        ForegroundColorSpan red = desc.getSpans(0, desc.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.RED, red.getForegroundColor());
        // "您已成功支付" is six characters, so "12.00" runs from index 6 up to 11, and only that span is
        // red.
        assertEquals(6, desc.getSpanStart(red));
        assertEquals(11, desc.getSpanEnd(red));
        host.top(PayOrderSuccDialog.class).onBackPressed();
        host.await(MainActivity.class);
        // 520.00 − 12.00 = 508.00, once the main screen reloads the balance.
        host.until(() -> text("id_txt_balance").equals("￥508.00"));
    }

    @Test
    public void theCardAsksForItsPaymentPasswordUnlessTheOrderWaivesIt() throws Exception {
        logIn();
        payOrder("money=1200");
        tap("id_btn_recharge_mode_alipay");
        // The three ways to pay are exclusive: choosing one unchecks the others.
        assertFalse(checked("id_btn_recharge_mode_wanyo"));
        tap("id_btn_recharge_mode_wanyo");
        assertFalse(checked("id_btn_recharge_mode_alipay"));
        host.click("id_btn_pay");
        host.await(OrderConfirmActivity.class);
        host.click("id_btn_ok");
        // An empty password is refused on the spot with a shake.
        assertShaken(host.view("id_txt_login_pwd"));
        host.type("id_txt_login_pwd", "123");
        host.click("id_btn_ok");
        // "123" is checked by the server, which refuses it, and the refusal is shown as a toast.
        host.until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        host.click("id_btn_cancel");
        // The new order replaces the old one, and with no_pwd_flag=1 the server skips the password
        // check, so the field is hidden and OK pays at once.
        payOrder("money=800&no_pwd_flag=1");
        host.click("id_btn_pay");
        host.await(OrderConfirmActivity.class);
        assertEquals(View.GONE, host.view("id_txt_login_pwd").getVisibility());
        host.click("id_btn_ok");
        host.await(PayOrderSuccDialog.class);
    }

    @Test
    public void aLowBalanceLeavesAlipayAndWeChatWhichReachTheResultScreen() throws Exception {
        logIn();
        payOrder("money=60000");
        // 60000 fen is 600.00, more than 520.00, so the card way is disabled and Alipay is chosen
        // instead.
        assertFalse(host.view("id_btn_recharge_mode_wanyo").isEnabled());
        assertTrue(checked("id_btn_recharge_mode_alipay"));
        tap("id_btn_recharge_mode_weichat");
        assertFalse(checked("id_btn_recharge_mode_alipay"));
        host.click("id_btn_pay");
        result("支付取消", "您已取消支付");
        host.click("id_btn_main");
        host.await(OrderPaymentSelectorActivity.class);
        // After returning from the cancel screen the pay button must be usable again.
        assertTrue("pays again", host.view("id_btn_pay").isEnabled());
        tap("id_btn_recharge_mode_alipay");
        assertFalse(checked("id_btn_recharge_mode_weichat"));
        PayTask.setAnswer("9000");
        try {
            host.click("id_btn_pay");
            result("支付成功", "您支付的600.00元已经支付成功。");
        } finally {
            PayTask.setAnswer("6001");
        }
        host.click("id_btn_main");
        host.await(MainActivity.class);
    }
}
