package com.garnoza.nest;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.garnoza.nest.views.HeaderView;

final class WebpageViewClient extends WebViewClient {
	final WebpageActivity activity;
	final Activity activity1;
	final String title;
	final HeaderView header;

	WebpageViewClient(WebpageActivity activity, Activity activity1, String title, HeaderView header) {
		this.activity = activity;
		this.activity1 = activity1;
		this.title = title;
		this.header = header;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		// The page's own title is used only when the stored title is null or empty. Otherwise the
		// header keeps its title.
		if (title == null || title.isEmpty())
			header.setTitle(view.getTitle());
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		Toast.makeText(activity1, "Oh no! " + description, Toast.LENGTH_SHORT)
		     .show();
	}
}
