// Stand-in for the Xiaomi ad SDK's start-up listener (an ad service, not rebuilt here).
package com.miui.zeus.mimo.sdk.api;

public interface IMimoSdkListener {
	void onSdkInitSuccess();

	void onSdkInitFailed();
}
