/*
 * Hosts two tab strips and switches between them when notifications arrive. The normal strip comes
 * with the layout; the incognito strip, indicator and toggle button are inflated from ViewStubs
 * only once the incognito model has tabs. The handler listens only while the view is attached to a
 * window, and sends model-selection and closing events to handleTabModelSelection() and drag or
 * side-switch events to setFadeRequired(). setTabModelSelector() must run before any incognito
 * asset can exist, since creating them reads the selector's incognito model. mIsIncognito and
 * mFaded hold the last applied state, so repeated requests change nothing.
 */
package com.google.android.apps.chrome.widget.tabstrip;

import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.ContentViewHolder;
import com.google.android.apps.chrome.OverviewBehavior;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.TabModelSelector;
import com.google.android.apps.chrome.widget.incognitotoggle.IncognitoToggleButtonTablet;

/**
 * Shows a collection of tabs inside a strip.
 */
public class TabStripManager extends LinearLayout implements OverviewBehavior {

    /**
     * These ids are registered in onAttachedToWindow() and unregistered in onDetachedFromWindow().
     */
    private static final int[] NOTIFICATIONS = {
            ChromeNotificationCenter.TAB_MODEL_SELECTED,
            ChromeNotificationCenter.SIDE_SWITCH_MODE_START,
            ChromeNotificationCenter.SIDE_SWITCH_MODE_END,
            ChromeNotificationCenter.TAB_STRIP_DRAG_START,
            ChromeNotificationCenter.TAB_STRIP_DRAG_STOP, ChromeNotificationCenter.TAB_CLOSING};

    // Assets are lazily created in createAllIncognitoAssetsIfNecessary().
    private IncognitoToggleButtonTablet mIncognitoButton;
    private TabStrip mIncognitoStrip;
    private View mIncognitoIndicator;

    // Assets are created in onFinishInflate() and are hidden or visible depending on the
    // currently selected model.
    private TabStrip mNormalStrip;

    /**
     * Found in the layout rather than inflated; its background is replaced with a transition
     * drawable so setFadeRequired() can fade it.
     */
    private View mIncognitoButtonWrapper;

    private TabModelSelector mTabModelSelector;
    private ContentViewHolder mChromeViewHolder;
    /**
     * Starts false to match the normal strip shown after inflation, so a first request for the
     * normal side is a no-op.
     */
    private boolean mIsIncognito = false;
    private boolean mFaded = false;

    private final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
        @Override
        public void handleNotification(int id, Object object) {
            switch (id) {
                case ChromeNotificationCenter.TAB_STRIP_DRAG_START:
                case ChromeNotificationCenter.SIDE_SWITCH_MODE_START:
                case ChromeNotificationCenter.TAB_STRIP_DRAG_STOP:
                case ChromeNotificationCenter.SIDE_SWITCH_MODE_END:
                    assert object != null;
                    // Fades while a tab is dragged or the side switches.
                    boolean fadeRequired = id == ChromeNotificationCenter.TAB_STRIP_DRAG_START
                            || id == ChromeNotificationCenter.SIDE_SWITCH_MODE_START;
                    // START ids give true and END ids give false; TAB_STRIP_DRAG_STOP, for
                    // example, fades the indicators back in.
                    setFadeRequired(fadeRequired);
                    break;
                case ChromeNotificationCenter.TAB_MODEL_SELECTED:
                    assert object != null;
                    // The Bundle carries the newly selected side under the key "incognito"; if the
                    // key is missing, getBoolean reads false and the normal strip is chosen.
                    handleTabModelSelection(((Bundle) object).getBoolean("incognito"));
                    break;
                case ChromeNotificationCenter.TAB_MODEL_SELECTOR_INCOGNITO_MODEL_SELECTED:
                    handleTabModelSelection(true);
                    break;
                case ChromeNotificationCenter.TAB_MODEL_DESTROYED:
                case ChromeNotificationCenter.TAB_CLOSING:
                    // Closing events that arrive before a selector is set are ignored.
                    if (mTabModelSelector == null) return;
                    TabModel model = mTabModelSelector.getCurrentModel();
                    // When the current model holds at most one tab and no switch is underway, the
                    // strip returns to the normal side; if the normal side already shows,
                    // handleTabModelSelection() returns at once.
                    if (model != null && model.getCount() <= 1
                            && !mTabModelSelector.isSwitchInProgress()) {
                        handleTabModelSelection(false);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public TabStripManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Adds the layout's children to this view, so onFinishInflate() can find R.id.tab_strip.
        LayoutInflater.from(context).inflate(R.layout.tab_strip_manager, this, true);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The normal strip comes from the layout inflated in the constructor, so it exists before
        // any selector is set.
        mNormalStrip = (TabStrip) findViewById(R.id.tab_strip);
        setBackgroundResource(R.color.bg_tabstrip_normal);
    }

    @Override
    public void setChromeViewHolder(ContentViewHolder chromeViewHolder) {
        mChromeViewHolder = chromeViewHolder;
        // The incognito strip may still be null here; it then gets the holder when
        // createAllIncognitoAssetsIfNecessary() inflates it.
        if (mIncognitoStrip != null) mIncognitoStrip.setChromeViewHolder(mChromeViewHolder);
        if (mNormalStrip != null) mNormalStrip.setChromeViewHolder(mChromeViewHolder);
    }

    @Override
    public void setEnableAnimations(boolean enabled) {
    }

    @Override
    public void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
        if (mIncognitoStrip != null) {
            mIncognitoStrip.setTabModel(
                    mTabModelSelector.getModel(true), mTabModelSelector.getThumbnailCache(),
                    mTabModelSelector.getFullscreenManager());
        }
        if (mNormalStrip != null) {
            mNormalStrip.setTabModel(
                    mTabModelSelector.getModel(false), mTabModelSelector.getThumbnailCache(),
                    mTabModelSelector.getFullscreenManager());
        }
        if (mIncognitoButton != null) {
            mIncognitoButton.setTabModelSelector(mTabModelSelector);
        }
        // Syncs the shown strip with the selector; an incognito selection while the incognito
        // model is empty leaves the normal strip in place.
        handleTabModelSelection(mTabModelSelector.isIncognitoSelected());
    }

    @Override
    public void showOverview(boolean animate) {
    }

    @Override
    public void hideOverview(boolean animate) {
    }

    @Override
    public void setTiltControlsEnabled(boolean enable) {
        // TabStripManager does not require tilt
    }

    @Override
    public boolean overviewVisible() {
        // Returns true unconditionally, while showOverview() and hideOverview() have no effect on
        // this view.
        return true;
    }

    /**
     * Shows/hides the views needed for the newly selected TabModelSelector.
     */
    /*package*/ final void handleTabModelSelection(boolean isIncognito) {
        // Asking for the side already shown returns early, so the strip is not refreshed again.
        if (isIncognito == mIsIncognito) return;

        if (isIncognito) {
            createAllIncognitoAssetsIfNecessary();
            // With no selector or no incognito tabs, no strip was inflated; mIsIncognito stays
            // unchanged so a later call can try again.
            if (mIncognitoStrip == null) return;
        }
        mIsIncognito = isIncognito;

        setBackgroundResource(
                mIsIncognito ? R.drawable.bg_tabstrip_incognito : R.color.bg_tabstrip_normal);

        // The side being left; the incognito strip is null here if it was never inflated, hence
        // the null check below.
        TabStrip oldStrip = mIsIncognito ? mNormalStrip : mIncognitoStrip;
        TabStrip newStrip = mIsIncognito ? mIncognitoStrip : mNormalStrip;

        newStrip.refreshSelection();
        if (oldStrip != null) oldStrip.setVisibility(View.GONE);
        newStrip.setVisibility(View.VISIBLE);
        // Moves the new strip to the end of this layout's child list.
        bringChildToFront(newStrip);

        if (mIncognitoIndicator != null) {
            mIncognitoIndicator.setVisibility(mIsIncognito ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fades the incognito state indicator and the toggle incognito button in or out.
     * @param fadeRequired Whether the fading effect should be toggled. If true incognito indicators
     *        will fade-out, if false incognito indicators will fade-in.
     */
    /*package*/ final void setFadeRequired(boolean fadeRequired) {
        // Skipping repeated values keeps each TransitionDrawable alternating between start and
        // reverse rather than starting twice in a row.
        if (fadeRequired == mFaded) return;

        mFaded = fadeRequired;

        if (mIncognitoIndicator != null) {
            TransitionDrawable backgroundIncognito = (TransitionDrawable)
                    mIncognitoIndicator.getBackground();
            if (mFaded) {
                // The indicator's background must be a TransitionDrawable, or the cast above
                // throws; the fade lasts 75 ms.
                backgroundIncognito.startTransition(75);
            } else {
                backgroundIncognito.reverseTransition(75);
            }
        }

        if (mIncognitoButtonWrapper != null) {
            TransitionDrawable fadeButton = (TransitionDrawable)
                    mIncognitoButtonWrapper.getBackground();
            if (mFaded) {
                fadeButton.startTransition(75);
            } else {
                fadeButton.reverseTransition(75);
            }
        }
    }

    /**
     * Inflates the incognito strip, indicator and toggle button if the incognito model has tabs
     * and they do not exist yet.
     */
    private void createAllIncognitoAssetsIfNecessary() {
        // Nothing is created until a selector exists and its incognito model has at least one tab;
        // after that, each asset is inflated at most once, guarded by its own null field.
        if (mTabModelSelector == null || mTabModelSelector.getModel(true).getCount() == 0) return;

        if (mIncognitoStrip == null) {
            // A ViewStub inflates only once and is then removed from the hierarchy, so the null
            // check on mIncognitoStrip keeps this lookup from running twice.
            mIncognitoStrip = (TabStrip) ((ViewStub) findViewById(R.id.tab_strip_incognito_stub))
                    .inflate();
            mIncognitoStrip.setChromeViewHolder(mChromeViewHolder);
            mIncognitoStrip.setTabModel(
                    mTabModelSelector.getModel(true), mTabModelSelector.getThumbnailCache(),
                    mTabModelSelector.getFullscreenManager());
        }

        if (mIncognitoIndicator == null) {
            ViewStub indicatorStub = (ViewStub) findViewById(R.id.incognito_indicator_stub);
            mIncognitoIndicator = indicatorStub.inflate();
        }

        if (mIncognitoButton == null) {
            // The wrapper is fetched in the same branch as the button, so until the button exists
            // it stays null and setFadeRequired() skips it.
            mIncognitoButtonWrapper = findViewById(R.id.incognito_button_wrapper);
            mIncognitoButtonWrapper.setBackgroundResource(
                    R.drawable.bg_tabstrip_fader_with_stroke_transition);

            ViewStub incognitoStub = (ViewStub) findViewById(R.id.incognito_button_stub);
            mIncognitoButton = (IncognitoToggleButtonTablet) incognitoStub.inflate();
            mIncognitoButton.setTabModelSelector(mTabModelSelector);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        // Registration is tied to attachment, so the handler receives no notifications while this
        // view is detached.
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Uses the same array as registration, so every id added in onAttachedToWindow() is
        // removed.
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
        super.onDetachedFromWindow();
    }
}
