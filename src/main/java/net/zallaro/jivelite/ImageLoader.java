/*
 * Loads images from URLs into ImageViews without blocking the main thread, with no cache, so each
 * call downloads again. DisplayImage may show a placeholder at once, hands getBitmap to a shared
 * pool, and posts any decoded bitmap back to the main looper.
 */
package net.zallaro.jivelite;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows an image from a URL in an ImageView. The image is fetched and decoded on a background
 * thread and set on the view on the main thread.
 */
public class ImageLoader {
	/**
	 * Static, so all instances, the subclass included, share four threads and at most four images
	 * load at once.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(4);
	/**
	 * Views may only be changed on the main thread, so results go through a handler on its looper.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * The context is not used.
	 */
	public ImageLoader(Context context) {
	}

	/**
	 * Shows the loader image first unless it is 0. A URL that fails to load leaves the view as
	 * it was.
	 */
	public void DisplayImage(final String url, int loader, final ImageView imageView) {
		if (loader != 0) {
			imageView.setImageResource(loader);
		}
		executor.execute(new Runnable() {
			public void run() {
				final Bitmap bitmap = getBitmap(url);
				if (bitmap != null) {
					handler.post(new Runnable() {
						public void run() {
							imageView.setImageBitmap(bitmap);
						}
					});
				}
			}
		});
	}

	private Bitmap getBitmap(String url) {
		try {
			InputStream is = new URL(url).openStream();
			try {
				// decodeStream gives null for data it cannot decode, so such a URL also leaves the
				// view unchanged.
				return BitmapFactory.decodeStream(is);
			} finally {
				is.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
