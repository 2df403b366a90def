// Stand-in for Umeng analytics (an analytics service, not rebuilt here): it sends nothing and logs
// what it was given.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static class UMAnalyticsConfig {
		final String appKey;
		final String channel;

		public UMAnalyticsConfig(Context context, String appKey, String channel) {
			this.appKey = appKey;
			this.channel = channel;
		}
	}

	public static void startWithConfigure(UMAnalyticsConfig config) {
		Log.i(TAG, "start " + config.appKey + " " + config.channel);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "onResume " + context.getClass().getSimpleName());
	}
}
