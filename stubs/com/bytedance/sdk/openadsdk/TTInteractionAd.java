// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * An interstitial that, once shown, is dismissed at once.
 */
public class TTInteractionAd {
	public interface AdInteractionListener {
		void onAdClicked();
		void onAdShow();
		void onAdDismiss();
	}

	private final TTAdManager manager;
	private AdInteractionListener listener;

	TTInteractionAd(TTAdManager manager) {
		this.manager = manager;
	}

	public void setAdInteractionListener(AdInteractionListener listener) {
		this.listener = listener;
	}

	public void showInteractionAd(Activity activity) {
		// No interstitial appears, unlike the real SDK.
		manager.post("show interaction", () -> {
			listener.onAdShow();
			listener.onAdDismiss();
		});
	}
}
