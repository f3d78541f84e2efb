// Stand-in for the Google Mobile Ads SDK: it requests and shows no ad.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize();
}
