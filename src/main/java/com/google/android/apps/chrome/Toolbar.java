package com.google.android.apps.chrome;

import android.view.View;

/**
 * Interface to communicate with the toolbar.
 *
 */
public interface Toolbar {

    /**
     * Returns the View associated with this Toolbar.
     */
    public View getView();

    /**
     * Returns the delegate which is used to configure the Toolbar.
     */
    public ToolbarDelegate getDelegate();
}
