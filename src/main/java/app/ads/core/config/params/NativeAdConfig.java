/*
 * Native ad settings from the configuration. videoOption goes to the GDT builders through
 * AdParamMapper, whose mappers turn unknown browserType or downloadPolicy values into 0.
 */
package app.ads.core.config.params;

public class NativeAdConfig {
    public int browserType;
    public int downloadPolicy;
    public boolean showActionButton;
    public boolean useDislike;
    public VideoOption videoOption = new VideoOption();
    public Playback playback = new Playback();

    public static class VideoOption {
        public boolean muted = true;
        public int playPolicy;
        /**
         * In seconds; a negative value leaves the SDK's default.
         */
        public int minDuration = -1;
        public int maxDuration = -1;
    }

    public static class Playback {
        public boolean autoPlay;
    }
}
