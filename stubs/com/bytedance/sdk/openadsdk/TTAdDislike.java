// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

/**
 * The dislike icon's callback.
 */
public interface TTAdDislike {
	interface DislikeInteractionCallback {
		void onSelected(int position, String value);
		void onCancel();
	}
}
