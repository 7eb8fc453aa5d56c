/*
 * Customizes the text-selection action mode so that tablets show a text-selection title in the
 * action bar, while other devices get no title; building the menu is left to the base callback.
 */
package com.google.android.apps.chrome;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;

import org.chromium.content.browser.DeviceUtils;
import org.chromium.content.browser.SelectActionModeCallback;

/**
 * A callback implementation for handling ActionModes.
 */
public class ChromeSelectActionModeCallback extends SelectActionModeCallback {

    ChromeSelectActionModeCallback(
            Context context, ActionHandler actionHandler, boolean incognito) {
        super(context, actionHandler, incognito);
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // Passing null clears the title, so non-tablet devices show no title text.
        mode.setTitle(DeviceUtils.isTablet(getContext())
                ? getContext().getString(R.string.actionbar_textselection_title) : null);
        return super.onCreateActionMode(mode, menu);
    }

}
