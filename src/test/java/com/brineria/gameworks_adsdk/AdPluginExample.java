/*
 * Runs both plug-ins end to end under Robolectric as a host would, printing every callback and log
 * line instead of asserting. For each plug-in it wires one Recorder as all listeners, initialises,
 * preloads, prints availability, shows inst and video, then shows, hides and destroys. It drains
 * the main looper after each step because callbacks can be posted to it.
 */
package com.brineria.gameworks_adsdk;

import android.app.Activity;
import android.view.Gravity;

import com.brineria.gameworks_adsdk.gwadsdk_toutiao.GWADSDK_toutiao;
import com.brineria.gameworks_adsdk.gwadsdk_yomob.GWADSDK_yomob;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static com.brineria.gameworks_adsdk.AdTestSupport.configure;
import static com.brineria.gameworks_adsdk.AdTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

/**
 * The example: does the ad SDK core's part (the core is not in this repo) for both plug-ins under
 * Robolectric and prints every event. Run it with `mvn -q test -Dtest=AdPluginExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPluginExample {

	@Test
	public void run() {
		// Routes android.util.Log output, GLog's included, to the console so it interleaves with
		// the printed events.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The game's label, which toutiao's init passes on as the app's name.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.labelRes = android.R.string.untitled;
		// Both networks get priority 5 for all three types; toutiao's scene ids are digits because
		// TTAdNative rejects a code id that is not all digits.
		configure("toutiao", "5001234", 5, "90001", "90002", "90003");
		configure("yomob", "yomob-app-1", 5, "scene_inst", "scene_video", "scene_banner");
		for (IGameworksADTemplate plugin : new IGameworksADTemplate[] {new GWADSDK_toutiao(), new GWADSDK_yomob()}) {
			String name = plugin.getPluginName();
			System.out.println("== " + name + " " + plugin.getVersionCode());
			AdTestSupport.Recorder listener = new AdTestSupport.Recorder(name + " event: ");
			plugin.setAdListener(listener);
			plugin.setAdRewardListener(listener);
			plugin.setBannerListener(listener);
			plugin.initComponents(activity);
			plugin.setBannerLayoutGravity(Gravity.BOTTOM);
			plugin.preloadAd(activity, listener);
			// Without draining the looper, the posted load answers would not run before the
			// availability line reads the flags.
			idle();
			System.out.println(name + " available: inst " + plugin.isInstAdAvaliable() + ", video " + plugin.isVideoAdAvaliable() + ", banner " + plugin.isBannerAdAvaliable());
			for (String type : new String[] {"inst", "video"}) {
				System.out.println("-- " + name + " showAd " + type);
				plugin.showAd(activity, type);
				idle();
			}
			System.out.println("-- " + name + " showBanner, hideBanner, onActivityDestroy");
			plugin.showBanner(activity);
			idle();
			plugin.hideBanner(activity);
			idle();
			plugin.onActivityDestroy(activity);
			idle();
		}
	}
}
