/*
 * A confirmation dialog with Continue and Cancel buttons that routes both clicks back to this
 * fragment; only the positive button triggers an add-account request on the shared
 * SyncSignInAccountListener, with the hosting activity passed along.
 */
package com.google.android.apps.chrome.services.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromeBaseDialogFragment;
import com.google.android.apps.chrome.services.SyncSignInAccountListener;

/**
 * Shows a dialog asking the user whether to add a Google account.
 */
public class AddGoogleAccountDialogFragment extends ChromeBaseDialogFragment
        implements DialogInterface.OnClickListener {
    /**
     * Adds an account when the user agrees.
     */
    public interface Listener {
        /**
         * Receives the activity that is showing the dialog.
         */
        void onAddAccount(Activity activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel and any other button fall through, so the dialog simply closes.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            SyncSignInAccountListener.get().onAddAccount(getActivity());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.add_account_title)
                .setPositiveButton(R.string.add_account_continue, this)
                .setNegativeButton(R.string.add_account_cancel, this)
                .setMessage(R.string.add_account_message)
                .create();
    }

}
