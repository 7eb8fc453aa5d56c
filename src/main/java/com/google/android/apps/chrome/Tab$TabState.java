/*
 * Plain mutable holder for one tab's saved data, as returned by Tab.readState.
 */
package com.google.android.apps.chrome;

class Tab$TabState {
    public int parentId;
    public long lastShownTimestamp;

    public byte[] state;
    public int savedStateVersion;
    public String openerAppId;
    public boolean isIncognito;
    public long syncId;
}
