/*
 * Adapts the core ad-template interface to TGSDK, the yomob ad SDK. Configured priorities gate
 * everything: a type counts as enabled only when its priority is above 1, and with none enabled
 * both init and preload do nothing. Preload callbacks set the inst/video availability flags. TGSDK
 * show, reward and banner callbacks are forwarded to listeners kept in fields. Show calls re-check
 * scene ids and readiness on the UI thread. Banner geometry is computed from the screen of
 * currentActivity, so initComponents must run before any banner call.
 */
package com.brineria.gameworks_adsdk.gwadsdk_yomob;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.brineria.gameworks_adsdk.gwadsdkcore.BaseGameworksAdTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;
import com.brineria.gameworks_adsdk.utils.GLog;
import com.soulgame.sgsdk.tgsdklib.TGSDK;
import com.soulgame.sgsdk.tgsdklib.ad.ITGADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGBannerADListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.soulgame.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.soulgame.sgsdk.tgsdklib.ad.TGBannerType;

public class GWADSDK_yomob extends BaseGameworksAdTemplate implements IGameworksADTemplate {
	
	/**
	 * Set by initComponents, showInstAd and showVideoAd. setBannerLayoutGravity reads it for
	 * screen metrics, so it is null until one of those has run.
	 */
	Activity currentActivity;
	public static final String ADSRV_MARK = "yomob";
	public static final String ADSRV_VERSION = "1.8.2";
	
	/**
	 * Only the preload callbacks set these flags to true; nothing here sets them back to false
	 * after an ad is shown.
	 */
	private boolean instAdAvaliable = false;
	private boolean videoAdAvaliable = false;
	/**
	 * Holds only BOTTOM or TOP. Other gravities passed to setBannerLayoutGravity leave it
	 * unchanged.
	 */
	private int baseGravity = Gravity.BOTTOM;

	private IGameworksADShowListener videoListener;
	private IGameworksADRewardListener rewardListener;
	private IGameworksADBannerListener bannerListener;
	/**
	 * Records whether this adapter last showed a banner, so showBanner can close it before showing
	 * again.
	 */
	private boolean isShown = false;

	@Override
	public synchronized void initComponents(Activity activity) {
		currentActivity = activity;
		
		String appid = this.getAppid(getPluginName());
		GLog.Log(String.format("GWADSDK_yomob::initComponents: Init yomob using appid:%s", appid));
		
		// The SDK is initialised only when inst, video or banner is enabled.
		boolean inst = this.getPriority("inst") > 1 ? true : false ;
		// Each of the three checks uses the same rule: a priority of 1 or less leaves that type
		// disabled.
		boolean video = this.getPriority("video") > 1 ? true : false;
		boolean banner = this.getPriority("banner") > 1 ? true : false;
		
		if(inst == false && video == false && banner == false)
			return;
		
		TGSDK.initialize(activity, appid, null);
	}
	
	
	@Override
	public int getPriority(String adType) {
		// Any unknown ad type returns 0, so it fails every > 1 check in this class.
		if(adType.equals("inst")){
			return getInstAdPriority(getPluginName(), 1);
		}else if (adType.equals("video")) {
			return getVideoAdPriority(getPluginName(), 1);
		}else if (adType.equals("banner")) {
			return getBannerAdPriority(getPluginName(), 1);
		}
		return 0;
	}

	@Override
	public String getPluginName() {
		return ADSRV_MARK;
	}

	@Override
	public void enableTestMode() {
		TGSDK.setDebugModel(true);
	}

	@Override
	public void reloadAd(Activity activity) {
	}

	@Override
	public boolean isInstAdAvaliable() {
		return instAdAvaliable;
	}

	@Override
	public boolean isVideoAdAvaliable() {
		return videoAdAvaliable;
	}
	
	@Override
	public boolean isBannerAdAvaliable() {
		// Checks only configuration, a priority above 1 and a non-empty scene id. It does not ask
		// TGSDK whether a banner is ready.
		boolean banner = this.getPriority("banner") > 1 ? true : false;
		return banner && (!TextUtils.isEmpty(getBannerSceneID(ADSRV_MARK)));
	}

	@Override
	public void preloadAd(Activity activity, final IGameworksADPreloadListener preloadListener) {
		boolean inst = this.getPriority("inst") > 1? true:false;
		boolean video = this.getPriority("video") > 1 ? true : false;
		boolean banner = this.getPriority("banner") > 1 ? true : false;
		
		// When every type is disabled, preloadListener gets no callback at all.
		if(inst == false && video == false && banner == false)
			return;
		
		try {
			TGSDK.preloadAd(activity, new ITGPreloadListener() {

				@Override
				public void onPreloadFailed(String id, String error) {
					GLog.LogWarning(String.format("GWADSDK_yomob::preloadAd: onPreloadFailed %s", error));
					if(preloadListener != null)
						preloadListener.onPreloadFailed(id, error);
				}

				@Override
				public void onPreloadSuccess(String id) {
					GLog.LogWarning(String.format("GWADSDK_yomob::preloadAd: onPreloadSuccess %s", id));
					if(preloadListener != null)
						preloadListener.onPreloadSuccess(id);
				}

				@Override
				public void onVideoADLoaded(String id) {
					videoAdAvaliable = true;
					if(preloadListener != null)
						preloadListener.onVideoADLoaded(id);
				}

				// TGSDK's CP ad is this adapter's interstitial, so it sets instAdAvaliable and
				// reports onInstADLoaded.
				@Override
				public void onCPADLoaded(String id) {
					instAdAvaliable = true;
					if(preloadListener != null)
						preloadListener.onInstADLoaded(id);
				}
				
			});
		} catch (Exception e) {
			// Only exceptions thrown during the preloadAd call itself land here, reported with
			// "yomob" as the id.
			if(preloadListener != null)
				preloadListener.onPreloadFailed(ADSRV_MARK, e.toString());
		}
	}

	@Override
	public void setAdListener(IGameworksADShowListener listener) {
		this.videoListener = listener;
		// Each call replaces the listener registered with TGSDK. The callbacks read the
		// videoListener field when they fire, and a null field drops the event.
		TGSDK.setADListener(new ITGADListener() {

			@Override
			public void onADClick(String id) {
				if(videoListener != null)
					videoListener.onADClick(id);
			}

			@Override
			public void onADClose(String id) {
				if(videoListener != null)
					videoListener.onADClose(id);
			}

			@Override
			public void onShowFailed(String id, String reason) {
				if(videoListener != null)
					videoListener.onShowFailed(id, reason);
			}

			@Override
			public void onShowSuccess(String id) {
				if(videoListener != null)
					videoListener.onShowSuccess(id);
			}

			@Override
			public void onADComplete(String id) {
				if(videoListener != null)
					videoListener.onADComplete(id);
			}
			
		});
	}

	
	@Override
	public void setAdRewardListener(IGameworksADRewardListener listener) {
		this.rewardListener = listener;
		// Maps TGSDK award success or failure onto the reward listener's names.
		TGSDK.setRewardVideoADListener(new ITGRewardVideoADListener() {

			@Override
			public void onADAwardFailed(String id, String error) {
				if(rewardListener != null)
					rewardListener.onADRewardFailed(id, error);
			}

			@Override
			public void onADAwardSuccess(String id) {
				if(rewardListener != null)
					rewardListener.onADRewardSuccess(id);
			}
			
		});
	}

	@Override
	public void showAd(Activity activity, String adType) {
		try {
			// Types other than inst and video, including banner, are ignored. The catch only
			// covers the synchronous part; the show methods do their checks inside a UI-thread
			// runnable, outside this try.
			if(adType.equals("inst")){
				showInstAd(activity);
			}else if (adType.equals("video")) {
				showVideoAd(activity);
			}
		} catch (Exception e) {
			if(videoListener != null)
				videoListener.onShowFailed("fail", e.toString());
		}
	}
	
	@Override
	public void setBannerLayoutGravity(int gravity) {
		if(gravity == Gravity.BOTTOM){
			baseGravity = Gravity.BOTTOM;
		}else if(gravity == Gravity.TOP){
			baseGravity = Gravity.TOP;
		}
	
		boolean banner = this.getPriority("banner") > 1 ? true : false;
		// Banner config is pushed to TGSDK only when the banner type is enabled and has a scene
		// id.
		boolean isQualified = banner && (!TextUtils.isEmpty(getBannerSceneID(ADSRV_MARK)));
		if(isQualified){
			DisplayMetrics dm = currentActivity.getResources().getDisplayMetrics();
	        int scwidth = dm.widthPixels;
	        int scheight = dm.heightPixels;
	        
			// Portrait or square: the banner spans the full width at a 320:50 ratio. For
			// 1080x1920, _height = 50/320*1080 = 168, _x = 0, and y is 1920-168 = 1752 at the
			// bottom. Any gravity other than BOTTOM uses y = 40.
			if(scwidth <= scheight){
				final int BANNER_HEIGHT = 50;
				final int BANNER_WIDTH = 320;
				int _height = (int) (BANNER_HEIGHT*1f/BANNER_WIDTH*scwidth);
				int _x = (scwidth-scwidth) / 2;
				if(gravity == Gravity.BOTTOM){
					TGSDK.setBannerConfig(getBannerSceneID(ADSRV_MARK), TGBannerType.TGBannerNormal, _x, scheight-_height, scwidth, _height, 60);
				}else {
					TGSDK.setBannerConfig(getBannerSceneID(ADSRV_MARK), TGBannerType.TGBannerNormal, _x, 40, scwidth, _height, 60);
				}
			}else {
				final int BANNER_HEIGHT = 50;
		  		final int BANNER_WIDTH = 320;
		  		// Landscape: height is scaled from the width over 1136, and width keeps the 320:50
		  		// ratio, centred. For 1920x1080, _height = 84, _width = 537, _x = (1920-537)/2 =
		  		// 691, and bottom y = 996. Gravities other than BOTTOM or TOP push no config.
		  		int _height = (int) (BANNER_HEIGHT*1.0f/1136*scwidth);
		  		int _width = (int) (_height*1.0f*BANNER_WIDTH/BANNER_HEIGHT);
		  		int _x = (scwidth-_width) / 2;
				if(gravity == Gravity.BOTTOM){
			  		TGSDK.setBannerConfig(getBannerSceneID(ADSRV_MARK), TGBannerType.TGBannerNormal, _x, scheight - _height, _width, _height, 30);
                }else if(gravity == Gravity.TOP){
					TGSDK.setBannerConfig(getBannerSceneID(ADSRV_MARK), TGBannerType.TGBannerNormal, _x, 40, _width, _height, 30);
				}
		    }
		}
	}

	@Override
	public void showBanner(Activity activity) {
		// Re-applies the geometry for the stored gravity on every show, so a changed gravity or
		// screen size takes effect.
		setBannerLayoutGravity(baseGravity);

		// Closes the previously shown banner first, so repeated calls do not stack banners.
		if (isShown) {
			TGSDK.closeBanner(activity, getBannerSceneID(ADSRV_MARK));
			isShown = false;
		}
		// When TGSDK reports the scene not ready, isShown stays false and no listener is told.
		if (TGSDK.couldShowAd(getBannerSceneID(ADSRV_MARK))) {
			TGSDK.showAd(activity, getBannerSceneID(ADSRV_MARK));
			isShown = true;
		}
	}

	@Override
	public void hideBanner(Activity activity) {
		// Closes unconditionally, even if isShown is already false.
		TGSDK.closeBanner(activity, getBannerSceneID(ADSRV_MARK));
		isShown = false;
	}
	
	@Override
	public void showInstAd(Activity activity) {
		currentActivity = activity;
		// Scene lookup and the show happen on the UI thread. Failures go to videoListener with id
		// "fail", even for interstitials.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String sceneId = getInstSceneID(ADSRV_MARK);
				// The literal string "null" counts as a missing scene id, like empty or null.
				if (TextUtils.isEmpty(sceneId) || sceneId.equals("null")) {
					GLog.LogWarning(String.format("GWADSDK_yomob::showInstAd: yomob scene id is %s. Can't show ad.", sceneId));
					if(videoListener != null)
						videoListener.onShowFailed("fail","null id");
				} else {
					if (TGSDK.couldShowAd(sceneId)) {
						TGSDK.showAd(currentActivity, sceneId);
					} else {
						GLog.LogWarning(String.format("GWADSDK_yomob::showInstAd: yomob ad %s not ready. Can't show ad.", sceneId));
						if(videoListener != null)
							videoListener.onShowFailed("fail","not ready");
					}
				}
			}
		});
	}

	@Override
	public void showVideoAd(Activity activity) {
		currentActivity = activity;
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String sceneId = getVideoSceneID(ADSRV_MARK);
				if (TextUtils.isEmpty(sceneId) || sceneId.equals("null")) {
					GLog.LogWarning(String.format("GWADSDK_yomob::showVideoAd: yomob scene id is %s. Can't show ad.", sceneId));
					if(videoListener != null)
						videoListener.onShowFailed("fail","null id");
				} else {
					if (TGSDK.couldShowAd(sceneId)) {
						TGSDK.showAd(currentActivity, sceneId);
						// Video differs from interstitial only in this extra showAdScene call
						// after showAd.
						TGSDK.showAdScene(sceneId);
					} else {
						GLog.LogWarning(String.format("GWADSDK_yomob::showVideoAd: yomob ad %s not ready. Can't show ad.", sceneId));
						if(videoListener != null)
							videoListener.onShowFailed("fail","not ready");
					}
				}
			}
		});	
	}

	@Override
	public String getVersionCode() {
		return ADSRV_VERSION;
	}


	@Override
	public void setBannerListener(final IGameworksADBannerListener listener) {
		this.bannerListener = listener;
		// Clicks are ignored. Close and error messages join scene, type and error with spaces,
		// while loaded passes only the scene.
		TGSDK.setBannerADListener(new ITGBannerADListener() {

			@Override
			public void onBannerClick(String scene, String type) {

			}

			@Override
			public void onBannerClose(String scene, String type) {
				if (bannerListener != null)
					bannerListener.onBannerClose(scene + " " + type + " ");
			}

			@Override
			public void onBannerFailed(String scene, String type, String error) {
				if (bannerListener != null)
					bannerListener.onBannerError(scene +" " + type + " " + error);
			}

			@Override
			public void onBannerLoaded(String scene, String type) {
				if (bannerListener != null)
					bannerListener.onBannerLoaded(scene);
			}
		});
	}

	@Override
	public void reloadBanner(Activity activity) {

	}

	/**
	 * The lifecycle methods forward each activity event to the matching TGSDK call.
	 */
	@Override
	public void onActivityStart(Activity activity) {
		TGSDK.onStart(activity);
	}

	@Override
	public void onActivityStop(Activity activity) {
		TGSDK.onStop(activity);
	}

	@Override
	public void onActivityPause(Activity activity) {
		TGSDK.onPause(activity);
	}

	@Override
	public void onActivityResume(Activity activity) {
		TGSDK.onResume(activity);
	}

	@Override
	public void onActivityDestroy(Activity activity) {
		// The banner is closed before TGSDK.onDestroy runs.
		TGSDK.closeBanner(activity, getBannerSceneID(ADSRV_MARK));
		TGSDK.onDestroy(activity);
	}
}
