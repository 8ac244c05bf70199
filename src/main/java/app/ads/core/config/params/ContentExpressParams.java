package app.ads.core.config.params;

public class ContentExpressParams {
    /**
     * Reports the ad loaded at once; the content itself loads when its view is made.
     */
    public boolean loadImmediately = true;
    public Options options = new Options();

    public static class Options {
        /**
         * 1 to 5, small to extra large (BaiduErrorMapper.toFontSize).
         */
        public int fontSize = 2;
    }
}
