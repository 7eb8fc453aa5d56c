// Stand-in for the browser engine's weakly held application context (org.chromium, not rebuilt
// here): system services are looked up through the context it was last given, while it lives.
package org.chromium.base;

import android.content.Context;

import java.lang.ref.WeakReference;

public class WeakContext {
    private static WeakReference<Context> sContext = new WeakReference<Context>(null);

    public static void initializeWeakContext(Context context) {
        sContext = new WeakReference<Context>(context);
    }

    /** @return The service, or null once the context is gone. */
    public static Object getSystemService(String name) {
        Context context = sContext.get();
        return context == null ? null : context.getSystemService(name);
    }
}
