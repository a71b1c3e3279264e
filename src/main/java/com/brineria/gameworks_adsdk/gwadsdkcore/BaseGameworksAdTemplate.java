/*
 * Gives ad-network plug-ins typed access to their settings in the shared GWADLocalData singleton:
 * each getter joins the mark and a fixed suffix into a key and reads it through one of the two
 * private helpers. Strings default to "", so an unset appid or scene id reads as empty.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import com.brineria.gameworks_adsdk.data.GWADLocalData;

/**
 * Reads each plug-in's configuration from GWADLocalData under "<mark>.appid",
 * "<mark>.<inst|video|banner>.priority" and "<mark>.<inst|video|banner>.scene_id".
 */
public abstract class BaseGameworksAdTemplate {

	protected String getAppid(String mark) {
		return	readString(mark + ".appid");
	}

	protected int getInstAdPriority(String mark, int defaultPriority) {
		return	readPriority(mark + ".inst.priority", defaultPriority);
	}

	protected int getVideoAdPriority(String mark, int defaultPriority) {
		return	readPriority(mark + ".video.priority", defaultPriority);
	}

	protected int getBannerAdPriority(String mark, int defaultPriority) {
		return	readPriority(mark + ".banner.priority", defaultPriority);
	}

	protected String getInstSceneID(String mark) {
		return	readString(mark + ".inst.scene_id");
	}

	protected String getVideoSceneID(String mark) {
		return	readString(mark + ".video.scene_id");
	}

	protected String getBannerSceneID(String mark) {
		return	readString(mark + ".banner.scene_id");
	}

	private String readString(String key) {
		return	GWADLocalData.GetInstance().readProperty(key, "");
	}

	/**
	 * An absent key returns defaultPriority, which goes in as text and is parsed back; a stored
	 * value that is not a decimal int makes parseInt throw NumberFormatException.
	 */
	private int readPriority(String key, int defaultPriority) {
		return	Integer.parseInt(GWADLocalData.GetInstance().readProperty(key, String.valueOf(defaultPriority)));
	}
}
