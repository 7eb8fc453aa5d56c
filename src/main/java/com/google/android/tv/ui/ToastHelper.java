/*
 * Shows at most one toast at a time from this helper. Each show call cancels the toast it showed
 * before, then makes a new one on the application context. The resource-id variants format the
 * string with the given arguments first.
 */
package com.google.android.tv.ui;

import android.content.Context;
import android.widget.Toast;

/**
 * Helper class to show {@link Toast}s within applications
 */
public final class ToastHelper {

    private Context mContext;

    private Toast mToast;

    public ToastHelper(Context context) {
        mContext = context;
    }

    public final void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            // Clearing the reference makes the next cancel a no-op until another toast is shown.
            mToast = null;
        }
    }

    public final void showLongToast(int messageId, Object... args) {
        showToast(Toast.LENGTH_LONG, mContext.getString(messageId, args));
    }

    public final void showLongToast(String message) {
        showToast(Toast.LENGTH_LONG, message);
    }

    public final void showShortToast(int messageId, Object... args) {
        showToast(Toast.LENGTH_SHORT, mContext.getString(messageId, args));
    }

    public final void showShortToast(String message) {
        showToast(Toast.LENGTH_SHORT, message);
    }

    private void showToast(int duration, String message) {
        cancelToast();
        mToast = Toast.makeText(mContext.getApplicationContext(), message, duration);
        mToast.show();
    }
}
