// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Keeps the app's settings and makes the loaders. Every answer is posted to the main thread, after
 * the call that asked for it returns.
 */
public class TTAdManager {
	String appId = "";
	String name = "";
	private boolean debug;

	public TTAdManager setAppId(String appId) {
		this.appId = appId;
		return this;
	}

	public TTAdManager setName(String name) {
		this.name = name;
		return this;
	}

	public TTAdManager setAllowShowNotifiFromSDK(boolean allow) {
		return this;
	}

	public TTAdManager setTitleBarTheme(int theme) {
		return this;
	}

	public TTAdManager setAllowLandingPageShowWhenScreenLock(boolean allow) {
		return this;
	}

	public TTAdManager setDirectDownloadNetworkType(int type) {
		return this;
	}

	public TTAdManager openDebugMode() {
		debug = true;
		return this;
	}

	public TTAdNative createAdNative(Context context) {
		return new TTAdNative(this, context);
	}

	/** Logs the event in debug mode and posts the answer to the main thread. */
	void post(String event, Runnable answer) {
		if (debug) {
			Log.d("TTAdSdk", event + " (app " + appId + " " + name + ")");
		}
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
