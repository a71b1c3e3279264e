package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the toutiao ad SDK (not the real SDK): the dislike icon's callback.
 */
public interface TTAdDislike {
	interface DislikeInteractionCallback {
		void onSelected(int position, String value);
		void onCancel();
	}
}
