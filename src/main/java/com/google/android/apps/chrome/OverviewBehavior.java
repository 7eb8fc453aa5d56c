package com.google.android.apps.chrome;

/**
 * What shows all tabs at once (the overview): the tab strip, the accessibility tab switcher or a
 * layout of the compositor.
 */
public interface OverviewBehavior {
    void setChromeViewHolder(ContentViewHolder chromeViewHolder);

    void setEnableAnimations(boolean enabled);

    void setTabModelSelector(TabModelSelector tabModelSelector);

    void showOverview(boolean animate);

    void hideOverview(boolean animate);

    void setTiltControlsEnabled(boolean enabled);

    boolean overviewVisible();
}
