package com.misatro.photo.frames.threed.filters;

import java.util.Arrays;
import java.util.Comparator;

/**
 * A tone curve on red, green and blue. Both axes run from -1 (black) through 0 (mid grey) to 1
 * (white); the curve goes from (-1, -1) through the points, in order of x, to (1, 1), straight
 * between them.
 */
public class CurveFilter extends Filter {
	private final int[] table = new int[256];

	public CurveFilter(CurvePoint... points) {
		CurvePoint[] curve = new CurvePoint[points.length + 2];
		curve[0] = new CurvePoint(-1, -1);
		System.arraycopy(points, 0, curve, 1, points.length);
		curve[curve.length - 1] = new CurvePoint(1, 1);
		Arrays.sort(curve, Comparator.comparingDouble(point -> point.x));
		int segment = 1;
		for (int value = 0; value < 256; value++) {
			float x = value / 127.5f - 1;
			while (segment < curve.length - 1 && x > curve[segment].x) {
				segment++;
			}
			CurvePoint from = curve[segment - 1], to = curve[segment];
			float y = to.x == from.x ? to.y
					: from.y + (x - from.x) * (to.y - from.y) / (to.x - from.x);
			table[value] = clamp((y + 1) * 127.5f);
		}
	}

	@Override
	protected int filter(int red, int green, int blue, float across) {
		return table[red] << 16 | table[green] << 8 | table[blue];
	}

	public static class CurvePoint {
		final float x, y;

		public CurvePoint(float x, float y) {
			this.x = x;
			this.y = y;
		}
	}
}
