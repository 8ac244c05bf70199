// Stand-in for reprint's AuthenticationFailureReason (com.github.ajalt.reprint, not served): the app
// only names the type, so it lists no reasons.
package com.github.ajalt.reprint.core;

public enum AuthenticationFailureReason {
}
