package com.google.android.apps.chrome.snapshot;

/**
 * Gives each user a calculator of its own: a calculator's maps keep every document it was given.
 */
public class DatabaseChangeCalculatorFactory {
    public static DatabaseChangeCalculator getInstance() {
        return new DatabaseChangeCalculator();
    }
}
