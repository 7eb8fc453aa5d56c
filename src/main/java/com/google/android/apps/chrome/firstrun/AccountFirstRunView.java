package com.google.android.apps.chrome.firstrun;

import android.app.FragmentManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.google.android.apps.chrome.R;

import java.util.List;

import org.chromium.sync.signin.AccountManagerHelper;

/**
 * Lets the user pick one of the device's Google accounts, add one, or skip signing in. Shown in
 * the first run experience and as the new tab page's sync promo.
 */
public class AccountFirstRunView extends FirstRunExperienceActivity.Container
        implements View.OnClickListener {
    /**
     * What the view reports. The first run screen and the new tab page each implement the calls
     * they use; each call's default hands on to its counterpart.
     */
    public interface Listener {
        /** The callback re-enables the view's buttons. */
        default void onAccountSelected(String accountName, Runnable callback) {
            onAccountSelected(accountName);
            callback.run();
        }
        default void onAccountSelected(String accountName) {}
        default void onAddAccount() {
            onNewAccount();
        }
        default void onNewAccount() {}
        default void onSkipSignIn() {
            onAccountSelectionCanceled();
        }
        default void onAccountSelectionCanceled() {}
        default FragmentManager getFragmentManagerForAlert() {
            return null;
        }
    }

    private Spinner mAccounts;
    private Button mSignIn;
    private Button mSkip;
    private List<String> mAccountNames;
    private Listener mListener;

    public AccountFirstRunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mAccounts = (Spinner) findViewById(R.id.google_accounts_spinner);
        mSignIn = (Button) findViewById(R.id.sign_in_to_account);
        mSkip = (Button) findViewById(R.id.skip_sign_in);
        mSignIn.setOnClickListener(this);
        mSkip.setOnClickListener(this);
        updateAccounts();
    }

    /** Lists the device's accounts, then an entry for adding one. */
    public void updateAccounts() {
        mAccountNames = AccountManagerHelper.get(getContext()).getGoogleAccountNames();
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                R.layout.fre_spinner_text);
        adapter.addAll(mAccountNames);
        adapter.add(getContext().getString(R.string.fre_add_account));
        adapter.setDropDownViewResource(R.layout.fre_spinner_dropdown);
        mAccounts.setAdapter(adapter);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    public void setButtonsEnabled(boolean enabled) {
        mSignIn.setEnabled(enabled);
        mSkip.setEnabled(enabled);
        mAccounts.setEnabled(enabled);
    }

    /** Whether the user may skip signing in. */
    public void setCanCancel(boolean canCancel) {
        mSkip.setVisibility(canCancel ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (mListener == null) return;
        if (v == mSkip) {
            mListener.onSkipSignIn();
            return;
        }
        int position = mAccounts.getSelectedItemPosition();
        if (position < mAccountNames.size()) {
            setButtonsEnabled(false);
            mListener.onAccountSelected(mAccountNames.get(position), new Runnable() {
                @Override
                public void run() {
                    setButtonsEnabled(true);
                }
            });
        } else {
            mListener.onAddAccount();
        }
    }
}
