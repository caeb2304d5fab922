/*
 * Builds each player and web screen straight from a hand-made intent, with no server, and checks
 * through Robolectric's shadows what it loaded and whether playback started.
 */
package net.zallaro.jivelite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void webviewLoadsItsPage() {
		Intent intent = new Intent(TestSupport.app(), webview.class).putExtra("img1", "https://one.example/");
		webview screen = Robolectric.buildActivity(webview.class, intent).setup().get();
		// The shadow records the last URL given to loadUrl, so no page has to load.
		assertEquals("https://one.example/", shadowOf((WebView) screen.findViewById(R.id.webView1)).getLastLoadedUrl());
	}

	@Test
	public void playyoutubePlaysTheSavedFileOncePrepared() {
		Intent intent = new Intent(TestSupport.app(), playyoutube.class).putExtra("url", "basic_step.mp4");
		playyoutube screen = Robolectric.buildActivity(playyoutube.class, intent).setup().get();
		ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.vi));
		// playyoutube turns the bare file name into a path under /sdcard/salsa.
		assertEquals("/sdcard/salsa/basic_step.mp4", video.getVideoPath());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.pro).getVisibility());
		// Playback waits for the prepared callback; the test fires it by hand with a null player,
		// after which the progress view is gone and playback has started.
		assertNotEquals(ShadowVideoView.START, video.getCurrentVideoState());
		video.getOnPreparedListener().onPrepared(null);
		assertEquals(View.GONE, screen.findViewById(R.id.pro).getVisibility());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}

	@Test
	public void playvideoPlaysItsUrl() {
		String url = TestSupport.VIDEO + "basic_step.mp4";
		playvideo screen = Robolectric.buildActivity(playvideo.class, new Intent(TestSupport.app(), playvideo.class).putExtra("url", url)).setup().get();
		ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.youtubeplayerview1));
		assertEquals(url, video.getVideoURIString());
		// playvideo starts without waiting for a prepared callback.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}
}
