/*
 * Full-screen activity that shows one splash ad and then closes itself. Below Android M, onCreate
 * goes straight to fetchSplashAD. On M and above it first checks four runtime permissions and
 * either fetches at once or requests the missing ones; onRequestPermissionsResult then fetches
 * only if every one was granted. The ad worker draws into mContainer, and its dismiss and failure
 * callbacks call finish, as do a permission denial and a load exception. While mContainer is
 * visible the back key is swallowed, so the screen closes only through those paths.
 */
package com.pp.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.pp.sdk.u.R;
import com.xiaomi.ad.common.pojo.AdType;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity {
	private static final String TAG = "HorizonSplashAdActivity";
	private ViewGroup mContainer;
	/**
	 * Set only by fetchSplashAD, so it stays null if permissions were denied or the fetch never
	 * ran.
	 */
	private IAdWorker mWorker;


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splashmi);
		mContainer = findViewById(R.id.splash_ad_container);
		PPLogUtil.i("sp.create.......................");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			checkAndRequestPermission();
		} else {
			fetchSplashAD();
		}
	}

	/**
	 * The placement id comes from WindPPUtil.getQid_flash, so WindPPUtil.Init has to have stored
	 * it before this activity starts.
	 */
	public void fetchSplashAD() {
		PPLogUtil.i("sp.create.......................fetchSplashAD");
		try {
			mWorker = AdWorkerFactory.getAdWorker(this, mContainer, new MimoAdListener() {

				@Override
				public void onStimulateSuccess() {
				}

				@Override
				public void onAdPresent() {
					PPLogUtil.i("...................onAdPresent");
				}

				@Override
				public void onAdClick() {
					PPLogUtil.i("...................onAdClick");
				}

				@Override
				public void onAdDismissed() {
					PPLogUtil.i("...................onAdDismissed");
					// Closing on dismiss or failure is what ends the splash screen; no other
					// callback leaves it.
					finish();
				}

				@Override
				public void onAdFailed(String s) {
					PPLogUtil.e("...................ad fail message : " + s);
					finish();
				}

				@Override
				public void onAdLoaded(int i) {
					PPLogUtil.i("...................onAdLoaded");
				}
			}, AdType.AD_SPLASH);
			mWorker.loadAndShow(WindPPUtil.getQid_flash());
		} catch (Exception e) {
			e.printStackTrace();
			PPLogUtil.e("sp.create.......................error:" + e.getMessage());
			// Hiding the container also releases the back-key block in dispatchKeyEvent before the
			// activity finishes.
			mContainer.setVisibility(View.GONE);
			finish();
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void checkAndRequestPermission() {
		// Four permissions are checked here, location among them, one more than WindPPUtil's own
		// check.
		List<String> lackedPermission = new ArrayList<String>();
		if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (checkSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.INTERNET);
		}
		if (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
		}
		if (lackedPermission.size() == 0) {
			fetchSplashAD();
		} else {
			String[] requestPermissions = new String[lackedPermission.size()];
			lackedPermission.toArray(requestPermissions);
			// The result arrives in onRequestPermissionsResult below with the same request code,
			// 1024.
			requestPermissions(requestPermissions, 1024);
		}
	}

	private boolean hasAllPermissionsGranted(int[] grantResults) {
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	@Override
	@SuppressLint("NewApi")
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Any denial, or a different request code, ends the activity without an ad.
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			fetchSplashAD();
		} else {
			PPLogUtil.e(" sp not get permission");
			finish();
		}
	}

	protected void onDestroy() {
		try {
			super.onDestroy();
			// When mWorker is still null, the exception this throws is absorbed by the catch.
			mWorker.recycle();
		} catch (Exception ef) {
		}
	}

	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning true consumes the back key while the ad container is shown; other keys, and
		// back once the container is hidden, go to the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mContainer.getVisibility() == View.VISIBLE) {
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}
}
