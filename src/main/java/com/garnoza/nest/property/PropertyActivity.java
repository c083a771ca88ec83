/*
 * The property menu screen. Three buttons open lists inside ListHostActivity, and the report
 * button first loads the card's rooms. RoomListCallback then opens the repair form, or reports
 * that the card has no rooms.
 */
package com.garnoza.nest.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.garnoza.nest.ListHostActivity;
import com.garnoza.nest.R;
import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.model.RoomInfo;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * The property corner: repairs, bills, payments, and reporting a repair for one of the card's
 * rooms.
 */
public class PropertyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_property);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.property_title);
    }

    /**
     * Picks the list by the clicked view's id and passes its class in the fragment extra.
     */
    public void onEntryClick(View v) {
        // Any id other than the repairs and bills buttons falls through to the payment history.
        Class<?> list = v.getId() == R.id.id_btn_repairs ? PropertyBasicInfoAdapter.class
                : v.getId() == R.id.id_btn_bills ? PropertyBillsAdapter.class : PayHistoryAdapter.class;
        startActivity(new Intent(this, ListHostActivity.class).putExtra("fragment", list));
    }

    /**
     * Loads the card's rooms first, because the repair form needs at least one room to report for.
     */
    public void onReportClick(View v) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
        // The card id comes from the stored settings; the loading dialog is closed by
        // RoomListCallback in both outcomes.
        new ListRequest<RoomInfo>(this, 1, 100, "https://api.example/lmk_interface/roomlist/index.php", params,
                RoomInfo.class).execute(new RoomListCallback(this,
                DialogUtils.showLoadingDialog(this, getString(R.string.loading), true)));
    }
}
