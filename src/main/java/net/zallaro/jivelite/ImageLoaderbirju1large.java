/*
 * Adds no behaviour, sharing ImageLoader's loading and its four-thread pool.
 */
package net.zallaro.jivelite;

import android.content.Context;

/**
 * Loads the ad banner's images, the same way as ImageLoader.
 */
public class ImageLoaderbirju1large extends ImageLoader {

	public ImageLoaderbirju1large(Context context) {
		super(context);
	}
}
