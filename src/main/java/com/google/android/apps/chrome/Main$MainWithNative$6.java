package com.google.android.apps.chrome;

import android.view.View;

/**
 * The tab-switcher button shows the overview, or hides it when it is shown.
 */
class Main$MainWithNative$6 implements View.OnClickListener {
    final Main$MainWithNative mainWithNative;

    Main$MainWithNative$6(Main$MainWithNative mainwithnative) {
        mainWithNative = mainwithnative;
    }

    @Override
    public void onClick(View v) {
        OverviewBehavior overview = mainWithNative.main.getAndSetupOverviewLayout();
        if (overview.overviewVisible()) {
            overview.hideOverview(true);
        } else {
            overview.showOverview(true);
        }
    }
}
