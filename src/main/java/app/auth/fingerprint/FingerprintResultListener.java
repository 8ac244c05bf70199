/*
 * Receives authentication outcomes: a failure reason with a fatal flag, a message, the reporting
 * module's tag and the attempt count, or a bare error code.
 */
package app.auth.fingerprint;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;

public interface FingerprintResultListener {
    void onResult(AuthenticationFailureReason failureReason,
                  boolean fatal,
                  CharSequence errorMessage,
                  int moduleTag,
                  int attempts);

    void onErrorCode(int code);
}
