package com.brineria.gameworks_adsdk;

import android.app.Activity;

import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the example and the tests share: the host's configuration, the main looper, a listener;
 * and for the adapters' tests, an Activity and an adapter joined as the core does.
 */
public abstract class AdTestSupport {
	protected Activity activity;
	protected Recorder events;

	@Before
	public void createActivity() {
		// GWADLocalData is a singleton that nothing here clears, so each test writes the keys it
		// relies on.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Sets a new Recorder as the adapter's listeners, then initialises it. */
	protected IGameworksADTemplate start(IGameworksADTemplate plugin) {
		// One Recorder serves all the listener roles, so its list keeps the order of events across
		// them.
		events = new Recorder(null);
		plugin.setAdListener(events);
		plugin.setAdRewardListener(events);
		plugin.setBannerListener(events);
		plugin.initComponents(activity);
		return plugin;
	}

	/** Starts the adapter and preloads it, then forgets the preload's events. */
	protected IGameworksADTemplate preloaded(IGameworksADTemplate plugin) {
		start(plugin);
		plugin.preloadAd(activity, events);
		idle();
		// Clears the list rather than replacing the Recorder, which stays the listener that
		// start() set.
		events.events.clear();
		return plugin;
	}

	/** Writes a network's configuration as the host app does: one priority for inst, video and banner. */
	public static void configure(String mark, String appid, int priority, String instScene, String videoScene, String bannerScene) {
		GWADLocalData data = GWADLocalData.GetInstance();
		data.writeProperty(mark + ".appid", appid);
		// scenes and types pair by index: inst, video, banner.
		String[] scenes = {instScene, videoScene, bannerScene};
		String[] types = {"inst", "video", "banner"};
		for (int i = 0; i < types.length; i++) {
			// Written as decimal text because readPriority parses it with Integer.parseInt.
			data.writeProperty(mark + "." + types[i] + ".priority", String.valueOf(priority));
			data.writeProperty(mark + "." + types[i] + ".scene_id", scenes[i]);
		}
	}

	public static void idle() {
		// Robolectric's paused main looper holds posted tasks until this runs them all.
		shadowOf(getMainLooper()).idle();
	}

	/** Keeps each event as "method text", and prints it after the prefix when one is given. */
	public static class Recorder implements IGameworksADPreloadListener, IGameworksADShowListener, IGameworksADRewardListener, IGameworksADBannerListener {
		public final List<String> events = new ArrayList<String>();
		private final String printPrefix;

		public Recorder(String printPrefix) {
			this.printPrefix = printPrefix;
		}

		private void add(String event, String text) {
			// Tests compare this exact form: the method name, a space, then the text.
			events.add(event + " " + text);
			if (printPrefix != null) {
				System.out.println(printPrefix + event + " " + text);
			}
		}

		public void onPreloadSuccess(String id) { add("onPreloadSuccess", id); }
		/**
		 * Joins id and error with a space, e.g. "onPreloadFailed toutiao bad code id: not-a-code".
		 */
		public void onPreloadFailed(String id, String error) { add("onPreloadFailed", id + " " + error); }
		public void onInstADLoaded(String id) { add("onInstADLoaded", id); }
		public void onVideoADLoaded(String id) { add("onVideoADLoaded", id); }
		public void onShowSuccess(String msg) { add("onShowSuccess", msg); }
		public void onShowFailed(String id, String reason) { add("onShowFailed", id + " " + reason); }
		public void onADClick(String msg) { add("onADClick", msg); }
		public void onADComplete(String msg) { add("onADComplete", msg); }
		public void onADClose(String msg) { add("onADClose", msg); }
		public void onADRewardSuccess(String msg) { add("onADRewardSuccess", msg); }
		public void onADRewardFailed(String id, String error) { add("onADRewardFailed", id + " " + error); }
		public void onBannerLoaded(String msg) { add("onBannerLoaded", msg); }
		public void onBannerShow(String msg) { add("onBannerShow", msg); }
		public void onBannerClose(String msg) { add("onBannerClose", msg); }
		public void onBannerError(String msg) { add("onBannerError", msg); }
	}
}
