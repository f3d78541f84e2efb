package com.misatro.photo.frames.threed.filters;

/**
 * Multiplies each pixel by the gradient's colour at its place, left to right: a white stop leaves
 * the photo as it was.
 */
public class GradientFilter extends Filter {
	private final GradientColors colors;

	public GradientFilter(GradientColors colors) {
		this.colors = colors;
	}

	@Override
	protected int filter(int red, int green, int blue, float across) {
		int tint = colors.colorAt(across);
		return rgb(red * ((tint >> 16) & 0xff) / 255f, green * ((tint >> 8) & 0xff) / 255f,
				blue * (tint & 0xff) / 255f);
	}
}
