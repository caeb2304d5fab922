/*
 * Shows the web page whose address arrives in the launching intent, keeping any links the user
 * follows inside the same WebView.
 */
package net.zallaro.jivelite;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class webview extends Activity{
	WebView web;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		web = (WebView) findViewById(R.id.webView1);
		// Links open inside this WebView rather than in a browser.
		web.setWebViewClient(new WebViewClient());
		// The ad banner passes the page to show in the "img1" extra.
		web.loadUrl(this.getIntent().getExtras().getString("img1"));
	}
}
