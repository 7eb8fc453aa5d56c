/*
 * Shows the signed-in confirmation text and, after a resource-defined delay, quits the flow toward
 * the startup tabs. The timer is posted in onResume and cancelled in onStop and onDestroy, so it
 * fires only while the fragment stays started.
 */
package com.google.android.apps.chrome.firstrun;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.apps.chrome.R;

/**
 * Fragment shown in First Run Experience for Sign In.
 */
public class SignedFirstRunFragment extends FirstRunFragment {
    private Handler mHandler = new Handler();
    private Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            // Skipped once the fragment is destroyed; true asks the listener to jump to the
            // startup tabs.
            if (!isDestroyed()) mFirstRunFlowListener.onQuitFirstRunExperience(true);
        }
    };

    private TextView mSignedText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fre_signed, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mProgressRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing any earlier post means repeated resumes leave only one pending timer.
        mHandler.removeCallbacks(mProgressRunnable);
        mHandler.postDelayed(mProgressRunnable,
                getResources().getInteger(R.integer.fre_long_duration_ms));
    }

    @Override
    public void onStop() {
        super.onStop();
        mHandler.removeCallbacks(mProgressRunnable);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSignedText = (TextView) view.findViewById(R.id.fre_signed_text);
        // The text is the signed-in heading, a blank line, and then the shared signed-in
        // description.
        String text = getResources().getString(R.string.fre_signed_text) + "\n\n"
                + getResources().getString(
                        org.chromium.chrome.R.string.firstrun_signed_in_description);
        mSignedText.setText(text);
    }
}
