package com.misatro.photo.frames.threed.filters;

import android.graphics.Color;

import java.util.Arrays;

/** Red on the left, clear in the middle, blue on the right. */
public class RedBlueGradientFilter extends GradientFilter {
	public RedBlueGradientFilter() {
		super(new GradientColors(Arrays.asList(Color.rgb(255, 110, 110),
				Color.WHITE, Color.rgb(110, 140, 255))));
	}
}
