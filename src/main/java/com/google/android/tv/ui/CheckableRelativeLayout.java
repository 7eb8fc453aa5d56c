package com.google.android.tv.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import com.google.android.tv.resources.R;

/**
 * A checkable relative layout with a toggle button. Implements
 * {@link Checkable}
 * by deferring all calls to its sub-view which is a {@link CompoundButton}
 * with ID {@link R.id.toggle_button}.
 */
public class CheckableRelativeLayout extends RelativeLayout
        implements Checkable {

    /** Log tag for this class. */
    private static final String LOG_TAG = "CheckableRelativeLayout";

    /** The toggle button. */
    private CompoundButton mToggleButton;

    /**
     * Creates a check relative layout with the given context.
     * @param context the context.
     */
    public CheckableRelativeLayout(Context context) {
        super(context);
    }

    /**
     * Creates a check relative layout with the given context and attributes.
     * @param context the context.
     * @param attrs the attributes.
     */
    public CheckableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Creates a check relative layout with the given context, attributes, and
     * style.
     * @param context the context.
     * @param attrs the attributes.
     * @param defStyle the default style.
     */
    public CheckableRelativeLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Finds the compound button.
     * @return the compound button.
     */
    private CompoundButton findCompoundButton() {
        // The button is cached after the first successful lookup. If no CompoundButton has that
        // ID, the cache stays null and the lookup repeats on every call, so a child added later is
        // still found.
        if (mToggleButton == null) {
            View v = findViewById(R.id.radio);
            mToggleButton = v instanceof CompoundButton
                    ? (CompoundButton) v : null;
        }
        return mToggleButton;
    }

    @Override
    public boolean isChecked() {
        Log.d(LOG_TAG, "isChecked");
        final CompoundButton toggleButton = findCompoundButton();
        // Without a toggle button this layout reports unchecked, and setChecked and toggle do
        // nothing.
        return toggleButton != null && toggleButton.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        final CompoundButton toggleButton = findCompoundButton();
        Log.d(LOG_TAG, "setChecked " + checked + ", mToggleButton="
                + toggleButton);
        if (toggleButton != null)
            toggleButton.setChecked(checked);
    }

    @Override
    public void toggle() {
        Log.d(LOG_TAG, "toggle");
        final CompoundButton toggleButton = findCompoundButton();
        if (toggleButton != null)
            toggleButton.toggle();
    }
}
