/*
 * Reward video request parameters. reportReward defaults to true, the other report flags default
 * to false, and extraParams stays null unless set.
 */
package app.ads.core.config.params;

public class RewardParams {
    public Audio audio = new Audio();
    public Video video = new Video();
    public boolean reportClick;
    public boolean reportReward = true;
    public boolean reportVideoComplete;
    public KlevinRewardOptions extraParams;

    public static class Audio {
        public boolean muted;
    }

    public static class Video {
        public boolean waitVideoCache;
    }
}
