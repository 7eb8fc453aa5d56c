package com.google.android.apps.chrome;

import android.content.SharedPreferences;
import android.os.Message;
import android.preference.PreferenceManager;

import com.google.android.apps.chrome.firstrun.FirstRunUtil;
import com.google.android.apps.chrome.infobar.UmaStatsOptInInfoBar;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

import org.chromium.base.ActivityStatus;

// Counts page loads and, once enough have happened, shows an infobar asking
// the user to opt in to uploading usage statistics and crash dumps.
public class UmaStatsOptInListener implements ActivityStatus.StateListener {
    // Show the opt-in after we've loaded enough pages.  This counts loads
    // from previous runs of the application.
    public static final String PAGE_LOADS_UMA_OPT_IN = "Pages towards showing uma info bar";
    /**
     * The infobar shows when mCount reaches this value, so a saved count of 5 needs 15 more loads.
     */
    private static final int PAGE_LOADS_TO_SHOW = 20;

    SharedPreferences mPrefs;
    int mCount;
    private Main mMain;
    private UmaStatsOptInInfoBar mInfoBar;

    private final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ChromeNotificationCenter.PAGE_LOAD_FINISHED) {
                mCount++;
                if (mCount >= PAGE_LOADS_TO_SHOW) {
                    // Update the counter before opening the infobar in case
                    // addInfoBar leads to processing a message.
                    mCount = -1;

                    // Unregisters the handler and state listener and stores -1 before the infobar
                    // is added, so later messages no longer count and this path shows the infobar
                    // only once.
                    UmaStatsOptInListener.this.onUserResponse();

                    showUmaStatsOptInInfoBar();
                } else {
                    // The count is saved on every message below the threshold so progress carries
                    // over to later runs, where it comes back in through the constructor.
                    mPrefs.edit().putInt(PAGE_LOADS_UMA_OPT_IN, mCount).apply();
                }
            }
        }
    };

    public UmaStatsOptInListener(Main main, int loadsTowardsOptIn) {
        mMain = main;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(mMain);
        mCount = loadsTowardsOptIn;

        // Check if we should show the info bar.
        if (!ChromePreferenceManager.getInstance(mMain).isNeverUploadCrashDump()) {
            // The user is not set to never upload crash dumps, so there is
            // no need to keep track of page loads any longer.
            onUserResponse();
        } else {
            // The user hasn't opted in, so start tracking the number of
            // page loads.
            handleNotifications(true);
            ActivityStatus.registerStateListener(this);
        }
    }

    private void handleNotifications(boolean addNotifications) {
        if (addNotifications) {
            ChromeNotificationCenter.registerForNotification(
                    ChromeNotificationCenter.PAGE_LOAD_FINISHED, mNotificationHandler);
        } else {
            ChromeNotificationCenter.unregisterForNotification(
                    ChromeNotificationCenter.PAGE_LOAD_FINISHED, mNotificationHandler);
        }
    }

    final void showUmaStatsOptInInfoBar() {
        TabModelSelector tabModelSelector = mMain.getTabModelSelector();

        if (tabModelSelector != null) {
            Tab currentTab = tabModelSelector.getCurrentTab();

            // No infobar is added if one is already on the current tab. If one is on another tab,
            // it is dismissed first.
            if (currentTab != null
                    && (mInfoBar == null || currentTab.getId() != mInfoBar.getTabId())) {
                // Only one of these is allowed at a time.
                if (mInfoBar != null) {
                    mInfoBar.dismiss();
                }

                mInfoBar = new UmaStatsOptInInfoBar(this);
                // Keeps the infobar open when the tab navigates.
                mInfoBar.setExpireOnNavigation(false);
                currentTab.addInfoBar(mInfoBar);
            }
        }
    }

    /**
     * Listens to PAGE_LOAD_FINISHED only in states 1 to 3 and unregisters in every other state.
     */
    @Override
    public void onActivityStateChange(int newState) {
        // Observe notifications only in activity states 1 to 3, stop
        // otherwise.
        handleNotifications(
                (newState == 1)
                || (newState == 2)
                || (newState == 3)
        );
    }

    public void onClick() {
        FirstRunUtil.setCrashUploadPreference(mMain, true);
        mInfoBar.dismiss();
        onUserResponse();
    }

    public void onUserResponse() {
        // A stored -1 records that the user has responded.
        mPrefs.edit().putInt(PAGE_LOADS_UMA_OPT_IN, -1).apply();
        handleNotifications(false);
        ActivityStatus.unregisterStateListener(this);
    }
}
