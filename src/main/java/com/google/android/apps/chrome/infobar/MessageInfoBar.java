/*
 * Builds a bar that shows a fixed message and one OK button. InfoBar calls getMessage and
 * addButtons once, when it first builds the bar's view.
 */
package com.google.android.apps.chrome.infobar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.apps.chrome.R;

/**
 * An infobar with a message alone, which the user closes.
 */
public class MessageInfoBar extends InfoBar {
    private final String mMessage;

    private MessageInfoBar(String message) {
        mMessage = message;
    }

    public static MessageInfoBar createWarningInfoBar(String message) {
        return new MessageInfoBar(message);
    }

    @Override
    protected CharSequence getMessage(Context context) {
        return mMessage;
    }

    @Override
    protected void addButtons(LinearLayout layout) {
        addButton(layout, R.string.ok, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing once the bar has left its container, since dismiss only acts while
                // a container is set.
                dismiss();
            }
        });
    }
}
