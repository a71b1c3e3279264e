// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A banner whose view is a blue ad area and a grey dislike icon. It reports a show when the view is
 * attached to a window, a click on the ad area, and a dislike on a click on the icon, after which
 * the banner has no view any more.
 */
public class TTBannerAd {
	public interface AdInteractionListener {
		void onAdClicked(View view, int type);
		void onAdShow(View view, int type);
	}

	private final TTAdManager manager;
	private final Context context;
	private LinearLayout bannerView;
	private boolean disliked;
	private AdInteractionListener listener;
	private TTAdDislike.DislikeInteractionCallback dislikeCallback;

	TTBannerAd(TTAdManager manager, Context context) {
		this.manager = manager;
		this.context = context;
	}

	public View getBannerView() {
		if (disliked) {
			return null;
		}
		if (bannerView == null) {
			bannerView = new LinearLayout(context);
			TextView adArea = label("Ad", Color.rgb(25, 100, 210), 600);
			adArea.setOnClickListener(v -> {
				if (listener != null) {
					listener.onAdClicked(bannerView, 0);
				}
			});
			TextView dislikeIcon = label("X", Color.DKGRAY, 100);
			dislikeIcon.setOnClickListener(v -> {
				disliked = true;
				if (dislikeCallback != null) {
					dislikeCallback.onSelected(0, "dislike");
				}
			});
			bannerView.addView(adArea);
			bannerView.addView(dislikeIcon);
			bannerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
				@Override
				public void onViewAttachedToWindow(View view) {
					manager.post("show banner", () -> {
						if (listener != null) {
							listener.onAdShow(view, 0);
						}
					});
				}

				@Override
				public void onViewDetachedFromWindow(View view) {
				}
			});
		}
		return bannerView;
	}

	private TextView label(String text, int background, int width) {
		TextView label = new TextView(context);
		label.setText(text);
		label.setTextColor(Color.WHITE);
		label.setBackgroundColor(background);
		label.setGravity(Gravity.CENTER);
		label.setLayoutParams(new LinearLayout.LayoutParams(width, 100));
		return label;
	}

	/**
	 * The interval is ignored here, and this stub never rotates banners, unlike the real SDK.
	 */
	public void setSlideIntervalTime(int intervalTime) {
	}

	public void setBannerInteractionListener(AdInteractionListener listener) {
		this.listener = listener;
	}

	public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
		dislikeCallback = callback;
	}
}
