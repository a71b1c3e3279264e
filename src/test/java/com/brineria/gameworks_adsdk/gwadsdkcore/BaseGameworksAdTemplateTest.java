/*
 * Checks the two shared pieces under Robolectric: the BaseGameworksAdTemplate getters against
 * GWADLocalData, and GLog against android.util.Log as recorded by ShadowLog.
 */
package com.brineria.gameworks_adsdk.gwadsdkcore;

import android.util.Log;

import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.utils.GLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BaseGameworksAdTemplateTest {

	@Test
	public void gettersReadWhatTheHostWroteForEachMarkAndDefaultsWhenAbsent() {
		GWADLocalData data = GWADLocalData.GetInstance();
		// The net_a and net_b marks keep these keys apart from the toutiao and yomob settings that
		// other tests write into the same singleton.
		data.writeProperty("net_a.appid", "app-a");
		data.writeProperty("net_a.inst.priority", "3");
		data.writeProperty("net_a.video.priority", "4");
		data.writeProperty("net_a.banner.priority", "5");
		data.writeProperty("net_a.inst.scene_id", "s-inst");
		data.writeProperty("net_a.video.scene_id", "s-video");
		data.writeProperty("net_a.banner.scene_id", "s-banner");
		// An empty anonymous subclass works because the base class declares no abstract methods,
		// and sharing its package gives the test the protected getters.
		BaseGameworksAdTemplate template = new BaseGameworksAdTemplate() {};
		assertEquals(Arrays.asList("app-a", 3, 4, 5, "s-inst", "s-video", "s-banner"), Arrays.asList(template.getAppid("net_a"),
				template.getInstAdPriority("net_a", 1), template.getVideoAdPriority("net_a", 1), template.getBannerAdPriority("net_a", 1),
				template.getInstSceneID("net_a"), template.getVideoSceneID("net_a"), template.getBannerSceneID("net_a")));
		// net_b was never written, so strings come back as "" and each priority as its default; 7,
		// 8 and 9 differ so that a mixed-up key would show.
		assertEquals(Arrays.asList("", 7, 8, 9, "", "", ""), Arrays.asList(template.getAppid("net_b"),
				template.getInstAdPriority("net_b", 7), template.getVideoAdPriority("net_b", 8), template.getBannerAdPriority("net_b", 9),
				template.getInstSceneID("net_b"), template.getVideoSceneID("net_b"), template.getBannerSceneID("net_b")));
	}

	@Test
	public void gLogReachesAndroidLogUnderOneTag() {
		// Clears earlier output so only these three lines are read.
		ShadowLog.clear();
		GLog.Log("info");
		GLog.LogWarning("warning");
		GLog.LogError("error");
		List<String> logs = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(GLog.TAG)) {
			logs.add(item.type + " " + item.msg);
		}
		// ShadowLog records each line's level, so Log.INFO, Log.WARN and Log.ERROR confirm the
		// method used.
		assertEquals(Arrays.asList(Log.INFO + " info", Log.WARN + " warning", Log.ERROR + " error"), logs);
	}
}
