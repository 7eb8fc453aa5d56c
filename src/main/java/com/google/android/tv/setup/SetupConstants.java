package com.google.android.tv.setup;

/**
 * Class SetupConstants stores constants for the Welcome app.
 */
public final class SetupConstants {
    /**
     * Holds constants only; the private constructor prevents instances.
     */
    private SetupConstants() {}

    /**
     * The current setup version.
     */
    public static final int CURRENT_SETUP_VERSION = 2;

    /**
     * The extended data for setup meta data.
     */
    public static final String EXTRA_STEP_INDEX = "step_index";
    /**
     * These strings are extra names shared by sender and receiver, so changing a value breaks any
     * step still using the old one.
     */
    public static final String EXTRA_TOTAL_STEPS_COUNT = "total_steps";
    public static final String EXTRA_SKIP_STEP_IN_SETUP = "skip_step";

    /**
     * The extended data for setup return results.
     */
    public static final String EXTRA_FORCE_REBOOT = "force_reboot";
    /**
     * Result extras are read by their string values, so the values must stay stable even if the
     * constant names change.
     */
    public static final String EXTRA_HAS_STRIPPED_MODE = "has_stripped_mode";
    public static final String EXTRA_STRIPPED_MODE = "stripped_mode";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_IS_BACKED = "is_backed";

    /** Activity result indicating that stripped mode is triggered by user. */
    public static final int RESULT_STRIPPED_MODE = 1;

    /** Activity action that splash screen is going to be shown. */
    public static final String ACTION_SPLASH_SCREEN = "com.google.tv.welcome.ACTION_SPLASH_SCREEN";

    /** Activity action that final screen (aka closing screen) is going to be shown. */
    public static final String ACTION_FINAL_SCREEN = "com.google.tv.welcome.ACTION_FINAL_SCREEN";

    /** Activity action that a setup step is going to be shown. */
    public static final String ACTION_SETUP_STEP = "com.google.tv.welcome.ACTION_SETUP_STEP";

    /** Activity action that the setup wizard is now completed successfully. */
    public static final String ACTION_SETUP_COMPLETED =
            "com.google.tv.welcome.ACTION_SETUP_COMPLETED";

    /** Activity action that the setup wizard needs a reboot */
    public static final String ACTION_SETUP_REBOOT =
            "com.google.tv.welcome.ACTION_SETUP_REBOOT";

    /** The meta data for setup step label. */
    public static final String META_DATA_SETUP_STEP_LABEL =
            "com.google.tv.welcome.setup_step_label";

    /** The meta data for setup step summary. */
    public static final String META_DATA_SETUP_STEP_SUMMARY =
            "com.google.tv.welcome.setup_step_summary";

    /** The meta data for whether to count this step in the setup wizard. */
    public static final String META_DATA_IS_SETUP_STEP_COUNTED =
            "com.google.tv.welcome.is_setup_step_counted";

    /** The meta data for order of this step in the setup wizard. */
    public static final String META_DATA_SETUP_STEP_ORDER =
            "com.google.tv.welcome.setup_step_order";
}
