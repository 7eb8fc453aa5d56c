package com.google.android.apps.chrome;

/**
 * Told of changes to the tab models of a {@link TabModelSelector}.
 */
public interface TabModelSelector$ChangeListener {
    /** A tab was added, closed, moved or selected, or the models were switched. */
    void onChange();

    void onNewTabCreated(Tab tab);
}
