/*
 * Base for the first-run fragments. In onCreate it takes the hosting activity as its
 * FirstRunFlowListener, so the host must implement that interface. It records destruction so that
 * delayed work can check isDestroyed().
 */
package com.google.android.apps.chrome.firstrun;

import android.app.Fragment;
import android.os.Bundle;

class FirstRunFragment extends Fragment {
    /**
     * Bundle keys shared through the listener's bundle.
     */
    protected static final String ACCOUNT_NAME = "AccountName";
    protected static final String SIGN_IN_ATTEMPTED = "Attempted Sign In";

    private boolean mIsDestroyed;
    protected FirstRunFlowListener mFirstRunFlowListener;

    protected FirstRunFlowListener getListener() {
        return mFirstRunFlowListener;
    }

    protected boolean isDestroyed() {
        return mIsDestroyed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFirstRunFlowListener = (FirstRunFlowListener) getActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mIsDestroyed = true;
    }
}
