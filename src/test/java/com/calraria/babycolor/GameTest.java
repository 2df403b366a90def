/*
 * Robolectric tests of the game activity and the splash screen: what start builds and requests,
 * how BabyColor.info messages move the banner and the interstitial, the exit dialog, sound and
 * splash on later resumes, and the open day per channel. Each starts from the state GameHarness
 * restores, so the defaults apply: channel "mi", banner on top, every ad switched on.
 */
package com.calraria.babycolor;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pp.sdk.SplashActivity;
import com.pp.sdk.WindPPUtil;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.lang.reflect.Field;

/** The game, what it asks of the ad wrapper, and the splash ad screen. */
public class GameTest extends GameHarness {

	@Test
	public void startShowsGameViewStartsAnalyticsAndAdsAndAsksPermissions() throws Exception {
		BabyColor g = start();
		View view = ((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(view instanceof Cocos2dxGLSurfaceView);
		// The colour sizes are read through GLSurfaceView's private chooser and its fields, since
		// the view offers no getter for them.
		Field chooser = GLSurfaceView.class.getDeclaredField("mEGLConfigChooser");
		chooser.setAccessible(true);
		Object sizes = chooser.get(view);
		String config = "";
		for (String name : new String[] { "mRedSize", "mGreenSize", "mBlueSize", "mAlphaSize", "mDepthSize", "mStencilSize" }) {
			Field f = sizes.getClass().getDeclaredField(name);
			f.setAccessible(true);
			config += f.getInt(sizes) + " ";
		}
		// Red 5, green 6, blue 5, alpha 0, depth 16, stencil 8; the trailing space comes from the
		// loop.
		assertEquals("5 6 5 0 16 8 ", config);
		// The channel is empty after setBack, hence the double underscore.
		assertTrue(logged("MobclickAgent", "start YOUR_UMENG_APP_KEY BabyColor_mi1902__1.0"));
		assertTrue(WindPPUtil.canShow());
		assertTrue(logged("MimoSdk", "init YOUR_MI_APP_ID"));
		assertEquals(1024, shadowOf(g).getLastRequestedPermission().requestCode);
		assertArrayEquals(new String[] { READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, INTERNET },
				shadowOf(g).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void permissionAnswerShowsBannerAndLoadsInterstitial() throws Exception {
		BabyColor g = start();
		WindPPUtil.LogOnOff(true);
		answer(g, PERMISSION_GRANTED);
		View banner = (View) ad(g, "AD_BANNER YOUR_MI_BANNER_ID").getParent();
		// Integer width scaled by 720/1280; for example, a 1080 px wide screen gives 1080 * 720 /
		// 1280 = 607.
		assertEquals(g.getResources().getDisplayMetrics().widthPixels * 720 / 1280, banner.getLayoutParams().width);
		FrameLayout.LayoutParams strip = (FrameLayout.LayoutParams) ((View) banner.getParent()).getLayoutParams();
		// The strip holding the banner is 300 px high and at the top, the default since
		// isbannerTop starts true.
		assertEquals(300, strip.height);
		assertEquals(Gravity.TOP, strip.gravity);
		// The answer also loads the interstitial. That line appears only because logging was
		// switched on before the answer.
		assertTrue(logged("MILOG", ">>ad loaded"));
	}

	@Test
	public void interstitialShowsAfter800msAndBannerComesBack() throws Exception {
		BabyColor g = start();
		answer(g, PERMISSION_GRANTED);
		View banner = (View) ad(g, "AD_BANNER").getParent();
		BabyColor.info(1001);
		BabyColor.info(1000);
		// At 799 ms no interstitial shows and the banner is still visible; one more millisecond
		// brings the ad, so the delay is exactly 800 ms.
		idle(799);
		assertNull(ad(g, "AD_INTERSTITIAL"));
		assertEquals(View.VISIBLE, banner.getVisibility());
		idle(1);
		assertEquals("AD_INTERSTITIAL YOUR_MI_INTERSTITIAL_ID", ad(g, "AD_INTERSTITIAL").getText().toString());
	}

	@Test
	public void messages1001And1002HideAndShowBanner() throws Exception {
		BabyColor g = start();
		answer(g, PERMISSION_GRANTED);
		View banner = (View) ad(g, "AD_BANNER").getParent();
		BabyColor.info(1001);
		idle(1000);
		// Hidden with INVISIBLE, not GONE, so the banner keeps its place in the layout.
		assertEquals(View.INVISIBLE, banner.getVisibility());
		BabyColor.info(1002);
		idle(1000);
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Neither message requests an interstitial.
		assertNull(ad(g, "AD_INTERSTITIAL"));
	}

	@Test
	public void backAsksBeforeLeaving() throws Exception {
		BabyColor g = start();
		back(g);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("离开", shadowOf(dialog).getTitle());
		assertEquals("确定退出吗?", shadowOf(dialog).getMessage());
		assertEquals(R.drawable.icon, shadowOf(dialog).getIconId());
		assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		// The negative button only closes the dialog; the game stays open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the dismiss that the click posted.
		idle(0);
		assertFalse(dialog.isShowing());
		assertFalse(g.isFinishing());

		back(g);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(g.isFinishing());
		// Leaving also asks for transient audio focus and kills the app's own process, on top of
		// finishing.
		AudioManager audio = g.getSystemService(AudioManager.class);
		assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void laterResumesRestartSoundAndOpenSplashButNotAfterItsOwn() throws Exception {
		BabyColor g = start();
		// The resume inside start() does not switch the sound on; only later resumes log
		// ControlSound 1.
		assertFalse(logged("cocos2dcpp", "ControlSound 1"));
		game.pause();
		assertTrue(logged("cocos2dcpp", "ControlSound 0"));
		game.resume();
		assertTrue(logged("cocos2dcpp", "ControlSound 1"));
		assertEquals(SplashActivity.class.getName(), started(g));
		// Resumes go splash, nothing, splash: the resume that follows a splash opens none.
		game.pause().resume();
		assertNull(started(g));
		game.pause().resume();
		assertEquals(SplashActivity.class.getName(), started(g));
	}

	@Test
	public void splashShowsItsAdHoldsBackAndFinishesWhenClosed() throws Exception {
		SplashActivity splash = openSplash();
		assertEquals(1024, shadowOf(splash).getLastRequestedPermission().requestCode);
		// The splash asks with the same code 1024, but for one more permission than the game,
		// ACCESS_COARSE_LOCATION.
		assertArrayEquals(new String[] { READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE, INTERNET, ACCESS_COARSE_LOCATION },
				shadowOf(splash).getLastRequestedPermission().requestedPermissions);
		answer(splash, PERMISSION_GRANTED);
		TextView ad = (TextView) ((ViewGroup) splash.findViewById(R.id.splash_ad_container)).getChildAt(0);
		assertEquals("AD_SPLASH YOUR_MI_SPLASH_ID", ad.getText().toString());
		// Back is held while the ad is up: the splash does not finish.
		back(splash);
		assertFalse(splash.isFinishing());
		// Closing the ad is what finishes the splash.
		ad.performClick();
		assertTrue(splash.isFinishing());
	}

	@Test
	public void openDayIsZeroOffTheMiChannelOnly() throws Exception {
		start();
		assertEquals(30201025, BabyColor.getOpenday());
		// The channel is read at call time, so changing it after start changes the result.
		WindPPUtil.canal_str = "other";
		assertEquals(0, BabyColor.getOpenday());
	}
}
