package com.soulgame.sgsdk.tgsdklib.ad;

/**
 * Stand-in for the yomob TGSDK (not the real SDK).
 */
public interface ITGRewardVideoADListener {
	void onADAwardSuccess(String id);
	void onADAwardFailed(String id, String error);
}
