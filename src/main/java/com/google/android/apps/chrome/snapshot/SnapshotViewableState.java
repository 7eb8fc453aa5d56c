package com.google.android.apps.chrome.snapshot;

/**
 * Describes the viewable state of the snapshot document.
 */
public enum SnapshotViewableState {
    // The viewable state has not yet been determined.
    UNKNOWN("UNKNOWN"),

    // The snapshot is ready.
    READY("READY"),

    // The snapshot is currently being downloaded.
    DOWNLOADING("DOWNLOADING"),

    // The snapshot has failed to download.
    ERROR("ERROR");

    private final String value;

    SnapshotViewableState(String value) {
        this.value = value;
    }

    /**
     * Matching is exact and case-sensitive. A null or unrecognized value throws instead of
     * returning UNKNOWN.
     */
    public static SnapshotViewableState fromValue(String v) {
        if (v != null) {
            for (SnapshotViewableState c: values()) {
                if (c.value.equals(v)) {
                    return c;
                }
            }
        }
        throw new IllegalArgumentException("Invalid state: " + v);
    }

    /**
     * This is the stored form, and fromValue must be able to read it back.
     */
    public final String toValue() {
        return value;
    }
}
