// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Hands out the one TTAdManager.
 */
public class TTAdManagerFactory {
	private static TTAdManager manager;

	public static synchronized TTAdManager getInstance(Context context) {
		if (manager == null) {
			manager = new TTAdManager();
		}
		return manager;
	}
}
