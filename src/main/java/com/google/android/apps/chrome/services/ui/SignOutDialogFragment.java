package com.google.android.apps.chrome.services.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromeBaseDialogFragment;

/**
 * A dialog to confirm if the user really wants to sign out from Google account.
 */
public class SignOutDialogFragment extends ChromeBaseDialogFragment implements DialogInterface.OnClickListener {
    /**
     * Listener to be notified when the user confirms signing out.
     */
    public interface Listener {

        /**
         * Called when the user has confirmed they want to sign out.
         */
        void onSignedOut();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The target fragment must be set and must implement Listener, as GoogleServicesFragment
        // does. Otherwise confirming throws here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            ((Listener) getTargetFragment()).onSignedOut();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The cancel button shares onClick but never reaches the listener, so only confirming
        // signs out.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.signout_title)
                .setPositiveButton(R.string.signout_signout, this)
                .setNegativeButton(R.string.signout_cancel, this)
                .setMessage(R.string.signout_message)
                .create();
    }

}
