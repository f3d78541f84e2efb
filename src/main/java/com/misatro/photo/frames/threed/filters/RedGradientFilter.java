package com.misatro.photo.frames.threed.filters;

import android.graphics.Color;

import java.util.Arrays;

/** Red at the edges, clear in the middle. */
public class RedGradientFilter extends GradientFilter {
	public RedGradientFilter() {
		super(new GradientColors(Arrays.asList(Color.rgb(255, 110, 110),
				Color.WHITE, Color.rgb(255, 110, 110))));
	}
}
