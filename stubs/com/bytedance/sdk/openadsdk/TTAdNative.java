// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

/**
 * Loads an ad for a slot. A load fails when the manager has no app id or the slot's code id is not
 * a number; otherwise it hands a new ad on.
 */
public class TTAdNative {
	public interface BannerAdListener {
		void onError(int code, String message);
		void onBannerAdLoad(TTBannerAd ad);
	}

	public interface InteractionAdListener {
		void onError(int code, String message);
		void onInteractionAdLoad(TTInteractionAd ad);
	}

	public interface FullScreenVideoAdListener {
		void onError(int code, String message);
		void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
		void onFullScreenVideoCached();
	}

	public interface RewardVideoAdListener {
		void onError(int code, String message);
		void onRewardVideoAdLoad(TTRewardVideoAd ad);
		void onRewardVideoCached();
	}

	private static final int ERROR_NO_APP_ID = -1;
	private static final int ERROR_BAD_CODE_ID = -2;

	private final TTAdManager manager;
	private final Context context;

	TTAdNative(TTAdManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
		manager.post("load banner " + slot.codeId, () -> {
			int error = check(slot);
			if (error != 0) {
				listener.onError(error, message(error, slot));
			} else {
				listener.onBannerAdLoad(new TTBannerAd(manager, context));
			}
		});
	}

	public void loadInteractionAd(AdSlot slot, InteractionAdListener listener) {
		manager.post("load interaction " + slot.codeId, () -> {
			int error = check(slot);
			if (error != 0) {
				listener.onError(error, message(error, slot));
			} else {
				listener.onInteractionAdLoad(new TTInteractionAd(manager));
			}
		});
	}

	public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
		manager.post("load full-screen video " + slot.codeId, () -> {
			int error = check(slot);
			if (error != 0) {
				listener.onError(error, message(error, slot));
			} else {
				listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(manager));
				listener.onFullScreenVideoCached();
			}
		});
	}

	public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
		manager.post("load reward video " + slot.codeId, () -> {
			int error = check(slot);
			if (error != 0) {
				listener.onError(error, message(error, slot));
			} else {
				listener.onRewardVideoAdLoad(new TTRewardVideoAd(manager, slot));
				listener.onRewardVideoCached();
			}
		});
	}

	/**
	 * Success here depends only on a non-empty app id and an all-digit code id, checked when the
	 * posted answer runs; the real SDK requests the ad from its servers, so a well-formed slot can
	 * still fail there.
	 */
	private int check(AdSlot slot) {
		if (TextUtils.isEmpty(manager.appId)) {
			return ERROR_NO_APP_ID;
		}
		return slot.codeId.matches("[0-9]+") ? 0 : ERROR_BAD_CODE_ID;
	}

	private static String message(int error, AdSlot slot) {
		return error == ERROR_NO_APP_ID ? "no app id" : "bad code id: " + slot.codeId;
	}
}
