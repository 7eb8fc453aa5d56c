/*
 * Maps print job status strings to enum constants. parsePrintJobStatus matches exactly and
 * case-sensitively, so unknown or null input gives null; for example, "done" gives null.
 */
package com.google.android.apps.chrome.snapshot.cloudprint;

public enum PrintJobStatus {
    QUEUED("QUEUED"), SPOOLED("SPOOLED"), DONE("DONE"), ERROR("ERROR");

    private final String mStatus;

    PrintJobStatus(String status) {
        mStatus = status;
    }

    public final String getStatus() {
        return mStatus;
    }

    public static PrintJobStatus parsePrintJobStatus(String status) {
        for (PrintJobStatus printJobStatus : PrintJobStatus.values()) {
            if (printJobStatus.getStatus().equals(status)) {
                return printJobStatus;
            }
        }
        return null;
    }
}
