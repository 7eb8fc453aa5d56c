// Stand-in for the browser engine's tracing (org.chromium, not rebuilt here): tracing is off, so
// each call does nothing.
package org.chromium.content.common;

public class TraceEvent {
    public static boolean enabled() {
        return false;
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
