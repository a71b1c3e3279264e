package com.brineria.gameworks_adsdk.utils;

import android.util.Log;

/**
 * The ad SDK's log: every message goes to android.util.Log under one tag.
 */
public class GLog {
	/**
	 * Filter logcat by this tag to see every message of the ad SDK.
	 */
	public	static final	String	TAG = "GameworksADSDK";

	public static void Log(String msg) {
		Log.i(TAG, msg);
	}

	public static void LogWarning(String msg) {
		Log.w(TAG, msg);
	}

	public static void LogError(String msg) {
		Log.e(TAG, msg);
	}
}
