// Stand-in for the yomob TGSDK, not the real SDK (see README.md).
package com.soulgame.sgsdk.tgsdklib.ad;

public interface ITGADListener {
	void onShowSuccess(String id);
	void onShowFailed(String id, String reason);
	void onADClick(String id);
	void onADComplete(String id);
	void onADClose(String id);
}
