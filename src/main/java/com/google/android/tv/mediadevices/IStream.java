package com.google.android.tv.mediadevices;

import android.content.ContentValues;

/**
 * One stream of a device's stream list, as handed to StreamUtils.processListResults: its tv:// URL
 * and the row of the streams table that stores it.
 */
public interface IStream {
    String getTvUrl();

    ContentValues asContentValues();
}
