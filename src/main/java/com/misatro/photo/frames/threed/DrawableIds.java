/*
 * Holds resource id tables for the adapters and the activity: full frames, their thumbnails, and
 * four share icons. Index i of frameThumbIds is the thumbnail the user taps to apply frameIds[i],
 * so both arrays must keep the same order and length.
 */
package com.misatro.photo.frames.threed;

public final class DrawableIds {
	public static final int[] frameIds = { R.drawable.frame1,
			R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
			R.drawable.frame5, R.drawable.frame6, R.drawable.frame7,
			R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
			R.drawable.frame11, R.drawable.frame12, R.drawable.frame13 };

	public static final int[] frameThumbIds = { R.drawable.thumb1,
			R.drawable.thumb2, R.drawable.thumb3, R.drawable.thumb4,
			R.drawable.thumb5, R.drawable.thumb6, R.drawable.thumb7,
			R.drawable.thumb8, R.drawable.thumb9, R.drawable.thumb10,
			R.drawable.thumb11, R.drawable.thumb12, R.drawable.thumb13 };

	public static final int[] shareIds = { R.drawable.share_facebook,
			R.drawable.share_whatsapp, R.drawable.share_instagram,
			R.drawable.share_other };
}
