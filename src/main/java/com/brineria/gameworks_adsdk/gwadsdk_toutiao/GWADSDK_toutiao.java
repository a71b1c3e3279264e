/*
 * Adapts the imported openadsdk ad library to the Gameworks ad template, serving banner,
 * interstitial and rewarded video ads. initComponents must run first: it stores the activity,
 * configures the shared TTAdManager and sets isInitialized, which showAd, showBanner, hideBanner
 * and the preload and banner load paths check before doing any work. preloadAd fetches the
 * interstitial and the rewarded video. The interstitial is either a classic interaction ad or a
 * full-screen video, picked by a local property. Each load callback stores its ad and availability
 * flag, and closing a shown interstitial or video starts the next load. Banners load on demand
 * through showBanner or reloadBanner into a RelativeLayout attached as its own window, and
 * failures of every ad type draw on one shared retry counter.
 */
package com.brineria.gameworks_adsdk.gwadsdk_toutiao;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.brineria.gameworks_adsdk.data.GWADLocalData;
import com.brineria.gameworks_adsdk.gwadsdkcore.BaseGameworksAdTemplate;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADBannerListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADPreloadListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADRewardListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADShowListener;
import com.brineria.gameworks_adsdk.gwadsdkcore.IGameworksADTemplate;
import com.brineria.gameworks_adsdk.utils.GLog;

public class GWADSDK_toutiao extends BaseGameworksAdTemplate implements IGameworksADTemplate {
	public	static final	String	ADSRV_MARK = "toutiao";
	public	static final	String	ADSRV_VERSION = "1.9.6.2";
	
    /**
     * Configured in initComponents and then used as the factory for the per-type TTAdNative
     * request objects; enableTestMode may also create it.
     */
    TTAdManager ttAdManager;
	/**
	 * Set by the interaction load callback or the full-screen load callback, whichever path
	 * isInstFullscreenVideo selects, and cleared by their error callbacks.
	 */
	private	boolean instAdAvaliable = false;
	/**
	 * Set only when the rewarded video is cached, not when it first loads, and cleared on a load
	 * error.
	 */
	private	boolean videoAdAvaliable = false;
	private	boolean isInitialized = false;
	/**
	 * One counter shared by all four loaders: each load error decrements it and retries while it
	 * stays above zero, and a success resets it to 6. Starting at 6, failures take it to 5, 4, 3,
	 * 2 and 1, each followed by a retry, and the sixth failure reaches 0 and stops. A failure in
	 * one ad type therefore uses up retries for the others too.
	 */
	private	int	retryTimes = 6;

	private IGameworksADBannerListener bannerlistener;
	private IGameworksADShowListener videoListener;
	private IGameworksADRewardListener rewardListener;
    private TTAdNative mTTAdBannerAdReq;

	private RelativeLayout mBannerContainer;
	private int	view_gravity = Gravity.BOTTOM;
	private boolean isBannerShowing = false;
	private boolean isInterstitialShowing = false;
	private boolean isRewardAdShowing = false;
    /**
     * Captured in initComponents; loaders post to this activity and build the banner window from
     * it, not from the activity passed to later calls.
     */
    Activity currentActivity;

    private TTAdNative mTTAdInterstitialAdReq;
    private TTAdNative mTTAdInterstitialVideoReq;
	private TTInteractionAd mTTInteractionAd;

	/**
	 * Non-null only while mBannerContainer is attached as a window, so teardown code removes the
	 * view before clearing both references.
	 */
	private ViewManager mWindowManager;

	private TTFullScreenVideoAd mTTFullVideoAd;
	private TTBannerAd mTTBannerAd;

    private TTAdNative mTTAdRewardAdReq;
    private TTRewardVideoAd mTTRewardVideoAd;

	@Override
	public	String getPluginName() { return ADSRV_MARK; }
	@Override
	public	String getVersionCode() { return ADSRV_VERSION; }

    @Override
    public synchronized void initComponents(Activity _activity) {
	    currentActivity  = _activity;
		// currentActivity is stored before the early returns below, so enableTestMode can still
		// use it when initialisation is skipped.
		String appid         = getAppid(getPluginName());

		GLog.Log(String.format("GWADSDK_toutiao::initComponents: Init toutiao using appid:%s", appid));

		// 尝试初始化广告sdk
		if (getPriority("inst") <= 1 && getPriority("video") <= 1 && getPriority("banner") <= 1) {
			return;
		}

		if (TextUtils.isEmpty(appid)) {
			return;
		}
		// 初始化
		String appName         = getAppName(currentActivity);
		// The flag is set before the manager is configured, and it is what lets preload, show and
		// banner calls proceed.
		isInitialized = true;
		ttAdManager = TTAdManagerFactory.getInstance(currentActivity);
		ttAdManager.setAppId(appid)
				.setName(appName)
				.setAllowShowNotifiFromSDK(true)
				.setTitleBarTheme(-1)
				.setAllowLandingPageShowWhenScreenLock(false)
				.setDirectDownloadNetworkType(4);
	}

    /**
     * Reads the application label through its resource id. If anything throws, such as a label
     * given as plain text with no resource id, the stack trace is printed and an empty name is
     * returned.
     */
    private static synchronized String getAppName(Context context)  {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo       = packageManager.getPackageInfo(context.getPackageName(), 0);
			int labelRes                  = packageInfo.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

    @Override
    public boolean isInstAdAvaliable() {
	    return	instAdAvaliable;
    }

    @Override
    public boolean isVideoAdAvaliable() {
		return	videoAdAvaliable;
    }

	@Override
	public boolean isBannerAdAvaliable() {
		// Checks configuration only: enabled priority and a non-empty banner scene id. It does not
		// check whether a banner has actually loaded.
		if (getPriority("banner") <= 1) {
			return false;
		}
		if (TextUtils.isEmpty(getBannerSceneID(getPluginName()))) {
			return	false;
		}
		return	true;
	}

	private boolean isInstFullscreenVideo(){
		// Only the exact string "true" selects the full-screen video path, and a missing property
		// counts as "false". Both preload_internal and showInstAd consult it, so if it changes in
		// between, showInstAd looks for the other kind of cached ad.
		return GWADLocalData.GetInstance().readProperty("toutiao.inst.is_inst_ad_video", "false").equals("true");
	}

	@Override
	public int	getPriority(String at){
		if (at.equals("inst")) {
			return getInstAdPriority(getPluginName(), 1);
		}

		if (at.equals("video")) {
			return getVideoAdPriority(getPluginName(), 1);
		}

		if (at.equals("banner")) {
			return getBannerAdPriority(getPluginName(), 1);
		}
		return	0;
	}

    @Override
    public void enableTestMode() {
		// Debug mode is opened only when no manager exists yet; once initComponents has created
		// it, this call does nothing.
		if (ttAdManager == null) {
			ttAdManager = TTAdManagerFactory.getInstance(currentActivity);
			ttAdManager.openDebugMode();
		}
	}

    @Override
    public void setBannerListener(IGameworksADBannerListener listener) {
		bannerlistener = listener;
	}

    @Override
    public void setAdListener(IGameworksADShowListener listener) {
		videoListener = listener;
    }


    @Override
    public void setAdRewardListener(IGameworksADRewardListener listener) {
        rewardListener = listener;
    }


    @Override
    public void preloadAd(final Activity activity,IGameworksADPreloadListener pListener) {
		// Same all-disabled check as initComponents. Otherwise the work is moved to the UI thread,
		// where the ad requests are issued.
		if (getPriority("inst") <= 1 && getPriority("video") <= 1 && getPriority("banner") <= 1) {
			return;
		}
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				preload_internal(activity, pListener);
			}
		});
    }

    /**
     * Banners are not preloaded here; they load through showBanner or reloadBanner.
     */
    private void preload_internal(Activity activity, IGameworksADPreloadListener listener) {
	    if (!isInitialized) {
            return;
        }
	    
	    GLog.LogWarning("GWADSDK_toutiao::preloadAd");
		// Each slot loads only when its scene id is set and its priority enables it; for example
		// an inst priority of 1 skips the interstitial even if a scene id exists.
		if (!TextUtils.isEmpty(getInstSceneID(getPluginName())) && getPriority("inst") > 1) {
			if (isInstFullscreenVideo()){
				loadFullScreenAdSlot(listener);
			} else {
				loadInstAdSlot(listener);
			}
		}

		if (!TextUtils.isEmpty(getVideoSceneID(getPluginName())) && getPriority("video") > 1) {
			loadRewardVideoAdSlot(listener);
		}
    }

	private void loadBannerAdSlot(final boolean showDefault) {
		if (!isInitialized) {
			return;
		}
		final String codeId = getBannerSceneID(getPluginName());
		if (TextUtils.isEmpty(codeId) || getPriority("banner") <= 1) {
			return;
		}

		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Tears down any previous banner window first, so repeated loads, including error
				// retries, never stack several containers on screen.
				if (mBannerContainer != null) {
					mBannerContainer.removeAllViews();
				}

				if (mWindowManager != null) {
					if (mBannerContainer != null) {
						mWindowManager.removeView(mBannerContainer);
						mWindowManager = null;
						mBannerContainer = null;
					}
				}

				// Any gravity other than TOP falls back to BOTTOM. OR-ing CENTER with TOP or
				// BOTTOM keeps that vertical edge in force while centring the banner horizontally.
				int verticalGravity = Gravity.BOTTOM;
				if (view_gravity == Gravity.TOP) {
					verticalGravity = Gravity.TOP;
				}

				mBannerContainer = new RelativeLayout(currentActivity);
				WindowManager.LayoutParams params = new WindowManager.LayoutParams();
				params.width = WindowManager.LayoutParams.WRAP_CONTENT;
				params.height = WindowManager.LayoutParams.WRAP_CONTENT;
				params.gravity = Gravity.CENTER | verticalGravity;
				// FLAG_NOT_FOCUSABLE keeps key input focus with the activity window beneath the
				// banner.
				params.flags               = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
				mWindowManager = (WindowManager) currentActivity.getSystemService(Context.WINDOW_SERVICE);
				if (mWindowManager != null) {
					mWindowManager.addView(mBannerContainer, params);
				}

				mTTAdBannerAdReq = ttAdManager.createAdNative(currentActivity);
				// 注：传入广告id
				AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(codeId)
						.setSupportDeepLink(true)
						.setImageAcceptedSize(600, 257)
						.build();
				mTTAdBannerAdReq.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
					@Override
					public void onError(int code, String message) {
						isBannerShowing = false;
						if (bannerlistener != null) {
							bannerlistener.onBannerError(message);
						}
						//请求广告失败
						if (mBannerContainer != null) {
							mBannerContainer.removeAllViews();
						}
						// A failed banner retries through the whole method, which rebuilds the
						// window again, and the retry draws on the counter shared with the other
						// ad types.
						retryTimes--;
						if (retryTimes > 0) {
							loadBannerAdSlot(showDefault);
						}
					}

					@Override
					public void onBannerAdLoad(TTBannerAd ad) {
						retryTimes = 6;
						if (bannerlistener != null) {
							bannerlistener.onBannerLoaded("toutiao");
						}

						mTTBannerAd = ad;
						View bannerView = mTTBannerAd.getBannerView();
						// hideBanner may have removed the container while the request was pending;
						// the ad is still kept in mTTBannerAd, and showBanner reloads it when the
						// container is gone.
						if (bannerView == null || mBannerContainer == null) {
							return;
						}
						//设置轮播的时间间隔
						mTTBannerAd.setSlideIntervalTime(30 * 1000);
						mBannerContainer.removeAllViews();
						//把Banner View 添加到布局中
						mBannerContainer.addView(bannerView);
						// reloadBanner passes false, so the banner is loaded but kept hidden until
						// showBanner makes the existing container visible.
						if (!showDefault){
							mBannerContainer.setVisibility(View.GONE);
						} else {
							mBannerContainer.setVisibility(View.VISIBLE);
							mBannerContainer.bringToFront();
						}

						mTTBannerAd.setBannerInteractionListener(new TTBannerAd.AdInteractionListener() {
							@Override
							public void onAdClicked(View view, int type) {
							}

							@Override
							public void onAdShow(View view, int type) {
								if (bannerlistener != null) {
									bannerlistener.onBannerShow("toutiao");
								}
							}
						});

						mTTBannerAd.setShowDislikeIcon(new TTAdDislike.DislikeInteractionCallback() {
							@Override
							public void onSelected(int position, String value) {
								// A dislike choice empties the container but leaves the window
								// attached and the ad stored, so showBanner takes its visibility
								// path rather than reloading.
								isBannerShowing = false;
								mBannerContainer.removeAllViews();
								if (bannerlistener != null) {
									bannerlistener.onBannerClose("toutiao");
								}
							}

							@Override
							public void onCancel() {
							}
						});
					}
				});
			}
		});
	}

	private void loadInstAdSlot(final IGameworksADPreloadListener preloadListener) {
		if (!isInitialized) {
			return;
		}
		final String codeId = getInstSceneID(getPluginName());
		currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(codeId) //广告位id
						.setSupportDeepLink(true)
						.setImageAcceptedSize(600, 900)
						.build();

				// The request object is created once and reused for every later interstitial load,
				// including retries and reloads after dismissal.
				if (mTTAdInterstitialAdReq == null) {
					mTTAdInterstitialAdReq = ttAdManager.createAdNative(currentActivity);
				}
				//请求广告，调用插屏广告异步请求接口
				mTTAdInterstitialAdReq.loadInteractionAd(adSlot, new TTAdNative.InteractionAdListener() {
					@Override
					public void onError(int code, String message) {
						GLog.LogError("GWADSDk_toutiao::loadInteractionAd->onError, [Error]");
						preloadListener.onPreloadFailed("toutiao", message);
						instAdAvaliable = false;
						retryTimes--;
						if (retryTimes > 0){
							loadInstAdSlot(preloadListener);
						}
					}

					@Override
					public void onInteractionAdLoad(TTInteractionAd ad) {
						retryTimes = 6;
						// The interstitial path reports onInstADLoaded, whereas the full-screen
						// and reward paths report onPreloadSuccess.
						preloadListener.onInstADLoaded("toutiao");
						instAdAvaliable = true;
						mTTInteractionAd = ad;
						mTTInteractionAd.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
							@Override
							public void onAdClicked() {
								if (videoListener != null) {
									videoListener.onADClick("onclick");
								}
							}

							@Override
							public void onAdShow() {
								if (videoListener != null) {
									videoListener.onShowSuccess("ok");
								}
							}

							@Override
							public void onAdDismiss() {
								if (videoListener != null) {
									videoListener.onADClose("ok");
								}
								// Dismissal immediately requests the next interstitial.
								// mTTInteractionAd still holds the old ad until that load
								// succeeds.
								loadInstAdSlot(preloadListener);
							}
						});
					}
				});
			}
		});
	}

	private int getCurrentOrientation() {
		// Any requested orientation other than PORTRAIT or SENSOR_PORTRAIT maps to 2. For example,
		// UNSPECIFIED (-1) or REVERSE_PORTRAIT both give 2.
		int currentOri = currentActivity.getRequestedOrientation();
		if (currentOri == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT || currentOri == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
			//竖屏
			return 1;
		} else {
			//横屏
			return 2;
		}
	}


	/**
	 * Unlike the interaction loader, this one does not check isInitialized and relies on its
	 * callers for that, and it tolerates a null preload listener.
	 */
	private void loadFullScreenAdSlot(final IGameworksADPreloadListener currentPreloadListener) {
		final String codeId = getInstSceneID(getPluginName());
		currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				int currentOrientation = getCurrentOrientation();
				AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(codeId)
						.setSupportDeepLink(true)
						.setImageAcceptedSize(1080, 1920)
						.setOrientation(currentOrientation)
						.build();

				if (mTTAdInterstitialVideoReq == null) {
					mTTAdInterstitialVideoReq = ttAdManager.createAdNative(currentActivity);
				}

				mTTAdInterstitialVideoReq.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
					@Override
					public void onError(int code, String message) {
						GLog.LogError("GWADSDk_toutiao::loadFullScreenVideoAd-> onError, "+message);
						instAdAvaliable = false;
						if (currentPreloadListener != null) {
							currentPreloadListener.onPreloadFailed("toutiao", message);
						}
						retryTimes--;
						if (retryTimes > 0){
							loadFullScreenAdSlot(currentPreloadListener);
						}
					}

					@Override
					public void onFullScreenVideoCached() {
						// The retry counter resets on caching, not on the earlier load callback,
						// so a load that never caches leaves the counter where it was.
						retryTimes = 6;
						if (currentPreloadListener != null) {
							currentPreloadListener.onPreloadSuccess("toutiao");
						}
					}

					@Override
					public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {

						// Together with onFullScreenVideoCached, this can report onPreloadSuccess
						// twice for one ad: once when it loads and again when it is cached.
						if (currentPreloadListener != null) {
							currentPreloadListener.onPreloadSuccess("toutiao");
						}

						// Availability is set on load, before the video is cached.
						instAdAvaliable = true;
						mTTFullVideoAd = ad;
						mTTFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
							@Override
							public void onAdShow() {
								if (videoListener != null) {
									videoListener.onShowSuccess("toutiao");
								}
							}

							@Override
							public void onAdVideoBarClick() {
								if (videoListener != null) {
									videoListener.onADClick("toutiao");
								}
							}

							@Override
							public void onAdClose() {
								if (videoListener != null) {
									videoListener.onADClose("toutiao");
								}
								// Closing a full-screen video starts the next load with the same
								// preload listener that requested the first one.
								loadFullScreenAdSlot(currentPreloadListener);
							}

							@Override
							public void onVideoComplete() {
								if (videoListener != null) {
									videoListener.onADComplete("toutiao");
								}

							}

							@Override
							public void onSkippedVideo() {

							}
						});
					}
				});
			}
		});
	}

	/**
	 * Requests the rewarded video in the current orientation. The ad is stored on load, but
	 * videoAdAvaliable only turns true once it is cached.
	 */
	private void loadRewardVideoAdSlot(final IGameworksADPreloadListener currentPreloadListener) {
		final String codeId = getVideoSceneID(getPluginName());
		currentActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				int currentOrientation = getCurrentOrientation();
				AdSlot adSlot = new AdSlot.Builder()
						.setCodeId(codeId)
						.setSupportDeepLink(true)
						.setImageAcceptedSize(1080, 1920)
						//奖励的名称
						.setRewardName("奖励")
						//奖励的数量
						.setRewardAmount(1)
						.setOrientation(currentOrientation)
						.build();

				if (mTTAdRewardAdReq == null) {
					mTTAdRewardAdReq = ttAdManager.createAdNative(currentActivity);
				}
				mTTAdRewardAdReq.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
					@Override
					public void onError(int code, String message) {
						if (currentPreloadListener != null) {
							currentPreloadListener.onPreloadFailed("toutiao", message);
						}
						retryTimes--;
						if (retryTimes > 0){
							loadRewardVideoAdSlot(currentPreloadListener);
						}
						// The flag is cleared after the retry has been requested, so it ends false
						// whether or not a retry was made.
						videoAdAvaliable = false;
					}


					@Override
					public void onRewardVideoCached() {
						videoAdAvaliable = true;
						retryTimes = 6;
						if (currentPreloadListener != null) {
							currentPreloadListener.onPreloadSuccess("toutiao");
						}
					}

					@Override
					public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
						if (currentPreloadListener != null) {
							currentPreloadListener.onPreloadSuccess("toutiao");
						}
						mTTRewardVideoAd = ad;

						mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
							@Override
							public void onAdShow() {
								// isRewardAdShowing is set here but not read anywhere in this
								// class.
								isRewardAdShowing = true;
								GLog.Log("GWADSDK_toutiao::onAdShow - onShowAd");
								if (videoListener != null) {
									videoListener.onShowSuccess("toutiao");
								}
							}

							@Override
							public void onAdVideoBarClick() {
								if (videoListener != null) {
									videoListener.onADClick("ok");
								}
							}

							@Override
							public void onAdClose() {
								if (videoListener != null) {
									videoListener.onADClose("ok");
								}
								// Closing the rewarded video starts the next load, and
								// mTTRewardVideoAd keeps the closed ad until that load succeeds.
								loadRewardVideoAdSlot(currentPreloadListener);
							}

							@Override
							public void onVideoComplete() {
							}

							@Override
							public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
								// The reward is reported only when the SDK verified it and a
								// reward listener is set; the amount and name it passes are
								// ignored.
								if (rewardVerify && rewardListener != null) {
									rewardListener.onADRewardSuccess("ok");
								}
							}
						});
					}
				});
			}
		});
	}

    @Override
    public void showAd(Activity activity, String type) {
		// Types other than "inst" and "video" are silently ignored.
		if (currentActivity == null || !isInitialized) {
			return;
		}

		if (type.equals("inst")) {
			showInstAd(activity);
		} else if (type.equals("video")) {
			showVideoAd(activity);
		}
	}

	@Override
	public void setBannerLayoutGravity(int gravity) {
		// Any other gravity value is ignored and the previous choice is kept, BOTTOM by default.
		// The new value applies to the next window created by loadBannerAdSlot and to the
		// container gravity set in showBanner.
		if (gravity == Gravity.BOTTOM || gravity == Gravity.TOP) {
			view_gravity = gravity;
		}
	}

	@Override
	public void showBanner(final Activity activity){
		if (currentActivity == null || !isInitialized){
			return;
		}

		// Nothing sets isBannerShowing to true now (the reward ad's onAdShow sets
		// isRewardAdShowing); a banner error or dislike clears it.
		if (isBannerShowing){
			return;
		}

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Reuses the existing banner when its container and view both exist, which is the
				// case after reloadBanner; otherwise it loads a new one that is shown as soon as
				// it arrives.
				if (mBannerContainer != null && mTTBannerAd != null && mTTBannerAd.getBannerView() != null) {
					GLog.Log("GWADSDK_toutiao::BannerView SetVisible");
					mBannerContainer.setGravity(view_gravity);
					mBannerContainer.setVisibility(View.VISIBLE);
					mBannerContainer.bringToFront();
				} else {
					GLog.Log("GWADSDK_toutiao::BannerView Reload and show");
					loadBannerAdSlot(true);
				}
			}
		});
	}

	@Override
	public void hideBanner(final Activity activity){
		if (currentActivity == null || !isInitialized){
			return;
		}

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Same teardown as the start of loadBannerAdSlot. Nulling the container makes the
				// next showBanner reload rather than just change visibility.
				if (mBannerContainer != null) {
					mBannerContainer.removeAllViews();
				}
				if (mWindowManager != null) {
					if (mBannerContainer != null) {
						mWindowManager.removeView(mBannerContainer);
						mWindowManager = null;
						mBannerContainer = null;
					}
				}
			}
		});
	}

	@Override
	public void reloadBanner(Activity activity) {
		// Loads hidden; a later showBanner makes this banner visible without another request.
		loadBannerAdSlot(false);
	}

	@Override
	public void showInstAd(final Activity activity) {
		// These methods can be called directly and do not check isInitialized; they show whatever
		// ad the last successful load stored.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The property is read again here, so the path chosen matches the one
				// preload_internal used only if the setting has not changed.
				if (isInstFullscreenVideo()) {
					if (mTTFullVideoAd != null){
						mTTFullVideoAd.showFullScreenVideoAd(activity);
					} else {
						videoListener.onShowFailed("toutiao", "toutiao inst ad not ready");
					}
				} else {
					if (mTTInteractionAd != null) {
						mTTInteractionAd.showInteractionAd(activity);
					} else {
						videoListener.onShowFailed("toutiao", "toutiao inst ad not ready");
					}
				}
			}
		});
	}

	@Override
	public void showVideoAd(final Activity activity) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (mTTRewardVideoAd != null) {
					mTTRewardVideoAd.showRewardVideoAd(activity);
				} else {
					videoListener.onShowFailed("toutiao", "toutiao reward video ad not ready");
				}
			}
		});
	}

    /**
     * The start, resume, pause and stop hooks leave every ad and the banner window as they are.
     */
    @Override
    public void onActivityStart(Activity gwSdkInitActivity) {
    }

    @Override
    public void onActivityResume(Activity gwSdkInitActivity) {

    }

    @Override
    public void onActivityPause(Activity gwSdkInitActivity) {

    }

    @Override
    public void onActivityStop(Activity gwSdkInitActivity) {

    }

    @Override
    public void onActivityDestroy(Activity gwSdkInitActivity) {
	    // Removes the banner window. After destroy, showAd, showBanner and preload stop until
	    // initComponents runs again.
	    hideBanner(gwSdkInitActivity);
	    isInitialized = false;
	}

	@Override
	public void reloadAd(Activity activity) {

	}
}
