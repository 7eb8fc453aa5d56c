/*
 * Drives the signed-in account's settings screen, which has rows for sync, send-to-device and
 * auto-login. onCreate binds those rows and looks up the sign-in, sync and services singletons.
 * onResume attaches the change listeners and the sync and snapshot callbacks, and onPause detaches
 * them again. Checkbox changes go through onPreferenceChange to GoogleServicesManager as a
 * GoogleServicesStates batch. Sync and snapshot callbacks repaint the row summaries, and error
 * summaries are drawn in red. Sign-out runs through SignOutDialogFragment, which targets this
 * fragment and calls back onSignedOut.
 */
package com.google.android.apps.chrome.services.ui;

import android.accounts.Account;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.apps.chrome.EmbedContentViewActivity;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.preferences.BasicsPreferences;
import com.google.android.apps.chrome.preferences.ChromeBasePreferenceFragment;
import com.google.android.apps.chrome.preferences.PreferenceHeaders;
import com.google.android.apps.chrome.services.GoogleServicesManager;
import com.google.android.apps.chrome.services.GoogleServicesStates;
import com.google.android.apps.chrome.services.GoogleServicesStates$GoogleServicesStatesBuilder;
import com.google.android.apps.chrome.snapshot.IntentServiceWithWakeLock;
import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;
import com.google.android.apps.chrome.snapshot.SnapshotListenerManager;
import com.google.android.apps.chrome.snapshot.SnapshotSettings;
import com.google.android.apps.chrome.sync.ui.SyncCustomizationFragment;

import org.chromium.chrome.browser.sync.GoogleServiceAuthError;
import org.chromium.chrome.browser.sync.ProfileSyncService;
import org.chromium.chrome.browser.sync.ProfileSyncService.SyncStateChangedListener;
import org.chromium.content.browser.DeviceUtils;
import org.chromium.sync.notifier.SyncStatusHelper;
import org.chromium.sync.signin.ChromeSigninController;

/**
 * The UI for managing Google services (sign in, sync, etc.).
 */
public class GoogleServicesFragment extends ChromeBasePreferenceFragment
        implements OnPreferenceChangeListener, OnPreferenceClickListener, SignOutDialogFragment.Listener,
        SnapshotListenerManager.Listener, SyncStateChangedListener {
    /**
     * Milliseconds a toggled row stays disabled after a change, so 2000 means about two seconds
     * before it can be tapped again.
     */
    private static final int PREFERENCE_DISABLE_DELAY = 2000;
    private static final String SYNC_ACCOUNT_HELP_URL =
            "https://support.google.com/chrome/?p=mobile_signin";
    private static final String TAG = GoogleServicesFragment.class.getName();

    /**
     * Parsed by Color.parseColor each time an error summary is built.
     */
    private static final String ERROR_COLOR = "red";

    public static final String PREF_AUTO_LOGIN = "auto_login";
    public static final String PREF_SEND_TO_DEVICE = "send_to_device";
    public static final String PREF_SYNC = "sync";

    /**
     * Captured once in onCreate from the signed-in user and not refreshed afterwards; null means
     * no account, which keeps all rows disabled.
     */
    private Account mAccount;
    private Context mApplicationContext;

    private CheckBoxPreference mAutologinPref;
    private ChromeSigninController mChromeSigninController;
    /**
     * While true, updateCheckedStatusForPreferences leaves the send-to-device checkbox as it is
     * instead of reloading it from SnapshotSettings.
     */
    private boolean mEnablingSyncAndSendToDevice;
    private GoogleServicesManager mGoogleServicesManager;
    /**
     * Bound to the main looper so that the delayed re-enable in temporarilyDisablePreference
     * touches views on the UI thread.
     */
    private Handler mMainThreadHandler;
    private ProfileSyncService mProfileSyncService;
    /* package */ CheckBoxPreference mSendToDevicePreference;
    private SyncStatusHelper mSyncStatusHelper;
    private Preference mSyncPref;

    private void displaySignOutDialog() {
        // Checks the live sign-in state rather than mAccount, so the dialog is not shown once the
        // user is signed out. Setting the target fragment lets the dialog cast it back to
        // SignOutDialogFragment.Listener.
        if (ChromeSigninController.get(getActivity()).isSignedIn()) {
            SignOutDialogFragment fragment = new SignOutDialogFragment();
            fragment.setTargetFragment(this, 0);
            fragment.show(getFragmentManager(), null);
        }
    }

    private Spannable errorSummary(int stringId) {
        return errorSummary(getString(stringId));
    }

    /**
     * Colours the whole string: for "Sync error" the span covers offsets 0 to 10. An empty string
     * gets a zero-length span.
     */
    public static Spannable errorSummary(String summary) {
        int errorColor = Color.parseColor(ERROR_COLOR);
        SpannableString spannableSummary = new SpannableString(summary);
        spannableSummary.setSpan(
                new ForegroundColorSpan(errorColor), 0, spannableSummary.length(), 0);
        return spannableSummary;
    }

    private void listenForPreferenceChanges() {
        mSyncPref.setOnPreferenceChangeListener(this);
        mSendToDevicePreference.setOnPreferenceChangeListener(this);
        mAutologinPref.setOnPreferenceChangeListener(this);
    }

    private void setActionBarTitle() {
        getActivity().getActionBar().setTitle(mAccount == null ? "" : mAccount.name);
    }

    private void setDefaultSyncPrefSummary() {
        mSyncPref.setSummary(mSyncStatusHelper.isSyncEnabled(mAccount)
                ? getResources().getString(R.string.text_on)
                : getResources().getString(R.string.text_off));
    }

    /**
     * The three keys must exist in sign_in_preferences, or findPreference returns null here.
     */
    private void setPreferencesEnabled(boolean enabled, @SuppressWarnings("unused") Account dummy) {
        findPreference(PREF_AUTO_LOGIN).setEnabled(enabled);
        findPreference(PREF_SEND_TO_DEVICE).setEnabled(enabled);
        findPreference(PREF_SYNC).setEnabled(enabled);
    }

    /**
     * Mirrors listenForPreferenceChanges so that onPause and onSignedOut leave no row calling back
     * into this fragment.
     */
    private void stopListeningForPreferenceChanges() {
        mSyncPref.setOnPreferenceChangeListener(null);
        mSendToDevicePreference.setOnPreferenceChangeListener(null);
        mAutologinPref.setOnPreferenceChangeListener(null);
    }

    /**
     * Disables the preference and re-enables it after a short delay.
     *
     * @param preference The preference to disable.
     */
    private void temporarilyDisablePreference(final Preference preference) {
        preference.setEnabled(false);
        // If two changes hit the same row within the window, the first runnable can re-enable it
        // before the second delay ends.
        mMainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                preference.setEnabled(true);
            }
        }, PREFERENCE_DISABLE_DELAY);
    }

    private void updateCheckedStatusForPreferences(Account account) {
        // Auto-login is always reloaded, but send-to-device is reloaded only when no enable is in
        // flight.
        if (!mEnablingSyncAndSendToDevice) {
            mSendToDevicePreference.setChecked(SnapshotSettings.isEnabled(mApplicationContext));
        }
        mAutologinPref.setChecked(GoogleServicesManager.isAutoLoginEnabled(mApplicationContext));
    }

    /**
     * Updates the summary text of the 'send to device' checkbox based on its current status.
     */
    private void updateSendToDeviceStatusDisplay() {
        // Shows the plain description straight away while the background lookup runs.
        if (mSendToDevicePreference.getSummary() == null) {
            mSendToDevicePreference.setSummary(R.string.sign_in_send_to_device_description);
        }
        new AsyncTask<Void, Void, Integer>() {

            @Override
            protected Integer doInBackground(Void... params) {
                // A null result means no snapshot problem. Otherwise it is a string resource id
                // for the error text.
                return SnapshotListenerManager.getSummaryResourceId(getActivity());
            }

            @Override
            protected void onPostExecute(Integer result) {
                // Skips the update if the fragment has been detached in the meantime, because
                // errorSummary calls getString, which needs an attached activity.
                if (isAdded()) {
                    if (result == null) {
                        mSendToDevicePreference.setSummary(R.string.sign_in_send_to_device_description);
                    } else {
                        mSendToDevicePreference.setSummary(errorSummary(result));
                    }
                }
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
    }

    /**
     * Updates sync preference status based on {@code Global.ANDROID_MASTER_SYNC_AUTOMATICALLY} and
     * sync auth error state.
     */
    private void updateSyncStatusDisplay() {
        // Reset first to match whether an account is signed in, because only the setup-in-progress
        // branch disables the row otherwise. Without this, an earlier disable would stick.
        mSyncPref.setEnabled(mAccount != null);
        // When signed out, the only special case is Android master sync being off. Otherwise
        // control falls through to the plain on/off summary.
        if (!mChromeSigninController.isSignedIn()) {
            if (!SyncStatusHelper.get(mApplicationContext).isMasterSyncAutomaticallyEnabled()) {
                mSyncPref.setSummary(errorSummary(R.string.sync_android_master_sync_disabled));
                return;
            }
        } else {
            GoogleServiceAuthError.State authError = mProfileSyncService.getAuthError();
            // An auth error takes priority over the sync and passphrase states and shows its own
            // message in red.
            if (authError != GoogleServiceAuthError.State.NONE) {
                mSyncPref.setSummary(errorSummary(mProfileSyncService.getAuthError().getMessage()));
                return;
            } else if (mSyncStatusHelper.isSyncEnabled()) {
                if (!mProfileSyncService.isSyncInitialized()) {
                    // Prevent the user from clicking on sync while it is being set up.
                    mSyncPref.setEnabled(false);
                    mSyncPref.setSummary(getResources().getString(R.string.sync_setup_progress));
                    return;
                } else {
                    // Checked only once sync is initialized. An implicit passphrase asks for the
                    // account password, the frozen implicit and custom types ask for a passphrase,
                    // and any other value falls through to the on/off summary.
                    switch(mProfileSyncService.getSyncDecryptionPassphraseTypeIfRequired()) {
                        case IMPLICIT_PASSPHRASE:
                            mSyncPref.setSummary(errorSummary(R.string.sync_need_password));
                            return;
                        case FROZEN_IMPLICIT_PASSPHRASE:
                        case CUSTOM_PASSPHRASE:
                            mSyncPref.setSummary(errorSummary(R.string.sync_need_passphrase));
                            return;
                        default: break;
                    }
                }
            }
        }
        // Reached when no error applies, for example signed in with sync disabled, which then
        // shows "off".
        setDefaultSyncPrefSummary();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before findPreference, which looks up rows by key in this resource.
        addPreferencesFromResource(R.xml.sign_in_preferences);
        mApplicationContext = getActivity().getApplicationContext();
        mChromeSigninController = ChromeSigninController.get(mApplicationContext);
        mSyncStatusHelper = SyncStatusHelper.get(mApplicationContext);

        mGoogleServicesManager = GoogleServicesManager.get(mApplicationContext);
        mProfileSyncService = ProfileSyncService.get(mApplicationContext);
        mAccount = mChromeSigninController.getSignedInUser();
        // On phones the action bar shows the account name, or an empty title when no one is signed
        // in.
        if (!DeviceUtils.isTablet(getActivity())) {
            setActionBarTitle();
        }
        mMainThreadHandler = new Handler(Looper.getMainLooper());

        mSyncPref = findPreference(PREF_SYNC);
        mSyncPref.setOnPreferenceClickListener(this);
        mSendToDevicePreference = (CheckBoxPreference) findPreference(PREF_SEND_TO_DEVICE);
        mSendToDevicePreference.setOnPreferenceClickListener(this);
        mAutologinPref = (CheckBoxPreference) findPreference(PREF_AUTO_LOGIN);
        // Auto-login keeps this fixed summary, unlike the other two rows, which are updated
        // dynamically.
        mAutologinPref.setSummary(R.string.sign_in_auto_login_description);

        updateSyncStatusDisplay();
        setHasOptionsMenu(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;
        int id = item.getItemId();
        if (id == R.id.menu_id_disconnect_sync_account) {
            displaySignOutDialog();
        } else if (id == R.id.menu_id_help_sync_account) {
            EmbedContentViewActivity.show(getActivity(), getString(R.string.help),
                    SYNC_ACCOUNT_HELP_URL);
        } else {
            // Returning false lets other handlers process menu items this fragment does not own.
            handled = false;
        }
        return handled;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detaches every listener registered in onResume, so callbacks stop while the screen is
        // not visible.
        stopListeningForPreferenceChanges();
        mProfileSyncService.removeSyncStateChangedListener(this);
        SnapshotListenerManager.removeListener(this);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        Log.d(TAG, "onPreferenceChange(...) " + preference.getKey() + " := " + newValue);
        GoogleServicesStates$GoogleServicesStatesBuilder builder = GoogleServicesStates.create();

        // Assumes every bound row is a checkbox whose new value is a Boolean; any other value
        // would throw here.
        Boolean booleanValue = (Boolean) newValue;
        // Only a real change to send-to-device or auto-login is added to the builder; for other
        // rows, or an unchanged value, the built state carries neither.
        if (mSendToDevicePreference == preference
                && mSendToDevicePreference.isChecked() != booleanValue.booleanValue()) {
            builder.chromeToMobile(booleanValue);
        } else if (mAutologinPref == preference
                && mAutologinPref.isChecked() != booleanValue.booleanValue()) {
            builder.autoLogin(booleanValue);
        }
        mGoogleServicesManager.setStates(builder.build(), mChromeSigninController.getSignedInUser());
        // Auto-login stays clickable, while the other rows are locked for
        // PREFERENCE_DISABLE_DELAY.
        if (preference != mAutologinPref) {
            temporarilyDisablePreference(preference);
        }
        // Returning true lets the checkbox keep its new state.
        return true;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        boolean handled = false;
        // Clicks are handled only while signed in, and the sync branch reads mAccount.name, so
        // that account must be set.
        if (ChromeSigninController.get(getActivity()).isSignedIn()) {
            if (mSyncPref == preference) {
                Bundle fragmentArgs = new Bundle();
                // Passes the account to SyncCustomizationFragment under the key "account".
                fragmentArgs.putString("account", mAccount.name);
                ((PreferenceActivity) getActivity()).startPreferencePanel(
                        SyncCustomizationFragment.class.getName(), fragmentArgs, R.string.sign_in_sync, null, null,
                        0);
                handled = true;
            } else if (mSendToDevicePreference == preference) {
                // Start a service to initialize the account.
                Activity context = getActivity();
                IntentServiceWithWakeLock.startServiceWithWakeLock(
                        context, SnapshotArchiveManager.createInitializeIntent(context));
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The sign-out title is upper-cased and shown on the bar if there is room, while help
        // always stays in the overflow menu.
        menu.findItem(R.id.menu_id_disconnect_sync_account)
                .setTitle(getResources().getString(R.string.signout_title).toUpperCase())
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        menu.findItem(R.id.menu_id_help_sync_account)
                .setTitle(getResources().getString(R.string.help))
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCheckedStatusForPreferences(mAccount);
        // Change listeners are attached only with an account, so a signed-out screen sends no
        // state changes.
        if (mAccount != null) {
            listenForPreferenceChanges();
        }
        setPreferencesEnabled(mAccount != null, mAccount);
        mProfileSyncService.addSyncStateChangedListener(this);
        // Runs after the listener is registered, so a sync change arriving later still triggers a
        // repaint.
        updateSyncStatusDisplay();

        SnapshotListenerManager.addListener(this);
        updateSendToDeviceStatusDisplay();
    }

    @Override
    public void onSignedOut() {
        // Listeners are removed before the boxes are unchecked, so clearing them sends no further
        // state changes.
        setPreferencesEnabled(false, null);
        stopListeningForPreferenceChanges();
        mSendToDevicePreference.setChecked(false);
        mAutologinPref.setChecked(false);
        // Guards against signing out twice if the state already changed.
        if (ChromeSigninController.get(mApplicationContext).isSignedIn()) {
            mGoogleServicesManager.signOut();
        }
        // Header updates are posted to run after this callback returns, when the activity is a
        // PreferenceHeaders.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                if (!(getActivity() instanceof PreferenceHeaders)) return;
                PreferenceHeaders activity = (PreferenceHeaders) getActivity();
                activity.updatePreferencesHeadersAndMenu();
                Fragment currentFragment = activity.getCurrentFragment();
                if (currentFragment != null
                        && currentFragment.getClass().equals(BasicsPreferences.class)) {
                    ((BasicsPreferences) currentFragment).addAccountHeader();
                }
            }
        });
        // Runs after the post is queued, so the header update still reaches the activity that held
        // this fragment.
        closeEditor(getActivity(), getView(), getFragmentManager());
    }

    @Override
    public void snapshotStateChanged() {
        // Called on every snapshot state change and repeats the background summary lookup.
        updateSendToDeviceStatusDisplay();
    }

    @Override
    public void syncStateChanged() {
        // Re-applies the enabled state before updateSyncStatusDisplay, which may then disable the
        // sync row again while setup is in progress.
        setPreferencesEnabled(mAccount != null, mAccount);
        updateSyncStatusDisplay();
    }

}
