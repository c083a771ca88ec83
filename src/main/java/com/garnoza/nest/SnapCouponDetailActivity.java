/*
 * Shows a coupon passed in the intent and lets the user claim it. onCreate reads the coupon into a
 * field and fills the views; onSnapClick later reuses that field to send the claim, handing a
 * loading dialog to CouponUseCallback.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.Coupon;
import com.garnoza.nest.model.ReceiveRecord;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.util.PrefsUtil;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * A snap-up coupon (extra "coupon") in full; its button takes the coupon for the card.
 */
public class SnapCouponDetailActivity extends Activity {
    /**
     * Set once in onCreate; onSnapClick reads its couponId.
     */
    Coupon coupon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_snap_coupon_detail);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.snapup_coupons_title);
        // Read before any view is filled, since every line below dereferences it.
        coupon = getIntent().getParcelableExtra("coupon");
        ((CustomizeImageView) findViewById(R.id.id_coupon_thumbnail)).setImageUrl(coupon.imageUrl, null, true);
        ((TextView) findViewById(R.id.id_txt_coupon_name)).setText(coupon.name);
        ((TextView) findViewById(R.id.id_txt_coupon_desc)).setText(coupon.description);
        ((TextView) findViewById(R.id.id_txt_snapup_coupons_remaining)).setText(
                String.format(getString(R.string.snapup_coupons_remaining), coupon.remaining));
        ((TextView) findViewById(R.id.id_coupon_time)).setText(coupon.time);
    }

    /**
     * Posts the stored card id and the coupon id; when no card id is stored, formParams leaves
     * card_id out of the form.
     */
    public void onSnapClick(View v) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("card_id", PrefsUtil.getString(this, "app_user_card_id", null));
        params.put("coupons_id", coupon.couponId);
        ModelRequest request = new ModelRequest(this, "https://manager.example/lmk_interface/receivecoupons/index.php",
                params, ReceiveRecord.class);
        // With the cache off, a failed claim is never answered from an earlier one and a
        // successful answer is not stored.
        request.useCache = false;
        request.execute(new CouponUseCallback(this, DialogUtils.showLoadingDialog(this, getString(R.string.loading), false)));
    }
}
