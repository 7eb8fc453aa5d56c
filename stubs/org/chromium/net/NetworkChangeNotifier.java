// Stand-in for the browser engine's network-change notifier (org.chromium, not rebuilt here): the
// stand-in engine has no network stack to tell of connectivity changes, so each call does nothing.
package org.chromium.net;

import android.content.Context;

public class NetworkChangeNotifier {
    public static void init(Context context) {
    }

    public static void setAutoDetectConnectivityState(boolean shouldAutoDetect) {
    }
}
