/*
 * Shows one help entry whose title and body come only from the launching intent's "title" and
 * "content" extras.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garnoza.nest.views.HeaderView;

public class HelpDetailActivity extends Activity {

	private TextView contentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_detail);
		HeaderView mHeader = (HeaderView) findViewById(R.id.header);
		mHeader.showBackButton();
		mHeader.hideRightText();
		mHeader.setTitle(getIntent().getStringExtra("title"));
		contentView = (TextView) findViewById(R.id.id_txt_help);
		contentView.setText(getIntent().getStringExtra("content"));
	}
}
