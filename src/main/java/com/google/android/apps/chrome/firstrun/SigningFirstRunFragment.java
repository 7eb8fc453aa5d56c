/*
 * Reads the account name from the listener's bundle, looks up the account and signs in to it while
 * a loading animation shows. Without a bundle, a name or a matching account, it moves on at once.
 */
package com.google.android.apps.chrome.firstrun;

import android.accounts.Account;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.apps.chrome.R;

import org.chromium.sync.signin.AccountManagerHelper;

/**
 * Signs in to the account chosen on the previous screen and turns sync on, then goes on.
 */
public class SigningFirstRunFragment extends FirstRunFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fre_signing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String accountName = getListener().getBundle() == null ? null
                : getListener().getBundle().getString(FirstRunFlowSequencer.SIGNIN_ACCOUNT_NAME);
        Account account = accountName == null ? null
                : AccountManagerHelper.get(getActivity()).getAccountFromName(accountName);
        // Runs when sign-in finishes, or straight away when there is no account. It stops the
        // animation and advances the flow, unless the fragment has been destroyed by then.
        Runnable done = new Runnable() {
            @Override
            public void run() {
                if (isDestroyed()) return;
                getListener().stopLoadingAnim();
                getListener().onProgressFirstRunExperience(null);
            }
        };
        if (account == null) {
            done.run();
            return;
        }
        // The animation starts only on the sign-in path, but done stops it on both paths.
        getListener().startLoadingAnim();
        FirstRunUtil.signInToSelectedAccount(getActivity(), account, done);
    }
}
