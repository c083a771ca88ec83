/*
 * Exercises the Home tab and the screens it reaches: the photo pager, marquee, menu, new shops,
 * goods, go-play slots and buttons, search, scan, web page, help and about. It also covers the
 * pull-to-refresh list base, coupon snapping and trying your luck. opens clicks a view, waits for
 * the screen and goes back to main, so successive calls all start from main. row finds the list
 * row showing a text, and tap clicks a view inside that row. list reaches the list fragment of the
 * screen on top.
 */
package com.garnoza.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;

import com.garnoza.nest.model.ArticleSummary;
import com.garnoza.nest.property.PropertyActivity;
import com.garnoza.nest.standin.StandInServer;
import com.garnoza.nest.views.PhotoPager;
import com.garnoza.nest.views.VerticalMarqueeView;
import com.garnoza.nest.views.ptr.PullToRefreshFragment;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Jobs 5 to 8 and 11: the Home tab, search, scan, the lists, web page, help centre and about. */
public class HomeTest extends AppTest {

    /** Goes back from the top screen to the given one. */
    <T extends Activity> T back(Class<T> to) {
        host.top(Activity.class).onBackPressed();
        return host.await(to);
    }

    /** Opens a screen by a click on the view with this id, goes back to main. */
    Activity opens(String id, Class<? extends Activity> screen) {
        return opens(host.view(id), screen);
    }

    /**
     * The 100 ms settle lets pending work finish before the click. performClick must return true,
     * meaning a listener handled it.
     */
    Activity opens(View view, Class<? extends Activity> screen) {
        host.settle(100);
        assertTrue(view.performClick());
        Activity opened = host.await(screen);
        back(MainActivity.class);
        return opened;
    }

    @Test
    public void homeFillsFromTheServerAndOpensEachScreen() {
        logIn();
        host.start(MainActivity.class);
        // Waits until both a new-shop title and the fourth goods slot are filled. The fifth shop
        // slot stays empty, and only eight go-play articles fit, so the eighth is shown and
        // another one is not.
        host.until(() -> "老街面馆".equals(text("id_new_shop_title_1")) && "雨伞".equals(text("id_goods_4")));
        assertEquals("600积分", text("id_goods_points_4"));
        assertEquals("", text("id_new_shop_title_5"));
        assertNotNull("the eighth slot", Host.find(host.view("id_go_play"), "科技馆"));
        assertEquals(null, Host.find(host.view("id_go_play"), "滨江步道"));

        PhotoPager pager = (PhotoPager) host.view("id_photo_pager");
        ViewPager photos = (ViewPager) host.view("id_photos_pager");
        // The adapter is set only after the photos load. There are two indicator dots and the
        // auto-scroll thread is running.
        host.until(() -> photos.getAdapter() != null);
        assertEquals(2, ((ViewGroup) host.view("photo_pager_indicator")).getChildCount());
        assertTrue(pager.autoScrollThread.isAlive());
        // The pager starts at item 200, stays there through 4.5 s and then moves to 201.
        assertEquals(200, photos.getCurrentItem());
        host.settle(4500);
        assertEquals("no move within 5 s", 200, photos.getCurrentItem());
        host.until(() -> photos.getCurrentItem() == 201);
        // A tap on a photo opens the web screen with that ad's URL.
        String ad = opens(photos.getChildAt(0), WebpageActivity.class).getIntent().getStringExtra("url");
        assertTrue(ad, ad.startsWith("http://www.example.com/ad/"));

        VerticalMarqueeView marquee = (VerticalMarqueeView) host.view("id_marquee");
        host.until(() -> Host.find(marquee, "影城周二半价") != null);
        // The marquee holds two rows, and tapping one opens its activity page.
        assertEquals("two rows", 2, marquee.getCount());

        assertEquals("http://www.example.com/activity/3", opens(Host.find(marquee, "影城周二半价"), WebpageActivity.class).getIntent().getStringExtra("url"));
        host.click("id_btn_menu");
        host.settle(100);
        // The menu item is found in the latest popup's content, and its row is clicked through the
        // list so the item's position reaches the list's handler.
        View item = row(shadowOf(app).getLatestPopupWindow().getContentView(), "付款");
        AbsListView menu = (AbsListView) item.getParent();
        menu.performItemClick(item, menu.getPositionForView(item), 0);
        host.await(QRCodeActivity.class);
        back(MainActivity.class);

        opens("id_txt_search", SearchActivity.class);
        assertEquals("s1", opens("id_new_shop_image_1", ShopDetailActivity.class).getIntent().getStringExtra("shop_id"));
        assertEquals("g4", opens("id_goods_image_4", ExchangeCommodityDetailActivity.class).getIntent().getStringExtra("COMMODITY_ID"));
        // The parent of the go-play title is the slot container that bindItem gives the click
        // listener.
        assertEquals("http://www.example.com/quna/3", opens((View) Host.find(host.view("id_go_play"), "植物园").getParent(), WebpageActivity.class).getIntent().getStringExtra("url"));
        opens("id_btn_go_play_more", GoPlayActivity.class);
        opens("id_btn_points_mall", PointsMallActivity.class);
        opens("id_btn_ingots_mall", IngotsMallActivity.class);
        opens("id_btn_latest_activities", LatestActivitiesActivity.class);
        opens("id_btn_try_lucky", TryLuckyActivity.class);
        // The coupon button opens the list host and passes the fragment class as an extra.
        assertEquals(CouponListFragment.class, opens("id_btn_snapup_coupons", ListHostActivity.class).getIntent().getSerializableExtra("fragment"));
        opens("id_btn_scan", MipcaActivityCapture.class);
        opens("id_btn_property", PropertyActivity.class);
    }

    @Test
    public void searchListsMatchingShopsAndKeepsTheWords() {
        host.start(SearchActivity.class);
        // An empty search shakes the field. A search for " 面 " matches only the shop whose name
        // contains 面.
        host.click("id_btn_search");
        assertShaken(host.view("id_txt_search"));
        host.type("id_txt_search", "影城");
        host.click("id_btn_search");
        host.type("id_txt_search", " 面 ");
        host.click("id_btn_search");
        host.until(() -> Host.find(host.view("id_search_content"), "老街面馆") != null);
        assertEquals(null, Host.find(host.view("id_search_content"), "星光影城"));
        host.clickText("老街面馆");
        assertEquals("s1", host.await(ShopDetailActivity.class).getIntent().getStringExtra("shop_id"));
        host.until(() -> "手工面条，汤头浓郁。".equals(text("id_text_shop_desc")));
        // Finishing the search screen here makes the next start build a new one that reads the
        // stored history.
        back(SearchActivity.class).finish();

        host.start(SearchActivity.class);
        // Words are stored trimmed with the newest first: 面 then 影城 gives 面影城.
        host.until(() -> "面影城".equals(listed()));
        host.clickText("影城");
        assertEquals("影城", text("id_txt_search"));
        // Clearing the history empties it for good, since it is still empty after a fresh start.
        Host.find(host.view("list"), app.getString(R.string.search_history_clean)).performClick();
        host.until(() -> "".equals(listed()));
        host.top(SearchActivity.class).finish();
        host.start(SearchActivity.class);
        host.settle(200);
        assertEquals("", listed());
    }

    /** The words in the history list, newest first. */
    String listed() {
        ListView list = (ListView) host.view("list");
        String words = "";
        // Stops one short of the count because the clean row is the adapter's last item, so a list
        // holding only that row gives "".
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            words += list.getAdapter().getItem(i);
        }
        return words;
    }

    @Test
    public void scanOpensWithoutACameraAndBackClosesIt() {
        MipcaActivityCapture scan = (MipcaActivityCapture) host.start(MipcaActivityCapture.class);
        host.settle(500);
        assertEquals(app.getString(R.string.scan), text("id_txt_title"));
        assertEquals(View.VISIBLE, scan.viewfinderView.getVisibility());
        assertTrue(scan.playBeep);
        assertNotNull("the beep is ready", scan.mediaPlayer);
        // Without a camera no capture handler exists, yet the viewfinder shows and the beep player
        // is ready. The left button closes the screen and leaves no screen open.
        assertEquals(null, scan.captureHandler);
        assertSame(scan, host.top(MipcaActivityCapture.class));
        host.click("id_btn_left");
        host.until(host::isEmpty);
    }

    @Test
    public void aWebPageShowsItsTitleAndUrlOrTheFallbackPage() {
        host.start(new Intent(app, WebpageActivity.class).putExtra("title", "周末美食节").putExtra("url", "http://www.example.com/ad/2"), -1);
        assertEquals("周末美食节", text("id_txt_title"));
        assertEquals("http://www.example.com/ad/2", shadowOf((WebView) host.view("id_webview")).getLastLoadedUrl());
        // With no extras the web screen loads its default page.
        host.start(new Intent(app, WebpageActivity.class), -1);
        assertEquals("http://www.baidu.com", shadowOf((WebView) host.view("id_webview")).getLastLoadedUrl());
    }

    @Test
    public void helpCentreAndAboutOpenFromSettings() {
        logIn();
        host.start(MainActivity.class);
        host.clickText("设置");
        host.click("id_text_settings_help");
        host.await(HelpActivity.class);
        // The help list shows questions under their section title, and a question opens its answer
        // with the question as the title.
        host.until(() -> Host.find(host.view("id_help_container"), "如何付款") != null);
        assertNotNull(Host.find(host.view("id_help_container"), "账户"));
        assertNotNull(Host.find(host.view("id_help_container"), "忘记密码怎么办"));
        host.clickText("如何付款");
        host.await(HelpDetailActivity.class);
        assertEquals("如何付款", text("id_txt_title"));
        assertEquals("在首页菜单选择付款，向收银员出示付款码。", text("id_txt_help"));
        back(HelpActivity.class);
        back(MainActivity.class);

        host.click("id_text_about");
        host.await(InfoActivity.class);
        assertEquals(app.getString(R.string.about), text("id_txt_title"));
        assertEquals(View.VISIBLE, host.view("id_logo").getVisibility());
        assertTrue(text("id_text_content").contains("联系电话"));
    }

    /** The row of the list on top that shows this text, or null. */
    View row(String text) {
        return row(host.view("list"), text);
    }

    static View row(View list, String text) {
        View view = Host.find(list, text);
        // Walks up from the text's view to the child sitting directly in the AbsListView, which is
        // the row. The result is null when the text is absent or not inside a list.
        while (view != null && !(view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks a view in the row showing this text, and returns the screen that opens. */
    <T extends Activity> T tap(String rowText, int id, Class<T> screen) {
        // Waits for the row first, since lists fill in the background.
        host.until(() -> row(rowText) != null);
        assertTrue(row(rowText).findViewById(id).performClick());
        return host.await(screen);
    }

    PullToRefreshFragment list() {
        return (PullToRefreshFragment) host.top(FragmentActivity.class).getSupportFragmentManager().findFragmentById(R.id.id_fragment_container);
    }

    @Test
    public void latestActivitiesOpenTheirPages() {
        host.start(LatestActivitiesActivity.class);
        host.until(() -> row("影城周二半价") != null);
        assertEquals(app.getString(R.string.latest_activities), text("id_txt_title"));
        assertNotNull(row("每周二持卡购票半价。"));
        host.clickText("影城周二半价");
        assertEquals("http://www.example.com/activity/3", host.await(WebpageActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void theListBaseLoadsPagesReloadsAndRetries() throws Exception {
        // The server is stopped before the screen opens, so the first load fails and shows the
        // retry row. It restarts on the same port because Host's base URL holds that port.
        int port = server.port();
        server.stop();
        host.start(GoPlayActivity.class);
        host.until(() -> row("加载失败，点击重试") != null);
        server = StandInServer.start(port, Host.DATA);
        host.clickText("加载失败，点击重试");
        // The retry loads a first page of 10. Pulling up adds one more item to make 11, and a
        // further pull-up only toasts that everything is loaded.
        host.until(() -> list().getItemCount() == 10);
        assertEquals(app.getString(R.string.go_play_list), text("id_txt_title"));
        list().onPullUpToRefresh(null);
        host.until(() -> list().getItemCount() == 11);
        assertEquals("老茶馆", ((ArticleSummary) list().adapter.getItem(10)).title);
        list().onPullUpToRefresh(null);
        host.until(() -> app.getString(R.string.load_done).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(11, list().getItemCount());

        // Pulling down reloads from the first page, so the list drops back to 10 and shows the
        // changed title. An empty array from the server shows the no-data row.
        server.data.getJSONArray("quna").getJSONObject(0).put("title", "湖边新绿道");
        list().onPullDownToRefresh(null);
        host.until(() -> row("湖边新绿道") != null);
        assertEquals(10, list().getItemCount());
        host.clickText("湖边新绿道");
        assertEquals("http://www.example.com/quna/1", host.await(WebpageActivity.class).getIntent().getStringExtra("url"));
        back(GoPlayActivity.class);
        server.data.put("quna", new JSONArray());
        list().onPullDownToRefresh(null);
        host.until(() -> row("没有找到您想要的数据") != null);
    }

    @Test
    public void aSnappedCouponShowsItsValueAndJoinsMyCoupons() {
        logIn();
        host.start(new Intent(app, ListHostActivity.class).putExtra("fragment", CouponListFragment.class), -1);
        host.until(() -> row("剩余3张") != null && row("小燕烘焙5元券") != null);
        View gone = row("小燕烘焙5元券");
        // A sold-out coupon's row is dimmed to 0.3 and its snap button handles no click. An
        // available coupon keeps full opacity.
        assertEquals(0.3f, gone.findViewById(R.id.id_body).getAlpha(), 0.01f);
        assertFalse(gone.findViewById(R.id.id_coupon_snap_now).performClick());
        host.clickText("小燕烘焙5元券");
        host.settle(300);
        assertEquals(1f, row("老街面馆10元券").findViewById(R.id.id_body).getAlpha(), 0.01f);
        host.clickText("老街面馆10元券");
        host.await(SnapCouponDetailActivity.class);
        // The detail shows 3 left. Snapping it opens the result dialog with the amount, and its
        // view button leads to my coupons, where the used coupon is dimmed and its detail shows
        // the used state.
        assertEquals("剩余3张", text("id_txt_snapup_coupons_remaining"));
        host.click("id_btn_snap");
        host.await(SnapCouponDialogActivity.class);
        assertEquals("10元", text("id_txt_amount"));
        host.click("id_btn_view");
        host.await(MyCouponsActivity.class);
        host.until(() -> row("满50元可用") != null);
        assertEquals(1f, row("满50元可用").findViewById(R.id.id_content).getAlpha(), 0.01f);
        assertEquals("used", 0.3f, row("满200减20（已使用）").findViewById(R.id.id_content).getAlpha(), 0.01f);
        host.clickText("满200减20（已使用）");
        host.await(CouponDetailActivity.class);
        host.until(() -> app.getString(R.string.coupon_used).equals(text("id_txt_coupon_state")));
        back(MyCouponsActivity.class);
        back(ListHostActivity.class);

        // Snapping from the list after the first snap finds 2 left, and afterwards the row shows
        // 1.
        tap("剩余2张", R.id.id_coupon_snap_now, SnapCouponDialogActivity.class);
        assertEquals("10元", text("id_txt_amount"));
        back(ListHostActivity.class);
        host.until(() -> row("剩余1张") != null);
    }

    @Test
    public void tryingYourLuckWinsOrMisses() {
        logIn();
        host.start(TryLuckyActivity.class);
        // The first coupon wins 20元, while the second always leads to the fail dialog, whose
        // try-again button returns to the list.
        tap("影城手气券", R.id.id_btn_try_lucky, SnapCouponDialogActivity.class);
        assertEquals("20元", text("id_txt_amount"));
        back(TryLuckyActivity.class);
        row("影城手气券").findViewById(R.id.id_btn_try_lucky).performClick();
        host.close();
        host.settle(300);
        host.start(TryLuckyActivity.class);
        tap("百货手气券", R.id.id_btn_try_lucky, TryLuckyFailDialogActivity.class);
        host.click("id_btn_try_again");
        host.await(TryLuckyActivity.class);
        // With the server stopped, a try still opens the fail dialog and also toasts the network
        // error.
        server.stop();
        tap("影城手气券", R.id.id_btn_try_lucky, TryLuckyFailDialogActivity.class);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
