/*
 * Builds a bar that asks whether to send usage statistics and crash reports. Its OK and skip
 * buttons report the user's choice to the listener given at construction.
 */
package com.google.android.apps.chrome.infobar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.UmaStatsOptInListener;

/**
 * Asks the user to send usage statistics and crash reports: accepting tells the listener's
 * onClick, declining its onUserResponse.
 */
public class UmaStatsOptInInfoBar extends InfoBar {
    private final UmaStatsOptInListener mListener;

    public UmaStatsOptInInfoBar(UmaStatsOptInListener listener) {
        mListener = listener;
    }

    @Override
    protected CharSequence getMessage(Context context) {
        return context.getString(R.string.fre_send_report_check);
    }

    @Override
    protected void addButtons(LinearLayout layout) {
        addButton(layout, R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK does not dismiss the bar itself; only the listener's onClick runs.
                mListener.onClick();
            }
        });
        addButton(layout, R.string.fre_skip_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip takes the bar off its tab first, then tells the listener through
                // onUserResponse.
                dismiss();
                mListener.onUserResponse();
            }
        });
    }
}
