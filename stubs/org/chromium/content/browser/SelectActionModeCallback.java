// Stand-in for the browser engine's text-selection action mode (org.chromium, not rebuilt here):
// the stand-in page has no selection, so the mode has no items.
package org.chromium.content.browser;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

public class SelectActionModeCallback implements ActionMode.Callback {
    public interface ActionHandler {
    }

    private final Context mContext;

    public SelectActionModeCallback(Context context, ActionHandler actionHandler,
            boolean incognito) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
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
    }
}
