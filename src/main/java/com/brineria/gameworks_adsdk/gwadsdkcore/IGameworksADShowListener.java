/*
 * Receives the show, click, complete and close events registered through setAdListener.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

public interface IGameworksADShowListener {
	void onShowSuccess(String msg);
	void onShowFailed(String id, String reason);
	void onADClick(String msg);
	void onADComplete(String msg);
	void onADClose(String msg);
}
