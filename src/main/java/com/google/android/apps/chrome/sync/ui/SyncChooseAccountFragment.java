/*
 * Shows a dialog that lists the device's Google account names as radio choices. Tapping a choice
 * only records its index; the sign-in button passes the recorded account to selectAccount, which
 * hands it to ConfirmAccountChangeFragment along with the activity. onClick relies on mAccounts,
 * which is filled in onCreateDialog.
 */
package com.google.android.apps.chrome.sync.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.ChromeBaseDialogFragment;

import java.util.List;

import org.chromium.sync.signin.AccountManagerHelper;

public class SyncChooseAccountFragment extends ChromeBaseDialogFragment implements DialogInterface.OnClickListener {
    /**
     * Signs in to the chosen account.
     */
    public interface Listener {
        void onAccountSelected(Activity activity, String accountName);
    }

    /**
     * Index into mAccounts of the checked radio item. It starts at the first account and is reset
     * to 0 when a rebuilt list is too short for it.
     */
    protected int mSelectedAccount = 0;
    protected String[] mAccounts = null;

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case Dialog.BUTTON_POSITIVE:
                // With no accounts the length is 0, so the sign-in button does nothing.
                if (mSelectedAccount < mAccounts.length) {
                    selectAccount(mAccounts[mSelectedAccount]);
                }
                break;
            case Dialog.BUTTON_NEGATIVE:
                break;
            // For single-choice items, which is the clicked position (0 or more), while the dialog
            // button constants are negative, so any other value is a radio pick.
            default:
                //radio options
                mSelectedAccount = which;
                break;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<String> googleAccounts = AccountManagerHelper.get(getActivity()).getGoogleAccountNames();
        
        // Rebuilt each time the dialog is created, while mSelectedAccount keeps its earlier value
        // unless it is now out of range.
        mAccounts = googleAccounts.toArray(new String[googleAccounts.size()]);
        if (mSelectedAccount >= mAccounts.length) mSelectedAccount = 0;
        
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        // One listener handles radio clicks and both buttons; mSelectedAccount decides which item
        // starts checked.
        builder.setSingleChoiceItems(mAccounts, mSelectedAccount, this).setPositiveButton(
                R.string.choose_account_sign_in, this).setNegativeButton(
                R.string.choose_account_cancel, this).setTitle(
                R.string.sign_in_google_account);
        return builder.create();
    }
    
    /**
     * @param currentSelection Account that is currently selected
     */
    protected void selectAccount(String currentSelection) {
        ConfirmAccountChangeFragment.confirmSyncAccount(currentSelection, getActivity());
    }
}
