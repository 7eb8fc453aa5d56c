package com.google.android.apps.chrome.services;

import android.app.Notification;

/**
 * Where the services' notifications go.
 */
public interface NotificationManagerWrapper {
    void notify(int id, Notification notification);
    void cancel(int id);
}
