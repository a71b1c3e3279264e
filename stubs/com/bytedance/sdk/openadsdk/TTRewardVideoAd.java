// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * A reward video that, once shown, plays to the end, grants the slot's reward and closes at once.
 */
public class TTRewardVideoAd {
	public interface RewardAdInteractionListener {
		void onAdShow();
		void onAdVideoBarClick();
		void onAdClose();
		void onVideoComplete();
		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
	}

	private final TTAdManager manager;
	private final AdSlot slot;
	private RewardAdInteractionListener listener;

	TTRewardVideoAd(TTAdManager manager, AdSlot slot) {
		this.manager = manager;
		this.slot = slot;
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
		this.listener = listener;
	}

	public void showRewardVideoAd(Activity activity) {
		// Nothing is displayed, unlike the real SDK.
		manager.post("show reward video", () -> {
			listener.onAdShow();
			listener.onVideoComplete();
			listener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
			listener.onAdClose();
		});
	}
}
