package com.google.android.apps.chrome.snapshot;

/**
 * Enum Job State for a page url job.
 */
public enum PageUrlJobState {
    /**
     * Each stored string equals its constant name. fromValue and toValue rely on these strings
     * staying unchanged.
     */
    READY("READY"),
    DELETION_PENDING("DELETION_PENDING"),
    FINISHED("FINISHED");

    private final String value;

    private PageUrlJobState(String jobState) {
        value = jobState;
    }

    /**
     * Get the instance corresponding to the provided value.
     *
     * @param value The value of the enum
     * @return the {@link PageUrlJobState} corresponding to the String value
     * @throws IllegalArgumentException if the value can not be turned into a
     * {@link PageUrlJobState}.
     */
    public static PageUrlJobState fromValue(String value) {
        // Matching is exact and case-sensitive. A null or unknown string throws
        // IllegalArgumentException.
        if (value != null) {
            for (PageUrlJobState snapshotJobState : values()) {
                if (snapshotJobState.value.equals(value)) return snapshotJobState;
            }
        }

        throw new IllegalArgumentException("Invalid state: " + value);
    }

    /**
     * Translate the instance to its String form.
     */
    public final String toValue() {
        return value;
    }
}
