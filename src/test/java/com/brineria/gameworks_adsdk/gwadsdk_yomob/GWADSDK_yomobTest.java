/*
 * Checks the yomob plug-in under Robolectric, on a landscape screen in one test. Each test builds
 * the plug-in through start or preloaded, drains the main looper with idle() and compares the
 * Recorder's events. Banner tests find the banner view in the decor view by its scene id tag and
 * read its margins and size.
 */
package com.brineria.gameworks_adsdk.gwadsdk_yomob;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.brineria.gameworks_adsdk.AdTestSupport;
import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;
import com.soulgame.sgsdk.tgsdklib.TGSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Portrait 1080x1920 unless a test names another screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GWADSDK_yomobTest extends AdTestSupport {

	@Before
	public void setUp() {
		// The SDK stand-in is static: start each test with it not initialised.
		TGSDK.initialize(activity, "", null);
		// Priority 5 turns every type on; the banner scene id is also the tag the banner view is
		// found by.
		configure("yomob", "yomob-app", 5, "scene_inst", "scene_video", "scene_banner");
	}

	/** The banner's place and size: x, y, width, height. */
	private List<Integer> bannerRect() {
		View banner = activity.getWindow().getDecorView().findViewWithTag("scene_banner");
		// The banner is placed in a FrameLayout by margins, so leftMargin and topMargin are its x
		// and y in pixels.
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		return Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height);
	}

	@Test
	public void initWithVideoOnPreloadsAndSetsBothFlags() {
		GWADLocalData.GetInstance().writeProperty("yomob.inst.priority", "1");
		IGameworksADTemplate plugin = start(new GWADSDK_yomob());
		plugin.preloadAd(activity, events);
		idle();
		// Although inst is off, one preload reports both onInstADLoaded and onVideoADLoaded, each
		// with the appid, and makes inst available too.
		assertEquals(Arrays.asList("onPreloadSuccess yomob-app", "onInstADLoaded yomob-app", "onVideoADLoaded yomob-app"), events.events);
		assertTrue(plugin.isInstAdAvaliable() && plugin.isVideoAdAvaliable() && plugin.isBannerAdAvaliable());
	}

	@Test
	public void withOnlyTheBannerOnTheBannerShowsAndWithNothingOnPreloadReportsNothing() {
		configure("yomob", "yomob-app", 1, "scene_inst", "scene_video", "scene_banner");
		GWADLocalData.GetInstance().writeProperty("yomob.banner.priority", "2");
		IGameworksADTemplate plugin = preloaded(new GWADSDK_yomob());
		plugin.showBanner(activity);
		idle();
		// Unlike toutiao, a yomob banner show reports only onBannerLoaded, with the banner scene
		// id as text.
		assertEquals(Arrays.asList("onBannerLoaded scene_banner"), events.events);

		GWADLocalData.GetInstance().writeProperty("yomob.banner.priority", "1");
		plugin = start(new GWADSDK_yomob());
		plugin.preloadAd(activity, events);
		idle();
		// With all three priorities at 1, preload reports neither success nor failure.
		assertEquals(Collections.emptyList(), events.events);
	}

	@Test
	public void showInstAndVideoReportToTheShowAndRewardListeners() {
		IGameworksADTemplate plugin = preloaded(new GWADSDK_yomob());
		plugin.showAd(activity, "inst");
		plugin.showAd(activity, "video");
		idle();
		// Both inst and video send the same four events, reward success included, each carrying
		// its scene id.
		List<String> expected = new ArrayList<String>();
		for (String scene : new String[] {"scene_inst", "scene_video"}) {
			for (String event : new String[] {"onShowSuccess ", "onADComplete ", "onADRewardSuccess ", "onADClose "}) {
				expected.add(event + scene);
			}
		}
		assertEquals(expected, events.events);
	}

	@Test
	public void showFailsOnAnEmptyOrNullSceneIdAndOnASceneNotReady() {
		configure("yomob", "yomob-app", 5, "", "null", "scene_banner");
		IGameworksADTemplate plugin = preloaded(new GWADSDK_yomob());
		plugin.showInstAd(activity);
		plugin.showVideoAd(activity);
		idle();
		// Recorder joins id and reason, so each entry is id "fail" with reason "null id"; the text
		// "null" is refused just as "" is.
		assertEquals(Collections.nCopies(2, "onShowFailed fail null id"), events.events);

		configure("yomob", "yomob-app", 5, "scene_inst", "scene_video", "scene_banner");
		plugin = start(new GWADSDK_yomob());
		plugin.showAd(activity, "inst");
		idle();
		// A scene id that is set but never preloaded fails with "not ready".
		assertEquals(Arrays.asList("onShowFailed fail not ready"), events.events);
	}

	@Test
	public void portraitBannerTakesTheFullWidthAtTheBottomOrAtY40() {
		IGameworksADTemplate plugin = preloaded(new GWADSDK_yomob());
		plugin.setBannerLayoutGravity(Gravity.TOP);
		plugin.showBanner(activity);
		idle();
		// Full width at the top: x 0, y 40, width 1080, height 168 px.
		assertEquals(Arrays.asList(0, 40, 1080, 168), bannerRect());

		plugin.setBannerLayoutGravity(Gravity.BOTTOM);
		// LEFT leaves the vertical choice alone, so the banner stays at the bottom: y is 1920 -
		// 168 = 1752.
		plugin.setBannerLayoutGravity(Gravity.LEFT);
		plugin.showBanner(activity);
		idle();
		assertEquals(Arrays.asList(0, 1920 - 168, 1080, 168), bannerRect());
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-xxhdpi")
	public void landscapeBannerIsCentredAndScaled() {
		IGameworksADTemplate plugin = preloaded(new GWADSDK_yomob());
		plugin.setBannerLayoutGravity(Gravity.BOTTOM);
		plugin.showBanner(activity);
		idle();
		// The screen is 1920x1080 px here; the 537 px banner is centred, (1920 - 537) / 2 = 691
		// after truncation, at half the portrait height, 84 px, so y is 1080 - 84 = 996.
		assertEquals(Arrays.asList(691, 1080 - 84, 537, 84), bannerRect());
	}

	@Test
	public void showBannerClosesTheShownOneFirstAndHideBannerClosesIt() {
		IGameworksADTemplate plugin = preloaded(new GWADSDK_yomob());
		plugin.showBanner(activity);
		plugin.showBanner(activity);
		idle();
		// The second show closes the first banner before loading again; the close message ends in
		// a space, which the expected string keeps.
		assertEquals(Arrays.asList("onBannerLoaded scene_banner", "onBannerClose scene_banner TGBannerNormal ", "onBannerLoaded scene_banner"), events.events);
		plugin.hideBanner(activity);
		idle();
		assertEquals("onBannerClose scene_banner TGBannerNormal ", events.events.get(3));
		// Hiding removes the banner view from the decor view as well.
		assertNull(activity.getWindow().getDecorView().findViewWithTag("scene_banner"));
	}

	@Test
	public void lifecycleAndTestModeReachTheSdk() {
		IGameworksADTemplate plugin = start(new GWADSDK_yomob());
		// Cleared after start so init's TGSDK lines are left out of the list.
		ShadowLog.clear();
		plugin.enableTestMode();
		plugin.onActivityStart(activity);
		plugin.onActivityResume(activity);
		plugin.onActivityPause(activity);
		plugin.onActivityStop(activity);
		plugin.onActivityDestroy(activity);
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TGSDK")) {
			calls.add(item.msg);
		}
		// Turned off before asserting, so the static debug flag does not carry into later tests
		// even when the assertion fails.
		TGSDK.setDebugModel(false);
		// Destroy closes the banner scene before onDestroy, though no banner was shown.
		assertEquals(Arrays.asList("setDebugModel true", "onStart", "onResume", "onPause", "onStop", "closeBanner scene_banner", "onDestroy"), calls);
	}
}
