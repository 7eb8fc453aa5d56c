// Stand-in for the browser engine's system helpers (org.chromium, not rebuilt here): a device
// with less than 512 MB of memory for the process counts as low-end.
package org.chromium.base;

public class SysUtils {
    public static boolean isLowEndDevice() {
        return Runtime.getRuntime().maxMemory() < 512L * 1024 * 1024;
    }
}
