package com.misatro.photo.frames.threed.filters;

/**
 * A filter that works pixel by pixel: apply walks the source once and asks the subclass for the
 * new colour of each pixel, keeping its alpha. The source bitmap is only read.
 */
public abstract class Filter {

	public BitmapHolder apply(BitmapHolder holder) {
		int width = holder.source.getWidth();
		int height = holder.source.getHeight();
		int[] pixels = new int[width * height];
		holder.source.getPixels(pixels, 0, width, 0, 0, width, height);
		for (int i = 0; i < pixels.length; i++) {
			int color = pixels[i];
			float across = width > 1 ? (i % width) / (float) (width - 1) : 0.5f;
			int rgb = filter((color >> 16) & 0xff, (color >> 8) & 0xff, color & 0xff, across);
			pixels[i] = (color & 0xff000000) | (rgb & 0xffffff);
		}
		holder.pixels = pixels;
		return holder;
	}

	/**
	 * Returns the new colour as 0xRRGGBB. across runs from 0 at the left edge of the image to 1 at
	 * the right edge.
	 */
	protected abstract int filter(int red, int green, int blue, float across);

	static int rgb(float red, float green, float blue) {
		return clamp(red) << 16 | clamp(green) << 8 | clamp(blue);
	}

	static int clamp(float value) {
		return Math.max(0, Math.min(255, Math.round(value)));
	}
}
