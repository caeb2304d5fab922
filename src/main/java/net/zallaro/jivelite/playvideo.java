/*
 * Plays the video whose address arrives in the launching intent, streaming it in a VideoView with
 * standard playback controls and starting at once.
 */
package net.zallaro.jivelite;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

public class playvideo extends Activity{
	VideoView vd;
	String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playvideo);
		vd = (VideoView) findViewById(R.id.youtubeplayerview1);
		// The launching intent carries the video's address in its "url" extra.
		url = this.getIntent().getExtras().getString("url");
		vd.requestFocus();
		vd.setVideoURI(Uri.parse(url));
		vd.setMediaController(new MediaController(this));
		// VideoView holds this start until the stream is prepared, so it can be called straight
		// after setting the URI.
		vd.start();
	}
}
