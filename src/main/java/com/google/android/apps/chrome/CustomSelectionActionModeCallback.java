package com.google.android.apps.chrome;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The text-selection action mode of the browser's own text fields (URL bar, find bar): it keeps
 * the standard items and tells of its showing and hiding with
 * TAB_CONTEXTUAL_ACTION_BAR_STATE_CHANGED ("shown").
 */
public class CustomSelectionActionModeCallback implements ActionMode.Callback {
    private static void broadcastShown(boolean shown) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("shown", shown);
        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.TAB_CONTEXTUAL_ACTION_BAR_STATE_CHANGED, bundle);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        broadcastShown(true);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        broadcastShown(false);
    }
}
