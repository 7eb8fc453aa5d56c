/*
 * Shows a two-page TabHost that lists regular and incognito tabs as the overview, used when
 * accessibility and touch exploration are both on, and keeps it in step with a TabModelSelector.
 * Static state holds one status provider and one state listener shared by every instance; init
 * wires them, and each state change is rebroadcast as ACCESSIBILITY_STATE_CHANGED. The TabHost is
 * inflated on the first showOverview, and its list adapters get this layout's item listener.
 * Switching pages in the host selects the matching model, and model-selected notifications push
 * the selection back into the host. Showing holds the top controls open with a fullscreen token,
 * which hiding releases.
 */
package com.google.android.apps.chrome.widget.accessibility;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener;
import android.widget.FrameLayout;
import android.widget.TabHost;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.ContentViewHolder;
import com.google.android.apps.chrome.OverviewBehavior;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.widget.accessibility.AccessibilityTabModelListItem.AccessibilityTabModelListItemListener;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

/**
 * This class is responsible for showing a simple {@link android.widget.TabHost} with two
 * lists for both regular and incognito tabs instead of showing
 * the standard overview list or grid.
 */
public class AccessibilityOverviewLayout implements TabHost.OnTabChangeListener, OverviewBehavior {
    /**
     * The tab tags given to newTabSpec; onTabChanged receives one of them as tabId and compares it
     * against the incognito tag.
     */
    private static final String NORMAL_TAB_INDICATOR = "normal";
    private static final String INCOGNITO_TAB_INDICATOR = "incognito";

    /**
     * Rebroadcasts the accessibility state to the notification center whenever the system reports
     * a change.
     */
    static class AccessibilityStateChangeListenerImpl implements AccessibilityStateChangeListener {
        @Override
        public void onAccessibilityStateChanged(boolean enabled) {
            Bundle args = new Bundle();
            // The broadcast value comes from asking the current status provider again, not from
            // the callback argument. So it needs both enabled and touch exploration, and a
            // provider set through setAccessibilityStatusProvider decides it.
            args.putBoolean("enabled", shouldUseAccessibilityMode(null));
            ChromeNotificationCenter.broadcastImmediateNotification(
                    ChromeNotificationCenter.ACCESSIBILITY_STATE_CHANGED, args);
        }
    }

    /**
     * Class for returning information regarding accessibility status.
     */
    public interface AccessibilityStatusProvider {
        /**
         * @return Whether or not the accessibility tab switcher should be shown.
         */
        public boolean isAccessibilityModeEnabled(Context context);
        /**
         * @param listener A listener to handle accessibility changes.
         * @param context This context will be used to obtain the Accessibility Manager, should
         *                be non-null if listener is non-null.
         */
        public void setAccessibilityStateChangeListener(
                Context context, AccessibilityStateChangeListener listener);
    }

    /**
     * Default provider backed by the system AccessibilityManager. It fetches the manager only once
     * a non-null Context is supplied, and until then it keeps the listener pending.
     */
    static class AccessibilityStatusProviderImpl implements AccessibilityStatusProvider {
        private AccessibilityManager mAccessibilityManager;
        private AccessibilityStateChangeListener mListener;

        /**
         * Runs at most once with a useful result: after the manager is cached, later calls do
         * nothing. A listener stored before a context was available is attached here, so it is not
         * lost.
         */
        private void initAccessibilityManager(Context context) {
            if (mAccessibilityManager == null && context != null) {
                mAccessibilityManager = (AccessibilityManager)
                        context.getSystemService(Context.ACCESSIBILITY_SERVICE);
                if (mListener != null) {
                    mAccessibilityManager.addAccessibilityStateChangeListener(mListener);
                }
            }
        }

        @Override
        public boolean isAccessibilityModeEnabled(Context context) {
            initAccessibilityManager(context);
            // Reports false until some call has supplied a context. For example,
            // isAccessibilityModeEnabled(null) on a fresh provider returns false without touching
            // the system.
            return mAccessibilityManager != null
                    && mAccessibilityManager.isEnabled()
                    && mAccessibilityManager.isTouchExplorationEnabled();
        }

        @Override
        public void setAccessibilityStateChangeListener(
                Context context, AccessibilityStateChangeListener listener) {
            // A null listener never triggers the manager lookup, so clearing a listener cannot
            // fetch the system service.
            if (listener != null) initAccessibilityManager(context);

            // With no manager yet, the listener is only remembered; initAccessibilityManager
            // registers it later.
            if (mAccessibilityManager == null) {
                mListener = listener;
            } else {
                // Removes the old registration before adding the new one, so at most one listener
                // is registered with the manager.
                if (mListener != null) {
                    mAccessibilityManager.removeAccessibilityStateChangeListener(mListener);
                    mListener = null;
                }

                if (listener != null) {
                    mListener = listener;
                    mAccessibilityManager.addAccessibilityStateChangeListener(mListener);
                }
            }
        }
    }
    /**
     * Created once by init and shared across instances; it stays null until init runs.
     */
    private static AccessibilityStateChangeListener sAccessibilityStateChangeListener;
    private static AccessibilityStatusProvider sAccessibilityStatusProvider =
            new AccessibilityStatusProviderImpl();

    /**
     * TAB_MODEL_SELECTED keeps the host's current page in sync, and TAB_CREATED closes a visible
     * overview.
     */
    private static final int[] NOTIFICATIONS = {
        ChromeNotificationCenter.TAB_MODEL_SELECTED,
        ChromeNotificationCenter.TAB_CREATED,
    };

    /**
     * Null until setTabModelSelector runs. The model-dependent methods check for this, except the
     * item listener callbacks.
     */
    TabModelSelector mTabModelSelector;
    private final ViewGroup mContainer;

    /**
     * Null until the first showOverview, and null again after clearOverviewMode removes it from
     * mContainer.
     */
    private TabHost mAccessibilityContainer;
    private AccessibilityTabModelListView mNormalAccessibilityView;
    private AccessibilityTabModelListView mIncognitoAccessibilityView;

    // Token for persistently shown top controls, -1 when none are held.
    private int mFullscreenToken = -1;
    private FullscreenManager mFullscreenManager;

    public AccessibilityOverviewLayout(ViewGroup container) {
        mContainer = container;
    }

    /**
     * Idempotent: the listener is created and handed to the provider only on the first call, so
     * repeated calls from shouldUseAccessibilityMode are cheap.
     */
    public static void init(Context context) {
        if (sAccessibilityStateChangeListener == null) {
            sAccessibilityStateChangeListener = new AccessibilityStateChangeListenerImpl();
            sAccessibilityStatusProvider.setAccessibilityStateChangeListener(
                    context, sAccessibilityStateChangeListener);
        }
    }

    /**
     * Takes an approximate pulse of the accessibility state of the app.
     * @param context A {@link Context} instance.
     */
    public static void onResume(Context context) {
        // Does nothing before init. Otherwise it forces a fresh ACCESSIBILITY_STATE_CHANGED
        // broadcast, which catches changes made while no callback was delivered.
        if (sAccessibilityStateChangeListener != null) {
            sAccessibilityStateChangeListener.onAccessibilityStateChanged(
                    sAccessibilityStatusProvider.isAccessibilityModeEnabled(context));
        }
    }

    /**
     * The shared listener moves from the old provider to the new one, so only the current provider
     * can fire it. If init has not run, the new provider receives a null listener.
     */
    public static void setAccessibilityStatusProvider(Context context,
            AccessibilityStatusProvider newProvider) {
        sAccessibilityStatusProvider.setAccessibilityStateChangeListener(context, null);
        sAccessibilityStatusProvider = newProvider;
        newProvider.setAccessibilityStateChangeListener(
                context, sAccessibilityStateChangeListener);
    }

    /**
     * Page index 1 is the incognito page because showOverview adds it second. The incognito page
     * is disabled while the incognito model has no tabs, and the current page follows the selected
     * model.
     */
    final void setStateBasedOnModel() {
        if (mAccessibilityContainer == null || mTabModelSelector == null) return;

        boolean incognitoExists = mTabModelSelector.getModel(true).getCount() > 0;
        boolean incognitoSelected = mTabModelSelector.isIncognitoSelected();

        // Worked case: an incognito model with zero tabs gives incognitoExists false, so the
        // incognito indicator is disabled.
        mAccessibilityContainer.getTabWidget().getChildTabViewAt(1).setEnabled(incognitoExists);

        mAccessibilityContainer.setCurrentTab(incognitoSelected ? 1 : 0);
    }

    /**
     * Returns whether the accessibility layout should be used for the overview mode.
     * @param context A {@link Context} instance to initialize the accessibility status.
     * @return Whether the accessibility layout should be used.
     */
    public static boolean shouldUseAccessibilityMode(Context context) {
        // Calls init first, so the first query also registers the state listener and, given a
        // context, the system manager.
        init(context);
        return sAccessibilityStatusProvider.isAccessibilityModeEnabled(context);
    }

    public void clearOverviewMode() {
        if (mAccessibilityContainer != null) {
            // Removes and forgets the host only while it is still a child of mContainer; the next
            // showOverview then inflates a new one.
            if (mAccessibilityContainer.getParent() == mContainer) {
                mContainer.removeView(mAccessibilityContainer);
                mAccessibilityContainer = null;
            }
        }
    }

    public ViewGroup getAccessibilityContainer() {
        return mAccessibilityContainer;
    }

    @Override
    public void hideOverview(boolean animate) {
        // Broadcasts HIDE_START and HIDE_FINISHED back to back, because hiding only changes
        // visibility and the animate flag is not used.
        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.OVERVIEW_MODE_HIDE_START);

        // Releases the persistent top-controls hold taken in showOverview. Resetting the token to
        // -1 lets the next show take a new one and keeps a second hide from releasing it twice.
        if (mFullscreenManager != null && mFullscreenToken != -1) {
            mFullscreenManager.hideControlsPersistent(mFullscreenToken);
            mFullscreenToken = -1;
        }

        if (mAccessibilityContainer != null) {
            // Uses INVISIBLE rather than removal, so a later show reuses the same host and lists.
            mAccessibilityContainer.setVisibility(View.INVISIBLE);
        }

        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.OVERVIEW_MODE_HIDE_FINISHED);
    }

    @Override
    public void onTabChanged(String tabId) {
        if (mTabModelSelector != null) {
            boolean isIncognito = INCOGNITO_TAB_INDICATOR.equals(tabId);

            // The comparison prevents a redundant selectModel. It also matters when
            // setStateBasedOnModel's setCurrentTab fires this callback: the page then already
            // matches the selected model, so nothing is reselected.
            if (isIncognito != mTabModelSelector.isIncognitoSelected()) {
                mTabModelSelector.selectModel(isIncognito);
            }
        }
    }

    @Override
    public boolean overviewVisible() {
        return mAccessibilityContainer != null
                && mAccessibilityContainer.getVisibility() == View.VISIBLE;
    }

    public void registerForNotifications() {
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
    }

    @Override
    public void setChromeViewHolder(ContentViewHolder chromeViewHolder) {
    }

    @Override
    public void setEnableAnimations(boolean enabled) {
    }

    public void setFullscreenManager(FullscreenManager fullscreenManager) {
        mFullscreenManager = fullscreenManager;
    }

    @Override
    public void setTabModelSelector(TabModelSelector tabModelSelector) {
        mTabModelSelector = tabModelSelector;

        // Either list view can still be null here if the overview has not been shown yet;
        // showOverview binds the models when it creates them.
        if (mNormalAccessibilityView != null) {
            mNormalAccessibilityView.setTabModel(mTabModelSelector.getModel(false));
        }

        if (mIncognitoAccessibilityView != null) {
            mIncognitoAccessibilityView.setTabModel(mTabModelSelector.getModel(true));
        }

        setStateBasedOnModel();
    }

    @Override
    public void setTiltControlsEnabled(boolean enabled) {
    }

    @Override
    public void showOverview(boolean animate) {
        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.OVERVIEW_MODE_SHOW_START);

        // Builds the host only once. The pages must be added after setup(), and each TabSpec's
        // content is the list view with the given id inside the inflated layout.
        if (mAccessibilityContainer == null) {
            mAccessibilityContainer = (TabHost) LayoutInflater.from(mContainer.getContext()).inflate(
                    R.layout.accessibility_tab_switcher, null);
            mAccessibilityContainer.setup();

            TabHost.TabSpec normalSpec = mAccessibilityContainer.newTabSpec(NORMAL_TAB_INDICATOR);
            normalSpec.setContent(R.id.normal_list_view);
            normalSpec.setIndicator(mContainer.getContext().getString(
                    R.string.accessibility_tab_switcher_standard_stack));

            TabHost.TabSpec incognitoSpec = mAccessibilityContainer.newTabSpec(
                    INCOGNITO_TAB_INDICATOR);
            incognitoSpec.setContent(R.id.incognito_list_view);
            incognitoSpec.setIndicator(mContainer.getContext().getString(
                    R.string.accessibility_tab_switcher_incognito_stack));

            mAccessibilityContainer.addTab(normalSpec);
            mAccessibilityContainer.addTab(incognitoSpec);

            mNormalAccessibilityView = (AccessibilityTabModelListView)
                    mAccessibilityContainer.findViewById(R.id.normal_list_view);
            mIncognitoAccessibilityView = (AccessibilityTabModelListView)
                    mAccessibilityContainer.findViewById(R.id.incognito_list_view);

            // Binds models now if the selector arrived before the first show; otherwise
            // setTabModelSelector binds them later.
            if (mTabModelSelector != null) {
                mNormalAccessibilityView.setTabModel(mTabModelSelector.getModel(false));
                mIncognitoAccessibilityView.setTabModel(mTabModelSelector.getModel(true));
            }

            ((AccessibilityTabModelAdapter) mNormalAccessibilityView.getAdapter()).setListener(
                    mListener);
            ((AccessibilityTabModelAdapter) mIncognitoAccessibilityView.getAdapter()).setListener(
                    mListener);

            // Sets the initial page before the change listener is attached, so this first page
            // change does not call back into onTabChanged.
            setStateBasedOnModel();

            mAccessibilityContainer.setOnTabChangedListener(this);

            mContainer.addView(mAccessibilityContainer);

            // Offsets the wrapper by the top-controls height, so the lists start below the
            // controls that are held open during the overview.
            if (mFullscreenManager != null) {
                View toMargin = mAccessibilityContainer.findViewById(R.id.wrapper);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)
                        toMargin.getLayoutParams();
                layoutParams.topMargin = mFullscreenManager.getTopControlsHeight();
                toMargin.setLayoutParams(layoutParams);
            }
        }

        // Takes a token only when none is held, so repeated showOverview calls without a hide do
        // not stack holds.
        if (mFullscreenManager != null && mFullscreenToken == -1) {
            mFullscreenToken = mFullscreenManager.showControlsPersistent();
        }

        mAccessibilityContainer.setVisibility(View.VISIBLE);

        ChromeNotificationCenter.broadcastImmediateNotification(
                ChromeNotificationCenter.OVERVIEW_MODE_SHOW_FINISHED);
    }

    public void unregisterForNotifications() {
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
    }

    /**
     * TAB_CREATED hides a visible overview without animation, and TAB_MODEL_SELECTED resyncs the
     * host's page. Both act only while registered through registerForNotifications.
     */
    private final ChromeNotificationHandler mNotificationHandler =
            new ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ChromeNotificationCenter.TAB_CREATED:
                    if (overviewVisible()) hideOverview(false);
                    break;
                case ChromeNotificationCenter.TAB_MODEL_SELECTED:
                    setStateBasedOnModel();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Receives item actions forwarded by both adapters and applies them to the model that matches
     * the tab's incognito flag.
     */
    private final AccessibilityTabModelListItemListener mListener =
            new AccessibilityTabModelListItemListener() {
        @Override
        public void tabClosed(Tab tab) {
            mTabModelSelector.getModel(tab.isIncognito()).closeTab(tab);
        }

        @Override
        public void tabSelected(Tab tab) {
            TabModel model = mTabModelSelector.getModel(tab.isIncognito());
            // The model is indexed by position, so the tab id is first turned into its index and
            // then selected. Selecting a tab then closes a visible overview.
            model.setIndex(model.getTabIndexById(tab.getId()));

            if (overviewVisible()) hideOverview(false);
        }
    };
}
