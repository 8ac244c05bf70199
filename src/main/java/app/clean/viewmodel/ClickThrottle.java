package app.clean.viewmodel;

/**
 * Global debounce for taps, shared by every caller through one static timestamp.
 */
public final class ClickThrottle {
    public static long lastClickTime;

    public static final boolean isClickAllowed() {
        return isIntervalElapsed(500);
    }

    public static final boolean isIntervalElapsed(long interval) {
        long currentTime = System.currentTimeMillis();
        // The check always uses a fixed 500 ms window, whatever the argument.
        if (Math.abs(currentTime - lastClickTime) > 500L) {
            lastClickTime = currentTime;
            return true;
        }
        return false;
    }
}
