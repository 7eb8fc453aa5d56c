/*
 * A checked exception used by the DIAL launcher, built from a message, a cause, or both.
 */
package com.google.tv.dial.launcher;

public final class DialException extends Exception {
    public DialException(String message) {
        super(message);
    }

    public DialException(String message, Throwable cause) {
        super(message, cause);
    }

    public DialException(Throwable cause) {
        super(cause);
    }
}
