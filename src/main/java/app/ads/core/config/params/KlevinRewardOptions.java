/*
 * Klevin reward video options, read from rewardParams.extraParams in the configuration.
 */
package app.ads.core.config.params;

public class KlevinRewardOptions {
    public boolean autoMute;
    public int rewardTrigger;
    public int rewardTime;
}
