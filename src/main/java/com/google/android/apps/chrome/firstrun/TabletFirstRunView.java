/*
 * Routes clicks on its four controls, by view id, to the activity's FirstRunFlowListenerTablet.
 * onClick uses the listener with no null check, so setFirstRunFlowListener has to be called before
 * the user can click.
 */
package com.google.android.apps.chrome.firstrun;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.google.android.apps.chrome.R;

/**
 * The tablet's one-panel first run: terms of service, crash reports, sign in or skip.
 */
public class TabletFirstRunView extends LinearLayout implements View.OnClickListener {
    private FirstRunFlowListenerTablet mListener;

    public TabletFirstRunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViewById(R.id.fre_tos_text).setOnClickListener(this);
        findViewById(R.id.send_report_checkbox).setOnClickListener(this);
        findViewById(R.id.sign_in_to_account).setOnClickListener(this);
        findViewById(R.id.skip_sign_in).setOnClickListener(this);
    }

    public void setFirstRunFlowListener(FirstRunFlowListenerTablet listener) {
        mListener = listener;
    }

    /**
     * Only the sign-in and skip buttons are disabled; the terms link and the checkbox stay usable.
     */
    public void setButtonsEnabled(boolean enabled) {
        findViewById(R.id.sign_in_to_account).setEnabled(enabled);
        findViewById(R.id.skip_sign_in).setEnabled(enabled);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Of the four controls wired in onFinishInflate, only the skip button reaches the final
        // branch.
        if (id == R.id.fre_tos_text) {
            // The listener is told whether this is a stable-channel build.
            mListener.onShowToSAndPN(FirstRunUtil.isStableChannelBuild(getContext()));
        } else if (id == R.id.send_report_checkbox) {
            // The checkbox has already toggled when its click listener runs, so isChecked gives
            // the new state.
            mListener.onSetCrashUploadPreference(((CheckBox) v).isChecked());
        } else if (id == R.id.sign_in_to_account) {
            mListener.onHandleAccountSignIn();
        } else {
            // Done without signing in.
            mListener.onQuitFirstRunExperience(true);
        }
    }
}
