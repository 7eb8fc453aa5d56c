package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.Switch;

import com.google.android.apps.chrome.R;

/**
 * Listen to the Switch events and triggers corresponding actions when
 * the switch is toggled.
 */
public abstract class ChromeBaseSwitchEnabler implements WidgetEnabler {

    private Switch mSwitch;
    private final Context mContext;

    /**
     * The switch is held until destroy; the context is only used for its text appearance.
     */
    public ChromeBaseSwitchEnabler(Context context, Switch switch_) {
        mContext = context;
        mSwitch = switch_;
    }

    /**
     * Is called when the switch is toggled.
     * @param isChecked Current switch value.
     */
    public abstract void onValueChanged(boolean isChecked);

    /**
     * Returns whether the switch should be shown as checked.
     */
    protected abstract boolean isSwitchEnabled();

    /**
     * Called from attach after the listener is set, so setChecked calls onValueChanged whenever
     * the stored state differs from the switch's current state.
     */
    private void updateSwitchValue() {
        boolean switchEnabled = isSwitchEnabled();
        mSwitch.setChecked(switchEnabled);
        mSwitch.setSwitchTextAppearance(mContext, R.style.PreferenceHeaderSwitchText);
    }
    /**
     * Attaches the switch listener and sets the switch to correct value.
     */
    @Override
    public void attach() {
        mSwitch.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onValueChanged(isChecked);
            }
        });
        updateSwitchValue();
    }

    /**
     * Destroy the enabler, detaches the switch listener.
     */
    @Override
    public void destroy() {
        // Clears the listener before releasing the switch. A later attach on the same enabler
        // fails because mSwitch is null.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch = null;
    }
}
