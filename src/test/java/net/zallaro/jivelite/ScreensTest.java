package net.zallaro.jivelite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void webviewLoadsItsPage() {
		Intent intent = new Intent(TestSupport.app(), webview.class).putExtra("img1", "https://one.example/");
		webview screen = Robolectric.buildActivity(webview.class, intent).setup().get();
		assertEquals("https://one.example/", shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl());
	}
}
