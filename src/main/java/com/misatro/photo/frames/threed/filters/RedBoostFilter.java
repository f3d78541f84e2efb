/*
 * Scales red by 1.3 and leaves green and blue unchanged: grey 128 gives red 166.
 */
package com.misatro.photo.frames.threed.filters;

/** More red. */
public class RedBoostFilter extends ChannelMixFilter {
	public RedBoostFilter() {
		super(1.3f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f);
	}
}
