// Stand-in for the browser engine's start-up error (org.chromium, not rebuilt here).
package org.chromium.content.common;

public class ProcessInitException extends Exception {
    public ProcessInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
