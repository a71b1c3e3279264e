// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A full-screen video that, once shown, plays to the end and closes at once.
 */
public class TTFullScreenVideoAd {
	public interface FullScreenVideoAdInteractionListener {
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onSkippedVideo();
	}

	private final TTAdManager manager;
	private FullScreenVideoAdInteractionListener listener;

	TTFullScreenVideoAd(TTAdManager manager) {
		this.manager = manager;
	}

	public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
		this.listener = listener;
	}

	public void showFullScreenVideoAd(Activity activity) {
		// No video is displayed, unlike the real SDK.
		manager.post("show full-screen video", () -> {
			listener.onAdShow();
			listener.onVideoComplete();
			listener.onAdClose();
		});
	}
}
