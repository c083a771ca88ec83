/*
 * Two tests each walk an exchange from the mall through to its history and then try one exchange
 * the balance cannot cover. Every step waits for its screen with host.await, and for data loaded
 * from the server with host.until, before it asserts or clicks. exchange is the shared
 * detail-screen step used after a list item is picked.
 */
package com.garnoza.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9 and 10: the points mall and the ingots mall, each exchange through to its history. */
public class MallTest extends AppTest {

    /**
     * The exchange button is clicked only once it is enabled, after the detail screen has loaded.
     */
    void exchange(String goods) {
        host.clickText(goods);
        host.await(ExchangeCommodityDetailActivity.class);
        host.until(() -> host.view("id_btn_exchange").isEnabled());
        host.click("id_btn_exchange");
    }

    @Test
    public void pointsGoodsAreExchangedThroughToTheHistory() {
        logIn();
        host.start(MainActivity.class);
        // The main screen's first goods slot must be filled before its image is clicked.
        host.until(() -> "保温杯".equals(text("id_goods_1")));
        host.click("id_goods_image_1");
        host.await(ExchangeCommodityDetailActivity.class);
        host.until(() -> host.view("id_btn_exchange").isEnabled());
        assertEquals("800积分", text("id_goods_points"));
        assertEquals("不锈钢保温杯，快递到家。", text("id_goods_desc"));
        host.click("id_btn_exchange");
        host.await(ExchangeCommodityRecipientActivity.class);
        host.click("id_btn_submit");
        // Submitting with the recipient fields empty must shake the name field and not move on.
        assertShaken(host.view("id_txt_recipient_name"));
        host.type("id_txt_recipient_name", "张三");
        host.type("id_txt_recipient_phone", "13800000001");
        host.type("id_txt_recipient_address", "示例路1号");
        host.click("id_btn_submit");
        // This goods order is expected to carry order type "1"; the phone credit later carries
        // "2".
        assertEquals("1", host.await(ExchangeConfirmActivity.class).getIntent().getStringExtra("ORDER_TYPE"));
        assertEquals("张三  13800000001\n示例路1号", text("id_txt_recipient"));
        host.click("id_btn_confirm");
        host.await(ExchangeSuccDialog.class);
        assertEquals("兑换成功", text("id_txt_title"));
        assertEquals("查看兑换记录", text("id_btn"));
        // The message is styled text, and its first colour span must cover exactly the goods name.
        Spanned msg = (Spanned) ((TextView) host.view("id_txt_msg")).getText();
        ForegroundColorSpan span = msg.getSpans(0, msg.length(), ForegroundColorSpan.class)[0];
        assertEquals("保温杯", msg.subSequence(msg.getSpanStart(span), msg.getSpanEnd(span)).toString());
        host.click("id_btn");
        host.await(ExchangePointHistoryActivity.class);
        host.until(() -> host.shown("保温杯") != null);
        // Finishing the history screen directly lets the host close it and resume the main screen.
        host.top(ExchangePointHistoryActivity.class).finish();
        host.await(MainActivity.class);

        host.click("id_btn_points_mall");
        host.await(PointsMallActivity.class);
        host.until(() -> host.shown("话费10元") != null);
        exchange("话费10元");
        assertEquals("2", host.await(ExchangeConfirmActivity.class).getIntent().getStringExtra("ORDER_TYPE"));
        host.click("id_btn_confirm");
        host.await(ExchangeSuccDialog.class);
        host.click("id_btn_close");
        host.await(PointsMallActivity.class);
        // 3000 points less 800 and 1000 leave 1200: too few for 1500.
        exchange("电影票");
        host.await(ExchangeConfirmActivity.class);
        host.click("id_btn_confirm");
        // The shortage shows up only as a toast after confirming, so the test polls the latest
        // toast.
        host.until(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void ingotsAreExchangedForBalanceThroughToTheHistory() {
        logIn();
        host.start(MainActivity.class);
        host.click("id_btn_ingots_mall");
        host.await(IngotsMallActivity.class);
        // The points count and the list row load separately, so both are awaited together.
        host.until(() -> "600".equals(text("id_txt_my_points")) && host.shown("10元余额") != null);
        assertTrue(host.shown("100元宝兑换10元卡内余额") != null);
        host.clickText("什么是元宝");
        host.await(InfoActivity.class);
        assertTrue(text("id_text_content").contains("元宝"));
        host.top(InfoActivity.class).finish();
        host.await(IngotsMallActivity.class);
        host.clickText("10元余额");
        host.await(ExchangeIngotsConfirmDialog.class);
        assertEquals("确定用100元宝兑换10.00元余额吗？", text("id_txt_msg"));
        host.click("id_btn_confirm");
        host.await(IngotsMallActivity.class);
        // The success toast is checked once the confirm dialog has closed back to the mall.
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        host.clickText("100元余额");
        host.await(ExchangeIngotsConfirmDialog.class);
        host.click("id_btn_confirm");
        // On the shortage the dialog stays open, so cancel is pressed to close it.
        host.until(() -> "元宝不足".equals(ShadowToast.getTextOfLatestToast()));
        host.click("id_btn_cancel");
        host.await(IngotsMallActivity.class);
        View list = host.view("id_content");
        // A drag down from y 10 to 610 in 30 px steps sends 21 events; it is expected to reload
        // the count: 600 less the 100 spent is 500.
        for (int y = 10; y <= 610; y += 30) {
            Host.touch(list, y == 10 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, 100, y);
        }
        Host.touch(list, MotionEvent.ACTION_UP, 100, 610);
        host.until(() -> "500".equals(text("id_txt_my_points")));
        host.top(IngotsMallActivity.class).finish();
        host.await(MainActivity.class);
        // The settings tab is reached by its label, and the history entry appears only once that
        // page shows.
        host.clickText("设置");
        host.until(() -> host.shown("元宝兑换记录") != null);
        host.clickText("元宝兑换记录");
        host.await(IngotsExchangeHistoryActivity.class);
        // Both the ingots spent and the balance gained must appear in the history.
        host.until(() -> host.shown("兑换100元宝") != null && host.shown("￥10.00元") != null);
    }
}
