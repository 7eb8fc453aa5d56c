package com.google.android.apps.chrome.widget.bubble;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.Main;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.omnibox.LocationBar;
import com.google.android.apps.chrome.preferences.ChromePreferenceManager;

import java.util.ArrayList;

import org.chromium.content.browser.DeviceUtils;

/**
 * Displays a set of tooltips on the welcome page pointing to various UI elements to familiarize
 * the user with it.
 */
public class WelcomePageTooltips {
    /**
     * Sentinel passed to showTooltipsIfNeeded meaning "check the current tab" rather than looking
     * up a tab by id.
     */
    private static final int INVALID_TAB_ID = -1;
    /**
     * Delay between retries of showTooltips while its show conditions are not yet met.
     */
    private static final int RUNNABLE_DELAY_MS = 300;
    /**
     * Stored under "Animation_Duration" in each tooltip's bundle, one value per bubble.
     */
    private static final int SEARCH_BUBBLE_BOUNCE_DURATION_MS = 1950;
    private static final int TABS_BUBBLE_BOUNCE_DURATION_MS = 2000;

    /** Keys for the {@link Bundle} containing the tooltip metadata. */
    static final String STRING_ID = "String_Id";
    static final String VIEW_ID = "View_Id";

    /**
     * Single live instance, set by init and cleared by destroy; null means no handler is
     * registered.
     */
    private static WelcomePageTooltips sTooltipsInstance;

    /**
     * The same array is used to register in init and unregister in destroy, so the handler is
     * removed from every notification it was added to.
     */
    private static int[] NOTIFICATIONS = {
            ChromeNotificationCenter.POP_UP_MENU_SHOWN, ChromeNotificationCenter.LOAD_STARTED,
            ChromeNotificationCenter.TAB_SELECTED, ChromeNotificationCenter.TAB_CLOSED,
            ChromeNotificationCenter.OVERVIEW_MODE_SHOW_START,
            ChromeNotificationCenter.OVERVIEW_MODE_HIDE_FINISHED,
            ChromeNotificationCenter.SIDE_SWITCH_MODE_START,
            ChromeNotificationCenter.TAB_PRE_SELECTED,
            ChromeNotificationCenter.SIDE_SWITCH_MODE_END};

    /**
     * One Bundle per bubble, built in the constructor; entry i here pairs with entry i of
     * mTooltips once showTooltips has run.
     */
    private final ArrayList mTooltipsInfo = new ArrayList();
    private final ArrayList mTooltips = new ArrayList();
    /**
     * True from the moment bubbles are created until dismissAll; stops showTooltipsIfNeeded from
     * creating a second set.
     */
    boolean mShowing = false;
    /**
     * Set by TAB_PRE_SELECTED and cleared by the next SIDE_SWITCH_MODE_END, which then skips its
     * own check.
     */
    boolean mTabPreselected = false;

    /**
     * Created on the constructing thread, so the retry runnable runs on that thread's looper.
     */
    final Handler mHandler = new Handler();
    final Runnable mShowTooltipsRunnable = new Runnable() {
        @Override
        public void run() {
            showTooltips();
        }
    };

    Main mMain;

    private final ChromeNotificationHandler mChromeNotificationsHandler =
            new ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle msgData = null;
            switch (msg.what) {
                case ChromeNotificationCenter.OVERVIEW_MODE_SHOW_START:
                case ChromeNotificationCenter.SIDE_SWITCH_MODE_START:
                case ChromeNotificationCenter.POP_UP_MENU_SHOWN:
                    // Cancel any pending retry as well, so bubbles do not pop up over the
                    // overview, side switcher or menu.
                    mHandler.removeCallbacks(mShowTooltipsRunnable);
                    if (mShowing) dismissAll();
                    break;
                case ChromeNotificationCenter.TAB_CLOSED:
                    // Dismiss once the last tab of the current model has been closed.
                    if (mShowing) {
                        // For example, closing the only tab of the current model leaves getCount()
                        // at 0, which dismisses the bubbles.
                        if (mMain != null && mMain.getTabModelSelector() != null
                                && mMain.getCurrentTabModel().getCount() == 0) {
                            dismissAll();
                        }
                    }
                    break;
                case ChromeNotificationCenter.TAB_SELECTED:
                    msgData = msg.getData();
                    if (msgData != null) {
                        // The tab being selected may not be current yet, so its URL is looked up
                        // by the id carried in the message.
                        showTooltipsIfNeeded(msgData.getInt("tabId"));
                    }
                    break;
                case ChromeNotificationCenter.OVERVIEW_MODE_HIDE_FINISHED:
                case ChromeNotificationCenter.LOAD_STARTED:
                    // These messages carry no tab id, so the current tab's URL is checked.
                    showTooltipsIfNeeded(INVALID_TAB_ID);
                    break;
                case ChromeNotificationCenter.TAB_PRE_SELECTED:
                    mTabPreselected = true;
                    msgData = msg.getData();
                    if (msgData != null) {
                        showTooltipsIfNeeded(msgData.getInt("tabId"));
                    }
                    break;
                case ChromeNotificationCenter.SIDE_SWITCH_MODE_END:
                    // Skip the check if a tab was preselected just before.
                    if (!mTabPreselected) showTooltipsIfNeeded(INVALID_TAB_ID);
                    mTabPreselected = false;
                    break;
                default:
                    break;
            }
        }
    };

    protected WelcomePageTooltips(Main main) {
        mMain = main;

        // Insertion order fixes the index each bubble gets in mTooltips.
        mTooltipsInfo.add(addBubbleInfo(R.id.location_bar,
                R.drawable.bubble_blue, R.drawable.bubble_point_blue,
                false, true, R.string.fre_welcome_page_search, R.style.info_bubble,
                R.dimen.bubble_width, R.dimen.search_bubble_margin,
                SEARCH_BUBBLE_BOUNCE_DURATION_MS));
        mTooltipsInfo.add(addBubbleInfo(R.id.tab_switcher_button,
                R.drawable.bubble_green, R.drawable.bubble_point_green,
                true, true, R.string.fre_welcome_page_tabs, R.style.info_bubble,
                R.dimen.bubble_width, R.dimen.tabs_bubble_margin,
                TABS_BUBBLE_BOUNCE_DURATION_MS));
    }

    /**
     * Packs one bubble's settings into a Bundle; showTooltips reads VIEW_ID and STRING_ID back and
     * passes the whole bundle to the bubble constructor.
     */
    private Bundle addBubbleInfo(int viewId, int bgId, int tipId, boolean centered, boolean topBub,
             int stringId, int textStyle, int width, int margin, int duration) {
        Bundle b = new Bundle();
        b.putInt(VIEW_ID, viewId);
        b.putInt("Background_Id", bgId);
        b.putInt("Tip_Id", tipId);
        b.putBoolean("Center", centered);
        b.putBoolean("Up_Down", topBub);
        b.putInt(STRING_ID, stringId);
        b.putInt("Text_Style_Id", textStyle);
        b.putInt("Layout_Width_Id", width);
        b.putInt("Tooltip_Margin", margin);
        b.putInt("Animation_Duration", duration);
        return b;
    }

    /**
     * Unregisters, cancels any pending retry and drops the singleton; bubbles already on screen
     * are not dismissed here.
     */
    public static void destroy() {
        // Does nothing when no instance exists, so the extra call from dismissAll after an earlier
        // destroy is harmless.
        if (sTooltipsInstance != null) {
            sTooltipsInstance.mHandler.removeCallbacks(sTooltipsInstance.mShowTooltipsRunnable);
            ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS,
                    sTooltipsInstance.mChromeNotificationsHandler);
            sTooltipsInstance = null;
        }
    }

    /**
     * Listeners are removed before each dismiss so a dismissed bubble no longer reacts to its
     * anchor moving or detaching.
     */
    final void dismissAll() {
        mHandler.removeCallbacks(mShowTooltipsRunnable);
        for (int i = 0; i < mTooltips.size(); i++) {
            TextBubble tooltip = (TextBubble) mTooltips.get(i);
            // Remove detach listeners, too.
            tooltip.getAnchorView().removeOnLayoutChangeListener(tooltip);
            tooltip.getAnchorView().removeOnAttachStateChangeListener(tooltip);
            tooltip.dismiss();
        }
        mTooltips.clear();
        mShowing = false;
        // Unregisters and drops the singleton, so later notifications are ignored until init is
        // called again.
        destroy();
    }

    public static void init(Main main) {
        // On tablets no instance is created and nothing is registered.
        if (DeviceUtils.isTablet(main)) return;

        if (sTooltipsInstance == null) {
            sTooltipsInstance = new WelcomePageTooltips(main);
        } else {
            // Keeps the existing instance and its state but points it at the new activity.
            sTooltipsInstance.mMain = main;
        }
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS,
                sTooltipsInstance.mChromeNotificationsHandler);
        // Checks right away instead of waiting for the next notification.
        sTooltipsInstance.showTooltipsIfNeeded(INVALID_TAB_ID);
    }

    final void showTooltips() {
        View decor = mMain.getWindow().getDecorView();

        boolean viewsVisible = true;
        for (int i = 0; i < mTooltipsInfo.size(); i++) {
            Bundle b = (Bundle) mTooltipsInfo.get(i);
            View v  = mMain.findViewById(b.getInt(VIEW_ID));
            // One hidden anchor is enough to postpone both bubbles.
            viewsVisible = viewsVisible && v.isShown();
        }

        // Retry later until the anchors are shown and the first run flow is complete.
        if (viewsVisible && ChromePreferenceManager.getInstance(mMain).getFirstRunFlowComplete()
                && decor != null) {
            mShowing = true;
            for (int i = 0; i < mTooltipsInfo.size(); i++) {
                Bundle b = (Bundle) mTooltipsInfo.get(i);
                String stringToShow = mMain.getResources().getString(b.getInt(STRING_ID));
                View anchorView = mMain.findViewById(b.getInt(VIEW_ID));
                // Location bar anchors get the LocationBarTextBubble subclass; other anchors get a
                // plain TextBubble.
                if (!(anchorView instanceof LocationBar)) {
                    mTooltips.add(new TextBubble(mMain.getApplicationContext(), b));
                } else {
                    mTooltips.add(new LocationBarTextBubble(mMain.getApplicationContext(), b));
                }

                // Add dark outline around the text.
                ((TextBubble) mTooltips.get(i))
                        .addShadowLayerToText(1.0f,  0.0f, -2.0f, Color.BLACK);
                // Listen to anchor view changing position and/or being detached.
                anchorView.addOnLayoutChangeListener((TextBubble) mTooltips.get(i));
                anchorView.addOnAttachStateChangeListener((TextBubble) mTooltips.get(i));

                ((TextBubble) mTooltips.get(i))
                        .showTextBubble(stringToShow, anchorView, decor.getWidth(),
                                decor.getHeight());
                ((TextBubble) mTooltips.get(i)).startAnimation();
            }
        } else {
            // Keeps retrying with no limit until the conditions hold or a dismiss or navigation
            // cancels the runnable.
            mHandler.postDelayed(mShowTooltipsRunnable, RUNNABLE_DELAY_MS);
        }
    }

    final void showTooltipsIfNeeded(int tabId) {
        // Without an activity, a tab model selector or a current tab there is no URL to test, so
        // nothing changes.
        if (mMain == null || mMain.getTabModelSelector() == null
                || mMain.getTabModelSelector().getCurrentTab() == null) {
            return;
        }

        String urlString = null;
        if (tabId == INVALID_TAB_ID) {
            urlString = mMain.getTabModelSelector().getCurrentTab().getUrl();
        } else {
            Tab t = mMain.getTabModelSelector().getTabById(tabId);
            // An unknown id leaves urlString null, which falls into the dismiss branch.
            if (t != null) urlString = t.getUrl();
        }
        if (urlString != null && urlString.startsWith("chrome://welcome/")) {
            if (mShowing) return;
            // Drops any queued retry before trying now, so at most one attempt is pending.
            mHandler.removeCallbacks(mShowTooltipsRunnable);
            showTooltips();
        } else {
            // Any other page cancels a pending retry and removes bubbles already on screen.
            mHandler.removeCallbacks(mShowTooltipsRunnable);
            if (mShowing) dismissAll();
        }
    }
}
