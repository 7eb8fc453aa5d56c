/*
 * confirmSyncAccount compares the requested account with the last one saved in the default shared
 * preferences. It signs in at once when none is saved or when the names match; otherwise it shows
 * this dialog, whose sign-in button runs the same sign-in. Signing in saves the name, so asking
 * again for that account skips the dialog.
 */
package com.google.android.apps.chrome.sync.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromeBaseDialogFragment;
import com.google.android.apps.chrome.services.SyncSignInAccountListener;

/**
 * Signs in to an account for sync; when another account synced on this device before, the user
 * first confirms that its data and the new account's will be merged.
 */
public class ConfirmAccountChangeFragment extends ChromeBaseDialogFragment
        implements DialogInterface.OnClickListener {
    /**
     * Written only by signIn, so it names the last account chosen for sync here, not whether that
     * account is still signed in.
     */
    private static final String LAST_SYNCED_ACCOUNT = "google.services.last_username";
    private static final String ACCOUNT = "account";

    public static void confirmSyncAccount(String accountName, Activity activity) {
        String lastAccount = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(LAST_SYNCED_ACCOUNT, null);
        // Example: with A saved, asking for A signs in directly, and asking for B opens the
        // dialog.
        if (lastAccount == null || lastAccount.equals(accountName)) {
            signIn(activity, accountName);
            return;
        }
        ConfirmAccountChangeFragment dialog = new ConfirmAccountChangeFragment();
        Bundle args = new Bundle();
        // The new name goes in the fragment's arguments, which survive the dialog being recreated;
        // onClick reads it back from there.
        args.putString(ACCOUNT, accountName);
        dialog.setArguments(args);
        dialog.show(activity.getFragmentManager(), null);
    }

    /** The activity signs in itself if it can (the tablet first run); otherwise the listener. */
    private static void signIn(Activity activity, String accountName) {
        // Saved before the listener runs, so the name is recorded even if the sign-in itself fails
        // afterwards.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString(LAST_SYNCED_ACCOUNT, accountName).apply();
        SyncChooseAccountFragment.Listener listener =
                activity instanceof SyncChooseAccountFragment.Listener
                        ? (SyncChooseAccountFragment.Listener) activity
                        : SyncSignInAccountListener.get();
        listener.onAccountSelected(activity, accountName);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String lastAccount = PreferenceManager.getDefaultSharedPreferences(getActivity())
                .getString(LAST_SYNCED_ACCOUNT, null);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.confirm_account_change_dialog_title)
                .setMessage(getString(R.string.confirm_account_change_dialog_message, lastAccount,
                        getArguments().getString(ACCOUNT)))
                .setPositiveButton(R.string.confirm_account_change_dialog_signin, this)
                .setNegativeButton(R.string.confirm_account_change_dialog_cancel, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel does nothing more than close the dialog, so the old account stays the saved one.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            signIn(getActivity(), getArguments().getString(ACCOUNT));
        }
    }
}
