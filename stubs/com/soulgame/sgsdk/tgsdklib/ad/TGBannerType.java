package com.soulgame.sgsdk.tgsdklib.ad;

/**
 * Stand-in for the yomob TGSDK (not the real SDK).
 */
public enum TGBannerType {
	TGBannerNormal
}
