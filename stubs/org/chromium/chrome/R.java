// Stand-in for the browser engine's resource table (org.chromium, not rebuilt here): the engine's
// strings and drawables that the app reads live in the app's own resources, under the same ids as
// the app's R.
package org.chromium.chrome;

public final class R {
    public static final class string {
        public static final int firstrun_signed_in_title = 0x7f080030;
        public static final int firstrun_signed_in_description = 0x7f080031;
        public static final int sync_error_generic = 0x7f080025;
        public static final int sync_error_ga = 0x7f080026;
        public static final int sync_error_connection = 0x7f080027;
        public static final int sync_error_domain = 0x7f080028;
        public static final int sync_error_service_unavailable = 0x7f080029;
    }

    public static final class drawable {
        public static final int globe_favicon = 2130837645;
    }
}
