/*
 * Receives a plug-in's banner events, each with one text.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

public interface IGameworksADBannerListener {
	void onBannerLoaded(String msg);
	void onBannerShow(String msg);
	void onBannerClose(String msg);
	void onBannerError(String msg);
}
