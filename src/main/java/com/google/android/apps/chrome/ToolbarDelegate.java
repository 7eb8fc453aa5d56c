package com.google.android.apps.chrome;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.apps.chrome.omnibox.LocationBar;
import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import org.chromium.content.browser.DeviceUtils;
import org.chromium.content.common.CommandLine;

/**
 * Keeps the toolbar view in sync with the state of the current tab and reacts to Chrome
 * notifications once the native library is ready.
 */
public class ToolbarDelegate implements View.OnClickListener, View.OnLongClickListener,
        View.OnTouchListener, OnNativeLibraryReadyUIListener {

    protected static final int BACKGROUND_TRANSITION_DURATION_MS = 400;

    /**
     * Floor for the progress shown in the location bar. updateLoadProgress raises any lower value
     * to it, so 0 is shown as 5. onPageLoadFinished clears the indicator instead of completing it
     * when progress is at or below it.
     */
    private static final int MINIMUM_LOAD_PROGRESS = 5;

    // Notification types the toolbar listens to.
    private static int[] notifications = {
            ChromeNotificationCenter.OVERVIEW_MODE_SHOW_START,
            ChromeNotificationCenter.OVERVIEW_MODE_HIDE_START, ChromeNotificationCenter.TAB_CREATED,
            ChromeNotificationCenter.TAB_SELECTED, ChromeNotificationCenter.TAB_CLOSED,
            ChromeNotificationCenter.TAB_CRASHED, ChromeNotificationCenter.TAB_PREFETCH_COMMITTED,
            ChromeNotificationCenter.PAGE_LOAD_STARTED, ChromeNotificationCenter.PAGE_LOAD_FINISHED,
            ChromeNotificationCenter.PAGE_LOAD_FAILED,
            ChromeNotificationCenter.LOAD_PROGRESS_CHANGED,
            ChromeNotificationCenter.PAGE_TITLE_CHANGED,
            ChromeNotificationCenter.TAB_MODEL_SELECTED, ChromeNotificationCenter.PAGE_URL_CHANGED,
            ChromeNotificationCenter.TAB_PRE_SELECTED,
            ChromeNotificationCenter.SIDE_SWITCH_MODE_END,
            ChromeNotificationCenter.DEFAULT_SEARCH_ENGINE_CHANGED,
            ChromeNotificationCenter.FIND_TOOLBAR_SHOWN, ChromeNotificationCenter.FIND_TOOLBAR_HIDE,
            ChromeNotificationCenter.POP_UP_MENU_SHOWN, ChromeNotificationCenter.POP_UP_MENU_HIDDEN,
            ChromeNotificationCenter.ACCESSIBILITY_STATE_CHANGED
    };

    // The Chrome Android fullscreen manager.
    FullscreenManager mFullscreenManager;

    private final View mToolbarView;

    /**
     * Each fullscreen token is -1 while no persistent-controls request is held. It is set from
     * showControlsPersistentAndClearOldToken and reset to -1 right after hideControlsPersistent.
     */
    private int mFullscreenFocusToken = -1;
    int mFullscreenFindInPageToken = -1;
    int mFullscreenMenuToken = -1;
    protected ImageButton mMenuButton;
    protected LocationBar mLocationBar;
    private boolean mNativeLibraryReady;
    TabModelSelector mTabModelSelector;
    /**
     * When not -1, getCurrentTab prefers the tab at this index of the current model over the
     * model's own selection.
     */
    int mPreselectedTabIndex = -1;
    /**
     * Null until the first onTabModelSelected, so that first call always refreshes the display.
     */
    protected Boolean mIncognitoTab;
    private CustomSelectionActionModeCallback mDefaultActionModeCallback = null;

    /**
     * Reused on every forwarded touch event instead of allocating new arrays.
     */
    private int[] mMenuButtonCoordinates = new int[2];
    private int[] mMenuListViewCoordinates = new int[2];

    /**
     * The time of first draw of the toolbar, or 0 if it has not been drawn yet.
     */
    private long mFirstDrawTimeMs;

    /**
     * Handles Chrome notifications.
     */
    private final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new ToolbarNotificationHandler(this);

    /**
     * Constructs a ToolbarDelegate object.
     * @param view View that delegate will be used for.
     */
    public ToolbarDelegate(View view) {
        // The view must contain a menu_button ImageButton and a location_bar LocationBar, or the
        // casts throw. setTabModelSelector must also run before anything that calls getCurrentTab,
        // since that method dereferences mTabModelSelector without a check.
        mToolbarView = view;
        mMenuButton = (ImageButton) view.findViewById(R.id.menu_button);
        mLocationBar = (LocationBar) view.findViewById(R.id.location_bar);
        mLocationBar.setToolbar(this);
        mNativeLibraryReady = false;
    }

    /**
     * Handles when a page load failed.
     */
    final void onPageLoadFailed(int tabId) {
        Tab currentTab = getCurrentTab();
        // Events for tabs other than the current one are ignored.
        if (currentTab == null || tabId != currentTab.getId()) return;
        updateTabLoadingState(tabId, false, true);
        updateButtonStatus();
        mLocationBar.clearLoadProgressIndicator();
    }

    /**
     * Handles when a page load finished.
     */
    final void onPageLoadFinished(int tabId) {
        Tab currentTab = getCurrentTab();
        if (currentTab == null || tabId != currentTab.getId()) return;
        updateTabLoadingState(tabId, false, true);
        int progress = currentTab.getProgress();
        // With progress 60, the bar is driven to 100, which also refreshes the buttons. With
        // progress 3, it never visibly started and is simply cleared.
        if (progress != 100) {
            // Complete the progress indicator if it has visibly started, otherwise clear it.
            if (progress > MINIMUM_LOAD_PROGRESS) {
                updateLoadProgress(tabId, 100);
            } else {
                mLocationBar.clearLoadProgressIndicator();
            }
        }
        updateButtonStatus();
    }

    final void onTabCrash(int tabId) {
        Tab currentTab = getCurrentTab();
        if (currentTab == null || tabId != currentTab.getId()) return;
        // Progress is reset (shown as the minimum 5) and then cleared. updateButtonStatus(true)
        // forces the reload state to not-loading even though the tab may still report loading.
        updateTabLoadingState(tabId, false, false);
        updateLoadProgress(tabId, 0);
        updateButtonStatus(true);
        mLocationBar.clearLoadProgressIndicator();
    }

    private void onTabPrefetchCommitted() {
        updateCurrentTabDisplayStatus();
    }

    /**
     * Handles when a tab is selected.
     */
    private void onTabSelected() {
        updateCurrentTabDisplayStatus();
    }

    /**
     * Updates the state of the toolbar from the current tab.
     */
    final void updateCurrentTabDisplayStatus() {
        // Update the UI with the state of the current tab or clear it if there is no current tab.
        Tab currentTab = getCurrentTab();
        // Runs before the null check so the URL is refreshed even when there is no current tab.
        mLocationBar.setUrlToPageUrl();
        if (currentTab == null) {
            mLocationBar.clearLoadProgressIndicator();
            updateButtonStatus();
        } else {
            // An interstitial page is never treated as loading, here or in updateReloadState.
            boolean isLoading = currentTab.isLoading() && !currentTab.isShowingInterstitialPage();
            updateTabLoadingState(currentTab.getId(), isLoading, true);
            updateTabTitle(currentTab.getId(), currentTab.getTitle());
            if (currentTab.getProgress() != 100 && !currentTab.isShowingInterstitialPage()) {
                updateLoadProgress(currentTab.getId(), currentTab.getProgress());
            } else {
                mLocationBar.clearLoadProgressIndicator();
            }
            getLocationBar().setAutocompleteProfile(currentTab);
            updateButtonStatus();
        }
    }

    final void updateLoadProgress(int tabId, int progress) {
        Tab currentTab = getCurrentTab();
        if (currentTab != null && tabId == currentTab.getId()) {
            // Example: 0 becomes 5 and 100 stays 100. Only a value of 100 triggers a full button
            // refresh; anything lower touches only the reload state.
            progress = Math.max(progress, MINIMUM_LOAD_PROGRESS);
            mLocationBar.updateLoadProgress(progress);
            if (progress == 100) {
                updateButtonStatus();
            } else {
                updateReloadState(false);
            }
        }
    }

    private void updateReloadState(boolean isSwappingTabs) {
        Tab currentTab = getCurrentTab();
        // Swapping tabs always yields not-loading. Otherwise the page counts as loading while the
        // native library is not ready, even with no current tab.
        boolean isLoading = !isSwappingTabs
                && ((currentTab != null && currentTab.isLoading()
                && !currentTab.isShowingInterstitialPage()) || !mNativeLibraryReady);
        updateReloadButtonVisibility(isLoading);
    }

    final void updateTabLoadingState(int tabId, boolean updateUrl, boolean forceUpdate) {
        Tab currentTab = getCurrentTab();
        if (currentTab != null && tabId == currentTab.getId()) {
            mLocationBar.updateLoadingState(updateUrl, forceUpdate);
            if (updateUrl) {
                // The progress pushed here is clamped again inside updateLoadProgress, so the
                // clamp has no further effect.
                updateLoadProgress(tabId, Math.max(currentTab.getProgress(), MINIMUM_LOAD_PROGRESS));
            }
        }
    }

    final void updateTabTitle(int tabId, String title) {
        Tab currentTab = getCurrentTab();
        if (currentTab == null || tabId == currentTab.getId()) return;
    }

    /**
     * Update the visual state of the reload button according to the page's loading state.
     * @param isReload Whether the current page is loading.
     */
    protected void updateReloadButtonVisibility(boolean isReload){}

    /**
     * Update the visual state of the bookmark button according to the page's bookmark state.
     * @param isBookmarked Whether the current page is bookmarked.
     */
    protected void updateBookmarkButtonVisibility(boolean isBookmarked){}

    /**
     * Update the visual state of the back button according to the current tab's
     * navigation state.
     * @param enabled Whether the back button should be enabled.
     */
    protected void updateBackButtonVisibility(boolean enabled){}

    /**
     * Update the visual state of the forward button according to the current tab's
     * navigation state.
     * @param enabled Whether the forward button should be enabled.
     */
    protected void updateForwardButtonVisibility(boolean enabled){}

    /**
     * Navigates the current tab to the previous page in the navigation history.
     * @return  True if the current tab can go back.
     */
    public boolean back() {
        Tab currentTab = getCurrentTab();
        if (currentTab != null && currentTab.canGoBack()) {
            currentTab.goBack();
            updateButtonStatus();
            return true;
        }
        return false;
    }

    /**
     * Cancels the prerenderer if it exists.
     */
    public void cancelPrerender() {
        Tab currentTab = getCurrentTab();
        if (currentTab != null) currentTab.cancelPrerender();
    }

    /**
     * Cancels all pending animations.
     */
    public void finishAnimations() {
    }

    /**
     * Navigates the current tab to the next page in the navigation history.
     * @return  True if the current tab can go forward.
     */
    public boolean forward() {
        Tab currentTab = getCurrentTab();
        if (currentTab != null && currentTab.canGoForward()) {
            currentTab.goForward();
            updateButtonStatus();
            return true;
        }
        return false;
    }

    /**
     * @return The activity that owns the toolbar.
     */
    protected Main getActivity() {
        // Throws ClassCastException if the toolbar view's context is not a Main.
        return (Main) getToolbarView().getContext();
    }

    /**
     * @return The currently selected tab.
     */
    public Tab getCurrentTab() {
        TabModel currentModel = mTabModelSelector.getCurrentModel();
        // A preselected index that yields no tab falls back to the model's selected index. Callers
        // treat a null result as "no current tab".
        Tab tab = (mPreselectedTabIndex != -1) ? currentModel.getTab(mPreselectedTabIndex) : null;
        return (tab != null) ? tab : currentModel.getTab(currentModel.index());
    }

    /**
     * @return container view of the current tab, or {@code null} if there's no
     * current tab.
     */
    public View getCurrentView() {
        Tab currentTab = getCurrentTab();
        return currentTab != null ? currentTab.getView() : null;
    }

    /**
     * @return custom ActionModeCallback used for contextual menus of text in the Toolbar.
     */
    public CustomSelectionActionModeCallback getDefaultActionModeCallbackForTextEdit() {
        return mDefaultActionModeCallback;
    }

    /**
     * @return The time of the first draw of the toolbar.
     */
    public long getFirstDrawTime() {
        return mFirstDrawTimeMs;
    }

    /**
     * @return The location bar.
     */
    public LocationBar getLocationBar() {
        return mLocationBar;
    }

    protected TabModelSelector getTabModelSelector() {
        return mTabModelSelector;
    }

    protected View getToolbarView() {
        return mToolbarView;
    }

    /**
     * Handles what to do when the state of the Find in Page Toolbar changes.
     */
    protected void handleFindToolbarStateChange(boolean showing) {
    }

    protected void initializeTabStackVisuals() {
    }

    /**
     * @return true if in overview mode.
     */
    protected boolean isOverviewMode() {
        return false;
    }

    /**
     * Reacts when accessibility state has changed.
     */
    protected void onAccessibilityStatusChanged(boolean enabled) {
    }

    /**
     * Called when the toolbar is attached to a window. Refreshes the state for the selected
     * tab model.
     */
    protected void onAttachedToWindow() {
        // Does nothing until a selector has been set.
        if (getTabModelSelector() != null) onTabModelSelected(getTabModelSelector().isIncognitoSelected());
    }

    protected void onBookmarkUiVisibilityChange(boolean isVisible) {
    }

    @Override
    public void onClick(View v) {
        // The menu metric is recorded only when the popup was actually shown.
        if (mMenuButton == v && getActivity().showPopupMenu(v, false)) {
            UmaRecordAction.toolbarShowMenu();
        }
    }

    /**
     * Handles events after the default search engine changed.
     */
    protected void onDefaultSearchEngineChanged() {
    }

    /**
     * Called when this view is detached from window. Unregisters the notification handler.
     */
    protected void onDetachedFromWindow() {
        // Pairs with the registration in onNativeLibraryReady, which must use the same array and
        // handler.
        ChromeNotificationCenter.unregisterForNotifications(notifications, mNotificationHandler);
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }

    @Override
    public void onNativeLibraryReady() {
        // Set first so later reload-state updates stop forcing the loading state. Notifications
        // are registered only here, so none arrive before the native library is ready.
        mNativeLibraryReady = true;
        mLocationBar.onNativeLibraryReady();
        ChromeNotificationCenter.registerForNotifications(notifications, mNotificationHandler);

        // Decide whether to show or hide the mic button after native services have been initialized.
        mLocationBar.updateMicButtonState();

        // Exactly one listener is attached. With the switch, onTouch handles press and drag;
        // without it, onClick handles a plain click.
        if (CommandLine.getInstance().hasSwitch("enable-draggable-menu-button")) {
            mMenuButton.setOnTouchListener(this);
        } else {
            mMenuButton.setOnClickListener(this);
        }
    }

    protected void onStateRestored() {
    }

    /**
     * Called when a new tab model is selected.
     */
    protected void onTabModelSelected(boolean isIncognito) {
        // The null check must come first: comparing against a null Boolean would throw when it
        // unboxes. The display refreshes only when the mode actually changes.
        if (mIncognitoTab == null || isIncognito != mIncognitoTab) {
            mIncognitoTab = isIncognito;
            updateCurrentTabDisplayStatus();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = false;

        // ACTION_DOWN opens the menu and marks the button pressed. Later events of the gesture go
        // to the menu list once it exists, so a drag from the button can select an item.
        if (v == mMenuButton) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getActivity().showPopupMenu(mMenuButton, true)) {
                    UmaRecordAction.toolbarShowMenu();
                }
                mMenuButton.setSelected(true);
                mMenuButton.setPressed(true);
                handled = true;
            } else if (getActivity().getPopupMenu() != null
                    && getActivity().getPopupMenu().getContentView() != null) {
                View menuListView = getActivity().getPopupMenu().getContentView();

                // Translate the touch event so it is relative to the menu's content view.
                mMenuButton.getLocationOnScreen(mMenuButtonCoordinates);
                menuListView.getLocationOnScreen(mMenuListViewCoordinates);
                // Shifts the event by the button origin minus the list origin. With the button at
                // (900, 50) and the list at (700, 100), the offset is (200, -50).
                event.offsetLocation(
                        mMenuButtonCoordinates[0] - mMenuListViewCoordinates[0],
                        mMenuButtonCoordinates[1] - mMenuListViewCoordinates[1]);
                handled = menuListView.dispatchTouchEvent(event);
            }
        }
        return handled;
    }

    /**
     * Keeps the toolbar controls shown in fullscreen mode while the url bar has focus.
     */
    public void onUrlFocusChange(boolean hasFocus) {
        // Without a manager, focus changes are ignored and the token stays -1.
        if (mFullscreenManager == null) return;
        if (hasFocus) {
            // Passing the old token lets the manager drop it, so repeated focus gains hold at most
            // one request.
            mFullscreenFocusToken = mFullscreenManager.showControlsPersistentAndClearOldToken(
                    mFullscreenFocusToken);
        } else {
            mFullscreenManager.hideControlsPersistent(mFullscreenFocusToken);
            mFullscreenFocusToken = -1;
        }
    }

    /**
     * Start a page prerender for the given URL.
     *
     * @param url The URL to prerender.
     */
    public void prerenderUrl(String url, int mAutocompleteLength) {
        Tab currentTab = getCurrentTab();
        if (currentTab != null) {
            currentTab.prerenderUrl(url, mAutocompleteLength);
        }
    }

    /**
     * Called when the first-draw the Toolbar has occurred. Only sets firstDrawTime to a non-zero
     * value once.
     */
    protected void recordFirstDrawTime() {
        // 0 means not yet drawn; only the first call stores a time.
        if (mFirstDrawTimeMs == 0) mFirstDrawTimeMs = SystemClock.elapsedRealtime();
    }

    /**
     * Requests a layout of the toolbar view.
     */
    public void requestLayout() {
        getToolbarView().requestLayout();
    }

    public void setBookmarkClickHandler(View.OnClickListener listener) {}

    /**
     * Sets the custom selection action mode callback used for text in the url bar.
     */
    public void setDefaultActionModeCallbackForTextEdit(
            CustomSelectionActionModeCallback actionModeCallback) {
        mDefaultActionModeCallback = actionModeCallback;
        mLocationBar.getUrlBar().setCustomSelectionActionModeCallback(actionModeCallback);
    }

    public void setFullscreenManager(FullscreenManager manager) {
        mFullscreenManager = manager;
    }

    public void setLoadProgress(int progress) {}

    public void setOnNewTabClickHandler(View.OnClickListener listener) {}

    public void setOnOverviewClickHandler(View.OnClickListener listener) {}

    protected void setOverviewMode(boolean inOverviewMode) {}

    public void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
        mLocationBar.setTabModelSelector(selector);
        // The selector must be non-null. On the first call mIncognitoTab is null, so this always
        // refreshes the display.
        onTabModelSelected(selector.isIncognitoSelected());
    }

    /**
     * Checks whether the menu button should be visible.
     */
    protected boolean shouldShowMenuButton() {
        // The menu button is shown only on tablets; updateButtonStatus applies this on every call.
        return DeviceUtils.isTablet(mToolbarView.getContext());
    }

    /**
     * Stop current page load if it is in progress, or reload current page otherwise.
     */
    protected void stopOrReloadCurrentTab() {
        Tab currentTab = getCurrentTab();
        if (currentTab != null) {
            // Stops a loading page, otherwise reloads it. Only the reload is recorded as a metric.
            // The buttons are refreshed even when there is no tab.
            if (currentTab.isLoading()) {
                currentTab.stopLoading();
            } else {
                currentTab.reload();
                UmaRecordAction.reload(false);
            }
        }

        updateButtonStatus();
    }

    /**
     * Updates the state of the toolbar buttons.
     */
    public void updateButtonStatus() {
        updateButtonStatus(false);
    }

    /**
     * Updates the state of the toolbar buttons.
     */
    public void updateButtonStatus(boolean isSwappingTabs) {
        Tab currentTab = getCurrentTab();
        updateBackButtonVisibility(currentTab != null && currentTab.canGoBack());
        updateForwardButtonVisibility(currentTab != null && currentTab.canGoForward());
        updateReloadState(isSwappingTabs);
        // A bookmark id of -1 means the page is not bookmarked.
        updateBookmarkButtonVisibility(currentTab != null && currentTab.getBookmarkId() != -1);
        mMenuButton.setVisibility(shouldShowMenuButton() ? View.VISIBLE : View.GONE);
    }

    /**
     * Update the tab count number to current value of {@link #mTabModelSelector}.
     */
    public void updateTabCount() {
        // Counts only the tabs of the currently selected model.
        updateTabCountVisuals(mTabModelSelector.getCurrentModel().getCount());
    }

    /**
     * Update visuals associated with the tab count
     * @param numberOfTabs number of tabs to update visuals based on
     */
    protected void updateTabCountVisuals(int numberOfTabs) {
    }
}
