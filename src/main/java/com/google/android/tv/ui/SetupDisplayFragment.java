package com.google.android.tv.ui;

import android.content.Context;

/**
 * A display fragment within the setup activity, showing feedback for the current step.
 */
public abstract class SetupDisplayFragment extends SetupFragment {

    /**
     * Creates a new instance of SetupDisplayFragment.
     *
     * @param context the context.
     */
    protected SetupDisplayFragment(Context context) {
        super(context);
    }

    @Override
    public void onResume() {
        // Registers this fragment as current on every resume, as SetupControlFragment does.
        getSetupActivity().setCurrentDisplayFragment(this);
        super.onResume();
    }
}
