/*
 * Fills a one-row bitmap with a single colour, runs a filter's apply and then complete on it, and
 * checks the channels of the result. The helper also checks that the holder starts by showing the
 * source and that the source pixel is unchanged afterwards.
 */
package com.misatro.photo.frames.threed.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiltersTest {

	/** The filtered pixels of a one-row image of the colour, width pixels wide. */
	private static int[] filtered(Filter filter, int color, int width) {
		Bitmap source = Bitmap.createBitmap(width, 1, Bitmap.Config.ARGB_8888);
		source.eraseColor(color);
		BitmapHolder holder = new BitmapHolder(source);
		assertSame(source, holder.result);
		// Without complete, result would still be the source and every check would read the
		// unfiltered colour.
		filter.apply(holder).complete();
		assertEquals(color, source.getPixel(0, 0));
		int[] pixels = new int[width];
		holder.result.getPixels(pixels, 0, width, 0, 0, width, 1);
		return pixels;
	}

	private static int one(Filter filter, int color) {
		return filtered(filter, color, 1)[0];
	}

	@Test
	public void eachKindMovesAKnownColourAsNamed() {
		int grey = Color.rgb(128, 128, 128), dark = Color.rgb(64, 64, 64);
		int sepia = one(new SepiaFilter(), grey);
		assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
		int boosted = one(new RedBoostFilter(), grey);
		assertTrue(Color.red(boosted) > 128 && Color.green(boosted) == 128);
		assertTrue(Color.green(one(new GreenTintFilter(), grey)) > 128);

		// Five pixels sit at across 0, 0.25, 0.5, 0.75 and 1, so pixel 2 meets the white stop and
		// stays grey.
		int[] gradient = filtered(new RedGradientFilter(), grey, 5);
		assertEquals(grey, gradient[2]);
		assertTrue(Color.red(gradient[0]) > Color.green(gradient[0]));
		assertTrue(Color.red(gradient[4]) > Color.green(gradient[4]));
		// Pixel 2 of 3 sits at across 1, the blue stop (110, 140, 255), so grey 128 gives red 55
		// and blue 128.
		int[] redBlue = filtered(new RedBlueGradientFilter(), grey, 3);
		assertTrue(Color.blue(redBlue[2]) > Color.red(redBlue[2]));

		// 64 maps to x of about -0.498, on the segment from (-1, -1) to (-0.5, -0.7), so y is
		// about -0.699, giving 38.
		assertTrue(Color.red(one(new ContrastCurveFilter(), dark)) < 64);
		assertTrue(Color.red(one(new ContrastCurveFilter(), Color.rgb(192, 192, 192))) > 192);
		assertTrue(Color.red(one(new ShadowCurveFilter(), dark)) > 64);
		// x of about -0.498 lies on the segment from (-1, -1) to (-0.3, 0.3) with slope 1.857, so
		// y is about -0.068, giving 118.9, which rounds to 119.
		int lifted = one(new CurveFilter(new CurveFilter.CurvePoint(-0.3f, 0.3f)), dark);
		assertEquals(119, Color.red(lifted), 1);
		assertTrue(Color.red(one(new OverlayFilter(), dark)) < 64);

		int halfSeen = Color.argb(128, 128, 128, 128);
		// apply copies the top byte of each pixel unchanged, so alpha 128 survives the mix.
		assertEquals(128, Color.alpha(one(new SepiaFilter(), halfSeen)));
	}
}
