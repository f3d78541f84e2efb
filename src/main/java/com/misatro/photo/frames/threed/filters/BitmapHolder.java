package com.misatro.photo.frames.threed.filters;

import android.graphics.Bitmap;

/**
 * Carries a bitmap through a filter. result shows the source until complete() puts the filtered
 * pixels into a new bitmap; the source is never changed.
 */
public class BitmapHolder {
	public Bitmap source;
	public Bitmap result;
	int[] pixels;

	public BitmapHolder(Bitmap source) {
		this.source = source;
		this.result = source;
	}

	public void complete() {
		if (pixels != null) {
			result = Bitmap.createBitmap(pixels, source.getWidth(), source.getHeight(),
					Bitmap.Config.ARGB_8888);
		}
	}
}
