/*
 * Wraps android.util.Log, using the fixed tag "fitgame" unless a tag is passed. The Trace methods
 * and the three-argument e log the message first and then one error line for each stack frame,
 * giving class, method and line number.
 */
package com.calraria.babycolor;

import android.util.Log;

/**
 * Log包装类
 */
public class LogUtil {
	public static final String LOG_TAG = "fitgame";

	public static void Trace(String reason, StackTraceElement[] st) {
		Log.e(LOG_TAG,reason);

		for (StackTraceElement e : st) {
			// Joins fields with dashes, unlike the other stack dumps, which use a space and a
			// comma.
			Log.e(LOG_TAG,e.getClassName() + "-"
					+ e.getMethodName() + "-" + e.getLineNumber());
		}

	}

	public static void Trace(Exception ex) {
		// String.valueOf turns a null message into "null", so Log.e always gets text.
		Log.e(LOG_TAG,String.valueOf(ex.getMessage()));

		StackTraceElement[] st = ex.getStackTrace();
		for (StackTraceElement e : st) {
     		Log.e(LOG_TAG,e.getClassName() + " "
					+ e.getMethodName() + "," + e.getLineNumber());
		}
	

	}

	public static void d(String message) {
		d(LOG_TAG, message);
	}

	public static void e(String message) {
		e(LOG_TAG, message);
	}

	public static void i(String message) {
		i(LOG_TAG, message);
	}

	public static void d(String TAG, String message) {
		Log.d(TAG, message);
	}

	public static void e(String TAG, String message) {
		Log.e(TAG, message);
	}

	public static void e(String TAG, String message, Throwable ex) {
		Log.e(TAG, message);

		StackTraceElement[] st = ex.getStackTrace();
		for (StackTraceElement e : st) {
			Log.e(TAG,e.getClassName() + " "
					+ e.getMethodName() + "," + e.getLineNumber());
		}

	}

	public static void i(String TAG, String message) {
		Log.i(TAG, message);
	}

	public static void w(String TAG, String message) {
		Log.w(TAG, message);
	}
}
