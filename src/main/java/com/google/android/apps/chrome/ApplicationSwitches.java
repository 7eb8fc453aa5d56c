package com.google.android.apps.chrome;

/**
 * Contains all of the command line switches that are specific to the chrome/
 * Android port.
 */
public abstract class ApplicationSwitches {

    /**
     * Each value is the switch text users pass. Renaming a constant is harmless, but changing its
     * string changes the switch users must type.
     */
    public static final String CHROMIUM_SHOW_FPS = "show-fps-counter";

    public static final String DISABLE_FULLSCREEN = "disable-fullscreen";
    public static final String ENABLE_DRAGGABLE_MENU_BUTTON = "enable-draggable-menu-button";
    public static final String DISABLE_PERSISTENT_FULLSCREEN = "disable-persistent-fullscreen";

    public static final String ENABLE_COMPOSITOR_TAB_STRIP = "enable-compositor-tab-strip";

    public static final String ENABLE_REMOTE_DEBUGGING = "enable-remote-debugging";
    public static final String EXACT_MATCH_AUTO_LOGIN = "exact-match-auto-login";
    public static final String AUTO_LOGIN_EXTRA_ACCOUNT = "auto-login-extra-account";

    public static final String NO_RESTORE_STATE = "no-restore-state";
    /**
     * The switch text has no "at install" part. Search by the string value, not by the constant
     * name.
     */
    public static final String DEFAULT_COUNTRY_CODE_AT_INSTALL = "default-country-code";

    public static final String ENABLE_EAC3_PLAYBACK = "enable-eac3-playback";
    public static final String DISABLE_IMPL_SIDE_PAINTING = "disable-impl-side-painting";
    public static final String DISABLE_INSTANT = "disable-instant";
    public static final String DISABLE_SNAPSHOT = "disable-snapshot";
    public static final String DISABLE_GESTURE_REQUIREMENT_FOR_MEDIA_PLAYBACK = "disable-gesture-requirement-for-media-playback";
    /**
     * The switch text is the short form "disable-fre", not the constant's full name.
     */
    public static final String DISABLE_FIRST_RUN_EXPERIENCE = "disable-fre";

    // Forces a crash dump upload even when there is no crash.
    public static final String FORCE_CRASH_DUMP_UPLOAD = "force-dump-upload";

    // Enables the new NTP.
    public static final String NEW_NTP_SWITCH = "new-ntp";

    // Pre-populates the WebView container.
    public static final String PRELOAD_WEBVIEW_CONTAINER = "preload-webview-container";

    public static final String HARDWARE_ACCELERATION = "hardware-acceleration";

    // The command-line switch used to enable strict mode.
    public static final String STRICT_MODE = "strict-mode";

    // HTTP/HTTPS URL for the Chrome Sync service.
    public static final String SYNC_URL = "sync-url";

    // The switch used to specify the user data directory where data will be read and
    // written.
    public static final String USER_DATA_DIRECTORY_SWITCH = "user-data-dir";

    // Switches that toggle on and off the various Thumbnail implementations.
    public static final String COMPROMISE_SIZE_THUMBNAILS = "compromise-size-thumbnails";
    public static final String APPROXIMATION_THUMBNAILS = "approximation-thumbnails";
    public static final String APPROXIMATION_SCALE = "approximation-scale";
    public static final String SIXTEEN_BIT_THUMBNAILS = "sixteen-bit-thumbnails";
    public static final String THIRTYTWO_BIT_THUMBNAILS = "thirtytwo-bit-thumbnails";
    public static final String FULL_SIZE_THUMBNAILS = "full-size-thumbnails";
    public static final String SMALL_SIZE_THUMBNAILS = "small-size-thumbnails";
    public static final String THUMBNAILS = "thumbnails";

    // HTTP/HTTPS URL for the homepage.
    public static final String HOME_PAGE = "homepage";

    // The maximum desired number of renderer processes.
    public static final String RENDER_PROCESS_LIMIT = "renderer-process-limit";

    // Enables NotificationCenter logging.
    public static final String NOTIFICATION_CENTER_LOGGING = "notification-center-logging";

    public static final String ENABLE_BEGIN_FRAME_SCHEDULING = "enable-begin-frame-scheduling";

    /**
     * The value is a threshold measured in pixels, as the switch name itself states.
     */
    public static final String USE_EXTERNAL_VIDEO_SURFACE_THRESHOLD =
            "use-external-video-surface-threshold-in-pixels";

    /**
     * The class is abstract and its constructor is private, so it can never be instantiated. It
     * only holds constants.
     */
    private ApplicationSwitches() {
    }

}
