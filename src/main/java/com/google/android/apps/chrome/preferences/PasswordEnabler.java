/*
 * Connects a Switch to password saving through ChromePreferenceManager. isSwitchEnabled reads the
 * stored save-passwords value, and onValueChanged writes the new switch state as the
 * remember-passwords setting.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.widget.Switch;

public class PasswordEnabler extends ChromeBaseSwitchEnabler {
    private final Context mContext;

    public PasswordEnabler(Context context, Switch switch_) {
        super(context, switch_);
        mContext = context;
    }

    @Override
    protected boolean isSwitchEnabled() {
        return ChromePreferenceManager.getInstance(mContext).getPrefSavePasswordsPreference();
    }

    @Override
    public void onValueChanged(boolean switchState) {
        ChromePreferenceManager.getInstance(mContext).setRememberPasswordsEnabled(switchState);
    }
}
