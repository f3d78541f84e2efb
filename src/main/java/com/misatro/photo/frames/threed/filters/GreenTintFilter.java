/*
 * Scales red and blue by 0.9 and builds green from all three inputs.
 */
package com.misatro.photo.frames.threed.filters;

/** More green. */
public class GreenTintFilter extends ChannelMixFilter {
	public GreenTintFilter() {
		super(0.9f, 0f, 0f, 0.1f, 1.1f, 0.1f, 0f, 0f, 0.9f);
	}
}
