// Stand-in for the Xiaomi ad SDK's ad workers (an ad service, not rebuilt here): it fetches no ad.
// A loaded ad is a placeholder view in the container, naming the ad type and id; a click on it is
// the user closing the ad.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {

	public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
		return new Worker(context, container, listener, type);
	}

	private static class Worker implements IAdWorker {
		private final Context context;
		private final ViewGroup container;
		private final MimoAdListener listener;
		private final AdType type;
		private String adId;
		private TextView adView;

		Worker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
			this.context = context;
			this.container = container;
			this.listener = listener;
			this.type = type;
		}

		/**
		 * The listener hears back at once, inside this call; a network SDK's load answers later.
		 */
		public void load(String id) {
			adId = null;
			if (id == null || id.length() < 1) {
				listener.onAdFailed("no ad id");
			} else {
				adId = id;
				listener.onAdLoaded(1);
			}
		}

		public void show() {
			if (adId == null) {
				listener.onAdFailed("no ad loaded");
				return;
			}
			recycle();
			adView = new TextView(context);
			adView.setText(type + " " + adId);
			adView.setTextColor(Color.WHITE);
			adView.setBackgroundColor(Color.DKGRAY);
			adView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					listener.onAdClick();
					recycle();
					listener.onAdDismissed();
				}
			});
			container.addView(adView);
			adId = null;
			listener.onAdPresent();
		}

		public void loadAndShow(String id) {
			load(id);
			if (adId != null) show();
		}

		public boolean isReady() {
			return adId != null;
		}

		public void recycle() {
			if (adView != null) container.removeView(adView);
			adView = null;
		}
	}
}
