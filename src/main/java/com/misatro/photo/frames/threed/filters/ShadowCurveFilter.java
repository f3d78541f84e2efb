package com.misatro.photo.frames.threed.filters;

/** Lifts the shadows and leaves the lights. */
public class ShadowCurveFilter extends CurveFilter {
	public ShadowCurveFilter() {
		super(new CurvePoint(-0.6f, -0.25f), new CurvePoint(0.2f, 0.3f));
	}
}
