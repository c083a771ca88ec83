/*
 * Covers the property corner: the repair list and a repair's detail, the unpaid bills, the payment
 * records, and filing a repair report. Each list opens in ListHostActivity and is awaited by one
 * of its row texts. The tests read the server's changes back through the lists in the same test: a
 * paid bill leaves the bills and appears among the payments, and a filed report appears among the
 * repairs. The repair form is checked field by field, with a shake and sometimes a toast for each
 * refusal.
 */
package com.garnoza.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TabWidget;

import com.garnoza.nest.property.PropertyActivity;
import com.garnoza.nest.property.PropertyRepairActivity;
import com.garnoza.nest.property.RepairDetailActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Job 16: the property corner: repairs, bills, payments, the repair form. */
public class PropertyTest extends AppTest {

    /** Opens one of the corner's lists and waits for a row. */
    void list(String entry, String row) {
        host.clickText(entry);
        host.await(ListHostActivity.class);
        host.until(() -> host.shown(row) != null);
    }

    void detail(String row) {
        host.clickText(row);
        host.await(RepairDetailActivity.class);
        // A non-empty state text shows that the detail has loaded.
        host.until(() -> text("id_txt_repair_state").length() > 0);
    }

    void back() {
        host.click("id_btn_left");
        host.settle(50);
    }

    int mark(TabWidget tabs, int index) {
        // Reads which drawable resource the tab icon's background was created from, through
        // Robolectric's shadow; the chosen room shows ic_succ and the others show ic_failure.
        return Shadows.shadowOf(tabs.getChildTabViewAt(index).findViewById(R.id.id_icon).getBackground()).getCreatedFromResId();
    }

    void submitShakes(String field) {
        // Clears any earlier animation first, so the shake check below only sees one started by
        // this submit.
        host.view(field).clearAnimation();
        host.click("id_btn_submit");
        assertShaken(host.view(field));
    }

    @Test
    public void homeOpensTheRepairsAndTheirDetails() {
        onTab("首页");
        host.clickText("物业服务");
        host.await(PropertyActivity.class);
        list("报修记录", "楼道灯不亮");
        detail("厨房水管漏水");
        // The room name and number come from the room record that the server joins onto the
        // repair.
        assertEquals("示例花园", text("id_room_name"));
        assertEquals("3栋2单元501", text("id_room_num"));
        assertEquals("张三", text("id_txt_repair_name"));
        assertEquals("已处理", text("id_txt_repair_state"));
        assertEquals("报修时间：2026-11-20 09:00", text("id_txt_repair_time"));
        assertEquals("水槽下方水管接口漏水", text("id_txt_repair_desc"));
        assertEquals("处理意见：已更换接口密封圈", text("id_txt_deal_opinion"));
        assertEquals("处理时间：2026-11-20 15:30", text("id_txt_deal_time"));
        back();
        detail("楼道灯不亮");
        assertEquals("已报修", text("id_txt_repair_state"));
        // A report not yet handled shows 尚未处理 instead of an empty opinion.
        assertEquals("尚未处理", text("id_txt_deal_opinion"));
    }

    @Test
    public void aPaidBillLeavesTheBillsForThePayments() {
        logIn();
        host.start(PropertyActivity.class);
        list("物业缴费", "12月停车费");
        ((ViewGroup) host.shown("12月物业费").getParent().getParent()).findViewById(R.id.id_btn_recharge).performClick();
        host.await(ResultDialog.class);
        assertEquals("缴费成功", text("id_txt_title"));
        assertEquals("12月物业费 150.00元", text("id_txt_msg"));
        host.click("id_btn");
        host.await(ListHostActivity.class);
        // The paid bill has left the list and the other bill is still there.
        host.until(() -> host.shown("12月物业费") == null && host.shown("12月停车费") != null);
        back();
        list("缴费记录", "12月物业费");
        // The new payment is listed next to an earlier one.
        assertTrue(host.shown("11月物业费") != null);
    }

    @Test
    public void theRepairFormChecksItsFieldsAndFilesTheReport() {
        logIn();
        host.start(PropertyActivity.class);
        host.click("id_btn_report");
        TabWidget tabs = (TabWidget) host.await(PropertyRepairActivity.class).findViewById(android.R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(R.drawable.ic_succ, mark(tabs, 0));
        // Choosing the second room moves the mark from tab 0 to tab 1.
        host.clickText("示例公寓");
        assertEquals(R.drawable.ic_succ, mark(tabs, 1));
        assertEquals(R.drawable.ic_failure, mark(tabs, 0));
        host.view("id_btn_personal").performClick();
        // The personal and common repair types are exclusive.
        assertFalse(checked("id_btn_common"));

        String tooLong = app.getString(R.string.property_repair_err_name);
        submitShakes("id_txt_repair_title");
        assertEquals(tooLong, ShadowToast.getTextOfLatestToast());
        host.type("id_txt_repair_title", "123456789012345678901");
        submitShakes("id_txt_repair_title");
        // A 21-character title is refused too, with a second toast, so the count is 2.
        assertEquals(2, ShadowToast.shownToastCount());
        host.type("id_txt_repair_title", "窗户关不上");
        // Each empty field is refused in turn: title, contact name, phone, then summary.
        submitShakes("id_txt_repair_uname");
        assertEquals("联系人姓名不能为空", ShadowToast.getTextOfLatestToast());
        host.type("id_txt_repair_uname", "李四");
        submitShakes("id_txt_repair_phone");
        host.type("id_txt_repair_phone", "13900000000");
        submitShakes("id_txt_repair_summary");
        host.type("id_txt_repair_summary", "卧室窗户合页坏了");
        host.click("id_btn_submit");
        host.await(PropertyActivity.class);
        assertEquals(app.getString(R.string.property_repair_submitted), ShadowToast.getTextOfLatestToast());

        list("报修记录", "窗户关不上");
        detail("窗户关不上");
        // The filed report keeps the room chosen in the form.
        assertEquals("示例公寓", text("id_room_name"));
        back();
        back();
        host.click("id_btn_report");
        host.await(PropertyRepairActivity.class);
        // Reopening the form fills in the contact name and phone from the last report.
        assertEquals("李四", text("id_txt_repair_uname"));
        assertEquals("13900000000", text("id_txt_repair_phone"));
    }
}
