/*
 * Forwards a WebView's page progress, scaled by 100, to the window progress of the activity passed
 * as the constructor's second argument.
 */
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
		// The window's progress runs to 10000, so page progress 42 becomes 4200.
		activity1.setProgress(progress * 100);
	}
}
