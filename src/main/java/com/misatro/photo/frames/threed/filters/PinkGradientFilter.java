package com.misatro.photo.frames.threed.filters;

import android.graphics.Color;

import java.util.Arrays;

/** Pink at the edges, clear in the middle. */
public class PinkGradientFilter extends GradientFilter {
	public PinkGradientFilter() {
		super(new GradientColors(Arrays.asList(Color.rgb(255, 150, 200),
				Color.WHITE, Color.rgb(255, 150, 200))));
	}
}
