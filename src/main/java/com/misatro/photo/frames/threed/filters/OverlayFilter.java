package com.misatro.photo.frames.threed.filters;

/** The overlay blend of the photo with itself: more contrast and colour. */
public class OverlayFilter extends Filter {

	@Override
	protected int filter(int red, int green, int blue, float across) {
		return rgb(overlay(red), overlay(green), overlay(blue));
	}

	private static float overlay(int value) {
		return value < 128 ? 2f * value * value / 255
				: 255 - 2f * (255 - value) * (255 - value) / 255;
	}
}
