// Stand-in for the browser engine's context registry (org.chromium, not rebuilt here): the kind
// of each context that runs the engine.
package org.chromium.base;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class ContextTypes {
    private static final ContextTypes sInstance = new ContextTypes();

    private final Map<Context, Integer> mContextTypes = new WeakHashMap<Context, Integer>();

    public static ContextTypes getInstance() {
        return sInstance;
    }

    public boolean contains(Context context) {
        return mContextTypes.containsKey(context);
    }

    public void put(Context context, int type) {
        mContextTypes.put(context, type);
    }
}
