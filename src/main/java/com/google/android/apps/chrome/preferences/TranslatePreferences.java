/*
 * Translate settings screen: it loads its preferences from XML and places an on/off switch in the
 * action bar. A TranslateEnabler ties that switch to the stored translate preference, reading it
 * to set the switch and writing it when the user flips it. The options menu offers a reset of
 * translate defaults, which shows a toast, and a help page opened in an embedded content view.
 * onCreate builds and attaches the switch and enabler, and onDestroy tears them down.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.Toast;

import com.google.android.apps.chrome.EmbedContentViewActivity;
import com.google.android.apps.chrome.R;

/**
 * Fragment containing various translate settings.
 */
public class TranslatePreferences extends ChromeBasePreferenceFragment {
    private static final String TRANSLATE_HELP_URL =
            "https://support.google.com/chrome/?p=mobile_translate";

    private Switch mActionBarSwitch;
    private WidgetEnabler mTranslateEnabler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.translate_preferences);

        setHasOptionsMenu(true);
        // The switch is created and added to the action bar before the enabler is built, so the
        // enabler is handed a view that is already on screen.
        mActionBarSwitch = new Switch(getActivity());
        addSwitchToActionBar(mActionBarSwitch);
        mTranslateEnabler = new TranslateEnabler(getActivity(), mActionBarSwitch);
        mTranslateEnabler.attach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The enabler is destroyed first so that it no longer responds to the switch. The switch
        // is then hidden rather than removed, since it was added to the activity's action bar and
        // not to this fragment's own views.
        mTranslateEnabler.destroy();
        mActionBarSwitch.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean menuActionHandled = true;
        int itemId = item.getItemId();
        if (itemId == R.id.menu_id_clear_translate_data) {
            ChromeNativePreferences.getInstance().resetTranslateDefaults(true);
            Toast.makeText(
                    getActivity(), getString(R.string.translate_prefs_toast_description),
                    Toast.LENGTH_SHORT).show();
        } else if (itemId == R.id.menu_id_translate_help) {
            EmbedContentViewActivity.show(getActivity(), getString(R.string.help),
                    TRANSLATE_HELP_URL);
        } else {
            // Returning false for any other id leaves the item to other menu handlers.
            menuActionHandled = false;
        }
        return menuActionHandled;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_id_clear_translate_data);
        // The reset item's title is upper-cased and shown in the action bar when there is room.
        // The help item below always stays in the overflow menu.
        item.setTitle(getResources().getString(R.string.reset_translate_defaults).toUpperCase())
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        item = menu.findItem(R.id.menu_id_translate_help);
        item.setTitle(getResources().getString(R.string.help))
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    /**
     * A helper class to control the enabled state of an action bar {@link Switch}.
     */
    static class TranslateEnabler extends ChromeBaseSwitchEnabler {
        private final Context mContext;

        public TranslateEnabler(Context context, Switch switch_) {
            super(context, switch_);
            mContext = context;
        }

        @Override
        protected boolean isSwitchEnabled() {
            // The switch's initial state is read from the stored translate preference.
            return ChromePreferenceManager.getInstance(mContext).getPrefEnableTranslate();
        }

        @Override
        public void onValueChanged(boolean turnOn) {
            // A toggle is written straight back to that same preference.
            ChromePreferenceManager.getInstance(mContext).setTranslate(turnOn);
        }
    }
}
