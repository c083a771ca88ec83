/*
 * Loads the help list from a fixed endpoint when the screen opens and hands the result to
 * HelpLoadCallback, which is given this activity. Help buttons lead to WebpageActivity.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garnoza.nest.api.ListRequest;
import com.garnoza.nest.model.ClassSection;
import com.garnoza.nest.views.HeaderView;

public class HelpActivity extends Activity {
	
	/**
	 * Package-private rather than private, so other classes in this package can reach the help
	 * container through the activity.
	 */
	LinearLayout helpContainer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		HeaderView mHeader = (HeaderView) findViewById(R.id.header);
		mHeader.showBackButton();
		mHeader.setTitle(R.string.help_center);
		mHeader.hideRightButton();
		
		helpContainer = (LinearLayout) findViewById(R.id.id_help_container);
		ListRequest request = new ListRequest(this, 1, 10, "http://go.service.example/lmk_interface/helplist/index.php", null, ClassSection.class);
		request.execute(new HelpLoadCallback(this));
	}
	
	/**
	 * Click handler for help buttons: the button's hint becomes the page title, while every button
	 * opens the same fixed URL.
	 */
	public void onHelpClick(View v) {
		Intent intent = new Intent(this, WebpageActivity.class);
		intent.putExtra("title", ((Button)v).getHint());
		intent.putExtra("url", "http://www.baidu.com");
		startActivity(intent);
	}

}
