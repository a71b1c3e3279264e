/*
 * Checks the toutiao plug-in under Robolectric against the TTAdNative classes, whose answers are
 * posted to the main looper and run only when a test calls idle(). Each test relies on the host
 * settings written in setUp, builds a fresh plug-in through start or preloaded, drives it and
 * compares the Recorder's ordered event strings. Banner tests also inspect the window manager's
 * views directly.
 */
package com.brineria.gameworks_adsdk.gwadsdk_toutiao;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.brineria.gameworks_adsdk.AdTestSupport;
import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GWADSDK_toutiaoTest extends AdTestSupport {

	@Before
	public void setUp() {
		configure("toutiao", "5001234", 5, "90001", "90002", "90003");
		// With is_inst_ad_video false, the inst slot loads as an interaction ad, which most tests
		// expect; one test turns it on.
		GWADLocalData.GetInstance().writeProperty("toutiao.inst.is_inst_ad_video", "false");
	}

	/**
	 * Keeps only RelativeLayout views added to the window manager, which these tests take as the
	 * banner's overlay windows; the activity's own decor view is not one.
	 */
	private List<View> bannerWindows() {
		List<View> windows = new ArrayList<View>();
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
			if (view instanceof RelativeLayout) {
				windows.add(view);
			}
		}
		return windows;
	}

	@Test
	public void initSetsUpTheSdkWithAppIdAndAppNameInTestMode() {
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.labelRes = android.R.string.untitled;
		// Clearing first makes get(0) below this test's first TTAdSdk line.
		ShadowLog.clear();
		IGameworksADTemplate plugin = new GWADSDK_toutiao();
		plugin.enableTestMode();
		plugin.initComponents(activity);
		events = new Recorder(null);
		plugin.preloadAd(activity, events);
		idle();
		assertTrue(events.events.contains("onInstADLoaded toutiao"));
		// TTAdManager logs only after openDebugMode, each line ending in the app id and name it
		// holds, so this shows test mode reached the manager and init passed the appid and the
		// activity's label.
		assertTrue(ShadowLog.getLogsForTag("TTAdSdk").get(0).msg.endsWith("(app 5001234 " + activity.getString(android.R.string.untitled) + ")"));
	}

	@Test
	public void initIsSkippedWithNoTypeOnOrNoAppIdAndRunsForTheBannerAlone() {
		GWADLocalData data = GWADLocalData.GetInstance();
		// The test expects priorities 1 and 0 to switch a type off and 2, below, to switch it on.
		// With every type off, even showAd reports nothing, not the onShowFailed seen before a
		// load.
		data.writeProperty("toutiao.inst.priority", "1");
		data.writeProperty("toutiao.video.priority", "0");
		data.writeProperty("toutiao.banner.priority", "1");
		IGameworksADTemplate plugin = start(new GWADSDK_toutiao());
		plugin.preloadAd(activity, events);
		plugin.showAd(activity, "inst");
		idle();
		assertEquals(Collections.emptyList(), events.events);

		data.writeProperty("toutiao.banner.priority", "2");
		plugin = start(new GWADSDK_toutiao());
		plugin.showBanner(activity);
		idle();
		assertEquals(Arrays.asList("onBannerLoaded toutiao", "onBannerShow toutiao"), events.events);

		// An empty appid also skips init: nothing is reported, though every priority is 5.
		configure("toutiao", "", 5, "90001", "90002", "90003");
		plugin = start(new GWADSDK_toutiao());
		plugin.preloadAd(activity, events);
		plugin.showBanner(activity);
		idle();
		assertEquals(Collections.emptyList(), events.events);
		assertFalse(plugin.isInstAdAvaliable());
	}

	@Test
	public void preloadLoadsTheInstSlotAsInteractionAdAndTheRewardVideo() {
		IGameworksADTemplate plugin = start(new GWADSDK_toutiao());
		assertFalse(plugin.isInstAdAvaliable() || plugin.isVideoAdAvaliable());
		plugin.preloadAd(activity, events);
		idle();
		// Posted answers run in request order: the interaction ad's load first, then the reward
		// video's two callbacks, load and cached, one onPreloadSuccess each.
		assertEquals(Arrays.asList("onInstADLoaded toutiao", "onPreloadSuccess toutiao", "onPreloadSuccess toutiao"), events.events);
		assertTrue(plugin.isInstAdAvaliable() && plugin.isVideoAdAvaliable() && plugin.isBannerAdAvaliable());
	}

	@Test
	public void instSlotIsFullScreenVideoByConfigAndVideoFlagFollowsTheRewardVideo() {
		GWADLocalData data = GWADLocalData.GetInstance();
		data.writeProperty("toutiao.inst.is_inst_ad_video", "true");
		data.writeProperty("toutiao.video.priority", "1");
		// An empty banner scene id makes isBannerAdAvaliable false below; the preload test reports
		// the banner available without loading one.
		data.writeProperty("toutiao.banner.scene_id", "");
		IGameworksADTemplate plugin = start(new GWADSDK_toutiao());
		plugin.preloadAd(activity, events);
		idle();
		assertEquals(Arrays.asList("onPreloadSuccess toutiao", "onPreloadSuccess toutiao"), events.events);
		assertTrue(plugin.isInstAdAvaliable());
		// Video priority 1 leaves the reward video unloaded, so the video flag stays false while
		// the full-screen inst slot is ready.
		assertFalse(plugin.isVideoAdAvaliable());
		assertFalse(plugin.isBannerAdAvaliable());

		events.events.clear();
		plugin.showInstAd(activity);
		idle();
		// After close, the full-screen inst slot loads again, giving its two onPreloadSuccess
		// entries.
		assertEquals(Arrays.asList("onShowSuccess toutiao", "onADComplete toutiao", "onADClose toutiao",
				"onPreloadSuccess toutiao", "onPreloadSuccess toutiao"), events.events);
	}

	@Test
	public void showInstAndVideoReportToTheListenersAndLoadAgainAfterClose() {
		IGameworksADTemplate plugin = preloaded(new GWADSDK_toutiao());
		plugin.showAd(activity, "inst");
		idle();
		// Interaction-ad events carry "ok" while load events carry "toutiao"; the closing
		// onInstADLoaded is the inst slot loading again after close.
		assertEquals(Arrays.asList("onShowSuccess ok", "onADClose ok", "onInstADLoaded toutiao"), events.events);

		events.events.clear();
		plugin.showAd(activity, "video");
		idle();
		assertEquals(Arrays.asList("onShowSuccess toutiao", "onADRewardSuccess ok", "onADClose ok", "onPreloadSuccess toutiao", "onPreloadSuccess toutiao"), events.events);
	}

	@Test
	public void showBeforeAnyLoadFails() {
		IGameworksADTemplate plugin = start(new GWADSDK_toutiao());
		plugin.showAd(activity, "inst");
		plugin.showVideoAd(activity);
		idle();
		// Recorder joins id and reason with a space, so each entry is id "toutiao" followed by a
		// reason that itself starts with "toutiao".
		assertEquals(Arrays.asList("onShowFailed toutiao toutiao inst ad not ready",
				"onShowFailed toutiao toutiao reward video ad not ready"), events.events);
	}

	@Test
	public void bannerShowsInAnOverlayWindowAndHideRemovesIt() {
		IGameworksADTemplate plugin = start(new GWADSDK_toutiao());
		// LEFT after TOP leaves the banner at the top and centred: the test expects the horizontal
		// gravity to be ignored, giving CENTER | TOP.
		plugin.setBannerLayoutGravity(Gravity.TOP);
		plugin.setBannerLayoutGravity(Gravity.LEFT);
		plugin.showBanner(activity);
		idle();
		assertEquals(Arrays.asList("onBannerLoaded toutiao", "onBannerShow toutiao"), events.events);
		List<View> windows = bannerWindows();
		assertEquals(1, windows.size());
		RelativeLayout container = (RelativeLayout) windows.get(0);
		assertEquals(Gravity.CENTER | Gravity.TOP, ((WindowManager.LayoutParams) container.getLayoutParams()).gravity);
		assertEquals(View.VISIBLE, container.getVisibility());
		assertTrue(container.getChildAt(0).isAttachedToWindow());

		plugin.hideBanner(activity);
		idle();
		assertEquals(0, bannerWindows().size());

		// reloadBanner adds the window back, but GONE rather than visible.
		plugin.reloadBanner(activity);
		idle();
		assertEquals(View.GONE, bannerWindows().get(0).getVisibility());

		// All three calls run before the looper drains, and the test expects the show's late load
		// answer not to bring the window back after the last hide.
		plugin.hideBanner(activity);
		plugin.showBanner(activity);
		plugin.hideBanner(activity);
		idle();
		assertEquals(0, bannerWindows().size());
	}

	@Test
	public void dislikeIconClosesTheBanner() {
		IGameworksADTemplate plugin = start(new GWADSDK_toutiao());
		plugin.showBanner(activity);
		idle();
		// The container's first child is the banner view; its second child is the dislike icon,
		// and clicking it should close the banner and empty the container.
		RelativeLayout container = (RelativeLayout) bannerWindows().get(0);
		((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
		assertEquals("onBannerClose toutiao", events.events.get(events.events.size() - 1));
		assertEquals(0, container.getChildCount());

		events.events.clear();
		plugin.showBanner(activity);
		idle();
		// A banner closed by dislike can be shown again.
		assertTrue(events.events.contains("onBannerShow toutiao"));
	}

	@Test
	public void bannerStillShowsAfterARewardVideo() {
		IGameworksADTemplate plugin = preloaded(new GWADSDK_toutiao());
		plugin.showVideoAd(activity);
		idle();
		events.events.clear();
		// The banner still loads and shows after a reward video was shown and closed.
		plugin.showBanner(activity);
		idle();
		assertEquals(Arrays.asList("onBannerLoaded toutiao", "onBannerShow toutiao"), events.events);
	}

	@Test
	public void failedLoadsRetryWhileTheSharedBudgetLastsAndASuccessResetsIt() {
		GWADLocalData data = GWADLocalData.GetInstance();
		data.writeProperty("toutiao.inst.priority", "1");
		data.writeProperty("toutiao.video.scene_id", "not-a-code");
		IGameworksADTemplate plugin = start(new GWADSDK_toutiao());
		plugin.preloadAd(activity, events);
		idle();
		// A failing load is retried until six onPreloadFailed events in all; TTAdNative answers
		// "bad code id" to a code id that is not all digits.
		assertEquals(Collections.nCopies(6, "onPreloadFailed toutiao bad code id: not-a-code"), events.events);

		// The scene id is read again on each preload, so changing the property takes effect
		// without a new start.
		data.writeProperty("toutiao.video.scene_id", "90002");
		plugin.preloadAd(activity, events);
		idle();
		data.writeProperty("toutiao.video.scene_id", "not-a-code");
		events.events.clear();
		plugin.preloadAd(activity, events);
		idle();
		// The good load in between restored the full count, so this bad run again reports six.
		assertEquals(6, events.events.size());

		data.writeProperty("toutiao.banner.scene_id", "x");
		plugin = start(new GWADSDK_toutiao());
		plugin.showBanner(activity);
		idle();
		// A fresh plug-in's banner gets the same six attempts.
		assertEquals(Collections.nCopies(6, "onBannerError bad code id: x"), events.events);
	}

	@Test
	public void afterActivityDestroyShowAndPreloadStop() {
		IGameworksADTemplate plugin = preloaded(new GWADSDK_toutiao());
		plugin.onActivityDestroy(activity);
		plugin.showAd(activity, "inst");
		plugin.showAd(activity, "video");
		plugin.preloadAd(activity, events);
		plugin.showBanner(activity);
		idle();
		// After onActivityDestroy, every call reports nothing, not even a failure.
		assertEquals(Collections.emptyList(), events.events);
	}
}
