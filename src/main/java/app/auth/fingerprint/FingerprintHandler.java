/*
 * Contract for a fingerprint module that reports a tag, hardware and enrolment state, and runs
 * cancellable authentication.
 */
package app.auth.fingerprint;

import androidx.core.os.CancellationSignal;

public interface FingerprintHandler {

    int tag();

    boolean isHardwarePresent();

    boolean hasFingerprintRegistered();

    void authenticate(
            CancellationSignal cancellationSignal,
            FingerprintResultListener resultListener,
            FingerprintUtil.AuthCallback authCallback
    );
}
