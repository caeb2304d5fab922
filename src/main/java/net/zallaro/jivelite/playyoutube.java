/*
 * Plays a video file from local storage, named by the "url" extra of the launching intent, and
 * hides the progress bar only once the player is prepared.
 */
package net.zallaro.jivelite;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

public class playyoutube extends Activity{
	VideoView vd;
	ProgressBar pro;
	String url;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playyoutube);
		vd = (VideoView) findViewById(R.id.vi);
		pro = (ProgressBar) findViewById(R.id.pro);
		url = this.getIntent().getExtras().getString("url");
		vd.requestFocus();
		// The extra is a file name relative to this fixed folder, not a web address.
		vd.setVideoPath("/sdcard/salsa/" + url);
		vd.setMediaController(new MediaController(this));
		vd.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				pro.setVisibility(View.GONE);
				vd.start();
			}
		});
	}
}
