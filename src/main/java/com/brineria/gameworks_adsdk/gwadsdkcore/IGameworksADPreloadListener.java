/*
 * Receives preload results, given to preloadAd as its listener argument.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

public interface IGameworksADPreloadListener {
	void onPreloadSuccess(String id);
	void onPreloadFailed(String id, String error);
	void onInstADLoaded(String id);
	void onVideoADLoaded(String id);
}
