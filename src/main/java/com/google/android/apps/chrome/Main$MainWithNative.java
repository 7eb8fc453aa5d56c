/*
 * Runs the activity lifecycle work that needs the native library, acting on fields of the owning
 * Main activity. onCreate builds a queue of four init tasks that share one list and posts the
 * first to the activity handler. In queue order these start the browser processes, set up the
 * compositor and thumbnail cache, restore tab state and ensure a tab exists, then finish native
 * setup, including the UI. onPause and onResume pair up saving and resuming tab and content view
 * state, the delayed timer suspension, receiver registration and metrics sessions.
 * onActivityResult and onNewIntent route results and intents from the activity.
 */
package com.google.android.apps.chrome;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.apps.chrome.firstrun.FirstRunUtil;
import com.google.android.apps.chrome.glui.thumbnail.ThumbnailCache;
import com.google.android.apps.chrome.partnerbookmarks.PartnerBookmarksShim;
import com.google.android.apps.chrome.preferences.AccessibilityPreferences;
import com.google.android.apps.chrome.preferences.ChromeNativePreferences;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;
import com.google.android.apps.chrome.uma.TabModelUma;
import com.google.android.apps.chrome.uma.UmaSessionStats;
import com.google.android.apps.chrome.widget.accessibility.AccessibilityOverviewLayout;
import com.google.android.apps.chrome.widget.bubble.WelcomePageTooltips;
import com.google.android.apps.chrome.widget.emptybackground.EmptyBackgroundViewWrapper;
import com.google.android.apps.chrome.widget.findinpage.FindToolbarWrapper;
import com.google.android.apps.chrome.widget.tabstrip.TabStripManager;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import java.util.LinkedList;

import org.chromium.base.SysUtils;
import org.chromium.chrome.browser.search_engines.TemplateUrlService;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.DownloadController;
import org.chromium.content.common.CommandLine;
import org.chromium.content.common.TraceEvent;
import org.chromium.net.NetworkChangeNotifier;

class Main$MainWithNative {
    /**
     * True when assertions are off for Main; the assertion checks here then do nothing.
     */
    private static final boolean assertionsDisabled = !Main.class.desiredAssertionStatus();
    final Main main;
    /**
     * One instance per object, shared by onPause, onResume and onDestroy so the pending-suspension
     * state carries across them.
     */
    final Main$MainWithNative$BackgroundProcessing mBackgroundProcessing;

    Main$MainWithNative(Main main1) {
        main = main1;
        mBackgroundProcessing = new Main$MainWithNative$BackgroundProcessing(this);
    }

    // Lets Main tear down the background processing from outside this class.
    static void destroyBackgroundProcessing(Main$MainWithNative mainwithnative)
    {
        mainwithnative.mBackgroundProcessing.onDestroy();
    }

    /**
     * Registers a search-engine listener built on main with the TemplateUrlService singleton;
     * called from finishNativeInitialization.
     */
    private void createSearchEngineListener()
    {
        Main$UpdateSearchEngineFromListener main$updatesearchenginefromlistener = new Main$UpdateSearchEngineFromListener(main);
        TemplateUrlService.getInstance().registerLoadListener(main$updatesearchenginefromlistener);
    }

    /**
     * Ends the metrics session started in markSessionResume. A null stats object fails an
     * assertion when assertions are on; otherwise nothing is logged.
     */
    private void markSessionEnd()
    {
        if(main.mUmaSessionStats == null)
        {
            if(!assertionsDisabled)
            {
                throw new AssertionError();
            }
        } else
        {
        	main.mUmaSessionStats.logAndEndSession();
        }
    }

    /**
     * The stats object is created lazily on the first resume and reused after that.
     */
    private void markSessionResume()
    {
        if(main.mUmaSessionStats == null)
        	main.mUmaSessionStats = new UmaSessionStats(main.getApplicationContext());
        // The metrics service state is refreshed before the new session is started over the
        // current tab model selector.
        main.mUmaSessionStats.updateMetricsServiceState();
        main.mUmaSessionStats.startNewSession(main.getTabModelSelector());
    }


    /**
     * Last init step. It launches the promo and first-run flows, wires notification handling, the
     * search-engine listener and the UI, and broadcasts NATIVE_LIBRARY_READY only at the end,
     * after initializeUI has run.
     */
    final void finishNativeInitialization()
    {
        TraceEvent.begin();
        main.launchDataReductionPromo();
        main.launchFirstRunExperience();
        // The default of -1 for a missing value means no opt-in listener; a count of 0 or more
        // creates one seeded with that count, unless one already exists.
        int loadsTowardsOptIn = PreferenceManager.getDefaultSharedPreferences(
                main.getApplicationContext()).getInt("Pages towards showing uma info bar", -1);
        if(loadsTowardsOptIn >= 0 && main.mUmaStatsOptInListener == null)
            main.mUmaStatsOptInListener = new UmaStatsOptInListener(main, loadsTowardsOptIn);
        // The welcome page opens only on first run with nothing restored; for example, a first run
        // that restores 2 tabs skips it.
        if(main.mIsOnFirstRun && main.getTabModelSelector().getRestoredTabCount() == 0)
            main.launchWelcomePage();
        // Main's handler is registered for its notification list before the UI is built, so later
        // broadcasts reach it.
        ChromeNotificationCenter.registerForNotifications(Main.NOTIFICATIONS, main.mNotificationHandler);
        if(CommandLine.getInstance().hasSwitch("notification-center-logging"))
            ChromeNotificationCenter.getInstance().enableLogging();
        createSearchEngineListener();
        initializeUI();
        WelcomePageTooltips.init(main);
        // Called after initializeUI, which registers the tab-count listener.
        main.mTabModelSelectorImpl.notifyChanged();
        // Turns off the window's indeterminate progress indicator.
        main.getWindow().setFeatureInt(Window.FEATURE_INDETERMINATE_PROGRESS,
                Window.PROGRESS_VISIBILITY_OFF);
        ChromeNotificationCenter.broadcastNotification(
                ChromeNotificationCenter.NATIVE_LIBRARY_READY);
        TraceEvent.end();
    }

    /**
     * Handles test actions; onNewIntent calls it only with the enable-test-intents switch.
     * Close-tabs keeps only the given tab in every model, and the memory actions replay the
     * activity's low-memory and trim callbacks.
     */
    private void handleDebugIntent(Intent intent, Tab tab)
    {
        if("com.google.android.apps.chrome.ACTION_CLOSE_TABS".equals(intent.getAction()))
        {
            for(TabModel tabmodel : main.getTabModelSelector().getAllModels())
            {
                int i = tabmodel.getCount();
                // Walking indices downward keeps the remaining ones valid while tabs close; for
                // example, with 3 tabs it visits 2, then 1, then 0.
                while(i-- > 0)
                    if(tabmodel.getTab(i) != tab)
                        tabmodel.closeTabByIndex(i);
            }
        } else
        if("com.google.android.apps.chrome.ACTION_LOW_MEMORY".equals(intent.getAction()))
            main.onLowMemory();
        else
        if("com.google.android.apps.chrome.ACTION_TRIM_MEMORY".equals(intent.getAction()))
            main.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
        else
        if("com.google.android.apps.chrome.ACTION_TRIM_MEMORY_RUNNING_CRITICAL".equals(intent.getAction()))
            main.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL);
    }

    /**
     * Second init step. It creates the intent handler, readies the compositor holder, builds the
     * thumbnail cache on that holder's GL resource provider, then gives the cache to the tab model
     * selector, so the cache must exist first.
     */
    final void initializeCompositor(Bundle bundle)
    {
        TraceEvent.begin();
        main.mIntentHandler = new IntentHandler(main, main.getPackageName(), CommandLine.getInstance().hasSwitch("enable-test-intents"));
        main.mCompositorViewHolder.setLowMemDevice(SysUtils.isLowEndDevice());
        main.mCompositorViewHolder.onNativeLibraryReady();
        main.mThumbnailCache = new ThumbnailCache(main, SysUtils.isLowEndDevice(), main.mCompositorViewHolder.getGLResourceProvider());
        main.mTabModelSelectorImpl.onNativeLibraryReady(main.mThumbnailCache);
        // A null bundle means a fresh start rather than a recreation, so session cookies are
        // cleared.
        if(bundle == null)
            ChromeMobileApplication.removeSessionCookies();
        // Restores the first-run flag saved across recreation; without the key, the current value
        // stays.
        if(bundle != null && bundle.containsKey("First run is running"))
            main.mIsOnFirstRun = bundle.getBoolean("First run is running");
        TraceEvent.end();
    }

    /**
     * Third init step. It reads the launch intent only on a fresh start, restores or clears saved
     * tabs, replays any deferred search or URL, and creates a homepage tab when nothing else
     * produced one.
     */
    final void initializeStateAndCreateNewTab(Bundle bundle)
    {
        String homepage;
        boolean intentOpensPage;
        boolean flag2;
        TraceEvent.begin();
        Intent intent;
        // When the activity is recreated from a bundle, the launch intent is not handled again.
        if(bundle == null)
            intent = main.getIntent();
        else
            intent = null;
        intentOpensPage = false;
        if(intent != null)
        {
            flag2 = main.mIntentHandler.shouldIgnoreIntent(main, intent);
            intentOpensPage = false;
            if(!flag2)
            {
                // A new parameters object is set before the intent is handled, so any query or URL
                // it ends up holding is processed below, after tab state loads.
                main.mIntentHandlerParameters = new Main$IntentHandlerParameters();
                intentOpensPage = main.mIntentHandler.onNewIntent(intent);
            }
        }
        // Encrypted state is cleared unless a bundle exists and its key restores; thanks to
        // short-circuiting, restoreEncryptionKey runs only when a bundle exists.
        if(bundle == null || !Tab.restoreEncryptionKey(bundle))
            main.mTabModelSelectorImpl.clearEncryptedState();
        // The no-restore-state switch wipes saved state. Otherwise state loads, except on first
        // run, and the saved active tab is selected only when the intent does not open a page
        // itself.
        if(CommandLine.getInstance().hasSwitch("no-restore-state"))
            main.mTabModelSelectorImpl.clearState();
        else
        if(!main.mIsOnFirstRun)
        {
            boolean selectActiveTab;
            if(!intentOpensPage)
                selectActiveTab = true;
            else
                selectActiveTab = false;
            main.mTabModelSelectorImpl.loadState(selectActiveTab);
        }
        if(main.mIntentHandlerParameters != null)
        {
            Main$IntentHandlerParameters main$intenthandlerparameters = main.mIntentHandlerParameters;
            // Clearing the field before use makes the parameters apply once; a query takes
            // precedence over a URL when both are set.
            main.mIntentHandlerParameters = null;
            if(main$intenthandlerparameters.mQuery != null)
                main.processWebSearchIntent(main$intenthandlerparameters.mQuery);
            else
            if(main$intenthandlerparameters.mUrl != null)
                main.processUrlViewIntent(main$intenthandlerparameters.mUrl, main$intenthandlerparameters.mHeaders, main$intenthandlerparameters.mTabOpenType, main$intenthandlerparameters.mSnapShotId, main$intenthandlerparameters.mExternalAppId, main$intenthandlerparameters.mTabIdToBringToFront);
        }
        // A tab counts as created when the current model has tabs, tabs were restored, or the
        // intent opens a page; for example, 0 tabs, 0 restored and no page leads to a new tab.
        if(main.getCurrentTabModel().getCount() > 0
                || main.getTabModelSelector().getRestoredTabCount() > 0 || intentOpensPage)
            flag2 = true;
        else
            flag2 = false;
        main.mCreatedTabOnStartup = flag2;
        if(!main.mCreatedTabOnStartup)
        {
            // An empty or absent homepage switch falls back to the new tab page.
            homepage = CommandLine.getInstance().getSwitchValue("homepage");
            if(TextUtils.isEmpty(homepage))
                homepage = "chrome://newtab/";
            main.getTabModelSelector().getModel(false).createNewTab(homepage, null,
                    TabModel$TabLaunchType.FROM_MENU);
        }
        TraceEvent.end();
    }

    /**
     * Wires the toolbar, content view holder, fullscreen manager, find toolbar, overview behaviour
     * and native preferences. mUIInitialized is set last, so it is true only once all of this is
     * done.
     */
    private void initializeUI()
    {
        boolean fullscreenEnabled;
        TraceEvent.begin();
        AccessibilityOverviewLayout.init(main);
        main.mPartnerBookmarksShim = new PartnerBookmarksShim();
        CommandLine commandline = CommandLine.getInstance();
        // The preload container is set on non-tablets, and on tablets only with the
        // preload-webview-container switch.
        if(commandline.hasSwitch("preload-webview-container") || !main.mIsTablet)
            main.mTabModelSelectorImpl.setPreloadWebViewContainer((FrameLayout)main.findViewById(R.id.preload_web_view));
        commandline.appendSwitch("enable-instant-extended-api");
        ToolbarDelegate delegate = main.mToolbar.getDelegate();
        delegate.onNativeLibraryReady();
        // For 0 or 1 restored tabs the toolbar is told state is restored now; larger counts skip
        // this call.
        if(main.getTabModelSelector().getRestoredTabCount() <= 1)
            main.mToolbar.getDelegate().onStateRestored();
        delegate.setOnOverviewClickHandler(new Main$MainWithNative$6(this));
        delegate.setOnNewTabClickHandler(new Main$MainWithNative$7(this));
        delegate.setBookmarkClickHandler(new Main$MainWithNative$8(this));
        delegate.setDefaultActionModeCallbackForTextEdit(main.mContextualMenuBar.getCustomSelectionActionModeCallback());
        delegate.getLocationBar().setIgnoreURLBarModification(false);
        main.getTabModelSelector().registerChangeListener(new Main$MainWithNative$9(this));

        // Persistent fullscreen needs fullscreen on and its own switch absent; disable-fullscreen
        // alone turns both off.
        if(!commandline.hasSwitch("disable-fullscreen"))
            fullscreenEnabled = true;
        else
            fullscreenEnabled = false;
        main.mFullscreenManager = new FullscreenManager(main.getWindow(), main.mControlContainer,
                fullscreenEnabled,
                fullscreenEnabled && !commandline.hasSwitch("disable-persistent-fullscreen"),
                main.mTabModelSelectorImpl);
        // Only a current tab that already exists gets the manager here.
        if(main.mTabModelSelectorImpl != null && main.mTabModelSelectorImpl.getCurrentTab() != null)
            main.mTabModelSelectorImpl.getCurrentTab().setFullscreenManager(main.mFullscreenManager);
        delegate.setFullscreenManager(main.mFullscreenManager);
        main.mContentViewHolder.setFocusable(false);
        main.mContentViewHolder.setFullscreenHandler(main.mFullscreenManager);
        main.mContentViewHolder.setLayoutManager(main.mTabsView.getLayoutManager());
        main.mContentViewHolder.setUrlBar(main.getLocationBar().getUrlBar());
        // Tab swiping is enabled here only for 0 or 1 restored tabs.
        if(main.getTabModelSelector().getRestoredTabCount() <= 1)
            main.mContentViewHolder.enableTabSwiping(true);
        main.mMenuAnchor = main.findViewById(R.id.menu_anchor_stub);
        updateOrientation();
        main.mContentViewHolder.setTabModelSelector(main.getTabModelSelector());
        main.mContentViewHolder.addOnLayoutChangeListener(new Main$MainWithNative$10(this));
        main.getWindow().setBackgroundDrawable(new PageBackgroundColorDrawable(main.getTabModelSelector()));
        main.mFindToolbarWrapper = new FindToolbarWrapper(main.getTabModelSelector(), main.mContextualMenuBar.getCustomSelectionActionModeCallback(), main, R.id.find_toolbar_stub, R.id.find_toolbar_tablet_stub);
        main.mFindToolbarWrapper.initialize();
        main.mTabsView.setTabModelSelector(main.getTabModelSelector());
        // With the old tab strip, the strip is inflated from its ViewStub and an empty-background
        // wrapper is set up. Otherwise the overview comes from the tabs view layout manager and
        // starts hidden.
        if(main.mShowingOldTabStrip)
        {
            ((ViewStub)main.findViewById(R.id.tabstrip_stub)).inflate();
            main.mOverviewBehavior = (TabStripManager)main.findViewById(R.id.tabstrip);
            main.mOverviewBehavior.setChromeViewHolder(main.mContentViewHolder);
            main.mOverviewBehavior.setTabModelSelector(main.getTabModelSelector());
            (new EmptyBackgroundViewWrapper(main.getTabModelSelector(), main, R.id.empty_container_stub)).initialize();
        } else
        {
            main.mOverviewBehavior = main.mTabsView.getLayoutManager().getOverviewBehavior();
            main.mOverviewBehavior.setChromeViewHolder(main.mContentViewHolder);
            main.mOverviewBehavior.hideOverview(false);
        }
        main.mControlContainer.setBackgroundResource(0);
        boolean tiltScrollEnabled = PreferenceManager.getDefaultSharedPreferences(main)
                .getBoolean("enable_tilt_scroll", true);
        main.mOverviewBehavior.setTiltControlsEnabled(tiltScrollEnabled);
        // The scale multiplies the stored text_scale (default 1.0), the system font scale and the
        // accessibility multiplier; for example, 1.2 × 1.1 × 1.0 gives 1.32.
        float fontScale = PreferenceManager.getDefaultSharedPreferences(main)
                .getFloat("text_scale", 1.0F) * main.getResources().getConfiguration().fontScale
                * AccessibilityPreferences.getFontScaleMultiplier(main);
        ChromeNativePreferences.getInstance().setFontScaleFactor(fontScale);
        // Force-zoom tracks the scale only while the user has not set it; it turns on once the
        // scale reaches the threshold.
        if(!ChromePreferenceManager.getInstance(main).getPrefUserSetForceEnableZoom())
            ChromeNativePreferences.getInstance().setForceEnableZoom(fontScale
                    >= AccessibilityPreferences.getForceEnableZoomFontScaleThreshold(main));
        DownloadController.setDownloadNotificationService(DownloadManagerService.getDownloadManagerService());
        boolean passwordEchoEnabled;
        // Password echo is on when the system show_password value is 1, or when it is absent,
        // since it defaults to 1.
        if(Settings.System.getInt(main.getApplicationContext().getContentResolver(), "show_password", 1) == 1)
            passwordEchoEnabled = true;
        else
            passwordEchoEnabled = false;
        ChromeNativePreferences.getInstance().setPasswordEchoEnabled(passwordEchoEnabled);
        main.mUIInitialized = true;
        TraceEvent.end();
    }

    /**
     * Results consumed by the window object stop here; request codes other than the four below are
     * ignored.
     */
    final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(main.mChromeWindow.onActivityResult(requestCode, resultCode, data))
            return;
        // Any result for 101 clears the first-run flag before the outcome is checked.
        if(requestCode == 101) {
            main.mIsOnFirstRun = false;
            // A failed first run closes the app if the result asks for
            // it, otherwise the flow starts again.
            if(resultCode != Activity.RESULT_OK)
                if(data != null && data.getBooleanExtra("Close App", false)) {
                    main.getTabModelSelector().closeAllTabs();
                    main.finish();
                } else {
                    main.launchFirstRunExperience();
                }
            else {
                ChromePreferenceManager.getInstance(main).setFirstRunFlowComplete(true);
                // The sync sign-in notification needs both a tab created at startup and the
                // signed-in extra.
                if(main.mCreatedTabOnStartup && data != null && data.getBooleanExtra("Signed in to account", false))
                    FirstRunUtil.showSyncSignInNotification(main);
            }
        } else
        if(requestCode == 102) {
            ChromeNotificationCenter.broadcastNotification(ChromeNotificationCenter.ACCOUNT_ADDED);
        } else
        if(requestCode == 103) {
            // The toolbar is null-checked before the bookmark UI is marked hidden.
            if(main.mToolbar != null)
                main.mToolbar.getDelegate().onBookmarkUiVisibilityChange(false);
        } else
        if(requestCode == 104 && resultCode == Activity.RESULT_OK && data != null
                && data.getExtras() != null && main.getTabModelSelector() != null
                && main.getTabModelSelector().getCurrentTab() != null)
            ChromeNotificationCenter.broadcastImmediateNotification(
                    ChromeNotificationCenter.VOICE_SEARCH_RESULTS, data.getExtras());
    }

    /**
     * Cancels any pending timer suspension; timers already suspended are left suspended.
     */
    private void onDestroy()
    {
        mBackgroundProcessing.onDestroy();
    }

    /**
     * Ignored intents skip both handling and the metric.
     */
    final void onNewIntent(Intent intent)
    {
        try
        {
            TraceEvent.begin();
            if(!main.mIntentHandler.shouldIgnoreIntent(main, intent))
            {
                main.mIntentHandler.onNewIntent(intent);
                if(CommandLine.getInstance().hasSwitch("enable-test-intents"))
                    handleDebugIntent(intent, main.getCurrentTab());
                boolean withData;
                // Records whether the intent carried a data URI.
                if(intent != null && intent.getData() != null)
                    withData = true;
                else
                    withData = false;
                TabModelUma.onMainNewIntent(withData);
            }
        }
        finally
        {
            // Ending in finally keeps the trace balanced even if handling throws.
            TraceEvent.end();
        }
    }

    /**
     * Mirror of onResume: it saves and pauses state, schedules the delayed timer suspension,
     * flushes data, unregisters receivers, ends the metrics session and hides menus and
     * suggestions.
     */
    final void onPause()
    {
        // Tab state is saved first, before anything else is paused.
        main.mTabModelSelectorImpl.saveState();
        ContentView contentview = main.getCurrentContentView();
        if(contentview != null)
            contentview.onActivityPause();
        mBackgroundProcessing.onPause();
        ChromeMobileApplication.flushPersistentData();
        // An IllegalArgumentException from any of these calls is swallowed, but it also skips the
        // unregister calls after it.
        try
        {
            main.getGpuProfiler().unregisterReceiver(main);
            main.getPowerBroadcastReceiver().unregisterReceiver(main);
            main.getConnectionChangeReceiver().unregisterReceiver(main);
        }
        catch(IllegalArgumentException illegalargumentexception) { }
        markSessionEnd();
        main.hideMenus();
        main.hideSuggestions();
    }

    /**
     * It cancels or undoes the timer suspension, resumes the content view and tab, or shows the
     * overview when there is no tab, then re-registers receivers and starts a new metrics session.
     */
    final void onResume()
    {
        mBackgroundProcessing.onResume();
        ContentView contentview = main.getCurrentContentView();
        if(contentview != null)
            contentview.onActivityResume();
        Tab tab = main.getCurrentTab();
        if(tab != null)
            tab.onActivityResume();
        else
            main.getAndSetupOverviewLayout().showOverview(false);
        main.getGpuProfiler().registerReceiver(main);
        main.getPowerBroadcastReceiver().registerReceiver(main);
        main.getConnectionChangeReceiver().registerReceiver(main);
        main.mToolbar.getDelegate().getLocationBar().updateMicButtonState();
        markSessionResume();
        // The power receiver's actions run right after the receivers are registered again.
        main.getPowerBroadcastReceiver().runActions(main, true);
        (new Main$MainWithNative$1(this)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        // On each resume, the controls are shown briefly and persistent fullscreen is turned off.
        main.mFullscreenManager.showControlsTransient();
        main.mFullscreenManager.setPersistentFullscreenMode(false);
        TabModelUma.onMainResume();
    }

    /**
     * First init step: it starts network change detection with automatic connectivity tracking,
     * creates the memory monitor over the tab model selector, then starts the browser processes
     * with false.
     */
    final void startChromeBrowserProcesses()
    {
        TraceEvent.begin();
        NetworkChangeNotifier.init(main);
        NetworkChangeNotifier.setAutoDetectConnectivityState(true);
        main.mMemoryUsageMonitor = new MemoryUsageMonitor(MemoryUsageMonitor.getDefaultUnusedTabCutoffMsec(), MemoryUsageMonitor.getDefaultDelegate(main.mTabModelSelectorImpl));
        main.getChromeApplication().startChromeBrowserProcesses(false);
        TraceEvent.end();
    }

    /**
     * Caches the default display's rotation; a missing window manager or display leaves the old
     * value.
     */
    final void updateOrientation()
    {
        WindowManager windowmanager = main.getWindowManager();
        if(windowmanager != null)
        {
            Display display = windowmanager.getDefaultDisplay();
            if(display != null)
                main.mCurrentOrientation = display.getRotation();
        }
    }

    /**
     * Queues the four init steps in order, giving each task the same list, and pops and posts only
     * the first to the handler, so none of them runs inside onCreate itself.
     */
    public void onCreate(Bundle bundle) {
        LinkedList initQueue = new LinkedList<Runnable>();
        initQueue.add(new Main$MainWithNative$2(this, initQueue));
        initQueue.add(new Main$MainWithNative$3(this, initQueue, bundle));
        initQueue.add(new Main$MainWithNative$4(this, initQueue, bundle));
        initQueue.add(new Main$MainWithNative$5(this, initQueue));
        main.mHandler.post((Runnable)initQueue.pop());
    }

}
