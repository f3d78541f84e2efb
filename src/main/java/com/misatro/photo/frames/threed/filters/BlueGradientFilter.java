package com.misatro.photo.frames.threed.filters;

import android.graphics.Color;

import java.util.Arrays;

/** Blue at the edges, clear in the middle. */
public class BlueGradientFilter extends GradientFilter {
	public BlueGradientFilter() {
		super(new GradientColors(Arrays.asList(Color.rgb(110, 140, 255),
				Color.WHITE, Color.rgb(110, 140, 255))));
	}
}
