// Stand-in for the Chartboost ad SDK: only the logging level the app sets.
package com.chartboost.sdk.Libraries;

public final class CBLogging {

	public enum Level {
		ALL
	}
}
