// Stand-in for the yomob TGSDK, not the real SDK (see README.md).
package com.soulgame.sgsdk.tgsdklib.ad;

public interface ITGBannerADListener {
	void onBannerLoaded(String scene, String type);
	void onBannerFailed(String scene, String type, String error);
	void onBannerClick(String scene, String type);
	void onBannerClose(String scene, String type);
}
