package com.google.android.apps.chrome;

/**
 * How a tab came to be opened. Notification 48 carries the name of the constant as "type".
 */
public enum TabModel$TabLaunchType {
    /** From a link or a page opening a window. */
    FROM_LINK,
    /** From another application's intent. */
    FROM_EXTERNAL_APP,
    FROM_MENU,
    FROM_KEYBOARD,
    /** Restored from the saved tab state. */
    FROM_RESTORE
}
