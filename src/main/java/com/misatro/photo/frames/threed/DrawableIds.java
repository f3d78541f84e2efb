package com.misatro.photo.frames.threed;

public final class DrawableIds {
	/**
	 * Parallel to frameThumbIds: the thumbnail at position i selects frameIds[i]. Keep both arrays
	 * in the same order.
	 */
	public static final int[] frameIds = { 2130837620, 2130837625,
			2130837626, 2130837627, 2130837628, 2130837629, 2130837630,
			2130837631, 2130837632, 2130837621, 2130837622, 2130837623,
			2130837624 };

	public static final int[] frameThumbIds = { 2130837680, 2130837685,
			2130837686, 2130837687, 2130837688, 2130837689, 2130837690,
			2130837691, 2130837692, 2130837681, 2130837682, 2130837683,
			2130837684 };

	/**
	 * The order must match the SHARE_ positions in onItemClick.
	 */
	public static final int[] shareIds = { 2130837570, 2130837583,
			2130837577, 2130837578 };
}
