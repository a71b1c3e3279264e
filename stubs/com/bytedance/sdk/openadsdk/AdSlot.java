// Stand-in for the toutiao ad SDK, not the real SDK (see README.md).
package com.bytedance.sdk.openadsdk;

/**
 * The slot of one ad request.
 */
public class AdSlot {
	final String codeId;
	final String rewardName;
	final int rewardAmount;

	private AdSlot(Builder builder) {
		codeId = builder.codeId;
		rewardName = builder.rewardName;
		rewardAmount = builder.rewardAmount;
	}

	public static class Builder {
		private String codeId = "";
		private String rewardName = "";
		private int rewardAmount;

		public Builder setCodeId(String codeId) {
			this.codeId = codeId;
			return this;
		}

		/**
		 * Ignored here, as are setImageAcceptedSize and setOrientation; the SDK's builder keeps
		 * each value in the slot.
		 */
		public Builder setSupportDeepLink(boolean supportDeepLink) {
			return this;
		}

		public Builder setImageAcceptedSize(int width, int height) {
			return this;
		}

		public Builder setRewardName(String rewardName) {
			this.rewardName = rewardName;
			return this;
		}

		public Builder setRewardAmount(int rewardAmount) {
			this.rewardAmount = rewardAmount;
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public AdSlot build() {
			return new AdSlot(this);
		}
	}
}
