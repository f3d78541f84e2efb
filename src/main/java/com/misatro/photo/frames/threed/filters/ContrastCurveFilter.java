package com.misatro.photo.frames.threed.filters;

/** An S curve: darks darker, lights lighter. */
public class ContrastCurveFilter extends CurveFilter {
	public ContrastCurveFilter() {
		super(new CurvePoint(-0.5f, -0.7f), new CurvePoint(0.5f, 0.7f));
	}
}
