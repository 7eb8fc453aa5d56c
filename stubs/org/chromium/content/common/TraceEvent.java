// Stand-in for the browser engine's tracing (org.chromium, not rebuilt here): it keeps whether
// tracing is on, and records no events.
package org.chromium.content.common;

public class TraceEvent {
    private static volatile boolean sEnabled;

    public static boolean enabled() {
        return sEnabled;
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void begin() {
    }

    public static void begin(String name) {
    }

    public static void end() {
    }

    public static void end(String name) {
    }

    public static void instant(String name, String arg) {
    }
}
