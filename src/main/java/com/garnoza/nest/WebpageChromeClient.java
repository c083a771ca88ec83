package com.garnoza.nest;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class WebpageChromeClient extends WebChromeClient {
	final WebpageActivity activity;
	final Activity activity1;

	WebpageChromeClient(WebpageActivity wpActivity, Activity activity) {
		this.activity = wpActivity;
		this.activity1 = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		// Page progress is multiplied by 1000 before it is set on the window, so 42 becomes 42000.
		activity1.setProgress(progress * 1000);
	}
}
