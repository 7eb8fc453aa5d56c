package com.google.android.tv.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Button;

import com.google.android.tv.resources.GtvResources;
import com.google.android.tv.resources.R;
import com.google.android.tv.settings.TvSettings;

/**
 * Abstract class representing a single "view" in a Tv application. Provides basic capabilities
 * the Tv applications need, such as toast helpers, search support, etc.
 * <p>
 * Do not put any code that is not utility related in this class.
 */
public abstract class AbstractTvActivity extends Activity {

    private static final String LOG_TAG = "AbstractTvActivity";

    private ToastHelper mToastHelper;
    private GtvResources mGtvResources;

    /**
     * Defaults to true in onCreate(); when false, onPause() leaves the toast showing.
     */
    private boolean mAutoCancelToast;
    private boolean mLongPressBackToExit;

    private AlertDialog mConfirmExitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGtvResources = new GtvResources(this);
        mToastHelper = new ToastHelper(this);
        mAutoCancelToast = true;
    }

    @Override
    protected void onPause() {
        if (mAutoCancelToast) {
            cancelToast();
        }

        super.onPause();
    }

    /**
     * Method that the user must call to show a toast.
     */
    protected final void showToast(int resId, Object... formatArgs) {
        mToastHelper.showLongToast(resId, formatArgs);
    }

    protected final void showToast(String text) {
        mToastHelper.showLongToast(text);
    }

    /**
     * Method to cancel a showing toast. Activities should never have to call this unless they
     * set auto-cancel to false.
     */
    protected final void cancelToast() {
        mToastHelper.cancelToast();
    }

    /**
     * Used to automatically cancel the toast when going to the background. By default this
     * is set to true. Users should call this method with false to manage toast messages
     * outside their lifecycle. Note that if this is set to false, each activity MUST
     * cancel the toast on its own.
     */
    protected final void setAutoCancelToast(boolean b) {
        mAutoCancelToast = b;
    }

    /**
     * Returns the resources of the TV framework.
     */
    protected final Resources getTvFrameworkResources() {
        return mGtvResources.getResources();
    }

    protected final void showDialogFragment(DialogFragment df, String tag) {
        // Any dialog already shown under the same tag is dismissed first, so at most one stays per
        // tag. A tag used by a non-DialogFragment fragment fails the cast.
        removeDialogFragments(tag);
        df.show(getFragmentManager(), tag);
    }

    protected void removeDialogFragments(String... tags) {
        FragmentManager fm = getFragmentManager();
        for (String tag : tags) {
            DialogFragment old = (DialogFragment) fm.findFragmentByTag(tag);
            if (old != null) {
                old.dismiss();
            }
        }
    }

    @Override
    public boolean onSearchRequested() {
        // Always returns true, so the default search handling never runs; in stripped mode the
        // request is simply swallowed.
        if (!isStrippedMode()) {
            // Launches the global search.
            startSearch(null, true, null, true);
        }
        return true;
    }

    protected final String getApplicationLabel() {
        ApplicationInfo appInfo = getApplicationInfo();
        return getPackageManager().getApplicationLabel(appInfo).toString();
    }

    protected final boolean isDeviceTouchDpadOverloaded() {
        return mGtvResources.getResources().getBoolean(R.bool.config_touch_dpad_is_overloaded);
    }

    protected final boolean isStrippedMode() {
        // A missing setting reads as 0, meaning not stripped.
        return TvSettings.Secure.getBoolean(getContentResolver(),
                "stripped_mode_enabled", false);
    }

    protected final void setLongPressBackToExit(boolean b) {
        mLongPressBackToExit = b;
    }

    @Override
    public void onBackPressed() {
        // With long-press exit on, a short back press does nothing; the only way out is the
        // confirm dialog.
        if (mLongPressBackToExit) {
            // Exiting is handled by a long press of back in onKeyDown().
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // isLongPress() is true on the repeat event sent while back is held, and consuming it
        // stops default handling of that event.
        if (mLongPressBackToExit
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.isLongPress()) {
            confirmExit();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    protected final void confirmExit() {
        // Built once and reused, so the message keeps the application label read on first use. Not
        // cancelable, so only the two buttons close it.
        if (mConfirmExitDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            Resources res = mGtvResources.getResources();
            builder.setMessage(res.getString(R.string.confirm_exit_message, getApplicationLabel()))
                    .setCancelable(false)
                    .setPositiveButton(res.getString(R.string.ok_button),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    AbstractTvActivity.this.finish();
                                }
                            })
                    .setNegativeButton(res.getString(R.string.cancel_button),
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
            mConfirmExitDialog = builder.create();
        }
        mConfirmExitDialog.show();
        // Put the focus on "OK".
        Button okButton = mConfirmExitDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        okButton.requestFocus();
    }

}
