/*
 * Shows a titled text page built from the launching intent's extras, with an optional logo.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnoza.nest.views.HeaderView;

public class InfoActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		HeaderView mHeader = (HeaderView)findViewById(R.id.header);
		mHeader.setTitle(getIntent().getStringExtra("INFO_TITLE"));
		TextView contentView = (TextView)findViewById(R.id.id_text_content);
		contentView.setText(getIntent().getStringExtra("INFO_CONTENT"));
		// A missing SHOW_LOGO extra defaults to false, so the logo is hidden unless the caller
		// asks for it. GONE rather than INVISIBLE also frees the logo's space in the layout.
		if(getIntent().getBooleanExtra("SHOW_LOGO", false)) {
			findViewById(R.id.id_logo).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.id_logo).setVisibility(View.GONE);
		}
	}
	
	
}
