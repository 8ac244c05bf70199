package com.tencent.klevin.ads.ad;

/**
 * Stand-in for the Klevin ad SDK (not served).
 */
public class RewardAdRequest {
    public long posId;
    public boolean autoMute;
    public int rewardTrigger;
    public int rewardTime;

    public static class Builder {
        private final RewardAdRequest request = new RewardAdRequest();

        public Builder setPosId(long posId) {
            request.posId = posId;
            return this;
        }

        public Builder autoMute(boolean autoMute) {
            request.autoMute = autoMute;
            return this;
        }

        public Builder setRewardTrigger(int trigger) {
            request.rewardTrigger = trigger;
            return this;
        }

        public Builder setRewardTime(int seconds) {
            request.rewardTime = seconds;
            return this;
        }

        public RewardAdRequest build() {
            return request;
        }
    }
}
