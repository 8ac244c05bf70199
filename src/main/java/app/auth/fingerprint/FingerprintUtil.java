/*
 * Groups fingerprint helpers: a static cancel that forwards to the Reprint library's shared
 * instance, a callback asked about each failure with its attempt count, and an error listener for
 * throwables and plain messages.
 */
package app.auth.fingerprint;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.ReprintInternal;

public class FingerprintUtil {

    public static void cancelAuthentication() {
        ReprintInternal.INSTANCE.cancelAuthentication();
    }

    public interface AuthCallback {
        boolean onFailure(AuthenticationFailureReason failureReason, int attempts);
    }
    public interface ErrorListener {

        void onError(Throwable throwable, String errorDetails);

        void onMessage(String message);
    }
}
