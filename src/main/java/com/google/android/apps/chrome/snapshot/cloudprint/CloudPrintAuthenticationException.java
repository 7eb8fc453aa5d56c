package com.google.android.apps.chrome.snapshot.cloudprint;

/**
 * Exception used to encapsulate authentication exceptions thrown by a CloudPrint
 * client.
 */
public class CloudPrintAuthenticationException extends Exception {
    /**
     * Thrown without a cause when no auth token is stored locally.
     */
    CloudPrintAuthenticationException(String message) {
        super(message);
    }

    /**
     * Wraps an HTTP-level AuthenticationException. The message is one of the CloudPrintClient
     * failure prefixes.
     */
    CloudPrintAuthenticationException(String message, Throwable exception) {
        super(message, exception);
    }
}
