/*
 * Red, green and blue rows sum to 1.351, 1.203 and 0.937, so grey 128 becomes 173, 154, 120.
 */
package com.misatro.photo.frames.threed.filters;

/** Brown old-photo tones. */
public class SepiaFilter extends ChannelMixFilter {
	public SepiaFilter() {
		super(0.393f, 0.769f, 0.189f, 0.349f, 0.686f, 0.168f, 0.272f, 0.534f, 0.131f);
	}
}
