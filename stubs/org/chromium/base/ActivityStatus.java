// Stand-in for the browser engine's activity-state tracker (org.chromium, not rebuilt here): the
// browser's activity reports its lifecycle states, and the listeners hear each change.
package org.chromium.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStatus {
    public static final int CREATED = 1;
    public static final int STARTED = 2;
    public static final int RESUMED = 3;
    public static final int PAUSED = 4;
    public static final int STOPPED = 5;
    public static final int DESTROYED = 6;

    public interface StateListener {
        void onActivityStateChange(int newState);
    }

    private static final List<StateListener> sListeners = new ArrayList<StateListener>();

    public static void onStateChange(Activity activity, int newState) {
        for (StateListener listener : new ArrayList<StateListener>(sListeners)) {
            listener.onActivityStateChange(newState);
        }
    }

    public static void registerStateListener(StateListener listener) {
        sListeners.add(listener);
    }

    public static void unregisterStateListener(StateListener listener) {
        sListeners.remove(listener);
    }
}
