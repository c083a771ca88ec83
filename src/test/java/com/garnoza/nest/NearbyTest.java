/*
 * Drives the Nearby tab of MainActivity through Robolectric against the test server. One test
 * moves between the category tabs and the pager, which must stay in step both ways, then opens the
 * map chooser from a shop row and from a shop's detail screen. Another registers map apps with the
 * shadow package manager and checks the intent each one is sent. The last checks that loading ends
 * with a toast when the server is stopped or its data has an empty category list.
 */
package com.garnoza.nest;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 12: the Nearby tab's categories and shop lists, a shop's detail, choosing a map app. */
public class NearbyTest extends AppTest {

    /**
     * Climbs two parents from the shop's text view to its list row and clicks that row's map icon,
     * so a change to the row layout's nesting breaks this helper; the settle lets the click's
     * effects run before the caller checks.
     */
    void mapIcon(String shop) {
        ((View) host.shown(shop).getParent().getParent()).findViewById(R.id.id_img_map).performClick();
        host.settle(100);
    }

    @Test
    public void categoriesListShopsThatOpenWithAWayToTheirMap() {
        host.start(MainActivity.class);
        host.clickText("附近");
        // Leaving for 首页 and returning checks that the shop list is shown again when the tab is
        // re-entered.
        host.until(() -> host.shown("示例路1号") != null);
        host.clickText("首页");
        host.settle(100);
        host.clickText("附近");
        host.until(() -> host.shown("示例路1号") != null);
        assertTrue(host.shown("300m") != null && host.shown("0000-1000001") != null);
        // The fragment is looked up by the tag "附近", so the fragment's tag must keep matching the
        // tab text.
        NearbyFragment nearby = (NearbyFragment) host.top(MainActivity.class).getSupportFragmentManager().findFragmentByTag("附近");
        // Tapping a category moves the pager, and setting the pager below moves the tab host, so
        // both directions of the link are covered.
        host.clickText("休闲娱乐");
        assertEquals(1, nearby.viewPager.getCurrentItem());
        host.until(() -> host.shown("星光影城") != null);
        nearby.viewPager.setCurrentItem(2);
        assertEquals(2, nearby.tabHost.getCurrentTab());
        host.until(() -> host.shown("示例百货") != null);
        host.clickText("美食");
        host.until(() -> host.shown("小燕烘焙") != null);

        mapIcon("小燕烘焙");
        host.top(MainActivity.class);
        mapIcon("老街面馆");
        // The chooser gets the shop's latitude as the "GD_LATITUDE" extra; for 老街面馆 that is
        // "30.6534".
        assertEquals("30.6534", host.await(ChooseMapDialog.class).getIntent().getStringExtra("GD_LATITUDE"));
        host.click("id_btn_cancel");
        host.await(MainActivity.class);
        host.clickText("老街面馆");
        host.await(ShopDetailActivity.class);
        host.until(() -> "手工面条，汤头浓郁。".equals(text("id_text_shop_desc")));
        assertEquals("美食", text("id_text_shop_category"));
        host.click("id_btn_address");
        host.await(ChooseMapDialog.class);
        // No map app is installed in this test, so the chooser shows its no-map text.
        assertEquals(View.VISIBLE, host.view("id_txt_no_map").getVisibility());
    }

    @Test
    public void anInstalledMapAppNavigatesToTheShop() {
        install("com.baidu.BaiduMap", "百度地图");
        // Opens shop "s1" directly; its address, 示例路1号, is the text the address button is awaited
        // with.
        host.start(new Intent(app, ShopDetailActivity.class).putExtra("shop_id", "s1"), -1);
        host.until(() -> "示例路1号".equals(text("id_btn_address")));
        host.click("id_btn_address");
        host.await(ChooseMapDialog.class);
        assertEquals(View.GONE, host.view("id_txt_no_map").getVisibility());
        host.clickText("百度地图");
        host.await(ShopDetailActivity.class);
        // host.external holds the intents that left the app, in order: index 0 is Baidu's and
        // index 1 is AMap's. For the same shop Baidu is sent 30.6598,104.0657 but AMap
        // 30.6534,104.0593.
        Intent baidu = host.external.get(0);
        assertEquals("com.baidu.BaiduMap", baidu.getPackage());
        assertTrue(baidu.getDataString().contains("latlng:30.6598,104.0657"));

        // AMap is installed after the chooser has already been opened once, so the chooser has to
        // read the installed apps again each time it opens.
        install("com.autonavi.minimap", "高德地图");
        host.click("id_btn_address");
        host.await(ChooseMapDialog.class);
        host.clickText("高德地图");
        host.await(ShopDetailActivity.class);
        Intent amap = host.external.get(1);
        assertEquals("com.autonavi.minimap", amap.getPackage());
        assertTrue(amap.getDataString().contains("lat=30.6534&lon=104.0593"));
    }

    /**
     * Registers a bare package whose non-localized label is the text the chooser shows and the
     * test clicks.
     */
    void install(String name, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void noCategoriesOrNoServerEndTheLoading() throws Exception {
        server.stop();
        host.start(MainActivity.class);
        host.clickText("附近");
        // The loading view has to be hidden on failure too, or this wait never ends.
        host.until(() -> host.view("id_category_loading").getVisibility() == View.GONE);
        assertEquals("网络连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        host.close();

        File data = File.createTempFile("standin", ".json");
        // Empties the categories array in a copy of the data. The lazy ".*?" does not cross line
        // ends and the pattern needs a trailing comma, so the array has to sit on one line and be
        // followed by another key.
        Files.write(data.toPath(), new String(Files.readAllBytes(Paths.get(Host.DATA)), UTF_8)
                .replaceFirst("\"categories\": \\[.*?],", "\"categories\": [],").getBytes(UTF_8));
        restartServer(data.getPath());
        host.start(MainActivity.class);
        host.clickText("附近");
        // An empty category list gives R.string.load_failed rather than the network-failure text
        // above.
        host.until(() -> app.getString(R.string.load_failed).equals(ShadowToast.getTextOfLatestToast()));
    }
}
