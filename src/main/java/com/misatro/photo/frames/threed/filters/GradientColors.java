package com.misatro.photo.frames.threed.filters;

import java.util.List;

/** Colour stops laid evenly from one edge to the other, blended straight between them. */
public class GradientColors {
	private final List<Integer> colors;

	public GradientColors(List<Integer> colors) {
		this.colors = colors;
	}

	/** The gradient's colour at position 0 (first stop) to 1 (last stop), as 0xRRGGBB. */
	int colorAt(float position) {
		float place = position * (colors.size() - 1);
		int index = Math.min((int) place, colors.size() - 2);
		if (index < 0) {
			return colors.get(0);
		}
		int from = colors.get(index), to = colors.get(index + 1);
		float part = place - index;
		int rgb = 0;
		for (int shift = 16; shift >= 0; shift -= 8) {
			int a = (from >> shift) & 0xff, b = (to >> shift) & 0xff;
			rgb |= Math.round(a + (b - a) * part) << shift;
		}
		return rgb;
	}
}
