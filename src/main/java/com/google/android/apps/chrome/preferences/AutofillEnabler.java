/*
 * Ties a switch to the autofill preference: isSwitchEnabled reads the current value from the
 * ChromePreferenceManager instance, and onValueChanged writes each new value back to it.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.widget.Switch;

public class AutofillEnabler extends ChromeBaseSwitchEnabler {

    /**
     * Kept so the manager can be looked up from this context on each read and write.
     */
    private final Context mContext;

    public AutofillEnabler(Context context, Switch switchView) {
        super(context, switchView);
        mContext = context;
    }

    @Override
    protected boolean isSwitchEnabled() {
        return ChromePreferenceManager.getInstance(mContext).getPrefAutofillPreference();
    }

    @Override
    public void onValueChanged(boolean isChecked) {
        ChromePreferenceManager.getInstance(mContext).setAutofillEnabled(isChecked);
    }
}
