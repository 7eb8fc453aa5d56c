package com.google.android.apps.chrome.snapshot;

/**
 * A header of a request to the print-job server: its name and value.
 */
public class HeaderField {
    private final String mName;
    private final String mValue;

    private HeaderField(String name, String value) {
        mName = name;
        mValue = value;
    }

    public static HeaderField create(String name, String value) {
        return new HeaderField(name, value);
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
