/*
 * Splash parameters: zoomOut and options default to objects with false flags, and config to null.
 */
package app.ads.core.config.params;

public class SplashParams {
    public ZoomOut zoomOut = new ZoomOut();
    public SplashConfig config;
    public Options options = new Options();

    public static class ZoomOut {
        public boolean enabled;
    }

    public static class Options {
        public boolean useDialogFrame;
    }
}
