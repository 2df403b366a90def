/*
 * Base class for the Robolectric tests. setBack restores every static field of WindPPUtil and
 * BabyColor that the tests touch, via reflection, before each test. The helpers then start the
 * launcher activity, answer permission requests, press back, find ad placeholders by text prefix,
 * run the main looper for a given time and search the captured log. A test usually calls start(),
 * then answer(), then idle() in that order, and reads the result with ad() or logged().
 */
package com.calraria.babycolor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pp.sdk.PPLogUtil;
import com.pp.sdk.SplashActivity;
import com.pp.sdk.WindPPUtil;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/**
 * What the tests share. WindPPUtil and BabyColor keep static state across the tests of a class, so
 * it is set back before each one. The ad wrapper is instrumented, so that its clock is the main
 * looper's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.pp.sdk")
public abstract class GameHarness {
	protected ActivityController<? extends BabyColor> game;

	@Before
	public void setBack() throws Exception {
		// Alternating field name and value. A misspelt name throws NoSuchFieldException, and a
		// value of the wrong type makes Field.set throw, so a bad entry fails every test before it
		// runs.
		Object[] back = { "isInit", false, "load", false, "firsttime", 0L, "mAdWorker_cha", null, "rlBanner", null,
				"splashShown", false, "show_chaping", true, "show_banner", true, "isbannerFull", true, "isbannerTop", true,
				"isbannerAutoshow", true, "canal_nameString", "" };
		for (int i = 0; i < back.length; i += 2) set(WindPPUtil.class, (String) back[i], back[i + 1]);
		set(BabyColor.class, "icount", 0);
		// "mi" is the channel on which getOpenday gives 30201025 and the SDK starts; other
		// channels give 0.
		WindPPUtil.canal_str = "mi";
		// Tests switch logging on through WindPPUtil.LogOnOff, so it is switched off again here.
		PPLogUtil.setIsdebug(false);
	}

	static void set(Class<?> owner, String name, Object value) throws Exception {
		Field f = owner.getDeclaredField(name);
		f.setAccessible(true);
		// The null target works only for static fields; an instance field would throw
		// NullPointerException here.
		f.set(null, value);
	}

	/** Starts the launcher activity as Android does. */
	protected BabyColor start() throws Exception {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		// Resolved from the manifest, so the test runs whatever activity is the launcher. A null
		// intent or a class that is not a BabyColor fails here.
		Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() runs create, start, resume and makes the window visible. The controller is kept
		// in game so that tests can drive pause and resume.
		game = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(BabyColor.class), launch).setup();
		return game.get();
	}

	/** The splash screen as the game opens it when it comes back to the front. */
	protected SplashActivity openSplash() throws Exception {
		BabyColor g = start();
		// The first pause and resume after start is the one that opens the splash.
		game.pause().resume();
		return Robolectric.buildActivity(SplashActivity.class, shadowOf(g).getNextStartedActivity()).setup().get();
	}

	/** Answers the activity's last permission request, every permission with the same result. */
	protected static void answer(Activity act, int result) {
		// Null if the activity asked for nothing, and then the next line throws, so call this only
		// after a request.
		PermissionsRequest asked = shadowOf(act).getLastRequestedPermission();
		int[] results = new int[asked.requestedPermissions.length];
		Arrays.fill(results, result);
		act.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
	}

	protected static void back(Activity act) {
		// A full press, down then up, as the system sends it.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** The ad placeholder of that type on the activity's screen, or null. */
	protected static TextView ad(Activity act, String type) {
		// Searches the whole window from the decor view, not just the content view.
		return find(act.getWindow().getDecorView(), type);
	}

	private static TextView find(View view, String type) {
		// Depth-first in child order, returning the first text that starts with type; so
		// "AD_BANNER" matches "AD_BANNER <id>", and "AD_" matches any ad.
		if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(type)) return (TextView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	/** The class of the activity that act started last, past the permission screen, or null. */
	protected static String started(Activity act) {
		// getNextStartedActivity takes the intent out of Robolectric's queue, so each start is
		// reported once and a second call returns null.
		Intent next = shadowOf(act).getNextStartedActivity();
		return next == null || next.getComponent() == null ? null : next.getComponent().getClassName();
	}

	protected static void idle(long ms) {
		// Moves the looper clock forward by ms and runs every task due up to then; idle(0) runs
		// only what is already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected static boolean logged(String tag, String msg) {
		// Only an exact match of the whole message counts.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			if (item.msg.equals(msg)) return true;
		}
		return false;
	}
}
