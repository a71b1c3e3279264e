/*
 * The contract each ad-network plug-in fulfils for its caller. The tests here set the three
 * listeners, call initComponents, then preloadAd, and show ads only after that. Activity lifecycle
 * events reach the plug-in through the onActivity methods.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.app.Activity;

/**
 * One ad network's plug-in, as the ad SDK core creates and calls it.
 */
public interface IGameworksADTemplate {
	String getPluginName();
	String getVersionCode();
	int getPriority(String adType);

	void initComponents(Activity activity);
	void enableTestMode();
	void preloadAd(Activity activity, IGameworksADPreloadListener listener);
	void reloadAd(Activity activity);

	boolean isInstAdAvaliable();
	boolean isVideoAdAvaliable();
	boolean isBannerAdAvaliable();

	void setAdListener(IGameworksADShowListener listener);
	void setAdRewardListener(IGameworksADRewardListener listener);
	void setBannerListener(IGameworksADBannerListener listener);

	/**
	 * The tests pass adType as "inst" or "video".
	 */
	void showAd(Activity activity, String adType);
	void showInstAd(Activity activity);
	void showVideoAd(Activity activity);

	void setBannerLayoutGravity(int gravity);
	void showBanner(Activity activity);
	void hideBanner(Activity activity);
	void reloadBanner(Activity activity);

	void onActivityStart(Activity activity);
	void onActivityResume(Activity activity);
	void onActivityPause(Activity activity);
	void onActivityStop(Activity activity);
	void onActivityDestroy(Activity activity);
}
