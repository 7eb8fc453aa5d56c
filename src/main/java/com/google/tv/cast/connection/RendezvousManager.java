/*
 * Shares the Android Handler and a concurrent map from session id to the waiting, still unpaired
 * RendezvousConnection.
 */
package com.google.tv.cast.connection;

import android.os.Handler;

import java.util.concurrent.ConcurrentHashMap;

public final class RendezvousManager {
    Handler handler;
    ConcurrentHashMap connections = new ConcurrentHashMap();

    public RendezvousManager(Handler handler) {
        this.handler = handler;
    }
}
