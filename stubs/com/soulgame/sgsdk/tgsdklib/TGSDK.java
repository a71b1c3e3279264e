// Stand-in for the yomob TGSDK, not the real SDK (see README.md).
package com.soulgame.sgsdk.tgsdklib;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGBannerADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.soulgame.sgsdk.tgsdklib.ad.TGBannerType;

import java.util.HashMap;

/**
 * The SDK is ready once initialised with an app id, and can show any scene once preloaded: a scene
 * with a banner config as an orange view over the activity's content, any other scene as a full-
 * screen ad that plays to the end and closes. Every answer is posted to the main thread, after the
 * call that asked for it returns.
 */
public class TGSDK {
	private static class Banner {
		TGBannerType type;
		Rect rect;
		View view;
	}

	private static final HashMap<String, Banner> banners = new HashMap<>();
	private static String appId = "";
	private static boolean preloaded;
	private static boolean debug;
	private static ITGADListener adListener;
	private static ITGRewardVideoADListener rewardListener;
	private static ITGBannerADListener bannerListener;

	/** The adapter passes no callback; none is called. */
	public static void initialize(Activity activity, String appId, Object callback) {
		log("initialize " + appId);
		TGSDK.appId = appId;
		preloaded = false;
	}

	public static void setDebugModel(boolean debugModel) {
		debug = debugModel;
		log("setDebugModel " + debugModel);
	}

	public static void setADListener(ITGADListener listener) {
		adListener = listener;
	}

	public static void setRewardVideoADListener(ITGRewardVideoADListener listener) {
		rewardListener = listener;
	}

	public static void setBannerADListener(ITGBannerADListener listener) {
		bannerListener = listener;
	}

	public static void preloadAd(Activity activity, ITGPreloadListener listener) {
		log("preloadAd");
		final String id = appId;
		post(() -> {
			if (id.isEmpty()) {
				listener.onPreloadFailed(id, "not initialized");
				return;
			}
			preloaded = true;
			listener.onPreloadSuccess(id);
			listener.onCPADLoaded(id);
			listener.onVideoADLoaded(id);
		});
	}

	/**
	 * Any non-empty scene counts as ready once preloaded, while the real SDK checks whether that
	 * scene has an ad.
	 */
	public static boolean couldShowAd(String scene) {
		return preloaded && !TextUtils.isEmpty(scene);
	}

	public static void setBannerConfig(String scene, TGBannerType type, int x, int y, int width, int height, int interval) {
		log("setBannerConfig " + scene + " " + x + "," + y + " " + width + "x" + height);
		Banner banner = banners.computeIfAbsent(scene, s -> new Banner());
		banner.type = type;
		banner.rect = new Rect(x, y, x + width, y + height);
	}

	public static void showAd(Activity activity, String scene) {
		log("showAd " + scene);
		final boolean ready = couldShowAd(scene);
		final Banner banner = banners.get(scene);
		post(() -> {
			if (!ready) {
				if (adListener != null) {
					adListener.onShowFailed(scene, "not ready");
				}
			} else if (banner != null) {
				View view = new View(activity);
				view.setBackgroundColor(Color.rgb(240, 140, 20));
				view.setTag(scene);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(banner.rect.width(), banner.rect.height());
				params.leftMargin = banner.rect.left;
				params.topMargin = banner.rect.top;
				activity.addContentView(view, params);
				banner.view = view;
				if (bannerListener != null) {
					bannerListener.onBannerLoaded(scene, banner.type.name());
				}
			} else {
				if (adListener != null) {
					adListener.onShowSuccess(scene);
					adListener.onADComplete(scene);
				}
				if (rewardListener != null) {
					rewardListener.onADAwardSuccess(scene);
				}
				if (adListener != null) {
					adListener.onADClose(scene);
				}
			}
		});
	}

	public static void showAdScene(String scene) {
		log("showAdScene " + scene);
	}

	public static void closeBanner(Activity activity, String scene) {
		log("closeBanner " + scene);
		post(() -> {
			Banner banner = banners.get(scene);
			if (banner == null || banner.view == null) {
				return;
			}
			((ViewGroup) banner.view.getParent()).removeView(banner.view);
			banner.view = null;
			if (bannerListener != null) {
				bannerListener.onBannerClose(scene, banner.type.name());
			}
		});
	}

	public static void onStart(Activity activity) {
		log("onStart");
	}

	public static void onResume(Activity activity) {
		log("onResume");
	}

	public static void onPause(Activity activity) {
		log("onPause");
	}

	public static void onStop(Activity activity) {
		log("onStop");
	}

	public static void onDestroy(Activity activity) {
		log("onDestroy");
	}

	private static void log(String message) {
		if (debug) {
			Log.d("TGSDK", message);
		}
	}

	private static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
