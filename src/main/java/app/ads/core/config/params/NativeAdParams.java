/*
 * Native express request parameters. GdtAdsProvider reads express2 to pick NativeExpressAD2, and
 * null params mean NativeExpressAD.
 */
package app.ads.core.config.params;

public class NativeAdParams {
    /**
     * GDT: load through NativeExpressAD2 instead of NativeExpressAD.
     */
    public boolean express2;
    public NativeAdConfig config = new NativeAdConfig();
    public Media media = new Media();

    public static class Media {
        public Video video = new Video();
    }

    public static class Video {
        public boolean waitForVideoCache;
    }
}
