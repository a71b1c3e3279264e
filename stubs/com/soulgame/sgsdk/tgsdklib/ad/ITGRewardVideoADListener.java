// Stand-in for the yomob TGSDK, not the real SDK (see README.md).
package com.soulgame.sgsdk.tgsdklib.ad;

public interface ITGRewardVideoADListener {
	void onADAwardSuccess(String id);
	void onADAwardFailed(String id, String error);
}
