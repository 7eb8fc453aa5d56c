/*
 * Lists the states of a snapshot job, each tied to a string that SnapshotDocument writes into a
 * Parcel and reads back.
 */
package com.google.android.apps.chrome.snapshot;

/**
 * Snapshot job states.
 */
public enum SnapshotJobState {
    UNKNOWN("UNKNOWN"),
    DOWNLOAD_PENDING("DOWNLOAD_PENDING"),
    UNABLE_TO_DOWNLOAD("UNABLE_TO_DOWNLOAD"),
    DOWNLOADING("DOWNLOADING"),
    DOWNLOADED("DOWNLOADED"),
    DOWNLOADED_AND_OPENED("DOWNLOADED_AND_OPENED"),
    FINISHED("FINISHED"),
    ERROR("ERROR");

    private final String value;

    private SnapshotJobState(String value) {
        this.value = value;
    }

    /**
     * Searches values() in order; a null or unmatched string throws IllegalArgumentException
     * rather than returning UNKNOWN.
     */
    public static SnapshotJobState fromValue(String value) {
        if (value != null) {
            for (SnapshotJobState state : SnapshotJobState.values()) {
                if (state.value.equals(value)) return state;
            }
        }
        throw new IllegalArgumentException("Invalid state: " + value);
    }

    public final String toValue() {
        return value;
    }
}
