/*
 * Screen for one coupon of the card. onCreate binds the five views that CouponDetailCallback later
 * fills, then immediately requests the coupon detail as a Coupon model. The loading dialog is
 * handed to that callback.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.Coupon;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

/**
 * One of the card's coupons ("card_id", "coupon_id"): what it is, how long it holds, whether it was
 * used.
 */
public class CouponDetailActivity extends Activity {
    /**
     * Package-private so CouponDetailCallback can write to these views directly.
     */
    CustomizeImageView imageView;
    TextView nameView;
    TextView descView;
    TextView dateView;
    TextView stateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_detail);
        HeaderView header = (HeaderView) findViewById(R.id.header);
        header.showBackButton();
        header.setTitle(R.string.coupon_detail_title);
        imageView = (CustomizeImageView) findViewById(R.id.id_coupon_thumbnail);
        nameView = (TextView) findViewById(R.id.id_txt_coupon_name);
        descView = (TextView) findViewById(R.id.id_txt_coupon_desc);
        dateView = (TextView) findViewById(R.id.id_txt_expire_date);
        stateView = (TextView) findViewById(R.id.id_txt_coupon_state);

        Map<String, String> params = new HashMap<String, String>();
        params.put("card_id", getIntent().getStringExtra("card_id"));
        // The intent extra is named coupon_id while the request parameter is coupons_id: callers
        // must use the first name, and the service receives the second.
        params.put("coupons_id", getIntent().getStringExtra("coupon_id"));
        new ModelRequest(this, "https://admin.portal.example/lmk_interface/mycoupondetail/index.php", params,
                Coupon.class).execute(new CouponDetailCallback(this,
                DialogUtils.showLoadingDialog(this, getString(R.string.loading), true)));
    }
}
