/*
 * Shows one web page full screen as an Android activity. onCreate checks the launching Intent,
 * sets data directories and command-line switches, starts the browser processes, then builds
 * native web contents, a ContentView and a render view that loads the URL once the view is ready
 * to render. Key, touch and generic motion events are filtered before reaching the page according
 * to options from the Intent: custom key remapping, media-keys-only mode and pointer style. A
 * failed load of the start URL, a renderer crash or a page-requested close each end the activity
 * through doClose with its own result code. The lifecycle methods pass pause and resume to the
 * page's JavaScript, to session metrics and, when launched from cast, to cast metrics, and
 * onDestroy tears down the views and native contents.
 */
package com.google.android.apps.chrome.webapp;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.google.a.b.z;
import com.google.android.apps.chrome.ChromeMobileApplication;
import com.google.android.apps.chrome.ExternalVideoSurfaceContainer;
import com.google.android.apps.chrome.UmaRecordAction;
import com.google.android.apps.chrome.UrlHandler;
import com.google.android.apps.chrome.infobar.InfoBarContainer;
import com.google.android.apps.chrome.media.MediaUtils;
import com.google.android.apps.chrome.preferences.ChromeNativePreferences;
import com.google.android.apps.chrome.uma.UmaSessionStats;

import java.io.File;

import org.chromium.base.ContextTypes;
import org.chromium.base.PathUtils;
import org.chromium.chrome.browser.ChromeWebContentsDelegateAndroid;
import org.chromium.chrome.browser.ContentViewUtil;
import org.chromium.components.navigation_interception.InterceptNavigationDelegate;
import org.chromium.components.navigation_interception.NavigationParams;
import org.chromium.content.browser.ActivityContentVideoViewClient;
import org.chromium.content.browser.ChildProcessLauncher;
import org.chromium.content.browser.ContentVideoViewClient;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.ContentViewClient;
import org.chromium.content.browser.ContentViewCore;
import org.chromium.content.browser.ContentViewRenderView;
import org.chromium.content.browser.DeviceUtils;
import org.chromium.content.browser.LoadUrlParams;
import org.chromium.content.browser.ResourceExtractor;
import org.chromium.content.browser.WebContentsObserverAndroid;
import org.chromium.content.common.CommandLine;
import org.chromium.content.common.ProcessInitException;
import org.chromium.ui.WindowAndroid;

public class Webapp extends Activity {

    /**
     * Read by setStartupSwitches only when the CommandLine singleton has not yet been initialized.
     */
    public static final String COMMAND_LINE_FILE = "/data/local/chrome-command-line";
    /**
     * Passed to PathUtils in onCreate, both as the webapp directory info and as the private data
     * directory suffix.
     */
    static final String PRIVATE_DATA_DIRECTORY_SUFFIX = "webapp";
    // Keys for tightly bounded Intent extras.
    private static final String INTENT_URL_KEY = "url";
    /**
     * Int extra holding one of the POINTER_ICON_STYLE_* values; when it is absent the style is
     * POINTER_ICON_STYLE_DEFAULT.
     */
    private static final String INTENT_POINTER_STYLE = "pointer_style";
    /**
     * Int array extra of (from, to) key code pairs, read by buildKeyCodeMap.
     */
    private static final String INTENT_CUSTOM_KEYCODES_KEY = "custom_key_code";
    private static final String INTENT_LOADING_BACKGROUND_COLOR_KEY = "loading_background_color";
    // Keys for optional Intent extras.
    private static final String OPTION_CLEAR_CACHE = "clear_cache";

    private static final String TAG = "Webapp";

    /**
     * Cache subdirectory suffix handed to PathUtils.setWebappDirectoryInfo together with the
     * private data suffix.
     */
    private static final String WEBAPP_CACHE_DIRECTORY_SUFFIX = "cache";

    // "Webapp activity feature" constants
    private static final int FEATURE_POINTER_ICON = 25;

    // Telling Android to use the default icon.
    private static final int POINTER_ICON_STYLE_DEFAULT = -2;

    // Telling Android to not show any pointer.
    private static final int POINTER_ICON_STYLE_NULL = 0;

    // Type of pointer that indicates not allowed.
    private static final int POINTER_ICON_STYLE_NOT_ALLOWED = 100000;

    // Close activity result types.
    private static final int RESULT_CUSTOM_ERROR_LOAD_FAILULRE = RESULT_FIRST_USER + 1;
    /**
     * Both codes are offset from RESULT_FIRST_USER, so the caller can tell them apart from
     * RESULT_OK and RESULT_CANCELED; the load-failure result also carries ErrorCode and
     * Description extras.
     */
    private static final int RESULT_CUSTOM_ERROR_CRASHED = RESULT_FIRST_USER + 2;

    /**
     * Bundle key under which onSaveInstanceState stores the page's current URL.
     */
    private static final String ACTIVE_SHELL_URL_KEY = "activeUrl";

    /**
     * When this boolean extra is true, onResume and onPause report the start and stop of mAppName
     * to CastMetricsHelper.
     */
    private static final String OPTION_LAUNCHED_FROM_CAST =
        "com.google.android.apps.chrome.LAUNCHED_FROM_CAST";

    /**
     * Boolean extra that sets mProcessMediaKeyOnly.
     */
    private static final String OPTION_PROCESS_MEDIA_KEY_ONLY =
            "com.google.android.apps.chrome.PROCESS_MEDIA_KEY_ONLY";

    /**
     * Key codes that isPlainKey treats as media keys; in media-only mode only these, SYSTEM_KEYS
     * and events the platform flags as system keys get past the first filter in dispatchKeyEvent.
     */
    private static final z<Integer> MEDIA_KEYS =
            z.a(KeyEvent.KEYCODE_MEDIA_CLOSE,
                KeyEvent.KEYCODE_MEDIA_EJECT,
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD,
                KeyEvent.KEYCODE_MEDIA_NEXT,
                KeyEvent.KEYCODE_MEDIA_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PLAY,
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE,
                KeyEvent.KEYCODE_MEDIA_PREVIOUS,
                KeyEvent.KEYCODE_MEDIA_RECORD,
                KeyEvent.KEYCODE_MEDIA_REWIND,
                KeyEvent.KEYCODE_MEDIA_STOP);

    /**
     * Also consulted by isPlainKey. BACK, HOME, MENU, SEARCH and the AV device keys are listed
     * here, so in media-only mode they still reach the later filters in dispatchKeyEvent.
     */
    private static final z<Integer> SYSTEM_KEYS =
            z.a(KeyEvent.KEYCODE_3D_MODE,
                KeyEvent.KEYCODE_APP_SWITCH,
                KeyEvent.KEYCODE_AVR_INPUT,
                KeyEvent.KEYCODE_AVR_POWER,
                KeyEvent.KEYCODE_BACK,
                KeyEvent.KEYCODE_CALCULATOR,
                KeyEvent.KEYCODE_CALENDAR,
                KeyEvent.KEYCODE_CALL,
                KeyEvent.KEYCODE_CAMERA,
                KeyEvent.KEYCODE_CAPTIONS,
                KeyEvent.KEYCODE_CHANNEL_DOWN,
                KeyEvent.KEYCODE_CHANNEL_UP,
                KeyEvent.KEYCODE_CONTACTS,
                KeyEvent.KEYCODE_DVR,
                KeyEvent.KEYCODE_ENDCALL,
                KeyEvent.KEYCODE_EXPLORER,
                KeyEvent.KEYCODE_FOCUS,
                KeyEvent.KEYCODE_GUIDE,
                KeyEvent.KEYCODE_HEADSETHOOK,
                KeyEvent.KEYCODE_HOME,
                KeyEvent.KEYCODE_MENU,
                KeyEvent.KEYCODE_MUSIC,
                KeyEvent.KEYCODE_MUTE,
                KeyEvent.KEYCODE_NOTIFICATION,
                KeyEvent.KEYCODE_SEARCH,
                KeyEvent.KEYCODE_STB_INPUT,
                KeyEvent.KEYCODE_STB_POWER,
                KeyEvent.KEYCODE_TV,
                KeyEvent.KEYCODE_TV_INPUT,
                KeyEvent.KEYCODE_TV_POWER,
                KeyEvent.KEYCODE_VOLUME_DOWN,
                KeyEvent.KEYCODE_VOLUME_MUTE,
                KeyEvent.KEYCODE_VOLUME_UP,
                KeyEvent.KEYCODE_WINDOW);

    /**
     * dispatchKeyEvent returns false for these without dispatching them. The check comes after
     * custom remapping, so a key remapped onto one of these codes is still dispatched.
     */
    private static final z<Integer> AV_DEVICE_KEYS =
            z.a(KeyEvent.KEYCODE_TV,
                    KeyEvent.KEYCODE_GUIDE,
                    KeyEvent.KEYCODE_DVR,
                    KeyEvent.KEYCODE_AVR_INPUT,
                    KeyEvent.KEYCODE_AVR_POWER,
                    KeyEvent.KEYCODE_STB_INPUT,
                    KeyEvent.KEYCODE_STB_POWER,
                    KeyEvent.KEYCODE_TV_INPUT,
                    KeyEvent.KEYCODE_TV_POWER);

    // Loading view holds a splash screen.
    FrameLayout mLoadingView;
    /**
     * Start URL from the url extra, set only after validation; it is loaded once in
     * onReadyToRender and compared with failingUrl to decide whether a load error closes the
     * activity.
     */
    String mUrl;

    /**
     * Created from the custom key extra; it stays null when the extra is absent, and then
     * dispatchKeyEvent skips remapping.
     */
    private SparseIntArray mCustomKeyCodeMap;
    /**
     * Applied to mLoadingView in onCreate, before the page loads.
     */
    private int mLoadingBackgroundColor;
    /**
     * Authority of the Intent data URI; lowercased for URL validation and passed as-is to cast
     * metrics.
     */
    private String mAppName;
    /**
     * NULL and NOT_ALLOWED make the dispatch methods swallow all touch and generic motion events;
     * any value other than DEFAULT is also set as the FEATURE_POINTER_ICON window feature.
     */
    private int mPointerStyle;
    private boolean mLaunchedFromCast;

    // Only media keys and other system keys are dispatched if this option is true.
    private boolean mProcessMediaKeyOnly;

    // Whether remote debugging has been enabled through ChromeNativePreferences.
    boolean mIsRemoteDebuggingOn;
    private ComponentCallbacks mComponentCallbacks;
    /**
     * Kept current by the registered ComponentCallbacks and reported with each main-frame page
     * load.
     */
    boolean mKeyboardConnected;

    /**
     * Created in initUIComponent and cleared in onDestroy; onCreate may return before creating it,
     * so several callbacks null-check it.
     */
    ContentView mContentView;

    private WebContentsObserverAndroid mWebContentsObserver;
    private ChromeWebContentsDelegateAndroid mWebContentsDelegate;
    private WindowAndroid mWindowAndroid;
    private InterceptNavigationDelegate mInterceptNavigation;
    private InfoBarContainer mInfoBarContainer;

    private UmaSessionStats mUmaSessionStats;

    // Native pointer to the web contents.
    private int mNativeWebContents = 0;
    /**
     * Owns the rendering SurfaceView; its onReadyToRender triggers the first URL load.
     */
    private ContentViewRenderView mContentViewRenderView;
    /**
     * Only surface loss does anything here: it tells the ContentView the activity paused, and
     * onResume later resumes it.
     */
    final SurfaceHolder.Callback mSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) { }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            if (mContentView != null) mContentView.onActivityPause();
        }
    };

    /**
     * Routes each navigation of the web contents through UrlHandler; a true result tells the
     * native side to ignore the navigation.
     */
    private static class InterceptNavigationDelegateImpl implements InterceptNavigationDelegate {
        final Webapp webapp;
        private final UrlHandler mUrlHandler;
        InterceptNavigationDelegateImpl(Webapp webapp) {
            this.webapp = webapp;
            this.mUrlHandler = new UrlHandler(webapp);
        }

        @Override
        public boolean shouldIgnoreNavigation(NavigationParams navigationParams) {
            // Passes null and false for the second and third arguments; only the URL, transition
            // type and redirect flag come from the navigation.
            return mUrlHandler.shouldOverrideUrlLoading(navigationParams.url, null, false,
                    navigationParams.pageTransitionType, navigationParams.isRedirect);
        }
    }

    /**
     * Rebuilds the remap table from a flat array of pairs, e.g. {10, 20, 30, 40} maps 10 to 20 and
     * 30 to 40; a repeated source key keeps its last target.
     */
    private void buildKeyCodeMap(int[] customKey) {
        if (mCustomKeyCodeMap == null) {
            mCustomKeyCodeMap = new SparseIntArray();
        }
        // Clearing first means a later call replaces, rather than merges with, earlier mappings.
        mCustomKeyCodeMap.clear();

        if (customKey.length % 2 != 0) {
            Log.w(TAG, "Custom key code length should be even:" + customKey.length);
        }
        // The i + 1 bound stops before a dangling last element: for length 5, pairs starting at 0
        // and 2 are used and index 4 is skipped after the warning above.
        for (int i = 0; i + 1 < customKey.length; i += 2) {
            Log.d(TAG, "Custom keyMaping:" + customKey[i] + " > " + customKey[i + 1]);
            mCustomKeyCodeMap.put(customKey[i], customKey[i + 1]);
        }
    }

    /**
     * Hands video surface requests and geometry changes to the shared
     * ExternalVideoSurfaceContainer, and closes the activity when the renderer crashes.
     */
    private ContentViewClient createContentViewClient() {
        return new ContentViewClient() {
            @Override
            public ContentVideoViewClient getContentVideoViewClient() {
                return new ActivityContentVideoViewClient(Webapp.this);
            }
            @Override
            public void onExternalVideoSurfaceRequested(int playerId) {
                ExternalVideoSurfaceContainer container =
                        ExternalVideoSurfaceContainer.getInstance();
                // The container instance is created in initUIComponent; without one, or without a
                // ContentViewCore, the request is dropped.
                if (container == null) return;

                ContentViewCore cvc = null;
                if (mContentView != null) cvc = mContentView.getContentViewCore();
                if (cvc != null) {
                    container.requestExternalVideoSurface(cvc, playerId);
                }
            }
            @Override
            public void onGeometryChanged(
                    int playerId, float x, float y, float width, float height) {
                ExternalVideoSurfaceContainer container =
                        ExternalVideoSurfaceContainer.getInstance();
                if (container != null) {
                    container.notifyGeometryChange(playerId, x, y, width, height);
                }
            }
            @Override
            public void onTabCrash() {
                // The distinct result code lets the caller tell a crash from a load failure.
                doClose(RESULT_CUSTOM_ERROR_CRASHED);
            }
        };
    }

    /**
     * Finishes the activity with RESULT_OK when the page closes itself, and hides the splash view
     * once load progress reaches 100.
     */
    private ChromeWebContentsDelegateAndroid createWebContentsDelegate() {
        return new ChromeWebContentsDelegateAndroid() {
            @Override
            public void closeContents() {
                super.closeContents();
                doClose(Activity.RESULT_OK);
            }

            @Override
            public void onLoadProgressChanged(int progress) {
                // Only the exact value 100 hides the view, and nothing here makes it visible again
                // for later navigations.
                if (progress == 100 && mLoadingView != null) {
                    mLoadingView.setVisibility(View.GONE);
                }
            }
        };
    }

    /**
     * Recursively removes a directory tree and returns whether the top directory itself was
     * deleted. Failures on children are ignored, so a child that cannot be removed makes the final
     * delete fail and return false. A plain file or a missing path returns false without deleting
     * anything.
     */
    static boolean deleteDirectory(File directory) {
        boolean isSuccess = false;
        if (directory.isDirectory()) {
            // listFiles returns null on an I/O error; the loop is then skipped and the directory
            // delete is still attempted.
            File[] children = directory.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteDirectory(child);
                    } else {
                        child.delete();
                    }
                }
            }
            isSuccess = directory.delete();
        }
        return isSuccess;
    }

    private void doClose(int result) {
        doClose(result, null);
    }

    /**
     * The result is set before finish so the caller receives it; data may be null.
     */
    final void doClose(int result, Intent data) {
        setResult(result, data);
        finish();
    }

    /**
     * Moves focus from the page to the info bar when DPAD_UP is pressed while the page is scrolled
     * to its top, and consumes the key. In every other case it returns false, so normal dispatch
     * continues.
     */
    private boolean handleFocus(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_UP ||
                mContentView.getContentScrollY() != 0) {
            return false;
        }

        // childViewOf may find no info bar child; the key is then not consumed.
        View focusableChild = InfoBarContainer.childViewOf(mContentView);
        if (focusableChild != null) {
            focusableChild.requestFocus();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the native web contents, its Java views and observers, and attaches them to the
     * layout. It needs setContentView and the browser process start in onCreate to have run first.
     * The URL is loaded later, in onReadyToRender.
     */
    private void initUIComponent(Bundle saveInstanceState) {
        getWindow().setFeatureInt(Window.FEATURE_INDETERMINATE_PROGRESS,
                Window.PROGRESS_VISIBILITY_OFF);
        mNativeWebContents = ContentViewUtil.createNativeWebContents(false);
        mWebContentsDelegate = createWebContentsDelegate();
        WebappUtil.initWebContents(mNativeWebContents, mWebContentsDelegate);

        mWindowAndroid = new WindowAndroid(this);
        // Restores the window state saved by onSaveInstanceState; the bundle is null on a fresh
        // start.
        mWindowAndroid.restoreInstanceState(saveInstanceState);

        mContentView = ContentView.newInstance(this, mNativeWebContents, mWindowAndroid);

        mWebContentsObserver = new WebContentsObserverAndroid(mContentView.getContentViewCore()) {
            @Override
            public void didFailLoad(
                    boolean isProvisionalLoad, boolean isMainFrame, int errorCode,
                    String description, String failingUrl) {
                // Only a failed load of the start URL closes the activity; errors for any other
                // URL are just logged.
                if (mUrl.equals(failingUrl)) {
                    Intent data = new Intent();
                    data.putExtra("ErrorCode", errorCode);
                    data.putExtra("Description", description);
                    doClose(RESULT_CUSTOM_ERROR_LOAD_FAILULRE, data);
                } else {
                    Log.w(TAG, String.format("Failed loading url: error=%d desc=%s url=%s",
                            errorCode, description, failingUrl));
                }
            }

            @Override
            public void didFinishLoad(long frameId, String validatedUrl, boolean isMainFrame) {
                // Remote debugging is activated whenever the command line switch is present.
                if (!mIsRemoteDebuggingOn) {
                    // Checked on every finished load until the switch is found; after that the
                    // flag skips the check.
                    if (CommandLine.getInstance().hasSwitch("enable-remote-debugging")) {
                        mIsRemoteDebuggingOn = true;
                        ChromeNativePreferences.getInstance().setRemoteDebuggingEnabled(true);
                    }
                }

                // Only main-frame loads are counted, with the current keyboard state and desktop
                // user agent setting.
                if (isMainFrame) {
                    boolean isDesktopUserAgent = false;
                    if (mContentView != null) {
                        isDesktopUserAgent = mContentView.getContentViewCore()
                                .getUseDesktopUserAgent();
                    }
                    UmaRecordAction.pageLoaded(
                            mKeyboardConnected, isDesktopUserAgent);
                }
            }
        };
        // Info bars for this web contents; destroyed in onDestroy.
        mInfoBarContainer = new InfoBarContainer(
                this,
                -1,
                mContentView,
                mNativeWebContents);

        ContentViewClient client = createContentViewClient();
        mContentView.setContentViewClient(client);

        // Add JavaScript interface object that can be called from injected JavaScript.
        mContentView.getContentViewCore().addJavascriptInterface(
                new DeviceInfoProvider(this), "webappInfo");

        mContentView.requestFocus();

        // mStartUp limits the URL load to the first ready-to-render signal, so a later one does
        // not reload the page.
        mContentViewRenderView = new ContentViewRenderView(this) {
            private boolean mStartUp = true;
            @Override
            protected SurfaceView createSurfaceView(Context context) {
                SurfaceView surfaceView = new SurfaceView(context);
                surfaceView.setZOrderMediaOverlay(true);
                surfaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);
                surfaceView.getHolder().addCallback(mSurfaceCallback);
                return surfaceView;
            }

            @Override
            protected void onReadyToRender() {
                if (mStartUp) {
                    mContentView.loadUrl(new LoadUrlParams(mUrl));
                    mStartUp = false;
                }
            }
        };

        mContentViewRenderView.setCurrentContentView(mContentView);
        // FrameLayout stacks children in the order they are added: the external video container at
        // the bottom, then the render view, then the ContentView on top.
        FrameLayout contentHolder = (FrameLayout) findViewById(R.id.content_view_holder);
        contentHolder.addView(
                ExternalVideoSurfaceContainer.createInstance(this),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        contentHolder.addView(mContentViewRenderView);
        contentHolder.addView(mContentView);

        // Installed last, after all views exist; from here on every navigation passes through
        // UrlHandler.
        mInterceptNavigation = new InterceptNavigationDelegateImpl(this);
        WebappUtil.setInterceptNavigationDelegate(mNativeWebContents, mInterceptNavigation);
    }

    /**
     * Validates the launching Intent and copies its extras into fields. It logs and returns false
     * if the data URI, its authority or the url extra is missing, or if WebappUrlChecker rejects
     * the URL for that authority. Optional extras are read only after validation passes.
     */
    private boolean interpretIntentInput() {
        Intent intent = getIntent();
        if (intent.getData() == null) {
            Log.e(TAG, "Intent has no uri:" + intent.toString());
            return false;
        }
        mAppName = intent.getData().getAuthority();
        if (TextUtils.isEmpty(mAppName)) {
            Log.e(TAG, "Intent has no no authority:" + intent.toString());
            return false;
        }
        // Check if the webapp is from a supported domain.
        String url = intent.getStringExtra(INTENT_URL_KEY);
        if (TextUtils.isEmpty(url)) {
            Log.e(TAG, "Intent has no valid url field:" + intent.toString());
            return false;
        }
        if (!WebappUrlChecker.isValidUrl(getContentResolver(), mAppName.toLowerCase(), url)) {
            Log.e(TAG, "Unsupported webapp:" + intent.toString());
            return false;
        }
        mUrl = url;

        // When an extra is absent the defaults apply: the given color, POINTER_ICON_STYLE_DEFAULT,
        // no remapping, and both flags false.
        mLoadingBackgroundColor = intent.getIntExtra(INTENT_LOADING_BACKGROUND_COLOR_KEY, 0xFF000000);
        mPointerStyle = intent.getIntExtra(INTENT_POINTER_STYLE, POINTER_ICON_STYLE_DEFAULT);
        int[] customKey = intent.getIntArrayExtra(INTENT_CUSTOM_KEYCODES_KEY);
        if (customKey != null) buildKeyCodeMap(customKey);
        mProcessMediaKeyOnly = intent.getBooleanExtra(OPTION_PROCESS_MEDIA_KEY_ONLY, false);
        mLaunchedFromCast = intent.getBooleanExtra(OPTION_LAUNCHED_FROM_CAST, false);

        return true;
    }

    /**
     * Determine whether a key is neither a media key nor a system key.
     */
    private boolean isPlainKey(KeyEvent event) {
        int keyCode = event.getKeyCode();
        // For example, KEYCODE_A without a system flag is plain and is swallowed in media-only
        // mode, while KEYCODE_MEDIA_PLAY and KEYCODE_BACK are not.
        return !(MEDIA_KEYS.contains(keyCode) || SYSTEM_KEYS.contains(keyCode)
                || event.isSystem());
    }

    /**
     * Paired with markSessionResume. If onPause runs without a preceding onResume, the assertion
     * fails when assertions are enabled; otherwise nothing happens.
     */
    private void markSessionEnd() {
        if (mUmaSessionStats == null) {
            assert false;
        } else {
            mUmaSessionStats.logAndEndSession();
        }
    }

    /**
     * The stats object is created on the first resume and reused afterwards; the metrics service
     * state is refreshed before each new session starts.
     */
    private void markSessionResume() {
        if (mUmaSessionStats == null) {
            mUmaSessionStats = new UmaSessionStats(getApplicationContext());
        }
        mUmaSessionStats.updateMetricsServiceState();
        mUmaSessionStats.startNewSession(null);
    }

    /**
     * Runs after PathUtils has been given the webapp suffixes and before the browser processes
     * start, so it removes the webapp's cache directory; the result of deleteDirectory is ignored.
     */
    private void maybeClearCache(Intent intent) {
        boolean clearCache = intent.getBooleanExtra(OPTION_CLEAR_CACHE, false);
        if (clearCache) {
            deleteDirectory(new File(PathUtils.getCacheDirectory(getApplicationContext())));
        }
    }

    /**
     * Registers a listener that updates mKeyboardConnected on configuration changes, then sets it
     * from the current configuration so it is correct before the first change arrives.
     */
    private void registerKeyboardConnectionCallback() {
        mComponentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                mKeyboardConnected = (newConfig.keyboard != Configuration.KEYBOARD_NOKEYS);
            }

            @Override
            public void onLowMemory() {
            }
        };
        registerComponentCallbacks(mComponentCallbacks);
        Configuration newConfig = getResources().getConfiguration();
        mKeyboardConnected = (newConfig.keyboard != Configuration.KEYBOARD_NOKEYS);
    }

    /**
     * Needs the PathUtils suffixes set beforehand, since user-data-dir comes from
     * PathUtils.getDataDirectory. The command line is read from COMMAND_LINE_FILE only on first
     * use, but the switches are appended each time this runs.
     */
    private void setStartupSwitches() {
        if (!CommandLine.isInitialized()) {
            CommandLine.initFromFile(COMMAND_LINE_FILE);
        }
        Log.d(TAG, "Data directory:" + PathUtils.getDataDirectory(getApplicationContext()));

        CommandLine commandLine = CommandLine.getInstance();
        commandLine.appendSwitchWithValue("user-data-dir",
                PathUtils.getDataDirectory(getApplicationContext()));
        commandLine.appendSwitchWithValue("use-external-video-surface-threshold-in-pixels", "0");
        commandLine.appendSwitch("disable-impl-side-painting");

        commandLine.appendSwitch("disable-gesture-requirement-for-media-playback");
        // The EAC3 switch is added only when MediaUtils reports support.
        if (MediaUtils.isEac3Supported()) {
            commandLine.appendSwitch("enable-eac3-playback");
        }
    }

    /**
     * The null check lets onDestroy call this even when onCreate returned before registering, and
     * clearing the field stops a second unregister.
     */
    private void unregisterKeyboardConnectionCallback() {
        if (mComponentCallbacks != null) {
            unregisterComponentCallbacks(mComponentCallbacks);
            mComponentCallbacks = null;
        }
    }

    /**
     * When the switch is present, onCreate blocks until a Java debugger attaches; it runs after
     * setStartupSwitches, so the command line is already initialized.
     */
    private void waitForDebuggerIfNeeded() {
        if (CommandLine.getInstance().hasSwitch("wait-for-java-debugger")) {
            Log.e(TAG, "Waiting for Java debugger to connect...");
            android.os.Debug.waitForDebugger();
            Log.e(TAG, "Java debugger connected. Resuming execution.");
        }
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {
        // Generic motion events, such as mouse hover, are swallowed when the pointer is hidden or
        // shown as not-allowed; returning true marks them handled so they never reach the page.
        if (mPointerStyle == POINTER_ICON_STYLE_NULL
                || mPointerStyle == POINTER_ICON_STYLE_NOT_ALLOWED) {
            return true;
        }
        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Filter order: media-only mode, then custom remapping, then AV device keys, then the
        // fixed key switch, then info bar focus, then normal dispatch.
        if (mProcessMediaKeyOnly && isPlainKey(event)) return true;

        if (mCustomKeyCodeMap != null) {
            // -1 marks an unmapped key. A mapped key is redispatched as a new event with only the
            // original action and the target code, so modifiers, repeat count and source are not
            // carried over.
            int keyCode = mCustomKeyCodeMap.get(event.getKeyCode(), -1);
            if (keyCode != -1) {
                return super.dispatchKeyEvent(new KeyEvent(event.getAction(), keyCode));
            }
        }

        if (AV_DEVICE_KEYS.contains(event.getKeyCode())) {
            // Returning false reports the key as unhandled, without passing it to the page or the
            // activity.
            return false;
        }

        switch (event.getKeyCode()) {
            // Consume the menu and search keys.
            case KeyEvent.KEYCODE_MENU:
            case KeyEvent.KEYCODE_SEARCH:
                return true;
            // Ctrl+A is swallowed; any other A press falls through to normal dispatch, and the
            // WINDOW key below is reported unhandled.
            case KeyEvent.KEYCODE_A:
                if (event.isCtrlPressed()) return true;
                break;
            case KeyEvent.KEYCODE_WINDOW:
                return false;
            default:
                break;
        }
        if (handleFocus(event)) return true;

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Ignore the following event if we are not planning to handle MotionEvent.
        if (mPointerStyle == POINTER_ICON_STYLE_NULL
                || mPointerStyle == POINTER_ICON_STYLE_NOT_ALLOWED) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mWindowAndroid is null until initUIComponent runs; without it only the superclass sees
        // the result.
        if (mWindowAndroid != null) {
            mWindowAndroid.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Uses the same condition as the requestWindowFeature call in onCreate, so the feature
        // value is set only when the feature was requested.
        if (mPointerStyle != POINTER_ICON_STYLE_DEFAULT) {
            getWindow().setFeatureInt(FEATURE_POINTER_ICON, mPointerStyle);
        }
        WebappUtil.wasShown(mNativeWebContents);
    }

    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        // On invalid input the activity finishes before any layout, browser process or native
        // contents exist.
        if (!interpretIntentInput()) {
            Log.e(TAG, "Failed to interpret input values.");
            doClose(Activity.RESULT_CANCELED);
            return;
        }

        // requestWindowFeature has to be called before setContentView, which fixes this order.
        if (mPointerStyle != POINTER_ICON_STYLE_DEFAULT) {
            requestWindowFeature(FEATURE_POINTER_ICON);
        }

        setContentView(R.layout.webapp);
        mLoadingView = (FrameLayout) findViewById(R.id.loading_view);
        mLoadingView.setBackgroundColor(mLoadingBackgroundColor);

        // The directory suffixes must be set before setStartupSwitches and maybeClearCache resolve
        // the data and cache paths.
        PathUtils.setWebappDirectoryInfo(
                PRIVATE_DATA_DIRECTORY_SUFFIX, WEBAPP_CACHE_DIRECTORY_SUFFIX);
        PathUtils.setPrivateDataDirectorySuffix(PRIVATE_DATA_DIRECTORY_SUFFIX);
        setStartupSwitches();
        waitForDebuggerIfNeeded();
        DeviceUtils.addDeviceSpecificUserAgentSwitch(this);

        // The application context is added only if it is absent, so re-creating the activity
        // leaves an existing entry alone.
        if (!ContextTypes.getInstance().contains(getApplicationContext())) {
            ContextTypes.getInstance().put(getApplicationContext(), 2);
        }

        maybeClearCache(getIntent());

        // Sets the webapp service classes for child processes, then starts the browser processes
        // synchronously; a ProcessInitException finishes the activity with RESULT_CANCELED before
        // any UI is built.
        try {
            ChildProcessLauncher.setChildProcessClass(WebappSandboxedProcessService.class,
                    WebappPrivilegedProcessService.class);
            ((ChromeMobileApplication) getApplication())
                    .startBrowserProcessesAndLoadLibrariesSync(true);
        } catch (ProcessInitException e) {
            Log.e(TAG, "Failed to load process.", e);
            doClose(Activity.RESULT_CANCELED);
            return;
        }
        // The keyboard callback is registered last, so it exists only when startup got this far;
        // onDestroy's unregister checks for it.
        ResourceExtractor.get(this).startExtractingResources();
        initUIComponent(saveInstanceState);
        registerKeyboardConnectionCallback();
    }

    /**
     * Views and info bars created with the native web contents are destroyed before the contents
     * themselves, and each field is cleared so the null and zero checks elsewhere skip it.
     */
    @Override
    protected void onDestroy() {
        unregisterKeyboardConnectionCallback();
        if (mContentView != null) {
            mContentView.destroy();
            mContentView = null;
        }
        if (mContentViewRenderView != null) {
            mContentViewRenderView.destroy();
            mContentViewRenderView = null;
        }
        if (mInfoBarContainer != null) {
            mInfoBarContainer.destroy();
            mInfoBarContainer = null;
        }
        if (mNativeWebContents != 0) {
            WebappUtil.destroyWebContents(mNativeWebContents);
            mNativeWebContents = 0;
        }
        super.onDestroy();
    }

    @Override
    public void onDetachedFromWindow() {
        // onCreate may return before the native contents exist, and onDestroy resets the handle to
        // zero.
        if (mNativeWebContents != 0) WebappUtil.wasHidden(mNativeWebContents);
    }

    @Override
    protected void onPause() {
        // Calls webapp.onPause() only if the page defines a global webapp object; the result is
        // discarded.
        if (mContentView != null) {
            mContentView.getContentViewCore().evaluateJavaScript(
                    "if (typeof(webapp) != 'undefined') { webapp.onPause(); }",
                    null);
        }
        if (mLaunchedFromCast) {
            CastMetricsHelper.getInstance().recordAppStopped(mAppName);
        }
        // Ends the metrics session started in onResume, before the superclass pause.
        markSessionEnd();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Mirrors onPause in reverse: the metrics session and cast start are recorded first, then
        // the ContentView resumes and the page's webapp.onResume() runs if it is defined.
        super.onResume();
        markSessionResume();
        if (mLaunchedFromCast) {
            CastMetricsHelper.getInstance().recordAppStarted(mAppName);
        }
        if (mContentView != null) mContentView.onActivityResume();
        if (mContentView == null) return;

        mContentView.getContentViewCore().evaluateJavaScript(
                "if (typeof(webapp) != 'undefined') { webapp.onResume(); }",
                null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current URL and the window state only once initUIComponent has created the
        // window.
        if (mWindowAndroid != null) {
            outState.putString(ACTIVE_SHELL_URL_KEY, mContentView.getUrl());
            mWindowAndroid.saveInstanceState(outState);
        }
    }

}
