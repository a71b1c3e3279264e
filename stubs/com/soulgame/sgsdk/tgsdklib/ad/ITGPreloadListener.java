// Stand-in for the yomob TGSDK, not the real SDK (see README.md).
package com.soulgame.sgsdk.tgsdklib.ad;

public interface ITGPreloadListener {
	void onPreloadSuccess(String id);
	void onPreloadFailed(String id, String error);
	void onCPADLoaded(String id);
	void onVideoADLoaded(String id);
}
