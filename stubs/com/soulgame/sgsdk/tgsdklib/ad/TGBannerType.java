// Stand-in for the yomob TGSDK, not the real SDK (see README.md).
package com.soulgame.sgsdk.tgsdklib.ad;

public enum TGBannerType {
	TGBannerNormal
}
