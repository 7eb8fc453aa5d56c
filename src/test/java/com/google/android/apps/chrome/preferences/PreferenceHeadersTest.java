/*
 * Drives the settings activity under Robolectric as a user would, then checks that each change
 * reaches the preference manager or the native preferences and that the screen reads it back. Each
 * test opens a screen either from the activity's show-fragment extras or by clicking header rows,
 * and changes a preference through its listener, an action-bar switch or a row. The helpers share
 * one rule: every lookup goes through the fragment shown at that moment. So a click must run
 * pending fragment transactions, and a back must idle the main looper, before the next lookup. The
 * public click and back are reused by other tests.
 */
package com.google.android.apps.chrome.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TestProcess;

import org.chromium.chrome.browser.search_engines.TemplateUrlService;
import org.chromium.sync.signin.ChromeSigninController;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PreferenceHeadersTest {
    /**
     * The Robolectric application, passed to the preference-manager and sign-in singletons that
     * the asserts read back from.
     */
    private final Context mContext = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each one builds its screens from a reset test process.
        TestProcess.reset();
    }

    /** The settings activity showing one screen, as the app opens it. */
    private static PreferenceHeaders show(Class<?> fragment, Bundle args) {
        // The activity reads EXTRA_SHOW_FRAGMENT and its arguments from this intent and opens
        // directly on that fragment. The arguments may be null, as most tests pass.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, fragment.getName());
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT_ARGUMENTS, args);
        // setup() runs the activity through create, start and resume, so the fragment is attached
        // before the activity is returned.
        return Robolectric.buildActivity(PreferenceHeaders.class, intent).setup().get();
    }

    private static PreferenceFragment screen(PreferenceHeaders activity) {
        // The cast assumes the screen shown is a PreferenceFragment; any other fragment would
        // throw ClassCastException here.
        return (PreferenceFragment) activity.getCurrentFragment();
    }

    /** Clicks the row of the screen shown, and returns the screen shown then. */
    public static PreferenceFragment click(PreferenceHeaders settings, String key) {
        PreferenceFragment screen = screen(settings);
        // Clicking with the screen's root as parent makes the row open its own fragment, as a tap
        // would.
        screen.findPreference(key).performClick(screen.getPreferenceScreen());
        // The fragment change is only queued by the click; without running it now, the next line
        // would still return the old screen.
        settings.getFragmentManager().executePendingTransactions();
        return screen(settings);
    }

    /**
     * Back, as a device does it (Robolectric's back only finishes): the screen shown before comes
     * back, once the leaving one has ended its animation.
     */
    public static void back(PreferenceHeaders settings) {
        // popBackStack only queues the pop, so nothing changes until the looper runs.
        settings.getFragmentManager().popBackStack();
        // One second of idle time lets the pop and the leaving fragment's animation finish, so
        // getCurrentFragment afterwards returns the earlier screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void basicsRowsOpenTheirScreens() {
        // Settings as the main screen's menu opens them; Basics follows the sign-in header.
        PreferenceHeaders settings =
                Robolectric.buildActivity(PreferenceHeaders.class).setup().get();
        // The header is passed both as the adapter's item 1 and as position 1; running the
        // transaction next makes Basics the screen that click acts on.
        settings.onHeaderClick((PreferenceActivity.Header) settings.getListAdapter().getItem(1), 1);
        settings.getFragmentManager().executePendingTransactions();
        // The row opens the choice among the engine's search engines.
        ListPreference choice = (ListPreference) click(settings, "search_engine")
                .findPreference("search_engine");
        // Entry 2 is the one that the change below selects by its value "2".
        assertEquals("Yahoo! (yahoo.com)", choice.getEntries()[2]);
        // Calling the listener directly applies a choice without opening the list dialog; the
        // manager must then report index 2.
        choice.getOnPreferenceChangeListener().onPreferenceChange(choice, "2");
        ChromePreferenceManager manager = ChromePreferenceManager.getInstance(mContext);
        assertEquals(2, manager.getPrefSearchEnginePreference());
        // Coming back to Basics rebuilds its summary from the stored choice, so the row shows
        // entry 2's text.
        back(settings);
        assertEquals("Yahoo! (yahoo.com)", screen(settings).findPreference("search_engine")
                .getSummary());

        // Each of these rows opens a screen whose switch sits in the action bar; unchecking it and
        // going back must leave the row summarised as "Off".
        for (String key : new String[] {"autofill_settings", "manage_saved_passwords"}) {
            click(settings, key);
            ((Switch) settings.getActionBar().getCustomView()).setChecked(false);
            back(settings);
            assertEquals("Off", screen(settings).findPreference(key).getSummary());
        }
        // The two switches must have reached the manager's stored values, not only the summaries.
        assertFalse(manager.getPrefAutofillPreference());
        assertFalse(manager.getPrefSavePasswordsPreference());
    }

    @Test
    public void popupExceptionEditorSavesWhatTheListShows() throws Exception {
        // Stored before the list screen is built, so the list starts with exactly this one
        // exception.
        ChromeNativePreferences.getInstance().setPopupException("a.com", true);
        PreferenceFragment list = screen(show(PopupExceptionsPreferences.class, null));
        PreferenceGroup exceptions = (PreferenceGroup) list.findPreference("popup_exceptions");
        assertEquals(1, exceptions.getPreferenceCount());
        Preference entry = exceptions.getPreference(0);
        assertEquals("a.com", entry.getTitle());

        // The entry's extras are the editor's arguments.
        PreferenceHeaders editor = show(ManagePopupExceptions.class, entry.getExtras());
        // The editor fills its pattern field from the arguments it got, which are the list entry's
        // extras.
        assertEquals("a.com", ((TextView) editor.findViewById(R.id.popup_exception_pattern))
                .getText().toString());
        Spinner spinner = (Spinner) editor.findViewById(R.id.allow_block_spinner);
        // The exception was stored with true and opens at spinner position 0; selecting position 1
        // and saving must store it as "block".
        assertEquals(0, spinner.getSelectedItemPosition());
        spinner.setSelection(1);
        editor.findViewById(R.id.save_exception_button).performClick();
        // Saving finishes the editor activity.
        assertTrue(editor.isFinishing());
        assertEquals("block",
                ChromeNativePreferences.getInstance().getPopupExceptions().get(0).getSetting());

        // A fresh editor from the same extras; its delete button must leave no exceptions at all.
        editor = show(ManagePopupExceptions.class, entry.getExtras());
        editor.findViewById(R.id.delete_exception_button).performClick();
        assertTrue(ChromeNativePreferences.getInstance().getPopupExceptions().isEmpty());
    }

    @Test
    public void underTheHoodChangesReachTheEngineAndReadBack() {
        PreferenceFragment screen = screen(show(UnderTheHoodPreferences.class, null));
        Preference cookies = screen.findPreference(ChromePreferenceManager.PREF_ACCEPT_COOKIES);
        Preference popups = screen.findPreference(ChromePreferenceManager.PREF_BLOCK_POPUPS);
        // The cookies listener returns true, so the preference accepts the new value.
        assertTrue(cookies.getOnPreferenceChangeListener().onPreferenceChange(cookies, false));
        popups.getOnPreferenceChangeListener().onPreferenceChange(popups, false);
        assertFalse(ChromeNativePreferences.getInstance().isAcceptCookiesEnabled());
        // Not blocking popups allows them.
        assertTrue(ChromeNativePreferences.getInstance().popupsEnabled());
        // Copies the native values back into the shared preferences. The block-popups key then
        // reads false, since popups are enabled; the default true would show only if the key were
        // missing.
        ChromePreferenceManager.getInstance(mContext).setSharedPreferenceValueFromNative();
        assertFalse(cookies.getSharedPreferences().getBoolean(
                ChromePreferenceManager.PREF_BLOCK_POPUPS, true));
    }

    @Test
    public void translateSwitchAndBasicsSummaries() {
        // The translate screen's action-bar view is its switch; it starts checked, and unchecking
        // it must turn translation off in the manager.
        Switch translate = (Switch) show(TranslatePreferences.class, null).getActionBar()
                .getCustomView();
        assertTrue(translate.isChecked());
        translate.setChecked(false);
        assertFalse(ChromePreferenceManager.getInstance(mContext).getPrefEnableTranslate());

        // Both are set before Basics is built, so its search-engine summary shows entry 1 and its
        // first row is titled with the signed-in account name.
        TemplateUrlService.getInstance().setSearchEngine(1);
        ChromeSigninController.get(mContext).setSignedInAccountName("a@gmail.com");
        PreferenceFragment basics = screen(show(BasicsPreferences.class, null));
        assertEquals("Bing (bing.com)", basics.findPreference("search_engine").getSummary());
        assertEquals("a@gmail.com", basics.getPreferenceScreen().getPreference(0).getTitle());
    }

    @Test
    public void bandwidthKeepsTheChoiceThatFitsTheDevice() {
        PreferenceFragment screen = screen(show(BandwidthPreferences.class, null));
        ChromePreferenceManager manager = ChromePreferenceManager.getInstance(mContext);
        // Robolectric's device has a mobile radio.
        assertTrue(manager.isMobileNetworkCapable());
        // On a device with a mobile radio, the no-cellular variant of the bandwidth preference is
        // not on the screen.
        assertEquals(null, screen.findPreference(ChromePreferenceManager.PREF_BANDWIDTH_NO_CELLULAR));
        PrefetchBandwidthPreference bandwidth = (PrefetchBandwidthPreference)
                screen.findPreference(ChromePreferenceManager.PREF_BANDWIDTH);
        // The value is set by the bandwidth type's title. NEVER_PRERENDER must make
        // checkAllowPrerender false.
        bandwidth.setValue(BandwidthType.NEVER_PRERENDER.title());
        assertFalse(manager.checkAllowPrerender());
        // The data-reduction row starts summarised as "Off", before its switch is touched below.
        assertEquals("Off", screen.findPreference("reduce_data_usage_settings").getSummary());

        // Its screen's switch turns the data-reduction proxy on, and the screen tells so.
        PreferenceHeaders settings = (PreferenceHeaders) screen.getActivity();
        PreferenceFragment reduction = click(settings, "reduce_data_usage_settings");
        Switch proxy = (Switch) settings.getActionBar().getCustomView();
        proxy.setChecked(true);
        assertTrue(ChromeNativePreferences.getInstance().isSpdyProxyEnabled());
        assertEquals(mContext.getString(R.string.reduce_data_usage_description),
                reduction.getPreferenceScreen().getPreference(0).getSummary());
        // Back on the bandwidth screen, its switch is gone.
        back(settings);
        // Going back leaves the switch object alive but hidden, so the bandwidth screen shows no
        // switch.
        assertEquals(View.INVISIBLE, proxy.getVisibility());
    }
}
