package com.google.android.tv.ui;

import android.content.Context;
import android.os.Handler;
import android.view.View;

/**
 * A control fragment within the setup activity.
 */
public abstract class SetupControlFragment extends SetupFragment {

    /**
     * Creates a new instance of SetupControlFragment.
     *
     * @param context the context.
     */
    protected SetupControlFragment(Context context) {
        super(context);
    }

    /**
     * Cancels any current toasts.
     */
    protected final void cancelToast() {
        // Each helper below forwards to the object returned by getSetupActivity() and keeps no
        // state in this fragment.
        getSetupActivity().cancelToast();
    }

    /**
     * Focuses on the back button.
     */
    protected final void focusBack() {
        getSetupActivity().focusBack();
    }

    /**
     * Focuses on the next button.
     */
    protected final void focusNext() {
        getSetupActivity().focusNext();
    }

    /**
     * Gets the setup activity's handler.
     *
     * @return the handler.
     */
    protected final Handler getHandler() {
        // The handler belongs to the setup activity, so posted work is not tied to this fragment.
        return getSetupActivity().getHandler();
    }

    /**
     * Called when the accept button is pressed.
     *
     * @return true if the fragment accepted the action, false otherwise.
     */
    public boolean onAccept() {
        // By default the accept action is always allowed. Subclasses return false to block it.
        return true;
    }

    /**
     * Called when the cancel button is pressed.
     */
    public void onCancel() {}

    @Override
    public void onResume() {
        // Registers this fragment as current on every resume, before the superclass runs, so the
        // most recently resumed control fragment is the current one.
        getSetupActivity().setCurrentControlFragment(this);
        super.onResume();
    }

    /**
     * Performs a click on the next button.
     */
    protected final void performClickNextButton() {
        getSetupActivity().performClickNextButton();
    }

    /**
     * Requests that the given view grabs focus.
     *
     * @param view the view to grab focus.
     */
    protected final void requestFocusOnView(View view) {
        getSetupActivity().requestFocusOnView(view);
    }

    /**
     * Sets the text for the back button.
     *
     * @param text the back button text.
     */
    protected final void setBackButtonText(String text) {
        getSetupActivity().setBackButtonText(text);
    }

    /**
     * Sets whether the back button is enabled.
     *
     * @param enabled true if the back button is enabled, false otherwise.
     */
    protected final void setBackEnabled(boolean enabled) {
        getSetupActivity().setBackEnabled(enabled);
    }

    /**
     * Sets the next button to act as a finish button.
     */
    protected final void setNextButtonIsFinish() {
        getSetupActivity().setNextButtonIsFinish();
    }

    /**
     * Sets the text for the next button.
     *
     * @param text the next button text.
     */
    protected final void setNextButtonText(String text) {
        getSetupActivity().setNextButtonText(text);
    }

    /**
     * Sets whether the next button is enabled.
     *
     * @param enabled true if the next button is enabled, false otherwise.
     */
    protected final void setNextEnabled(boolean enabled) {
        getSetupActivity().setNextEnabled(enabled);
    }

    /**
     * Sets the subtitle text for the header.
     *
     * @param text the subtitle text.
     */
    protected final void setSubtitleText(String text) {
        getSetupActivity().setSubtitleText(text);
    }

    /**
     * Sets the title text for the header.
     *
     * @param text the title text.
     */
    protected final void setTitleText(String text) {
        getSetupActivity().setTitleText(text);
    }

    /**
     * Shows a toast.
     *
     * @param resID the resource ID of the string format for the toast text.
     * @param formatArgs the format arguments for the string.
     */
    protected final void showToast(int resID, Object... formatArgs) {
        // formatArgs is passed on as an array and fills the placeholders of the string resource
        // resID.
        getSetupActivity().showToast(resID, formatArgs);
    }
}
