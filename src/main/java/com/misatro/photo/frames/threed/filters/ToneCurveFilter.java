/*
 * Bends the curve through two points, so input 128 comes out near 147.
 */
package com.misatro.photo.frames.threed.filters;

/** Brightens the middle tones. */
public class ToneCurveFilter extends CurveFilter {
	public ToneCurveFilter() {
		super(new CurvePoint(-0.5f, -0.35f), new CurvePoint(0.5f, 0.65f));
	}
}
