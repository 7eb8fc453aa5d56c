package com.google.android.apps.chrome;

import android.content.Context;

import com.google.android.apps.chrome.widgetcontroller.fullscreen.FullscreenManager;

import org.chromium.base.BuildInfo;
import org.chromium.content.browser.ContentView;
import org.chromium.content.browser.PageInfo;

/**
 * A class that extends ChromeBaseActivity to display web content under the control of a
 * TabModel.
 * <p>
 * A minimal implementation of {@link TabModel} is provided as {@link EmptyTabModel}.
 */
public class ChromeActivity extends ChromeBaseActivity {

    public static String getApplicationLabel(Context context) {
        return BuildInfo.getPackageLabel(context);
    }

    public static boolean isOfficialBuild() {
        return BrowserVersion.isOfficialBuild();
    }

    public ChromeActivity() {
    }

    /**
     * Retrieves the activity {@link Application}.
     * @return {@link ChromeMobileApplication} created when this activity's process was launched.
     */
    public ChromeMobileApplication getChromeApplication() {
        // This throws ClassCastException if the process's Application is not a
        // ChromeMobileApplication.
        return (ChromeMobileApplication) getApplication();
    }

    /**
     * Retrieves the {@link TabModel} for the {@link ContentView} currently displayed in this
     * activity.
     * @return The current model displayed in this activity as a {@link TabModel}.  Will never
     *         return {@code null}.  If no tab model selector is set, will return
     *         {@link EmptyTabModel#getInstance()};
     */
    public TabModel getCurrentTabModel() {
        // With no selector set, this falls back to the empty model so callers never get a null
        // model.
        TabModelSelector selector = getTabModelSelector();
        if (selector == null) return EmptyTabModel.getInstance();
        return selector.getCurrentModel();
    }

    /**
     * Retrieves the currently showing {@link Tab}.
     * @return The currently showing {@link Tab}.
     */
    public Tab getCurrentTab() {
        // The result follows whichever model the selector currently reports, so it can change
        // after the selector switches models.
        return getCurrentTabModel().getCurrentTab();
    }

    /**
     * Retrieves the currently showing {@link ContentView}.
     * @return The currently showing {@link ContentView}.
     */
    public ContentView getCurrentContentView() {
        return getCurrentTabModel().getCurrentContentView();
    }

    /**
     * @return The fullscreen manager; {@code null} here.
     */
    public FullscreenManager getFullscreenManager() {
        // This always returns null, so callers must handle null unless a subclass overrides it.
        return null;
    }
    
    public TabModelSelector getTabModelSelector() {
        return mTabModelSelector;
    }

    /**
     * Passing null is accepted and makes getCurrentTabModel fall back to the empty model.
     */
    public void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
    }

    public PageInfo getCurrentPageInfo() {
        return getCurrentTabModel().getCurrentPageInfo();
    }

    private TabModelSelector mTabModelSelector;

}
