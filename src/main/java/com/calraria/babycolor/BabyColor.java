/*
 * Hosts the cocos2d-x game in an Android activity and links it to the WindPPUtil ad helper and
 * analytics. onCreate stores the activity in the static _activity field, starts analytics and
 * initialises the helper. The static methods backButtonClicked, getOpenday and info depend on that
 * field or on the helper, so they must not run before onCreate. Integer codes passed to info go
 * through a Handler that shows or hides the banner, and pause and resume tell the native side
 * through ControlSound.
 */
package com.calraria.babycolor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;

import com.pp.sdk.WindPPUtil;
import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class BabyColor extends Cocos2dxActivity{

	public static WebView _webView;
	public static Activity _activity;
	
	private static final String qid_appid = "YOUR_QQ_APP_ID";
	private static final String qid_banner = "YOUR_QQ_BANNER_ID";
	private static final String qid_chaping = "YOUR_QQ_INTERSTITIAL_ID";
	private static final String qidcha_flash = "YOUR_QQ_SPLASH_ID";

	private static final String mid = "YOUR_MI_APP_ID";
	private static final String midbanner = "YOUR_MI_BANNER_ID";
	private static final String midcha = "YOUR_MI_INTERSTITIAL_ID";
	private static final String midkai = "YOUR_MI_SPLASH_ID";
	
    static {
		 // Runs when the class loads, so the native library is present before ControlSound or any
		 // other native call.
		 System.loadLibrary("cocos2dcpp"); 
    }

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
	    Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
	    // BabyColor should create stencil buffer
	    glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

	    return glSurfaceView;
	}

	@Override
	public void onBackPressed() {
		// super is not called, so the activity is not finished by default; the helper's dialog
		// decides what happens.
		backButtonClicked();
	}

	public static void backButtonClicked() {
		// Posts to the UI thread, so this can be called from any thread, but _activity must
		// already be set.
		_activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				 WindPPUtil.dialog(_activity,
				 R.drawable.icon);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		_activity = this;
	    _webView = new WebView(_activity);
		
		MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(_activity,"YOUR_UMENG_APP_KEY",WindPPUtil.getUMengName(this)); 
		MobclickAgent.startWithConfigure(config);
	    MobclickAgent.onResume(_activity); 
	    
	    int idate=20190501;
	    
		// 初始化
		WindPPUtil.LogOnOff(false);
		WindPPUtil.BannerFull(false);
		WindPPUtil.Init(this, mid,
				midbanner,midcha,midkai,idate);
		}
	
	public static int getOpenday()
	{
		int ret;
		// Returns 0 only when canShow() is true and the channel check below fails; otherwise it
		// returns 30201025.
		if(WindPPUtil.canShow())
			ret=0;
		else
			ret=30201025;
		if(WindPPUtil.canal_str=="mi"){
			ret=30201025;
		}
		
		return(ret);
		
	}
	
	private static int icount = 0;
	public static native void ControlSound(int iFlag);
	/**
	 * Code 1000 processes an ad and calls HidBanner(false), 1001 calls HidBanner(true), 1002 calls
	 * HidBanner(false); any other code is ignored.
	 */
	private static Handler aHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1000:
				WindPPUtil.ProcessAd(_activity);
				WindPPUtil.HidBanner(false);
				break;
			
			case 1001:
				WindPPUtil.HidBanner(true);
				break;
			case 1002:
				WindPPUtil.HidBanner(false);
				break;
				
			default:
				break;
			}
		}

	};
	
	public static void info(int parm) {
		// obtainMessage takes a pooled Message bound to aHandler, and sendToTarget queues it on
		// that handler's thread.
		Message m = aHandler.obtainMessage();
		m.what = parm;
		m.sendToTarget();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with ControlSound(1) in onResume.
		ControlSound(0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// icount is static, so it keeps counting across activity instances in the same process. On
		// first launch the resume after onCreate makes it 1 and is skipped; the next resume makes
		// it 2 and reloads the splash banner and sound.
		icount +=1;
		
			if (icount >= 2)   //跳过首次 onResume
				{
			WindPPUtil.SplashInitBanner(_activity);
			
			ControlSound(1);		
			}
		
	}
	
    
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards the results so the helper can act on the permissions it requested.
		WindPPUtil.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
		
	}
}
