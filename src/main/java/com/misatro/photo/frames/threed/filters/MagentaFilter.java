package com.misatro.photo.frames.threed.filters;

/** More red and blue, less green. */
public class MagentaFilter extends ChannelMixFilter {
	public MagentaFilter() {
		super(1.1f, 0f, 0.1f, 0f, 0.8f, 0f, 0.1f, 0f, 1.1f);
	}
}
