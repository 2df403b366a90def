/*
 * Static switch in front of LogUtil: every call passes its text on only while isdebug is true, and
 * isdebug starts false, so nothing is logged until setIsdebug(true).
 */
package com.pp.sdk;

import com.calraria.babycolor.LogUtil;

/**
 * The ad wrapper's log. Lines go on to LogUtil only while WindPPUtil.LogOnOff has switched it on.
 */
public class PPLogUtil {
	private static boolean isdebug = false;

	public static void setIsdebug(boolean b) {
		isdebug = b;
	}

	public static void i(String message) {
		if (isdebug) LogUtil.i(message);
	}

	public static void e(String message) {
		if (isdebug) LogUtil.e(message);
	}

	public static void i(String TAG, String message) {
		if (isdebug) LogUtil.i(TAG, message);
	}
}
