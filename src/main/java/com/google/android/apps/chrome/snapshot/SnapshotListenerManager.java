package com.google.android.apps.chrome.snapshot;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.snapshot.cloudprint.AuthTokenHelper;

import java.util.LinkedList;

/**
 * Keeps the listeners that are told when the state of snapshots has changed.
 */
public class SnapshotListenerManager {

    /**
     * A process-wide list read on the main thread. Adding or removing a listener while it is being
     * iterated throws ConcurrentModificationException, including from inside snapshotStateChanged.
     */
    static LinkedList sListeners = new LinkedList();

    public static void addListener(final Listener listener) {
        sListeners.add(listener);
    }

    static void alertListeners() {
        // Post back to the main thread for executing this in a runnable.
        Handler handler = new Handler(Looper.getMainLooper());
        // Listeners always run on the main thread, whichever thread calls this. The list is read
        // when the runnable runs, not when it is posted.
        handler.post(new Runnable() {
            @Override
            public final void run() {
                for (Object object : sListeners) {
                    Listener snapshotListener = (Listener) object;
                    snapshotListener.snapshotStateChanged();
                }
            }
        });
    }

    /**
     * Returns the summary string resource to show while an auth token is being acquired, or null
     * otherwise. Must not be called on the main thread.
     */
    public static Integer getSummaryResourceId(Context context) {
        // This check only runs when assertions are enabled.
        assert Looper.getMainLooper() != Looper.myLooper();

        // Integer rather than int, so null can mean "no summary to show".
        if (AuthTokenHelper.getAcquiringAuthToken(context)) {
            return R.string.acquiring_auth_token;
        }
        return null;
    }

    public static void removeListener(final Listener listener) {
        // Removal matches by equals, and only the first match is removed if a listener was added
        // twice.
        sListeners.remove(listener);
    }

    public interface Listener {
        void snapshotStateChanged();
    }
}
