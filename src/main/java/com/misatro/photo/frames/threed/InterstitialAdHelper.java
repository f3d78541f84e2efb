/*
 * Wraps one interstitial ad built from the resource ad unit id: the constructor starts the first
 * load, and showAndReload shows the ad, then requests the next one with the same shared request
 * object.
 */
package com.misatro.photo.frames.threed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class InterstitialAdHelper {

	private InterstitialAd interstitialAd;
	AdRequest adRequest = new AdRequest.Builder().build();

	public InterstitialAdHelper(Context context) {
		interstitialAd = new InterstitialAd(context);
		interstitialAd.setAdUnitId(context
				.getString(R.string.ADMOB_INTRESTITIAL_ADUNIT_ID));
		interstitialAd.loadAd(adRequest);

	}

	public final void reload() {
		interstitialAd.loadAd(adRequest);
	}

	public final void showAndReload() {
		interstitialAd.show();
		reload();
	}

}
