/*
 * Passes each notify and cancel call, with its id unchanged, straight to the system
 * NotificationManager it was given, so callers can post or remove notifications through the
 * NotificationManagerWrapper interface.
 */
package com.google.android.apps.chrome.services;

import android.app.Notification;
import android.app.NotificationManager;

/**
 * Hands notifications to the system's notification manager.
 */
public class DefaultNotificationManagerWrapper implements NotificationManagerWrapper {
    private final NotificationManager mNotificationManager;

    public DefaultNotificationManagerWrapper(NotificationManager notificationManager) {
        mNotificationManager = notificationManager;
    }

    @Override
    public void notify(int id, Notification notification) {
        mNotificationManager.notify(id, notification);
    }

    @Override
    public void cancel(int id) {
        mNotificationManager.cancel(id);
    }
}
