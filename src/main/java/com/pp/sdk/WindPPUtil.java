/*
 * Static ad helper that sets up the ad SDK once and then drives banner, interstitial and splash
 * ads for a host activity through shared static state. Init stores the placement ids and, if
 * canShow allows, starts SDK init through Loaddata. On success LoaddataII runs the permission
 * check, after which the banner is shown when auto-show is on, and LoadDataQ creates and loads the
 * interstitial worker. ProcessAd later shows that interstitial at most once per 120 seconds, and
 * SplashInitBanner launches SplashActivity on alternate calls. The ad-showing methods here are
 * gated by canShow, which compares today's yyyyMMdd number with t.
 */
package com.pp.sdk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.api.IMimoSdkListener;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WindPPUtil {


	/**
	 * Replaced on every call of the public ShowBanner; only the latest worker is kept.
	 */
	private static IAdWorker mBannerAd;

	public static String canal_str = "mi";
	private static final String secretKey = "YOUR_SECRET_KEY";
	/**
	 * Makes Init take effect once per process; later calls return without changing any id.
	 */
	private static boolean isInit = false;
	public static Activity _activity;
	private static String canal_nameString = "";
	/**
	 * Lower bound for canShow: ads are allowed only once today's yyyyMMdd value is at least this
	 * number. Init overwrites it with tday.
	 */
	private static int t = 30160807;
	/**
	 * True while SDK init is pending or has succeeded; ProcessAdII uses it to choose between
	 * starting init and showing the interstitial.
	 */
	private static boolean load = false;
	/**
	 * Created by LoadDataQ; it stays null if the interstitial id is empty or creation throws, and
	 * ShowgdtChaping then only logs.
	 */
	private static IAdWorker mAdWorker_cha;
	private static SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Time in milliseconds of the last interstitial attempt; 0 and -1 both skip the 120-second
	 * throttle on the next call.
	 */
	private static long firsttime = 0;
	private static int idpos = 0;
	private static String qid_appid = "";
	private static String qid_banner = "";
	private static String qid_cha = "";
	private static String qid_flash = "";
	private static boolean show_chaping = true;
	private static boolean show_banner = true;
	private static boolean show_wall = true;
	private static boolean isbannerFull = true;
	private static boolean isbannerTop = true;
	private static boolean isbannerAutoshow = true;
	/**
	 * The banner container made by the private ShowBanner; HidBanner toggles only this one.
	 */
	private static RelativeLayout rlBanner = null;
	private static String TAG = "MILOG";
	private static boolean isBannerInit = false;
	private static String pkgname = "";
	/**
	 * Flips on each SplashInitBanner call, so only every other call starts SplashActivity.
	 */
	private static boolean splashShown = false;

	/**
	 * Saves the activity and the four placement ids, then starts SDK init through Loaddata when
	 * canShow allows it; show_wall is always forced off here.
	 */
	public static void Init(Activity act, String mid, String mibanner, String micha, String miflash,int tday) {
		PPLogUtil.i("--wputil .Init ");
		if (!isInit) {
			isInit = true;
			qid_appid = mid;
			qid_banner = mibanner;
			qid_cha = micha;
			qid_flash = miflash;
			show_wall = false;
			t = tday;
			_activity = act;
			if (canShow())
				Loaddata(act);
		}
	}

	/**
	 * Runs after a successful SDK init. On M and above it defers banner and interstitial setup to
	 * the permission check; below M it marks the banner ready and sets both up at once.
	 */
	private static void LoaddataII(Activity act) {
		PPLogUtil.i("--LoaddataII  ");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			PPLogUtil.i("--Build.VERSION.SDK_INT >= 23  ");
			try {
				checkAndRequestPermission(act);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else {
			PPLogUtil.i("--perssion not need");
			isBannerInit = true;
			if (isbannerAutoshow) ShowBanner(act, isbannerTop, isbannerFull);
			LoadDataQ(act);
		}
	}

	/**
	 * On success the same activity is passed to LoaddataII, which continues with permissions, the
	 * banner and the interstitial.
	 */
	@SuppressLint("NewApi")
	private static void Loaddata(final Activity act) {
		if (canShow()){
			// The flag is set before the SDK reports back; a failed init clears it, so a later
			// call tries again.
			if (!load) {
				load = true;
				PPLogUtil.i("---Loaddata");
				String APP_KEY = "fake_app_key";
				String APP_TOKEN = "fake_app_token";
				MimoSdk.init(act, qid_appid, APP_KEY, APP_TOKEN, new IMimoSdkListener() {

					public void onSdkInitSuccess() {
						PPLogUtil.i("--IMimoSdkListener ok");
						LoaddataII(act);
					}

					public void onSdkInitFailed() {
						PPLogUtil.i("--IMimoSdkListener error");
						load = false;
					}
				});
				
			}
		}
	}

	/****************************
	 * 检查并请求缺少的权限
	 ***********************/
	@TargetApi(Build.VERSION_CODES.M)
	public static void checkAndRequestPermission(Activity act) {
		PPLogUtil.i("---checkAndRequestPermission 3");
		// When all three permissions are held, the banner and interstitial are set up right away.
		// Otherwise the host activity's own permission callback has to forward the result to
		// onRequestPermissionsResult below, the only other place that continues the chain.
		List<String> lackedPermission = new ArrayList<String>();
		if (act.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
		}
		if (act.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}
		if (act.checkSelfPermission(Manifest.permission.INTERNET) != PackageManager.PERMISSION_GRANTED) {
			lackedPermission.add(Manifest.permission.INTERNET);
		}

		// 权限都已经有了，那么直接调用SDK
		if (lackedPermission.size() == 0) {
			PPLogUtil.i("---perssion.isok");
			if (isbannerAutoshow) ShowBanner(act, isbannerTop, isbannerFull);
			LoadDataQ(act);
		} else {
			// 请求所缺少的权限，结果在onRequestPermissionsResult中处理
			try {
				PPLogUtil.i("---perssion.need request");
				String[] requestPermissions = new String[lackedPermission.size()];
				lackedPermission.toArray(requestPermissions);
				act.requestPermissions(requestPermissions, 1024);
			} catch (Exception ef) {
			}
		}
	}

	/**
	 * Both branches show the banner, and LoadDataQ runs either way, so a denial or a request code
	 * other than 1024 changes only the log line.
	 */
	public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Activity act) {
		isBannerInit = true;
		PPLogUtil.i("---onRequestPermissionsResult");
		if (requestCode == 1024 && hasAllPermissionsGranted(grantResults)) {
			PPLogUtil.i("---onRequestPermissionsResult hasAllPermissionsGranted");
			if (isbannerAutoshow) ShowBanner(act, isbannerTop, isbannerFull);
		} else {
			PPLogUtil.i("---onRequestPermissionsResult hasAllPermissionsGranted error");
			if (isbannerAutoshow) ShowBanner(act, isbannerTop, isbannerFull);
		}
		LoadDataQ(act);
	}


	/**
	 * 检测是否所有的权限都已经授权
	 */
	public static boolean hasAllPermissionsGranted(int[] grantResults) {
		// An empty array counts as all granted.
		for (int grantResult : grantResults) {
			if (grantResult == PackageManager.PERMISSION_DENIED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * c gates the interstitial in ProcessAdII, and b gates both ShowBanner overloads.
	 */
	public static void showOnOf(boolean c, boolean b, boolean w) {
		// 是否显示广告
		show_chaping = c;
		show_banner = b;
		show_wall = w;
	}

	public static void BannerFull(boolean b) {
		// 是否显示全屏
		isbannerFull = b;
	}

	public static void setCanal(String s) {

		canal_nameString = s;

	}

	public static void LogOnOff(boolean onlog) {
		PPLogUtil.setIsdebug(onlog);
	}

	public static String getQid_appid() {
		return qid_appid;
	}

	public static String getQid_flash() {
		return qid_flash;
	}

	public static boolean isIsbannerTop() {
		return isbannerTop;
	}

	public static void setIsbannerTop(boolean b) {
		isbannerTop = b;
	}

	public static void setIsbannerAutoshow(boolean b) {
		// banner初始化自动显示
		isbannerAutoshow = b;
	}

	public static boolean canShow() {
		boolean y = false;
		try {
			// Today is parsed as an int so the comparison with t is numeric; any exception leaves
			// y false, which hides every ad.
			SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMdd");
			int date = Integer.parseInt(sDateFormat.format(new Date()));
			if (date >= t) {
				y = true;
			}
		} catch (Exception ff) {

		}
		return y;
	}

	public static boolean ProcessAd(final Activity act) {
		// The no-argument Handler binds to the calling thread's Looper, so this has to be called
		// on a thread that has one, normally the UI thread. The return value is always true,
		// whatever ProcessAdII later does.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				ProcessAdII(act);
			}
		}, 800);
		return true;
	}
	private static boolean ProcessAdII(final Activity act) {
		PPLogUtil.i("pad:");
		if (show_chaping && canShow()) {
			try {
				// Before SDK init has started, this call only starts it; the interstitial can be
				// shown on a later call.
				if (!load) {
					Loaddata(act);
				} else {

					long timenow = System.currentTimeMillis();
					// Example: after a show at time T, a call at T+90 s returns without showing
					// and keeps firsttime at T, while a call at T+130 s shows and moves firsttime
					// to T+130 s.
					if (firsttime >= 1) {
						try {
							if (((timenow - firsttime) / 1000) < 120)
								return false;
						} catch (Exception ex) {
							PPLogUtil.e(ex.getMessage());
						}
					}
					firsttime = timenow;
					PPLogUtil.i("pad::");
					ShowgdtChaping(act);
				}
			} catch (Exception ex) {
				if (ex != null)
					PPLogUtil.e(String.valueOf(ex.getMessage()));
				ex.printStackTrace();
			}
		}
		return false;
	}

	public static void ShowgdtChaping(Activity act) {
		try {
			if (mAdWorker_cha != null) {
				PPLogUtil.i(" iqiad.show()");
				// A worker that isn't ready starts a new load instead of showing, so the show
				// happens only on a later call after the load has finished.
				if (!mAdWorker_cha.isReady()) {
					mAdWorker_cha.load(qid_cha);
				} else {
					mAdWorker_cha.show();
				}
			} else {
				PPLogUtil.i(" qiad isull");
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private static void LoadDataQ(Activity act) {
		PPLogUtil.i("---LoadDataQ" + qid_cha);
		// With no interstitial id, no worker is created and mAdWorker_cha keeps its previous
		// value.
		if (qid_cha == null || qid_cha.length() < 1) return;
		try {
			// The interstitial is attached to the window's decor view, so it draws over the whole
			// activity.
			mAdWorker_cha = AdWorkerFactory.getAdWorker(act, (ViewGroup) act.getWindow().getDecorView(), new MimoAdListener() {

				@Override
				public void onStimulateSuccess() {
				}
				@Override
				public void onAdPresent() {
					PPLogUtil.i(TAG, ">>onAdPresent");
				}

				@Override
				public void onAdClick() {
					PPLogUtil.i(TAG, ">>onAdClick");
				}

				@Override
				public void onAdDismissed() {
					PPLogUtil.i(TAG, ">>onAdDismissed");
				}

				@Override
				public void onAdFailed(String s) {
					PPLogUtil.i(TAG, ">>onAdFailed");
				}

				@Override
				public void onAdLoaded(int i) {
					PPLogUtil.i(TAG, ">>ad loaded");
				}
			}, AdType.AD_INTERSTITIAL);
			mAdWorker_cha.load(qid_cha);
		} catch (Exception e) {
			PPLogUtil.e("---LoadDataQ error");
			e.printStackTrace();
		}
	}

	public static void HidBanner(boolean ishide) {
		if (canShow() && rlBanner != null) {
			if (ishide) {
				// INVISIBLE keeps the banner's space in the layout, unlike GONE.
				rlBanner.setVisibility(View.INVISIBLE);
			} else {
				rlBanner.setVisibility(View.VISIBLE);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	public static void SplashInitBanner(final Activity act) {
		// The resume that follows the splash screen's own finish starts no second one.
		if (splashShown) {
			splashShown = false;
		} else if (canShow()) {
			splashShown = true;
			act.startActivity(new Intent(act, SplashActivity.class));
		}
	}

	public static void ShowBanner(final Activity act, final RelativeLayout rl) {
		PPLogUtil.i("---ShowBanner");
		// The container starts hidden so it stays hidden when banners are off, ads are gated or
		// there is no banner id; it becomes visible only just before the load.
		rl.setVisibility(View.GONE);
		if (!show_banner || !canShow()) return;
		if (qid_banner == null || qid_banner.length() < 1) return;
		PPLogUtil.i("---ShowBannerII");
		try {
			rl.setVisibility(View.VISIBLE);
			mBannerAd = AdWorkerFactory.getAdWorker(act, rl, new MimoAdListener() {

				@Override
				public void onStimulateSuccess() {
					PPLogUtil.i("---bn.onStimulateSuccess");
				}
				@Override
				public void onAdPresent() {
					PPLogUtil.i("---bn.onAdPresent");
				}

				@Override
				public void onAdClick() {
					PPLogUtil.i("---bn.onAdClick");
				}

				@Override
				public void onAdDismissed() {
					PPLogUtil.i("---bn.onAdDismissed");
				}

				@Override
				public void onAdFailed(String s) {
					PPLogUtil.i("---bn.onAdFailed:" + s);
				}

				@Override
				public void onAdLoaded(int i) {
					PPLogUtil.i("---bn.onAdLoaded");
				}
			}, AdType.AD_BANNER);// 创建IAdWorker对象
			mBannerAd.loadAndShow(qid_banner);
		} catch (Exception ex) {
			PPLogUtil.e("---bnn  error");
			ex.printStackTrace();
		}
	}

	private static void ShowBanner(final Activity act, boolean istop, boolean isfull) {
		if (!show_banner || !canShow()) return;
		try {
			// A new container is created and added to the content view on each call, so repeated
			// calls stack further banners on top.
			rlBanner = new RelativeLayout(act);
			PPLogUtil.i("---ShowBanner");
			// Height is 300 in pixels, not dp.
			// The content view is a FrameLayout: it places the banner by gravity.
			FrameLayout.LayoutParams lp1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 300);
			if (istop) {
				lp1.gravity = Gravity.TOP;
			} else {
				lp1.gravity = Gravity.BOTTOM;
			}
			if (!isfull) {
				RelativeLayout rtop = new RelativeLayout(act);
				act.addContentView(rtop, lp1);
				DisplayMetrics dm = new DisplayMetrics();
				act.getWindowManager().getDefaultDisplay().getMetrics(dm);
				int width = dm.widthPixels;
				PPLogUtil.i(".......... width:" + width);
				// The banner takes 720/1280 of the screen width, with a left margin of 281/1280.
				// With a width of 1080 that gives 607 px wide and a 237 px margin, after integer
				// division.
				RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams(width * 720 / 1280, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lp0.addRule(RelativeLayout.CENTER_HORIZONTAL);
				int mg = width * 281 / 1280;
				PPLogUtil.i(".......... mg:" + mg);
				lp0.setMargins(mg, 0, 0, 0);
				rtop.addView(rlBanner, lp0);
				ShowBanner(act, rlBanner);
			} else {
				// In full mode the banner container fills the 300-pixel strip directly, with no
				// centring wrapper.
				act.addContentView(rlBanner, lp1);
				ShowBanner(act, rlBanner);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public static void dialog(final Activity act, final int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(act);
		builder.setIcon(icon);
		builder.setTitle("离开");
		builder.setMessage("确定退出吗?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// -1 makes the next ProcessAdII skip the 120-second throttle.
				firsttime = -1;
				muteAudioFocus(act, true);
				act.finish();
				// Killing the process ends all activities and clears every static field here,
				// including isInit and load.
				android.os.Process.killProcess(android.os.Process.myPid());
			}

		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	// 请求或释放音频焦点
	@SuppressLint("NewApi")
	private static boolean muteAudioFocus(Context context, boolean bMute) {
		// Returns true only when the audio-focus request or release is granted; a null context or
		// any exception gives false.
		boolean bool = false;
		try {
			if (context == null) {
				Log.d("ANDROID_LAB", "context is null.");
				return false;
			}
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			if (bMute) {
				int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
				bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
			} else {
				int result = am.abandonAudioFocus(null);
				bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
			}
			Log.d("ANDROID_LAB", "pauseMusic bMute=" + bMute + " result=" + bool);
		} catch (Exception e) {
		}
		return bool;
	}

	private static void SaveData(Activity act, String key, String value) {
		// getPreferences is per activity class, so values saved from one activity can't be read
		// back through another; commit writes synchronously.
		SharedPreferences.Editor editor = act.getPreferences(Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		editor.commit();
	}

	private static String GetData(Activity act, String key, String defaultValue) {
		SharedPreferences prefs = act.getPreferences(Context.MODE_PRIVATE);
		return prefs.getString(key, defaultValue);
	}

	public static String getUMengName(Activity act) {
		String appname = "";
		try {

			PackageManager manager = act.getPackageManager();
			ApplicationInfo applicationInfo = manager.getApplicationInfo(act.getPackageName(), 0);
			appname = manager.getApplicationLabel(applicationInfo).toString();
			PackageInfo info = manager.getPackageInfo(act.getPackageName(), 0);
			String version = info.versionName;
			pkgname = info.packageName;
			// Example: label "Game", canal "abc", versionName "1.2" give "Game_mi1902_abc_1.2".
			// This also stores the package name in pkgname.
			return appname + "_mi1902_" + canal_nameString + "_" + version;
		} catch (Exception e) {
			e.printStackTrace();
			PPLogUtil.i("getUMengName:" + appname);
		}
		// Reached only after an exception; appname holds the label if it was read before the
		// failure, and no underscore separates it from canal_nameString.
		return appname + "_adwd" + canal_nameString;
	}

}
