package com.google.android.apps.chrome.snapshot;

/**
 * How a document changed against the stored one: new, or an update of a stored row.
 */
public enum SnapshotState {
    CREATED,
    UPDATED
}
