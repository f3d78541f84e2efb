// Stand-in for the Chartboost ad SDK: it shows no ad, so it never takes the back press.
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

public final class Chartboost {

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setLoggingLevel(CBLogging.Level level) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void showInterstitial(String location) {
	}

	/** True when an open ad took the back press; no ad is ever open here. */
	public static boolean onBackPressed() {
		return false;
	}
}
