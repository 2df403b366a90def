/*
 * Robolectric tests of the rules behind the ads and the logs. Each test sets WindPPUtil's
 * settings, starts the game through GameHarness, then drives it with permission answers,
 * BabyColor.info messages and main-looper time. It then checks the ad placeholder views and the
 * log lines that result. The order matters: settings made before start() or before the permission
 * answer decide which ads appear and where.
 */
package com.calraria.babycolor;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pp.sdk.SplashActivity;
import com.pp.sdk.WindPPUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The ad settings and the logs, and the rules and error paths they rest on. */
public class AdRulesTest extends GameHarness {

	/**
	 * These are the three permissions the game asks for, so a start after this finds them held and
	 * sends no request.
	 */
	private static void grantAll() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, INTERNET);
	}

	/** Counts the interstitial calls that passed the throttle. */
	private static int interstitialTries() {
		int n = 0;
		// Each call that gets past the 120 s throttle logs exactly "pad::" under LogUtil's tag, so
		// the count is read back from the log; only whole-message matches count.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(LogUtil.LOG_TAG)) {
			if (item.msg.equals("pad::")) n++;
		}
		return n;
	}

	private void interstitial() {
		// Message 1000 asks for an interstitial, which appears 800 ms later (GameTest shows it
		// absent at 799 ms), so idling 800 ms lets the ad show before the test looks.
		BabyColor.info(1000);
		idle(800);
	}

	@Test
	public void settingsChangeWhereAndWhichAdsShow() throws Exception {
		// With these three flags and the settings below, the banner still appears, at the bottom,
		// and message 1000 brings no interstitial.
		WindPPUtil.showOnOf(false, true, false);
		WindPPUtil.setIsbannerTop(false);
		// The channel becomes the middle part of the analytics tag: "ch" gives
		// BabyColor_mi1902_ch_1.0, while the empty default gives BabyColor_mi1902__1.0.
		WindPPUtil.setCanal("ch");
		BabyColor g = start();
		// Called after start but before the permission answer, because the banner is only built on
		// that answer, so this setting still takes effect.
		WindPPUtil.BannerFull(true);
		answer(g, PERMISSION_GRANTED);
		View banner = (View) ad(g, "AD_BANNER").getParent();
		assertEquals(g.findViewById(android.R.id.content), banner.getParent());
		assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertTrue(logged("MobclickAgent", "start YOUR_UMENG_APP_KEY BabyColor_mi1902_ch_1.0"));
		interstitial();
		assertNull(ad(g, "AD_INTERSTITIAL"));
	}

	@Test
	public void bannerNotShownWithoutAutoshow() throws Exception {
		WindPPUtil.setIsbannerAutoshow(false);
		BabyColor g = start();
		answer(g, PERMISSION_GRANTED);
		assertNull(ad(g, "AD_BANNER"));
	}

	@Test
	public void logLinesAndTheirSwitch() throws Exception {
		Exception ex = new Exception("boom");
		ex.setStackTrace(new StackTraceElement[] { new StackTraceElement("Game", "draw", "Game.java", 7) });
		LogUtil.Trace("why", ex.getStackTrace());
		LogUtil.Trace(ex);
		LogUtil.Trace(new NullPointerException());
		LogUtil.w("T", "careful");
		List<ShadowLog.LogItem> lines = ShadowLog.getLogsForTag(LogUtil.LOG_TAG);
		// Trace(msg, stack) logs msg then "class-method-line"; Trace(ex) logs the message then
		// "class method,line"; an exception with no message logs "null". Only the first five lines
		// are checked, because the NullPointerException carries a real stack that adds more lines.
		String[] want = { "why", "Game-draw-7", "boom", "Game draw,7", "null" };
		for (int i = 0; i < want.length; i++) {
			assertEquals(Log.ERROR, lines.get(i).type);
			assertEquals(want[i], lines.get(i).msg);
		}
		// w() logs under its own tag, not LogUtil's, so it does not shift the five indexes checked
		// above.
		assertEquals(Log.WARN, ShadowLog.getLogsForTag("T").get(0).type);

		WindPPUtil.LogOnOff(true);
		// A null activity only logs " qiad isull", and only while logging is on.
		WindPPUtil.ShowgdtChaping(null);
		assertTrue(logged(LogUtil.LOG_TAG, " qiad isull"));
		// Clearing the log first lets the empty check below see only the call made with logging
		// off.
		ShadowLog.clear();
		WindPPUtil.LogOnOff(false);
		WindPPUtil.ShowgdtChaping(null);
		assertTrue(ShadowLog.getLogsForTag(LogUtil.LOG_TAG).isEmpty());
	}

	@Test
	public void noAdsBeforeTheDayInitIsGiven() throws Exception {
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		WindPPUtil.Init(host, "app", "banner", "cha", "flash", 30000101);
		WindPPUtil.canal_str = "other";
		BabyColor g = start();
		assertFalse(logged("MimoSdk", "init YOUR_MI_APP_ID"));
		// No permission request is made at all after this Init, unlike a plain start.
		assertNull(shadowOf(g).getLastRequestedPermission());
		assertEquals(30201025, BabyColor.getOpenday());
		interstitial();
		// A resume like this opens the splash in GameTest; here it starts nothing.
		game.pause().resume();
		// Every placeholder's text begins with its AdType name, so the prefix "AD_" matches an ad
		// of any type.
		assertNull(ad(g, "AD_"));
		assertNull(started(g));
	}

	@Test
	public void interstitialThrottledFor120sLoadsWhenNotReadyAndExitLiftsThrottle() throws Exception {
		BabyColor g = start();
		answer(g, PERMISSION_GRANTED);
		WindPPUtil.LogOnOff(true);
		interstitial();
		// A click on the placeholder is the user closing it, which removes it from the screen.
		ad(g, "AD_INTERSTITIAL").performClick();
		assertNull(ad(g, "AD_INTERSTITIAL"));
		// Times from the first call: this call comes at 118.8 s, inside the 120 s window, so it is
		// not counted; the call after the 2 s idle comes at 121.6 s and passes.
		idle(118_000);
		interstitial();
		assertEquals(1, interstitialTries());
		idle(2000);
		interstitial();
		assertEquals(2, interstitialTries());
		// That call passed the throttle but found no ready ad, since showing emptied the worker,
		// so it loads one instead of showing.
		assertNull(ad(g, "AD_INTERSTITIAL"));
		interstitial();
		// The load just done also restarts the window, so a call made at once is held back again.
		assertEquals(2, interstitialTries());

		back(g);
		// Confirming the exit dialog lifts the throttle, so the next call shows the ad that was
		// loaded earlier.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work that the click posted to the main looper.
		idle(0);
		interstitial();
		assertNotNull(ad(g, "AD_INTERSTITIAL"));
	}

	@Test
	public void refusedPermissionStillBringsBanner() throws Exception {
		BabyColor g = start();
		// The banner does not depend on the permissions being granted.
		answer(g, PERMISSION_DENIED);
		assertNotNull(ad(g, "AD_BANNER"));
	}

	@Test
	public void grantedPermissionsBringBannerAtOnce() throws Exception {
		grantAll();
		BabyColor g = start();
		// Nothing is requested when every permission is already held, and the banner comes up
		// during start.
		assertNull(shadowOf(g).getLastRequestedPermission());
		assertNotNull(ad(g, "AD_BANNER"));
	}

	@Test
	public void splashFinishesWithoutAdWhenPermissionRefused() throws Exception {
		SplashActivity splash = openSplash();
		answer(splash, PERMISSION_DENIED);
		assertTrue(splash.isFinishing());
		assertNull(ad(splash, "AD_SPLASH"));
	}

	@Test
	public void emptyAdIdsShowNothingAndSplashFinishes() throws Exception {
		grantAll();
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		WindPPUtil.Init(host, "app", "", "", "", 20190501);
		// Init puts its banner strip first in the host's content, and an empty banner id leaves it
		// GONE.
		View banner = ((ViewGroup) host.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(View.GONE, banner.getVisibility());
		WindPPUtil.ShowgdtChaping(host);
		assertNull(ad(host, "AD_"));

		// This starts SplashActivity from the host, and the splash is built from that intent; with
		// an empty splash id it finishes even after a grant.
		WindPPUtil.SplashInitBanner(host);
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
		answer(splash, PERMISSION_GRANTED);
		assertTrue(splash.isFinishing());
	}
}
