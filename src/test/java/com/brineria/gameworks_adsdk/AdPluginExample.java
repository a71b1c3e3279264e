package com.brineria.gameworks_adsdk;

import android.app.Activity;
import android.view.Gravity;

import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.gwadsdk_toutiao.GWADSDK_toutiao;
import com.brineria.gameworks_adsdk.gwadsdk_yomob.GWADSDK_yomob;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * The example: does the ad SDK core's part (which is not in this repo) for both plug-ins under
 * Robolectric and prints every event. Run it with `mvn -q test -Dtest=AdPluginExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPluginExample {

	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GWADLocalData data = GWADLocalData.GetInstance();
		for (String mark : new String[] {"toutiao", "yomob"}) {
			data.writeProperty(mark + ".appid", "5001234");
			for (String type : new String[] {"inst", "video", "banner"}) {
				data.writeProperty(mark + "." + type + ".priority", "5");
				data.writeProperty(mark + "." + type + ".scene_id", mark.equals("toutiao") ? "90001" : "scene_" + type);
			}
		}
		for (IGameworksADTemplate plugin : new IGameworksADTemplate[] {new GWADSDK_toutiao(), new GWADSDK_yomob()}) {
			String name = plugin.getPluginName();
			System.out.println("== " + name + " " + plugin.getVersionCode());
			plugin.setAdListener(new Listener(name));
			plugin.setAdRewardListener(new Listener(name));
			plugin.setBannerListener(new Listener(name));
			plugin.initComponents(activity);
			plugin.setBannerLayoutGravity(Gravity.BOTTOM);
			plugin.preloadAd(activity, new Listener(name));
			idle();
			System.out.println(name + " available: inst " + plugin.isInstAdAvaliable() + ", video " + plugin.isVideoAdAvaliable() + ", banner " + plugin.isBannerAdAvaliable());
			plugin.showAd(activity, "inst");
			idle();
			plugin.showAd(activity, "video");
			idle();
			plugin.showBanner(activity);
			idle();
			plugin.hideBanner(activity);
			idle();
			plugin.onActivityDestroy(activity);
			idle();
		}
	}

	private static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	/** Prints each event that a plug-in reports. */
	private static class Listener implements IGameworksADPreloadListener, IGameworksADShowListener, IGameworksADRewardListener, IGameworksADBannerListener {
		private final String name;

		Listener(String name) {
			this.name = name;
		}

		private void print(String event, String text) {
			System.out.println(name + " " + event + ": " + text);
		}

		public void onPreloadSuccess(String id) { print("preload success", id); }
		public void onPreloadFailed(String id, String error) { print("preload failed", id + " " + error); }
		public void onInstADLoaded(String id) { print("inst loaded", id); }
		public void onVideoADLoaded(String id) { print("video loaded", id); }
		public void onShowSuccess(String msg) { print("show success", msg); }
		public void onShowFailed(String id, String reason) { print("show failed", id + " " + reason); }
		public void onADClick(String msg) { print("click", msg); }
		public void onADComplete(String msg) { print("complete", msg); }
		public void onADClose(String msg) { print("close", msg); }
		public void onADRewardSuccess(String msg) { print("reward", msg); }
		public void onADRewardFailed(String id, String error) { print("reward failed", id + " " + error); }
		public void onBannerLoaded(String msg) { print("banner loaded", msg); }
		public void onBannerShow(String msg) { print("banner shown", msg); }
		public void onBannerClose(String msg) { print("banner closed", msg); }
		public void onBannerError(String msg) { print("banner error", msg); }
	}
}
