/*
 * Splash config of a request; waitTime is 0 unless the JSON sets it.
 */
package app.ads.core.config.params;

public class SplashConfig {
    public int waitTime;
}
