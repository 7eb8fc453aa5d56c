package com.google.android.apps.chrome.preferences;

/**
 * Ties a widget, such as an action bar switch, to a setting.
 */
public interface WidgetEnabler {
    /** Shows the setting's state and starts listening to the widget. */
    void attach();

    /** Stops listening to the widget. */
    void destroy();
}
