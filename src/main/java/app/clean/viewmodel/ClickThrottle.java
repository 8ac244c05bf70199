/*
 * Rate-limits clicks across the app with one shared timestamp, allowing a click only once the
 * given window has passed.
 */
package app.clean.viewmodel;

public final class ClickThrottle {
    public static long lastClickTime;

    public static final boolean isClickAllowed() {
        return isIntervalElapsed(500);
    }

    public static final boolean isIntervalElapsed(long interval) {
        long currentTime = System.currentTimeMillis();
        // The check uses the window given by the argument.
        if (Math.abs(currentTime - lastClickTime) > interval) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
