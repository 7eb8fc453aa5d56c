// Stand-in for the browser engine's performance tracing (org.chromium, not rebuilt here): tracing
// is off, so each call does nothing.
package org.chromium.content.common;

public class PerfTraceEvent {
    public static void begin(String name) {
    }

    public static void end(String name) {
    }

    public static void instant(String name) {
    }
}
