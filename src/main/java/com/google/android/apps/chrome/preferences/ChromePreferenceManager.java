/*
 * Keeps the browser's settings in the app's default SharedPreferences and in step with the native
 * settings held by ChromeNativePreferences. Reads of mirrored settings first copy every native
 * value into SharedPreferences through setSharedPreferenceValueFromNative, then read the local
 * key. Changes made in the settings UI go the other way through setPreferenceChanged, which routes
 * each key to its native setter. Connectivity checks decide whether prerendering and crash-dump
 * uploads may run. One shared instance from getInstance holds the context, the preferences and one
 * reused editor, so every caller goes through the same state.
 */
package com.google.android.apps.chrome.preferences;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.R;

import org.chromium.chrome.browser.search_engines.TemplateUrlService;
import org.chromium.content.common.CommandLine;

/**
 * Keeps track of Chrome's preferences and keeps them in sync with the native preferences.
 */
public class ChromePreferenceManager {

    /**
     * Keys into the default SharedPreferences; setSharedPreferenceValueFromNative overwrites a
     * subset of them with native values, and those copies are lost on each refresh.
     */
    public static final String PREF_SEARCH_ENGINE = "search_engine";
    public static final String PREF_ACCEPT_COOKIES = "accept_cookies";
    public static final String PREF_APPLICATION_VERSION = "application_version";
    public static final String PREF_GOOGLE_CHROME_VERSION = "google_chrome_version";
    public static final String PREF_WEBKIT_VERSION = "webkit_version";
    public static final String PREF_JAVASCRIPT_VERSION = "javascript_version";
    public static final String PREF_EXECUTABLE_PATH = "executable_path";
    public static final String PREF_PROFILE_PATH = "profile_path";
    public static final String PREF_OS_VERSION = "os_version";
    public static final String PREF_SAVE_PASSWORDS = "save_passwords";
    public static final String PREF_NETWORK_PREDICTIONS = "network_predictions";
    public static final String PREF_HARDWARE_ACCELERATION = "hardware_acceleration";
    public static final String PREF_TEXT_SCALE = "text_scale";
    public static final String PREF_FORCE_ENABLE_ZOOM = "force_enable_zoom";
    public static final String PREF_AUTOFILL = "autofill";
    public static final String PREF_SEARCH_SUGGESTIONS = "search_suggestions";
    public static final String PREF_NAVIGATION_ERROR = "navigation_error";
    public static final String PREF_TRANSLATE_OVERRIDES = "translate_overrides";
    public static final String PREF_HOME_PAGE = "home_page";
    public static final String PREF_ENABLE_LOCATION = "enable_location";
    public static final String PREF_GOOGLE_LOCATION_SETTINGS = "google_location_settings";
    public static final String PREF_ENABLE_JAVASCRIPT = "enable_javascript";
    public static final String PREF_ENABLE_REMOTE_DEBUGGING = "enable_remote_debugging";
    public static final String PREF_LEARN_REMOTE_DEBUGGING = "learn_remote_debugging";
    public static final String PREF_DO_NOT_TRACK = "do_not_track";
    public static final String PREF_BANDWIDTH = "prefetch_bandwidth";
    public static final String PREF_BANDWIDTH_NO_CELLULAR = "prefetch_bandwidth_no_cellular";
    public static final String PREF_MANAGE_POPUP_EXCEPTIONS = "manage_popup_exceptions";
    public static final String PREF_BLOCK_POPUPS = "block_popups";
    public static final String PREF_TERMS_OF_SERVICE = "terms_of_service";
    public static final String PREF_OPEN_SOURCE_LICENSE = "open_source_license";
    public static final String PREF_LEARN_PRIVACY_FEATURES = "learn_privacy_features";
    /**
     * Set and read only through setRlzNotified and getRlzNotified, defaulting to false.
     */
    public static final String PREF_RLZ_NOTIFIED = "rlz_first_search_notified";
    public static final String DISPLAYED_DATA_REDUCTION_PROMO = "displayed_data_reduction_promo";

    public static final String PREF_CRASH_DUMP_UPLOAD = "crash_dump_upload";
    public static final String PREF_CRASH_DUMP_UPLOAD_NO_CELLULAR = "crash_dump_upload_no_cellular";

    /**
     * Holds the cached result of checkAllowPrerender; allowPrerender returns it without
     * recomputing while it exists.
     */
    public static final String ALLOW_PRERENDER = "allow_prefetch";

    // Accessibility preferences
    public static final String PREF_USER_SET_FORCE_ENABLE_ZOOM = "user_set_force_enable_zoom";

    // Calling
    public static final String PREF_VOICE_AND_VIDEO_CALLING = "voice_and_video_calling";

    // Web acceleration
    public static final String PREF_ENABLE_WEB_ACCELERATION = "enable_web_acceleration";
    public static final String PREF_LEARN_WEB_ACCELERATION = "learn_about_web_acceleration";

    // Translate
    public static final String PREF_ENABLE_TRANSLATE = "enable_translate";

    /**
     * Read by getFirstRunEulaAccepted as a fallback when native code does not report the EULA as
     * accepted.
     */
    public static final String FIRST_RUN_FLOW_COMPLETE = "first_run_flow";
    public static final String FIRST_RUN_EULA_ACCEPTED = "first_run_eula_accepted";
    public static final String PREF_IMPORT_AUTOFILL_CONTACT = "import_autofill_contact";
    public static final String PREF_ENABLE_TILT_SCROLL = "enable_tilt_scroll";
    public static final String PREF_OMAHA_FORCE_UPDATED = "omaha_force_updated";

    /**
     * Default SharedPreferences for mContext, shared by every reader in this class.
     */
    private final SharedPreferences mSharedPreferences;
    /**
     * One editor reused by many setters; each put is followed by apply in the same method, which
     * applies whatever this editor has pending at that moment.
     */
    private final SharedPreferences.Editor mSharedPreferencesEditor;
    private final Context mContext;
    /**
     * Starts true and is cleared by disableCrashUploading; nothing in this class sets it back, so
     * once cleared allowUploadCrashDumpNow returns false for the rest of the instance's life.
     */
    private boolean mCrashUploadingEnabled;

    /**
     * Lazily created on the first getInstance call and kept for the life of the process.
     */
    private static ChromePreferenceManager sPrefs;

    /**
     * Synchronized so that two threads calling first cannot build two instances; the context
     * passed on later calls is ignored, because the instance keeps the context from the first
     * call.
     */
    public static synchronized ChromePreferenceManager getInstance(Context context) {
        if (sPrefs == null) sPrefs = new ChromePreferenceManager(context);
        return sPrefs;
    }

    /**
     * Protected rather than private, so subclasses can build their own instance apart from the
     * shared one.
     */
    protected ChromePreferenceManager(Context context) {
        mContext = context;
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
        mSharedPreferencesEditor = mSharedPreferences.edit();
        mCrashUploadingEnabled = true;
    }

    /**
     * Walks through all of the views below a given view. Text views are set to multi-line
     * without ellipsizing so that the whole string is visible, and switches get the
     * preference header switch text appearance.
     * @param view To change settings for.
     */
    public static void changeViewStyle(View view, Context context) {
        // Recurses depth first through every descendant, so nested layouts are restyled as well.
        if (view instanceof ViewGroup) {
            ViewGroup rootView = (ViewGroup) view;
            for (int i = 0; i < rootView.getChildCount(); i++) {
                View childView = rootView.getChildAt(i);
                changeViewStyle(childView, context);
            }
        } else if (view.getClass().equals(TextView.class)) {
            TextView tempView = (TextView) view;
            tempView.setSingleLine(false);
            tempView.setEllipsize(null);
        } else if (view.getClass().equals(Switch.class)) {
            Switch tempSwitchView = (Switch) view;
            tempSwitchView.setSwitchTextAppearance(context,
                    R.style.PreferenceHeaderSwitchText);
        }
    }

    /**
     * Returns null when there is no active network, so every caller checks for null before use.
     */
    private NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    /**
     * Returns true if the first run flow has been marked as complete in shared preferences.
     */
    public boolean getFirstRunFlowComplete() {
        // Defaults to false when the key was never written, such as on a fresh install.
        return mSharedPreferences.getBoolean(FIRST_RUN_FLOW_COMPLETE, false);
    }

    /**
     * Returns true if EULA has been accepted by the user. If native code does not report it as
     * accepted, it falls back to the FIRST_RUN_FLOW_COMPLETE and FIRST_RUN_EULA_ACCEPTED
     * preferences. If it finds that EULA has been accepted that way, it also accepts EULA in
     * native code.
     */
    public boolean getFirstRunEulaAccepted() {
        // The native value takes priority; the local keys are consulted only when native code says
        // the EULA is not accepted.
        ChromeNativePreferences prefs = ChromeNativePreferences.getInstance();
        boolean isEulaAccepted = prefs.isFirstRunEulaAccepted();

        if (!isEulaAccepted) {
            // Either local flag counts as acceptance; it is then copied into native code so the
            // native check can answer on its own next time.
            if (getFirstRunFlowComplete() || mSharedPreferences.getBoolean(
                    FIRST_RUN_EULA_ACCEPTED, false)) {
                prefs.setEulaAccepted();
                isEulaAccepted = true;
            }
        }
        return isEulaAccepted;
    }

    /**
     * Returns true if a prerender is allowed by checking a flag saved in shared preferences.
     */
    public boolean allowPrerender() {
        // Once ALLOW_PRERENDER exists, later network changes do not affect the answer until
        // checkAllowPrerender or setAllowPrerendering writes the key again.
        if (mSharedPreferences.contains(ALLOW_PRERENDER)) {
            return mSharedPreferences.getBoolean(ALLOW_PRERENDER, false);
        }

        // First call only: computes the flag from the bandwidth setting and current network, and
        // stores it for later calls.
        return checkAllowPrerender();
    }

    /**
     * Returns true if it's ok to start uploading a crash dump now.
     */
    public boolean allowUploadCrashDumpNow() {
        // All three must hold: uploading not disabled, a connected network, and either the user's
        // setting or the "force-dump-upload" switch; the switch bypasses only the user's setting,
        // never the connectivity or the disabled flag.
        return mCrashUploadingEnabled
                && isNetworkAvailable()
                && (allowUploadCrashDump()
                        || CommandLine.getInstance().hasSwitch("force-dump-upload"));
    }

    /**
     * Returns true if it's ok to start uploading a crash dump.
     */
    private boolean allowUploadCrashDump() {
        // The answer depends on the user's setting and, for the Wi-Fi-only choice, on the current
        // network; false is returned unless a branch below allows it.
        boolean isUploadAllowed = false;
        // Devices with no mobile radio use a simple on/off key that defaults to off.
        if (!isMobileNetworkCapable()) {
            isUploadAllowed = mSharedPreferences.getBoolean(
                    PREF_CRASH_DUMP_UPLOAD_NO_CELLULAR, false);
        } else {
            String crashDumpNeverUploadValue =
                    mContext.getString(R.string.crash_dump_never_upload_value);
            String onlyWithWifiValue =
                    mContext.getString(R.string.crash_dump_only_with_wifi_value);
            String alwaysUploadValue =
                    mContext.getString(R.string.crash_dump_always_upload_value);
            // A missing key falls back to the never-upload value, so uploads stay off until the
            // user picks something.
            String uploadPreference = mSharedPreferences
                    .getString(PREF_CRASH_DUMP_UPLOAD, crashDumpNeverUploadValue);
            // Example: with the Wi-Fi-only value on a cellular connection the check fails and
            // false is returned; on Wi-Fi or Ethernet it returns true.
            if (uploadPreference.equals(alwaysUploadValue)
                    || (uploadPreference.equals(onlyWithWifiValue) && isWiFiOrEthernetNetwork())) {
                isUploadAllowed = true;
            }
        }
        return isUploadAllowed;
    }

    public void setFirstRunEulaAccepted(boolean accepted) {
        // The argument is ignored; EULA is always marked as accepted.
        ChromeNativePreferences.getInstance().setEulaAccepted();
    }

    /**
     * Uses its own fresh editor rather than the shared one, and apply writes the flag to memory at
     * once and to disk in the background.
     */
    public void setFirstRunFlowComplete(boolean complete) {
        SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
        sharedPreferencesEditor.putBoolean(FIRST_RUN_FLOW_COMPLETE, complete);
        sharedPreferencesEditor.apply();
    }

    /**
     * Computes whether prerendering is allowed now and caches the answer under ALLOW_PRERENDER for
     * allowPrerender.
     */
    public boolean checkAllowPrerender() {
        BandwidthType prefetchBandwidthPref;
        // Devices with a mobile radio store a bandwidth title; a missing key falls back to the
        // title of BandwidthType.DEFAULT.
        if (isMobileNetworkCapable()) {
            String bandwidthString = mSharedPreferences.getString(
                    PREF_BANDWIDTH, BandwidthType.DEFAULT.title());
            prefetchBandwidthPref = BandwidthType.GetBandwidthFromTitle(
                    bandwidthString);
        } else {
            // Devices without a mobile radio store a boolean that defaults to true, which maps to
            // always prerendering.
            if (mSharedPreferences.getBoolean(PREF_BANDWIDTH_NO_CELLULAR, true)) {
                prefetchBandwidthPref = BandwidthType.ALWAYS_PRERENDER;
            } else {
                prefetchBandwidthPref = BandwidthType.NEVER_PRERENDER;
            }
        }
        // Never-prerender blocks always; Wi-Fi-only allows only on a Wi-Fi or Ethernet connection;
        // any other type allows. Example: Wi-Fi-only on cellular gives false, on Wi-Fi gives true.
        boolean isPrerenderAllowed = (prefetchBandwidthPref != BandwidthType.NEVER_PRERENDER)
                && (prefetchBandwidthPref != BandwidthType.PRERENDER_ON_WIFI
                        || isWiFiOrEthernetNetwork());
        // Caching the result means the answer reflects the network at the moment of this call, not
        // at a later allowPrerender call.
        mSharedPreferencesEditor.putBoolean(ALLOW_PRERENDER, isPrerenderAllowed);
        mSharedPreferencesEditor.apply();

        return isPrerenderAllowed;
    }

    /**
     * Defaults to false, so the promo counts as not yet shown until it is recorded.
     */
    public boolean getDisplayedDataReductionPromo() {
        return mSharedPreferences.getBoolean(
                ChromePreferenceManager.DISPLAYED_DATA_REDUCTION_PROMO, false);
    }

    public void setDisplayedDataReductionPromo(boolean displayedPromo) {
        SharedPreferences.Editor sharedPreferencesEditor = mSharedPreferences.edit();
        sharedPreferencesEditor.putBoolean(ChromePreferenceManager.DISPLAYED_DATA_REDUCTION_PROMO,
                displayedPromo);
        sharedPreferencesEditor.apply();
    }

    /**
     * The caller supplies the fallback used when no home page has been stored.
     */
    public String getHomePage(String defaultHomePagePreference) {
        return mSharedPreferences.getString(PREF_HOME_PAGE, defaultHomePagePreference);
    }

    /**
     * Opens the settings activity directly on the website settings fragment.
     */
    public void openPopupExceptionsSettings() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setClassName(mContext, PreferenceHeaders.class.getName());
        intent.putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                WebsiteSettingsPreferences.class.getCanonicalName());
        // Brings an existing settings activity to the front instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        mContext.startActivity(intent);
    }

    public boolean getPrefTranslateOverrides() {
        // The refresh writes through the shared editor and apply updates the in-memory map before
        // returning, so the read below sees the native value and the default true only applies if
        // the key was never written.
        setSharedPreferenceValueFromNative();
        return mSharedPreferences.getBoolean(PREF_TRANSLATE_OVERRIDES, true);
    }

    /**
     * Like the other refreshing getters, this copies every mirrored setting from native, not just
     * this one, on each call.
     */
    public boolean getPrefSavePasswordsPreference() {
        setSharedPreferenceValueFromNative();
        return mSharedPreferences.getBoolean(PREF_SAVE_PASSWORDS, true);
    }

    /**
     * Updates the shared preferences from native and returns the stored search engine index.
     * @return The search engine index, or 0 if none is stored.
     */
    public int getPrefSearchEnginePreference() {
        setSharedPreferenceValueFromNative();
        return mSharedPreferences.getInt(PREF_SEARCH_ENGINE, 0);
    }

    /**
     * Routes a UI change to native code by the preference's key; most branches cast newValue to
     * Boolean, so a value of another type for those keys throws ClassCastException.
     */
    public void setPreferenceChanged(Preference pref, Object newValue) {
        if (PREF_ACCEPT_COOKIES.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setAllowCookiesEnabled((Boolean) newValue);
        } else if (PREF_ENABLE_LOCATION.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setAllowLocationEnabled((Boolean) newValue);
        } else if (PREF_ENABLE_JAVASCRIPT.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setJavaScriptEnabled(((Boolean) newValue));
        } else if (PREF_TEXT_SCALE.equals(pref.getKey())) {
            Context context = pref.getContext();
            // The slider value is scaled by the system font scale and then by the accessibility
            // multiplier. Example: slider 1.2, system scale 1.15 and multiplier 1.0 give a factor
            // of about 1.38.
            float fontSize = (Float) newValue * context.getResources().getConfiguration().fontScale;
            float fmult = AccessibilityPreferences.getFontScaleMultiplier(context);
            ChromeNativePreferences.getInstance().setFontScaleFactor(fmult * fontSize);
        } else if (PREF_FORCE_ENABLE_ZOOM.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setForceEnableZoom((Boolean) newValue);
        } else if (PREF_BANDWIDTH.equals(pref.getKey())) {
            // Stores the title only; the cached ALLOW_PRERENDER flag is left as it is, so
            // allowPrerender keeps its old answer until checkAllowPrerender or
            // setAllowPrerendering writes it.
            setPrefBandwidthPreference(newValue.toString());
        } else if (PREF_BLOCK_POPUPS.equals(pref.getKey())) {
            // Inverted: the UI switch means "block", while native code stores "allow".
            ChromeNativePreferences.getInstance().setAllowPopupsEnabled(!(Boolean) newValue);
        } else if (PREF_VOICE_AND_VIDEO_CALLING.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setVoiceAndVideoCallingEnabled((Boolean) newValue);
        } else if (PREF_SEARCH_SUGGESTIONS.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setSearchSuggestEnabled((Boolean) newValue);
        } else if (PREF_NETWORK_PREDICTIONS.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setNetworkPredictionEnabled((Boolean) newValue);
        } else if (PREF_NAVIGATION_ERROR.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setResolveNavigationErrorEnabled(
                    (Boolean) newValue);
        } else if (PREF_ENABLE_REMOTE_DEBUGGING.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setRemoteDebuggingEnabled((Boolean) newValue);
        } else if (PREF_ENABLE_WEB_ACCELERATION.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setSpdyProxyEnabled((Boolean) newValue);
        } else if (PREF_DO_NOT_TRACK.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setDoNotTrackEnabled((Boolean) newValue);
        } else if (PREF_ENABLE_TRANSLATE.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().setTranslateEnabled((Boolean) newValue);
        } else if (PREF_TRANSLATE_OVERRIDES.equals(pref.getKey())) {
            ChromeNativePreferences.getInstance().resetTranslateDefaults((Boolean) newValue);
        } else if (ChromePreferenceManager.PREF_CRASH_DUMP_UPLOAD_NO_CELLULAR.equals(pref.getKey())) {
            // On devices without a mobile radio the crash setting is a plain switch, sent straight
            // to native code.
            ChromeNativePreferences.getInstance().setCrashReporting((Boolean) newValue);
        } else if (ChromePreferenceManager.PREF_CRASH_DUMP_UPLOAD.equals(pref.getKey())) {
            String crashDumpNeverUploadValue =
                    mContext.getString(R.string.crash_dump_never_upload_value);
            // Any choice other than never-upload turns native crash reporting on, including the
            // Wi-Fi-only choice; network checks for that case happen in allowUploadCrashDump.
            boolean isUploadAllowed = !newValue.equals(crashDumpNeverUploadValue);
            ChromeNativePreferences.getInstance().setCrashReporting(isUploadAllowed);
        } else {
            // Every key routed here must have a branch above; an unlisted key fails hard instead
            // of being ignored quietly.
            throw new AssertionError("This should never be reached!");
        }
    }

    public boolean getPrefEnableWebAccelerationPreference() {
        setSharedPreferenceValueFromNative();
        return mSharedPreferences.getBoolean(PREF_ENABLE_WEB_ACCELERATION, true);
    }

    /**
     * Reads the raw stored choice with no native refresh; never-upload is the fallback when no
     * choice is stored.
     */
    public String getPrefCrashDumpUploadPreference() {
        String crashDumpNeverUploadValue =
                mContext.getString(R.string.crash_dump_never_upload_value);
        return mSharedPreferences.getString(
                ChromePreferenceManager.PREF_CRASH_DUMP_UPLOAD, crashDumpNeverUploadValue);
    }

    /**
     * @return Whether or not to enable translate.
     */
    public boolean getPrefEnableTranslate() {
        setSharedPreferenceValueFromNative();
        return mSharedPreferences.getBoolean(PREF_ENABLE_TRANSLATE, true);
    }

    /**
     * @return Whether or not the user has been notified of the ability to permanently alter the
     *         zoom state.
     */
    public boolean getPrefUserSetForceEnableZoom() {
        // Defaults to false, meaning the user has not yet been told about the zoom option.
        return mSharedPreferences.getBoolean(PREF_USER_SET_FORCE_ENABLE_ZOOM, false);
    }

    /**
     * @param value New value for whether or not the user has been notified of the ability to
     *         permanently alter the zoom state.
     */
    public void setPrefUserSetForceEnableZoom(boolean value) {
        // Written through the shared editor, so anything else pending on it is applied here too.
        mSharedPreferencesEditor.putBoolean(PREF_USER_SET_FORCE_ENABLE_ZOOM, value);
        mSharedPreferencesEditor.apply();
    }

    /**
     * @return Whether or not Omaha has been force updated.
     */
    public boolean getPrefOmahaForceUpdated() {
        // Defaults to false until setPrefOmahaForceUpdated stores true.
        return mSharedPreferences.getBoolean(PREF_OMAHA_FORCE_UPDATED, false);
    }

    /**
     * @param value New value for whether or not Omaha has been force updated.
     */
    public void setPrefOmahaForceUpdated(boolean value) {
        mSharedPreferencesEditor.putBoolean(PREF_OMAHA_FORCE_UPDATED, value);
        mSharedPreferencesEditor.apply();
    }

    /**
     * @return The stored bandwidth preference title, prerendering on WiFi by default.
     */
    public String getPrefBandwidthPreference() {
        // The fallback here is the Wi-Fi-only title, while checkAllowPrerender falls back to
        // BandwidthType.DEFAULT for the same missing key.
        return mSharedPreferences.getString(
                PREF_BANDWIDTH, BandwidthType.PRERENDER_ON_WIFI.title());
    }

    /**
     * Set the bandwidth preference.
     * @param value New value to use for the bandwidth preference.
     */
    public void setPrefBandwidthPreference(String value) {
        mSharedPreferencesEditor.putString(PREF_BANDWIDTH, value);
        mSharedPreferencesEditor.apply();
    }

    /**
     * Set allow prerendering flag.
     * @param value The value to be stored.
     */
    void setAllowPrerendering(boolean value) {
        // Overwrites the cached flag read by allowPrerender directly, without consulting the
        // bandwidth setting or the network.
        mSharedPreferencesEditor.putBoolean(ALLOW_PRERENDER, value);
        mSharedPreferencesEditor.apply();
    }

    /**
     * Returns true if the current network has a fast enough connectivity. WiFi, Ethernet,
     * WiMAX and LTE count as fast.
     */
    public boolean isFastNetwork() {
        // False when there is no active network or the type is not matched below.
        boolean isFastNetwork = false;
        NetworkInfo networkInfo = getActiveNetworkInfo();
        if (networkInfo != null) {
            int networkType = networkInfo.getType();
            if (networkType == ConnectivityManager.TYPE_WIFI
                    || networkType == ConnectivityManager.TYPE_ETHERNET
                    || networkType == ConnectivityManager.TYPE_WIMAX) {
                isFastNetwork = true;
            } else if (networkType == ConnectivityManager.TYPE_MOBILE) {
                int networkSubType = networkInfo.getSubtype();
                // On mobile data only the LTE subtype counts as fast; any other subtype, such as
                // HSPA or UMTS, returns false.
                if (networkSubType == TelephonyManager.NETWORK_TYPE_LTE) {
                    isFastNetwork = true;
                }
            }
        }
        return isFastNetwork;
    }

    /**
     * Reports whether the device has a mobile network type at all, whether or not it is connected;
     * this selects which crash and bandwidth keys apply.
     */
    public boolean isMobileNetworkCapable() {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null;
    }

    /**
     * WiMAX and mobile connections do not count here, unlike in isFastNetwork.
     */
    public boolean isWiFiOrEthernetNetwork() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return networkInfo != null
                && ((networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
                || (networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET));
    }

    /**
     * Requires an active network that is also connected; one that is still connecting returns
     * false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = getActiveNetworkInfo();
        return (networkInfo != null && networkInfo.isConnected());
    }

    /**
     * Mirrors the storage layout used by allowUploadCrashDump but checks only the setting, not the
     * network: Wi-Fi-only on cellular returns false here even though no upload is allowed.
     */
    public boolean isNeverUploadCrashDump() {
        boolean isNeverUpload = false;
        if (!isMobileNetworkCapable()) {
            // A missing no-cellular key reads as false, so it counts as never uploading.
            isNeverUpload = !mSharedPreferences.getBoolean(
                    ChromePreferenceManager.PREF_CRASH_DUMP_UPLOAD_NO_CELLULAR, false);
        } else {
            String crashDumpNeverUploadValue =
                    mContext.getString(R.string.crash_dump_never_upload_value);
            isNeverUpload = mSharedPreferences.getString(
                    ChromePreferenceManager.PREF_CRASH_DUMP_UPLOAD,
                    crashDumpNeverUploadValue).equals(crashDumpNeverUploadValue);
        }
        return isNeverUpload;
    }

    /**
     * Prevents uploading crash dumps.
     */
    public void disableCrashUploading() {
        mCrashUploadingEnabled = false;
    }

    /**
     * Builds a label such as "MOBILE.LTE", or just "WIFI" when the subtype name is empty.
     */
    public String getNetworkType() {
        String type = "Disconnected";
        NetworkInfo networkInfo = getActiveNetworkInfo();
        // A missing or not-yet-connected network keeps the "Disconnected" label.
        if (networkInfo != null && networkInfo.isConnected()) {
            type = networkInfo.getTypeName();
            final String subtypeName = networkInfo.getSubtypeName();
            if (!TextUtils.isEmpty(subtypeName)) {
                type += "." + subtypeName;
            }
        }

        return type;
    }

    /**
     * Updates the shared preferences from native and returns whether autofill is enabled.
     * @return Whether autofill is enabled.
     */
    public boolean getPrefAutofillPreference() {
        setSharedPreferenceValueFromNative();
        return mSharedPreferences.getBoolean(PREF_AUTOFILL, true);
    }

    /**
     * Changes only the native service; PREF_SEARCH_ENGINE is updated later by a refreshing getter
     * or by setSharedPreferenceValueFromNativeForSearchEngine.
     */
    public void setSearchEngine(int index) {
        TemplateUrlService.getInstance().setSearchEngine(index);
        // Broadcast right after the change, so listeners read the new engine from the service.
        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.DEFAULT_SEARCH_ENGINE_CHANGED);
    }

    public void setWebAccelerationEnabled(Boolean value) {
        ChromeNativePreferences.getInstance().setSpdyProxyEnabled(value);
    }

    /**
     * Updates the Chrome preferences with the current native stored value.
     */
    public void setSharedPreferenceValueFromNative() {
        // Native state is reloaded first, so the getters below return current values rather than
        // stale ones.
        ChromeNativePreferences.getInstance().update();
        mSharedPreferencesEditor.putInt(
                PREF_SEARCH_ENGINE, TemplateUrlService.getInstance().getSearchEngine());
        mSharedPreferencesEditor.putBoolean(
                PREF_ACCEPT_COOKIES,
                ChromeNativePreferences.getInstance().isAcceptCookiesEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_SAVE_PASSWORDS,
                ChromeNativePreferences.getInstance().isRememberPasswordsEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_AUTOFILL,
                ChromeNativePreferences.getInstance().isAutofillEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_DO_NOT_TRACK,
                ChromeNativePreferences.getInstance().isDoNotTrackEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_ENABLE_LOCATION,
                ChromeNativePreferences.getInstance().isAllowLocationEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_ENABLE_JAVASCRIPT,
                ChromeNativePreferences.getInstance().javaScriptEnabled());
        // Stored inverted, matching the inversion in setPreferenceChanged, so the UI switch shows
        // "block".
        mSharedPreferencesEditor.putBoolean(
                PREF_BLOCK_POPUPS,
                !ChromeNativePreferences.getInstance().popupsEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_VOICE_AND_VIDEO_CALLING,
                ChromeNativePreferences.getInstance().voiceAndVideoCallingEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_SEARCH_SUGGESTIONS,
                ChromeNativePreferences.getInstance().isSearchSuggestEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_NETWORK_PREDICTIONS,
                ChromeNativePreferences.getInstance().isNetworkPredictionEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_NAVIGATION_ERROR,
                ChromeNativePreferences.getInstance().isResolveNavigationErrorEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_ENABLE_REMOTE_DEBUGGING,
                ChromeNativePreferences.getInstance().isRemoteDebuggingEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_ENABLE_WEB_ACCELERATION,
                ChromeNativePreferences.getInstance().isSpdyProxyEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_FORCE_ENABLE_ZOOM,
                ChromeNativePreferences.getInstance().getForceEnableZoom());
        mSharedPreferencesEditor.putBoolean(
                PREF_ENABLE_TRANSLATE,
                ChromeNativePreferences.getInstance().isTranslateEnabled());
        mSharedPreferencesEditor.putBoolean(
                PREF_TRANSLATE_OVERRIDES,
                ChromeNativePreferences.getInstance().hasTranslateOverrides());
        // One apply for all the puts above, so the in-memory map gets every mirrored value in a
        // single batch.
        mSharedPreferencesEditor.apply();
    }

    /**
     * Refreshes only the search engine index, without reloading native settings first.
     */
    public void setSharedPreferenceValueFromNativeForSearchEngine() {
            mSharedPreferencesEditor.putInt(PREF_SEARCH_ENGINE,
                    TemplateUrlService.getInstance().getSearchEngine());
            mSharedPreferencesEditor.apply();
    }

    /**
     * Writes straight to native code; PREF_AUTOFILL is updated on the next refresh.
     */
    public void setAutofillEnabled(Boolean enabled) {
        ChromeNativePreferences.getInstance().setAutoFillEnabled(enabled);
    }

    /**
     * Kept only in SharedPreferences; native code never sees this flag.
     */
    public void setRlzNotified(boolean notified) {
        mSharedPreferencesEditor.putBoolean(PREF_RLZ_NOTIFIED, notified);
        mSharedPreferencesEditor.apply();
    }

    public boolean getRlzNotified() {
        return mSharedPreferences.getBoolean(PREF_RLZ_NOTIFIED, false);
    }

    /**
     * Like the other direct setters, this skips the local copy, which catches up on the next call
     * to setSharedPreferenceValueFromNative.
     */
    public void setDoNotTrackEnabled(Boolean enabled) {
        ChromeNativePreferences.getInstance().setDoNotTrackEnabled(enabled);
    }

    public void setTranslate(boolean value) {
        ChromeNativePreferences.getInstance().setTranslateEnabled(value);
    }

    public void setRememberPasswordsEnabled(Boolean enabled) {
        ChromeNativePreferences.getInstance().setRememberPasswordsEnabled(enabled);
    }

    /**
     * Refreshes from native before reading, so the default true only matters if the key has never
     * been written.
     */
    public boolean getPrefDoNotTrackPreference() {
        setSharedPreferenceValueFromNative();
        return mSharedPreferences.getBoolean(PREF_DO_NOT_TRACK, true);
    }
}
