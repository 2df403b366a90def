// Stand-in for the Xiaomi ad SDK's entry point (an ad service, not rebuilt here): it reaches no
// server; an app id is enough to start, an empty one fails.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.util.Log;

import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;

public class MimoSdk {

	public static void init(Context context, String appId, String appKey, String appToken, IMimoSdkListener listener) {
		Log.i("MimoSdk", "init " + appId);
		if (appId == null || appId.length() < 1) {
			listener.onSdkInitFailed();
		} else {
			listener.onSdkInitSuccess();
		}
	}
}
