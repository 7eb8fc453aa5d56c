/*
 * Shows the account-choice screen and turns its view's callbacks into flow actions: adding an
 * account opens the system add-account screen, skipping asks the host activity to go back, and
 * choosing an account hands the name to the flow listener and advances. The account list is
 * reloaded on every resume and again when the add-account screen returns. The host must implement
 * FirstRunFlowListener and the layout root must be an AccountFirstRunView, since the callbacks
 * cast to both.
 */
package com.google.android.apps.chrome.firstrun;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.chrome.R;

/**
 * The account selection screen of the first run experience. Lets the user pick an account
 * or add another one.
 */
public class AccountFirstRunFragment extends FirstRunFragment {

    /**
     * Request code passed to startActivityForResult so onActivityResult can tell the add-account
     * result apart from any other.
     */
    private static final int ADD_ACCOUNT_REQUEST = 200;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Refresh the account list after returning from the add-account screen.
        if (requestCode == ADD_ACCOUNT_REQUEST) {
            ((AccountFirstRunView) getView()).updateAccounts();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fre_choose_account, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((AccountFirstRunView) getView()).updateAccounts();
    }

    /**
     * Re-enables the view's buttons each time the fragment becomes visible again.
     */
    @Override
    public void onStart() {
        super.onStart();
        AccountFirstRunView view = (AccountFirstRunView) getView();
        view.setButtonsEnabled(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AccountFirstRunView) view).setListener(new AccountFirstRunView.Listener() {

            @Override
            public void onAddAccount() {
                // Brings up the system "Add account" screen.
                Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT);
                intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{"com.google"});
                startActivityForResult(intent, ADD_ACCOUNT_REQUEST);
            }

            @Override
            public void onSkipSignIn() {
                ((FirstRunFlowListener) getActivity()).goBack();
            }

            @Override
            public void onAccountSelected(String accountName,
                    Runnable callback) {
                // Stores the chosen name on the listener through setBundle, then advances with a
                // null bundle, so the next screen's fragment is created without arguments.
                Bundle bundle = new Bundle();
                bundle.putString(FirstRunFlowSequencer.SIGNIN_ACCOUNT_NAME, accountName);
                getListener().setBundle(bundle);
                getListener().onProgressFirstRunExperience(null);
            }

            @Override
            public FragmentManager getFragmentManagerForAlert() {
                return getFragmentManager();
            }
        });
    }
}
