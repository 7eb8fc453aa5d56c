package com.google.android.apps.chrome.infobar;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar at the top of a tab's page with a message and buttons. Unless told otherwise it goes
 * away when the tab navigates.
 */
public abstract class InfoBar {
    private InfoBarContainer mContainer;
    private View mView;
    private boolean mExpireOnNavigation = true;

    /** @return The id of the tab that shows this bar, or -1 while none does. */
    public int getTabId() {
        return mContainer == null ? -1 : mContainer.getTabId();
    }

    public void setExpireOnNavigation(boolean expireOnNavigation) {
        mExpireOnNavigation = expireOnNavigation;
    }

    boolean shouldExpireOnNavigation() {
        return mExpireOnNavigation;
    }

    /** Takes the bar away from its tab. */
    public void dismiss() {
        if (mContainer != null) mContainer.removeInfoBar(this);
    }

    void setContainer(InfoBarContainer container) {
        mContainer = container;
    }

    View getView(Context context) {
        if (mView == null) {
            LinearLayout layout = new LinearLayout(context);
            TextView message = new TextView(context);
            message.setText(getMessage(context));
            layout.addView(message, new LinearLayout.LayoutParams(0, -2, 1f));
            addButtons(layout);
            mView = layout;
        }
        return mView;
    }

    protected abstract CharSequence getMessage(Context context);

    /** Adds the bar's buttons after its message. */
    protected abstract void addButtons(LinearLayout layout);

    protected static void addButton(LinearLayout layout, int labelResId,
            View.OnClickListener listener) {
        Button button = new Button(layout.getContext());
        button.setText(labelResId);
        button.setOnClickListener(listener);
        layout.addView(button);
    }
}
