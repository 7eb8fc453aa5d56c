/*
 * Runs the browser activity: onCreate builds the views, the tab model selector and the start-up
 * snapshot, then hands start-up to the initializer continuation. That continuation also receives
 * each later resume, pause, new intent, activity result and destroy. Until mUIInitialized is set,
 * no snapshot is taken and Back, the key shortcuts and the menu fall through to the superclass.
 * While mIntentHandlerParameters is non-null, URL and search requests are stored in it; otherwise
 * they are sent to the tab models by open type. Tab-creating work from keys, menu items and Back
 * is posted to mHandler rather than run inside the event.
 */
package com.google.android.apps.chrome;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;

import com.google.android.apps.chrome.firstrun.FirstRunExperienceActivityPhone;
import com.google.android.apps.chrome.firstrun.FirstRunExperienceActivityTablet;
import com.google.android.apps.chrome.firstrun.FirstRunUtil;
import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;
import com.google.android.apps.chrome.importbookmarks.BookmarkImporter;
import com.google.android.apps.chrome.infobar.MessageInfoBar;
import com.google.android.apps.chrome.omnibox.LocationBar;
import com.google.android.apps.chrome.partnerbookmarks.PartnerBookmarksShim;
import com.google.android.apps.chrome.preferences.ChromeNativePreferences;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;
import com.google.android.apps.chrome.preferences.PreferenceHeaders;
import com.google.android.apps.chrome.services.AccountAdder;
import com.google.android.apps.chrome.snapshot.SnapshotArchiveManager;
import com.google.android.apps.chrome.sync.ui.SyncChooseAccountFragment;
import com.google.android.apps.chrome.tabs.TabsView;
import com.google.android.apps.chrome.uma.UmaSessionStats;
import com.google.android.apps.chrome.widget.ControlContainer;
import com.google.android.apps.chrome.widget.accessibility.AccessibilityOverviewLayout;
import com.google.android.apps.chrome.widget.bubble.WelcomePageTooltips;
import com.google.android.apps.chrome.widget.findinpage.FindToolbarWrapper;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import org.chromium.base.ActivityStatus;
import org.chromium.chrome.browser.search_engines.TemplateUrlService;
import org.chromium.content.browser.DeviceUtils;
import org.chromium.content.common.CommandLine;
import org.chromium.sync.signin.AccountManagerHelper;

/**
 * The browser's main screen: the toolbar over the current tab's page. Start-up goes on in
 * {@link Main$InitializerContinuation} (the engine's library, loaded in the background) and then
 * {@link Main$MainWithNative} (the steps that need it); until it ends, intents, activity results
 * and resumes wait. Intents open URLs and searches through the {@link IntentHandler}.
 */
public class Main extends ChromeActivity implements IntentHandler.IntentHandlerDelegate,
        SyncChooseAccountFragment.Listener {
    private static final String TAG = "Main";
    /**
     * Switches are read from this file only when nothing has initialized the command line before
     * onCreate runs.
     */
    private static final String COMMAND_LINE_FILE = "/data/local/chrome-command-line";
    /**
     * Key in the default shared preferences for the build fingerprint seen on the previous call of
     * importBookmarksAfterOTAIfNeeded.
     */
    private static final String PREF_SYSTEM_FINGERPRINT = "system_fingerprint";

    /** The notifications that {@link Main$9} handles. */
    static int[] NOTIFICATIONS = {
            ChromeNotificationCenter.TAB_CONTEXTUAL_ACTION_BAR_STATE_CHANGED,
            ChromeNotificationCenter.TAB_CRASHED, ChromeNotificationCenter.PAGE_LOAD_STARTED,
            ChromeNotificationCenter.LOAD_STOPPED, ChromeNotificationCenter.PAGE_LOAD_FINISHED,
            ChromeNotificationCenter.TABS_STATE_LOADED,
            ChromeNotificationCenter.VOICE_SEARCH_START_REQUEST};

    /**
     * Built on the thread that creates the activity, so posted runnables run later on that
     * thread's looper, after the current event returns.
     */
    final Handler mHandler = new Handler();
    /**
     * onDestroy unregisters this handler for exactly the ids in NOTIFICATIONS.
     */
    final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new Main$9(this);
    /**
     * Set at the end of onCreate; every later lifecycle call, intent and activity result is
     * forwarded to it.
     */
    Main$InitializerContinuation mInitializerContinuation;
    /**
     * Added to the control container's view tree observer in onCreate.
     */
    ViewTreeObserver.OnPreDrawListener mFirstDrawListener;
    ControlContainer mControlContainer;
    ViewGroup mContentContainer;
    Toolbar mToolbar;
    CompositorViewHolder mCompositorViewHolder;
    /**
     * In onCreate this and mTabsView are both set to the compositor view holder, so the three
     * fields refer to one view.
     */
    ContentViewHolder mContentViewHolder;
    TabsView mTabsView;
    ContextualMenuBar mContextualMenuBar;
    StartUpSnapshotHandler mStartUpSnapshotHandler;
    ChromeWindow mChromeWindow;
    TabModelSelectorImpl mTabModelSelectorImpl;
    IntentHandler mIntentHandler;
    /**
     * While non-null, processUrlViewIntent and processWebSearchIntent store their arguments here
     * and return without acting.
     */
    Main$IntentHandlerParameters mIntentHandlerParameters;
    ThumbnailCache mThumbnailCache;
    PartnerBookmarksShim mPartnerBookmarksShim;
    FullscreenManager mFullscreenManager;
    FindToolbarWrapper mFindToolbarWrapper;
    /**
     * Built lazily by getAndSetupOverviewLayout, but onBackPressed reads this field directly once
     * the UI is initialized and the old tab strip is not shown.
     */
    OverviewBehavior mOverviewBehavior;
    View mMenuAnchor;
    UmaSessionStats mUmaSessionStats;
    UmaStatsOptInListener mUmaStatsOptInListener;
    /**
     * Null until created, so every lifecycle and memory callback checks it before forwarding.
     */
    MemoryUsageMonitor mMemoryUsageMonitor;
    int mCurrentOrientation;
    boolean mDestroyed;
    boolean mDeferedStartupNotified;
    boolean mShowUpdateInfoBar;
    /**
     * Saved under "First run is running" in onSaveInstanceState; launchFirstRunExperience sets it
     * when it starts the first-run screens.
     */
    boolean mIsOnFirstRun;
    boolean mIsTablet;
    boolean mCreatedTabOnStartup;
    /**
     * Until true, onPause takes no snapshot, and Back, Ctrl shortcuts, the Menu key and
     * showPopupMenu do nothing of their own.
     */
    boolean mUIInitialized;
    /**
     * True only on tablets without the enable-compositor-tab-strip switch; then Back never hides
     * the overview.
     */
    boolean mShowingOldTabStrip;

    private final GpuProfiler mGpuProfiler = new GpuProfiler();
    private final PowerBroadcastReceiver mPowerBroadcastReceiver = new PowerBroadcastReceiver();
    private final ConnectionChangeReceiver mConnectionChangeReceiver =
            new ConnectionChangeReceiver();
    /**
     * The last popup built; showPopupMenu builds no new one while this is showing, and hideMenus
     * dismisses it.
     */
    private PopupWindow mPopupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each lifecycle state is reported to ActivityStatus after the superclass call for that
        // state.
        ActivityStatus.onStateChange(this, ActivityStatus.CREATED);
        // The command line must be ready before the switch checks that follow, for the tab strip
        // and for disable-fre.
        if (!CommandLine.isInitialized()) CommandLine.initFromFile(COMMAND_LINE_FILE);
        mIsTablet = DeviceUtils.isTablet(this);
        mShowingOldTabStrip = mIsTablet
                && !CommandLine.getInstance().hasSwitch("enable-compositor-tab-strip");
        mIsOnFirstRun = isFirstRunNeeded();
        setContentView(R.layout.main);
        mControlContainer = (ControlContainer) findViewById(R.id.control_container);
        mContentContainer = (ViewGroup) findViewById(R.id.content_container);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mCompositorViewHolder = (CompositorViewHolder) findViewById(R.id.compositor_view_holder);
        mContentViewHolder = mCompositorViewHolder;
        mTabsView = mCompositorViewHolder;
        mTabModelSelectorImpl = new TabModelSelectorImpl(this);
        // The selector is registered with the activity before the toolbar delegate is given the
        // same instance.
        setTabModelSelector(mTabModelSelectorImpl);
        mToolbar.getDelegate().setTabModelSelector(mTabModelSelectorImpl);
        mChromeWindow = new ChromeWindow(this);
        mContextualMenuBar = new ContextualMenuBar(this);
        mStartUpSnapshotHandler = new StartUpSnapshotHandler(this);
        // The snapshot is prepared before it is offered to the content container;
        // onAttachedToWindow and onPause use the same handler.
        mStartUpSnapshotHandler.prepareSnapshot();
        mStartUpSnapshotHandler.addSnapshotIfReady(mContentContainer);
        mFirstDrawListener = new Main$3(this);
        mControlContainer.getViewTreeObserver().addOnPreDrawListener(mFirstDrawListener);
        // Created after all the fields above are set, then started at once with the saved state it
        // was given.
        mInitializerContinuation = new Main$InitializerContinuation(this, savedInstanceState);
        mInitializerContinuation.startBackgroundTasks();
    }

    private boolean isFirstRunNeeded() {
        // Example: flow not completed and no disable-fre switch gives true; a completed flow or
        // the switch gives false.
        return !ChromePreferenceManager.getInstance(this).getFirstRunFlowComplete()
                && !CommandLine.getInstance().hasSwitch("disable-fre");
    }

    @Override
    protected void onStart() {
        super.onStart();
        ActivityStatus.onStateChange(this, ActivityStatus.STARTED);
    }

    /** A snapshot of the last page is shown from the start, with the page's URL. */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mStartUpSnapshotHandler.showLastUrlIfReady();
    }

    @Override
    public void onResume() {
        super.onResume();
        ActivityStatus.onStateChange(this, ActivityStatus.RESUMED);
        AccessibilityOverviewLayout.onResume(this);
        // The continuation sees the resume after the superclass and ActivityStatus have.
        mInitializerContinuation.onResume();
    }

    /** The page's snapshot is taken for the next start before the page pauses. */
    @Override
    public void onPause() {
        // The snapshot is taken before the continuation and the superclass are paused.
        if (mUIInitialized) mStartUpSnapshotHandler.takeSnapshot();
        mInitializerContinuation.onPause();
        super.onPause();
        ActivityStatus.onStateChange(this, ActivityStatus.PAUSED);
    }

    @Override
    protected void onStop() {
        if (mMemoryUsageMonitor != null) mMemoryUsageMonitor.onStop();
        super.onStop();
        ActivityStatus.onStateChange(this, ActivityStatus.STOPPED);
    }

    @Override
    protected void onDestroy() {
        // Set before any teardown below runs.
        mDestroyed = true;
        mInitializerContinuation.onDestroy();
        WelcomePageTooltips.destroy();
        if (mMemoryUsageMonitor != null) mMemoryUsageMonitor.destroy();
        // Uses the same array so every id this handler listens for is removed.
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.APP_ON_DESTORY);
        // The popup is dismissed while the activity's window still exists, before the superclass
        // destroys it.
        hideMenus();
        super.onDestroy();
        ActivityStatus.onStateChange(this, ActivityStatus.DESTROYED);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mInitializerContinuation.onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No superclass call: every result, including request codes 101 from the first run and 102
        // from the account adder, goes to the continuation.
        mInitializerContinuation.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("First run is running", mIsOnFirstRun);
        try {
            // If the incognito key cannot be written, the error is logged and the rest of the
            // state is still saved.
            Tab.saveEncryptionKey(outState);
        } catch (GeneralSecurityException e) {
            Log.e(TAG, "No key for the incognito tabs' state", e);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMemoryUsageMonitor != null) mMemoryUsageMonitor.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (mMemoryUsageMonitor != null) mMemoryUsageMonitor.onTrimMemory(level);
    }

    @Override
    public FullscreenManager getFullscreenManager() {
        return mFullscreenManager;
    }

    public LocationBar getLocationBar() {
        return mToolbar.getDelegate().getLocationBar();
    }

    public boolean isOnFirstRun() {
        return mIsOnFirstRun;
    }

    GpuProfiler getGpuProfiler() {
        return mGpuProfiler;
    }

    PowerBroadcastReceiver getPowerBroadcastReceiver() {
        return mPowerBroadcastReceiver;
    }

    ConnectionChangeReceiver getConnectionChangeReceiver() {
        return mConnectionChangeReceiver;
    }

    /** The overview of the tabs, the layout manager's unless the tab strip took its place. */
    OverviewBehavior getAndSetupOverviewLayout() {
        // The layout manager's overview behavior is fetched and given the content view holder
        // once; later calls return the cached object.
        if (mOverviewBehavior == null) {
            mOverviewBehavior = mTabsView.getLayoutManager().getOverviewBehavior();
            mOverviewBehavior.setChromeViewHolder(mContentViewHolder);
        }
        return mOverviewBehavior;
    }

    // Start-up.

    /** Shown when the engine's library cannot load; leaving it closes the browser. */
    void showInvalidStartupErrorDialog(int messageResId) {
        new AlertDialog.Builder(this).setMessage(messageResId)
                .setOnCancelListener(new Main$1(this))
                .setPositiveButton(R.string.ok, new Main$2(this)).show();
    }

    /** Starts the first-run screens until they have been completed once. */
    void launchFirstRunExperience() {
        // The check is repeated, so a completed flow or the disable-fre switch makes this a no-op
        // and leaves mIsOnFirstRun unchanged.
        if (!isFirstRunNeeded()) return;
        mIsOnFirstRun = true;
        // Request code 101; the result reaches onActivityResult and then the continuation.
        startActivityForResult(new Intent(this, mIsTablet ? FirstRunExperienceActivityTablet.class
                : FirstRunExperienceActivityPhone.class), 101);
    }

    /** The welcome page, for a first run that restored no tabs. */
    void launchWelcomePage() {
        // Always the normal model, whichever model is selected.
        getTabModelSelector().getModel(false).launchUrl("chrome://welcome/", null,
                TabModel$TabLaunchType.FROM_MENU);
    }

    /**
     * Offers the data-reduction proxy once, after the first run, where the device has mobile
     * data.
     */
    void launchDataReductionPromo() {
        final ChromePreferenceManager prefs = ChromePreferenceManager.getInstance(this);
        ChromeNativePreferences nativePrefs = ChromeNativePreferences.getInstance();
        // Any one condition skips the promo: a first run in progress, the promo already shown, no
        // mobile network, the proxy unavailable, or the proxy already on.
        if (mIsOnFirstRun || prefs.getDisplayedDataReductionPromo()
                || !prefs.isMobileNetworkCapable() || !nativePrefs.isSpdyProxyAvailable()
                || nativePrefs.isSpdyProxyEnabled()) {
            return;
        }
        // The flag is stored before the dialog opens, so the promo counts as shown even if the
        // user cancels or dismisses it.
        prefs.setDisplayedDataReductionPromo(true);
        new AlertDialog.Builder(this).setTitle(R.string.data_reduction_save_bandwidth_title)
                .setMessage(R.string.data_reduction_save_bandwidth_label)
                .setPositiveButton(R.string.data_reduction_enable_button,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button turns web acceleration on; Cancel just
                                // closes the dialog.
                                prefs.setWebAccelerationEnabled(true);
                            }
                        })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /** The work that waits until the browser is up: off the UI thread. */
    void onDeferredStartup() {
        // One task runs on the shared thread pool, so it may run alongside other background tasks;
        // the other is queued on the handler's thread.
        new Main$6(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        mHandler.post(new Main$7(this));
    }

    /** Records that the omnibox can be used, once start-up has ended. */
    void recordOmniboxInteractionStats() {
        UmaRecordAction.recordUserAction("MobileStartup.OmniboxInteractive");
    }

    /**
     * After a system update the platform browser's bookmarks are imported again. Runs off the UI
     * thread.
     */
    void importBookmarksAfterOTAIfNeeded() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // No stored value means no import: only a stored fingerprint that differs from the current
        // build triggers one.
        String fingerprint = prefs.getString(PREF_SYSTEM_FINGERPRINT, null);
        if (fingerprint != null && !fingerprint.equals(Build.FINGERPRINT)) {
            new BookmarkImporter(this).importBookmarks();
        }
        // The current fingerprint is stored on every call, so one update causes one import; e.g.
        // stored A, build B: import, then B is stored and the next call imports nothing.
        prefs.edit().putString(PREF_SYSTEM_FINGERPRINT, Build.FINGERPRINT).apply();
    }

    /**
     * Whether a newer version is to be announced. The update service (the app store's) is not
     * part of this device and offers none, so no update is announced.
     */
    void checkIfUpdateInfobarNecessary() {
        // Always false here, so showUpdateInfobarIfNecessary never posts the infobar.
        mShowUpdateInfoBar = false;
    }

    void showUpdateInfobarIfNecessary() {
        if (mShowUpdateInfoBar) mHandler.post(new Main$8(this));
    }

    /** @return Whether the update infobar is shown on the current tab. */
    boolean showUpdateInfoBar() {
        Tab tab = getCurrentTab();
        // With no current tab nothing is added and false is returned.
        if (tab == null) return false;
        tab.addInfoBar(MessageInfoBar.createWarningInfoBar(
                getString(R.string.update_available_infobar)));
        return true;
    }

    // Accounts.

    /** Asks the system to add an account; the result comes back with request code 102. */
    public void startAccountRequest() {
        // The result returns through onActivityResult with request code 102.
        new AccountAdder().addAccount(this, 102);
    }

    /** Signs in to the account chosen on the New Tab Page, then sets up printing and login. */
    @Override
    public void onAccountSelected(Activity activity, String accountName) {
        Account account = AccountManagerHelper.get(this).getAccountFromName(accountName);
        // Main$4 is passed into Main$5, and only Main$5 is given to the sign-in call.
        FirstRunUtil.signInToSelectedAccount(activity, account,
                new Main$5(this, activity, account, new Main$4(this, activity, account)));
    }

    // Intents.

    /**
     * Opens the URL as the intent asked; before the tabs are loaded it is kept for then. A URL of
     * a document sent to this device makes the print-job service tell of the document's state.
     */
    @Override
    public void processUrlViewIntent(String url, String headers,
            IntentHandler$TabOpenType tabOpenType, String snapshotId, String externalAppId,
            int tabIdToBringToFront) {
        // Before the tabs can take the request its parameters are stored, and no snapshot query is
        // started either.
        if (mIntentHandlerParameters != null) {
            mIntentHandlerParameters.setUrlViewIntentParameters(url, headers, tabOpenType,
                    snapshotId, externalAppId, tabIdToBringToFront);
            return;
        }
        TabModelSelector selector = getTabModelSelector();
        TabModel model = selector.getModel(false);
        // The generated switch map turns the open type's ordinal into the case numbers below.
        switch (Main$15.$SwitchMap$com$google$android$apps$chrome$IntentHandler$TabOpenType[
                tabOpenType.ordinal()]) {
            case 1:
                selector.selectModel(false);
                // Case 1 selects the normal model and brings a matching tab to front or opens a
                // new one.
                model.bringToFrontOrLaunchUrl(url, null, TabModel$TabLaunchType.FROM_EXTERNAL_APP);
                break;
            case 2:
                selector.selectModel(false);
                // Cases 2 and default both select the normal model and use
                // launchUrlFromExternalApp, differing only in the last argument, false here and
                // true below.
                model.launchUrlFromExternalApp(url, externalAppId, null, false);
                break;
            case 3:
                Tab tab = selector.getTabById(tabIdToBringToFront);
                // An unknown tab id opens the URL in a new tab of the normal model, without
                // selecting that model.
                if (tab == null) {
                    model.launchUrl(url, null, TabModel$TabLaunchType.FROM_EXTERNAL_APP);
                    break;
                }
                // A found tab has its own model selected and is made current; the URL is not
                // loaded in this case.
                selector.selectModel(tab.isIncognito());
                selector.getCurrentModel().setIndex(selector.getCurrentModel().indexOf(tab));
                break;
            case 4:
                Tab current = getCurrentTab();
                // Case 4 loads into the current tab, or opens a new normal tab when there is none.
                if (current != null) {
                    current.loadUrl(url, null, 0);
                } else {
                    model.launchUrl(url, null, TabModel$TabLaunchType.FROM_EXTERNAL_APP);
                }
                break;
            default:
                selector.selectModel(false);
                model.launchUrlFromExternalApp(url, externalAppId, null, true);
                break;
        }
        // The print-job service is queried after any case that ran, whenever a snapshot id came
        // with the intent.
        if (snapshotId != null) {
            startService(SnapshotArchiveManager.createQueryStateIntent(this, snapshotId));
        }
    }

    /** Searches in the current tab, or a new one; before the tabs are loaded it is kept. */
    @Override
    public void processWebSearchIntent(String query) {
        if (mIntentHandlerParameters != null) {
            mIntentHandlerParameters.setWebSearchIntentParameters(query);
            return;
        }
        // The default search engine turns the query into a URL, loaded like case 4 of
        // processUrlViewIntent.
        String url = TemplateUrlService.getInstance().getUrlForSearchQuery(query);
        Tab tab = getCurrentTab();
        if (tab != null) {
            tab.loadUrl(url, null, 0);
        } else {
            getTabModelSelector().getModel(false).launchUrl(url, null,
                    TabModel$TabLaunchType.FROM_EXTERNAL_APP);
        }
    }

    // Keys and menu.

    /**
     * Back hides the overview shown over the tab (the tablet's tab strip always shows), else goes
     * back in the tab; a tab that cannot go back closes if another app or a link opened
     * it, and the browser goes to the background if another app did or the tab is the first.
     */
    @Override
    public void onBackPressed() {
        Tab tab = getCurrentTab();
        // Before the UI is up, or with no tab, the superclass's Back handling runs.
        if (!mUIInitialized || tab == null) {
            super.onBackPressed();
        } else if (!mShowingOldTabStrip && mOverviewBehavior.overviewVisible()) {
            mOverviewBehavior.hideOverview(true);
        } else if (tab.canGoBack()) {
            tab.goBack();
        } else if (tab.getOpenerAppId() != null || tab.getParentId() != -1) {
            boolean external = tab.getOpenerAppId() != null;
            mHandler.post(new Main$12(this, external ? TabModel$TabLaunchType.FROM_EXTERNAL_APP
                    : TabModel$TabLaunchType.FROM_LINK, tab));
            // Example: a tab opened by a link (parent id 5, no opener app) that is the only tab in
            // its model is closed with FROM_LINK and Main$13 is also posted, but the task stays in
            // front.
            if (getCurrentTabModel().getCount() == 1 && !external) {
                mHandler.post(new Main$13(this));
            }
            // A tab from another app is closed and the task goes to the background at once,
            // without waiting for the posted close.
            if (external) moveTaskToBack(true);
        } else {
            moveTaskToBack(true);
        }
    }

    /** Ctrl+T opens a new tab, Ctrl+Shift+N an incognito one; Menu shows the menu. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Ctrl+T gives false and Ctrl+Shift+N gives true to Main$14, which is posted so the key
        // event returns first.
        if (mUIInitialized && event.isCtrlPressed() && (keyCode == KeyEvent.KEYCODE_T
                || (keyCode == KeyEvent.KEYCODE_N && event.isShiftPressed()))) {
            mHandler.post(new Main$14(this, keyCode == KeyEvent.KEYCODE_N));
            return true;
        }
        if (mUIInitialized && keyCode == KeyEvent.KEYCODE_MENU) {
            // Tablets anchor to the toolbar's menu button, phones to mMenuAnchor.
            View anchor = mIsTablet ? findViewById(R.id.menu_button) : mMenuAnchor;
            // If the popup was not shown, because the UI is not ready or one is already open, the
            // superclass handles the key.
            return showPopupMenu(anchor, false) || super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows the browser's menu below the anchor (POP_UP_MENU_SHOWN, then POP_UP_MENU_HIDDEN as it
     * goes).
     * @param forwardTouches Whether the menu takes touches forwarded from its button rather than
     *                       its own, so that a drag from the button can choose an item.
     * @return Whether the menu was shown.
     */
    boolean showPopupMenu(View anchor, boolean forwardTouches) {
        if (!mUIInitialized || (mPopupMenu != null && mPopupMenu.isShowing())) return false;
        // The PopupMenu only supplies a Menu to inflate into; titles are copied in order, so list
        // position i maps back to menu item i in the click listener.
        final Menu menu = new PopupMenu(this, anchor).getMenu();
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        List<CharSequence> titles = new ArrayList<CharSequence>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<CharSequence>(this,
                android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup is dismissed before the item acts, so POP_UP_MENU_HIDDEN is sent
                // first.
                hideMenus();
                onMenuItemSelected(menu.getItem(position).getItemId());
            }
        });
        // The last argument sets focusability: with forwarded touches the window is not focusable,
        // so touches from the button can reach it.
        mPopupMenu = new PopupWindow(list, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, !forwardTouches);
        // Every dismissal, whether by hideMenus, an item click or a touch outside, broadcasts
        // POP_UP_MENU_HIDDEN.
        mPopupMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ChromeNotificationCenter.broadcastNotification(
                        ChromeNotificationCenter.POP_UP_MENU_HIDDEN);
            }
        });
        mPopupMenu.showAsDropDown(anchor);
        // Sent only after the window is showing; the caller then gets true.
        ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.POP_UP_MENU_SHOWN);
        return true;
    }

    PopupWindow getPopupMenu() {
        return mPopupMenu;
    }

    private void onMenuItemSelected(int id) {
        if (id == R.id.new_tab_menu_id) {
            // Tab creation is posted to the handler rather than run from inside the click
            // callback.
            mHandler.post(new Main$10(this, TabModel$TabLaunchType.FROM_MENU));
        } else if (id == R.id.new_incognito_tab_menu_id) {
            mHandler.post(new Main$11(this, TabModel$TabLaunchType.FROM_MENU));
        } else if (id == R.id.find_in_page_id) {
            Bundle bundle = new Bundle();
            bundle.putString("text", "");
            ChromeNotificationCenter.broadcastNotification(
                    ChromeNotificationCenter.FIND_TOOLBAR_SHOW, bundle);
        } else if (id == R.id.preferences_id) {
            startActivity(new Intent(this, PreferenceHeaders.class));
        } else if (id == R.id.close_all_tabs_menu_id) {
            // Closes only the tabs of the current model; the other model's tabs stay open.
            getCurrentTabModel().closeAllTabs();
        }
    }

    void hideMenus() {
        // Null before the first menu is built; otherwise the last popup is dismissed, whether
        // showing or not.
        if (mPopupMenu != null) mPopupMenu.dismiss();
    }

    void hideSuggestions() {
        // The location bar is reached through the toolbar's delegate, as in getLocationBar.
        getLocationBar().hideSuggestions();
    }
}
