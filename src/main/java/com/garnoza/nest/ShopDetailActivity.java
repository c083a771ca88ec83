/*
 * Shows one shop's details. onCreate lays out the views, sizes the thumbnail, then requests the
 * shop record for the shop_id extra and passes a loading dialog to ShopDetailCallback.
 * onGoToMapClick later reads the shopInfo field and sends the shop's name and both coordinate
 * pairs to ChooseMapDialog.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garnoza.nest.api.ApiRequest;
import com.garnoza.nest.api.ModelRequest;
import com.garnoza.nest.model.StoreInfo;
import com.garnoza.nest.util.DialogUtils;
import com.garnoza.nest.views.CustomizeImageView;
import com.garnoza.nest.views.HeaderView;

import java.util.HashMap;
import java.util.Map;

public class ShopDetailActivity extends Activity {
	HeaderView header;
	CustomizeImageView thumbnail;
	TextView titleView;
	TextView categoryView;
	TextView descView;
	Button addressButton;
	
	StoreInfo shopInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_shop_detail);
		
		header = (HeaderView) this.findViewById(R.id.header);
		header.showBackButton();
		thumbnail = (CustomizeImageView)this.findViewById(R.id.id_coupon_thumbnail);
		titleView = (TextView)this.findViewById(R.id.id_text_shop_title);
		categoryView = (TextView)this.findViewById(R.id.id_text_shop_category);
		descView = (TextView)this.findViewById(R.id.id_text_shop_desc);
		addressButton = (Button) this.findViewById(R.id.id_btn_address);
		
		String shopId = getIntent().getStringExtra("shop_id");
		// The title from the extra is shown at once, before the request returns.
		header.setTitle(getIntent().getStringExtra("shop_title"));
		
		// The thumbnail is three quarters as tall as the screen is wide. Multiplying before
		// dividing keeps integer precision: a width of 1080 gives 3240 / 4 = 810 pixels.
		int thumbHeight = getWindowManager().getDefaultDisplay().getWidth()*3/4;
		thumbnail.getLayoutParams().height=thumbHeight;
		
		Map<String, String> params=new HashMap<String, String>();
        params.put("id", shopId);
        // The only parameter is the shop id, and StoreInfo.class is given as the model type for
        // the response.
        ApiRequest request = new ModelRequest(this, "http://api.example/lmk_interface/comdetail/index.php", params, StoreInfo.class);
        Dialog dialog = DialogUtils.showLoadingDialog(this, this.getString(R.string.loading), true);
        request.execute(new ShopDetailCallback(this, dialog));
	}
	
	public void onGoToMapClick(View v) {
		Intent intent = new Intent(this, ChooseMapDialog.class);
		// When the loaded name is null, the shop_title extra this screen was opened with becomes
		// the map title.
		intent.putExtra("TITLE", shopInfo.name == null ? getIntent().getStringExtra("shop_title") : shopInfo.name);
		intent.putExtra("LATITUDE", shopInfo.latitude);
		intent.putExtra("LONGITUDE", shopInfo.longitude);
		intent.putExtra("GD_LATITUDE", shopInfo.gdLatitude);
		intent.putExtra("GD_LONGITUDE", shopInfo.gdLongitude);
		this.startActivity(intent);
	}
}
