/*
 * Activity shown as a chooser of navigation apps. onCreate probes each package in MAP_PACKAGES
 * with getApplicationInfo and adds an inflated button, labelled with the app's name, for every
 * package found. It shows the no-map text only when no button was added. A button's
 * MapAppClickListener leads to one of the two launch methods, which build a view intent from the
 * coordinates and title in the starting intent, pin it to that app's package and close the
 * chooser.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Lists the map apps it knows that are installed (Baidu, Amap); a tap starts navigation to the
 * shop in that app.
 */
public class ChooseMapDialog extends Activity {
    /**
     * The order matters: launchBaiduMap uses entry 0 and launchAmapNavigation uses entry 1.
     */
    private static final String[] MAP_PACKAGES = {"com.baidu.BaiduMap", "com.autonavi.minimap"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_map);
        LinearLayout list = (LinearLayout) findViewById(R.id.id_map_apps);
        PackageManager pm = getPackageManager();
        for (String name : MAP_PACKAGES) {
            try {
                // getApplicationInfo throws NameNotFoundException for a package that is not
                // installed, and the catch below skips that app's button.
                ApplicationInfo info = pm.getApplicationInfo(name, 0);
                Button button = (Button) getLayoutInflater().inflate(R.layout.view_list_item_map_app, list, false);
                button.setText(pm.getApplicationLabel(info));
                button.setOnClickListener(new MapAppClickListener(this, info));
                list.addView(button);
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        findViewById(R.id.id_txt_no_map).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void launch(String uri, String packageName) {
        // setPackage keeps the intent from resolving to another app that handles the same scheme.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(packageName));
        finish();
    }

    final void launchBaiduMap() {
        launch("baidumap://map/direction?destination=latlng:" + getIntent().getStringExtra("LATITUDE") + ","
                + getIntent().getStringExtra("LONGITUDE") + "|name:" + getIntent().getStringExtra("TITLE")
                + "&mode=driving", MAP_PACKAGES[0]);
    }

    final void launchAmapNavigation() {
        // This one reads the GD_ coordinate extras rather than LATITUDE and LONGITUDE, so the
        // caller must supply both pairs.
        launch("androidamap://navi?sourceApplication=" + getString(R.string.app_name) + "&poiname="
                + getIntent().getStringExtra("TITLE") + "&lat=" + getIntent().getStringExtra("GD_LATITUDE")
                + "&lon=" + getIntent().getStringExtra("GD_LONGITUDE") + "&dev=0", MAP_PACKAGES[1]);
    }

    public void onCancelClick(View v) {
        finish();
    }
}
