// Stand-in for the Xiaomi ad SDK's ad worker (an ad service, not rebuilt here).
package com.miui.zeus.mimo.sdk.ad;

public interface IAdWorker {
	void load(String adId);

	void show();

	void loadAndShow(String adId);

	boolean isReady();

	void recycle();
}
