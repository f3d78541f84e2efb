package com.misatro.photo.frames.threed.filters;

/**
 * Mixes each output channel from the three input channels. The mix is read by rows: red out,
 * green out, blue out, each from red, green and blue in.
 */
public class ChannelMixFilter extends Filter {
	private final float[] mix;

	/** A faded, cross-processed look. */
	public ChannelMixFilter() {
		this(0.7f, 0.3f, 0f, 0.1f, 0.8f, 0.1f, 0f, 0.4f, 0.6f);
	}

	protected ChannelMixFilter(float... mix) {
		this.mix = mix;
	}

	@Override
	protected int filter(int red, int green, int blue, float across) {
		return rgb(mix[0] * red + mix[1] * green + mix[2] * blue,
				mix[3] * red + mix[4] * green + mix[5] * blue,
				mix[6] * red + mix[7] * green + mix[8] * blue);
	}
}
