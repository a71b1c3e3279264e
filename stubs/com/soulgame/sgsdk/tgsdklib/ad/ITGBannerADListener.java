package com.soulgame.sgsdk.tgsdklib.ad;

/**
 * Stand-in for the yomob TGSDK (not the real SDK).
 */
public interface ITGBannerADListener {
	void onBannerLoaded(String scene, String type);
	void onBannerFailed(String scene, String type, String error);
	void onBannerClick(String scene, String type);
	void onBannerClose(String scene, String type);
}
