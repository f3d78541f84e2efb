/*
 * Creates a standard-size banner ad view, places it in the activity's bannerAd layout and starts
 * loading an ad, all in the constructor, so it must be built after setContentView has inflated
 * that layout.
 */
package com.misatro.photo.frames.threed;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public final class BannerAdHelper {
	public AdView adView;
	LinearLayout bannerContainer;

	public BannerAdHelper(Activity activity) {
		adView = new AdView(activity);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(activity.getString(R.string.ADMOB_BANNER_ADUNIT_ID));
		bannerContainer = (LinearLayout) activity
				.findViewById(R.id.bannerAd);
		bannerContainer.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

}
