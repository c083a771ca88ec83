/*
 * Shows a web page from the url extra in a WebView with JavaScript enabled. The title extra goes
 * to the header and, along with the header, to the view client.
 */
package com.garnoza.nest;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import com.garnoza.nest.views.HeaderView;

public class WebpageActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is set, so this call runs ahead of
		// setContentView.
		getWindow().requestFeature(Window.FEATURE_PROGRESS);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_web);
		
		HeaderView header = (HeaderView)this.findViewById(R.id.header);
		header.showBackButton();
		String title = getIntent().getStringExtra("title");
		header.setTitle(title);
		
		WebView wv = (WebView)this.findViewById(R.id.id_webview);
		// The cache and back history are cleared each time the screen opens.
		wv.clearCache(true);
		wv.clearHistory();
		wv.getSettings().setJavaScriptEnabled(true);
		wv.setWebChromeClient(new WebpageChromeClient(this, this));
		wv.setWebViewClient(new WebpageViewClient(this, this, title, header));
		String url = getIntent().getStringExtra("url");
		// Without a url extra, a fixed default page is loaded.
		wv.loadUrl(url != null ? url : "http://www.baidu.com");
	}
	
	
}
