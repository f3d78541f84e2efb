package com.misatro.photo.frames.threed.filters;

import android.graphics.Color;

import java.util.Arrays;

/** Red on the left, clear in the middle, darkened on the right. */
public class RedBlackGradientFilter extends GradientFilter {
	public RedBlackGradientFilter() {
		super(new GradientColors(Arrays.asList(Color.rgb(255, 110, 110),
				Color.WHITE, Color.rgb(60, 60, 60))));
	}
}
