/*
 * Keeps the tab-strip toggle in step with a TabModelSelector: once the selector is set, update()
 * redraws the button from it whenever a watched notification arrives, the button is clicked or the
 * selector is replaced. The handler is registered only while the view is attached to a window, so
 * changes made while it is detached show up at the next update.
 */
package com.google.android.apps.chrome.widget.incognitotoggle;

import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.TabModelSelector;

/**
 * The tab strip's button that switches between the normal and the incognito tabs; it shows
 * while there are incognito tabs, and its image tells which tabs are shown. It follows the tabs
 * as they are created (TAB_CREATED), closed (TAB_CLOSED) and switched (TAB_MODEL_SELECTED).
 */
public class IncognitoToggleButtonTablet extends ImageButton implements View.OnClickListener {
    private static final int[] NOTIFICATIONS = {
            ChromeNotificationCenter.TAB_CREATED, ChromeNotificationCenter.TAB_CLOSED,
            ChromeNotificationCenter.TAB_MODEL_SELECTED};

    /**
     * Null until setTabModelSelector is called; update() and onClick do nothing until then.
     */
    private TabModelSelector mTabModelSelector;

    private final ChromeNotificationCenter.ChromeNotificationHandler mNotificationHandler =
            new ChromeNotificationCenter.ChromeNotificationHandler() {
                @Override
                public void handleMessage(Message msg) {
                    update();
                }
            };

    public IncognitoToggleButtonTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setTabModelSelector(TabModelSelector selector) {
        mTabModelSelector = selector;
        update();
    }

    private void update() {
        if (mTabModelSelector == null) return;
        // Visibility depends on how many tabs the incognito model has, not on which model is
        // selected. So with one incognito tab the button shows in both modes, and closing that
        // last tab hides it.
        setVisibility(mTabModelSelector.getModel(true).getCount() > 0 ? VISIBLE : GONE);
        boolean incognito = mTabModelSelector.isIncognitoSelected();
        setSelected(incognito);
        setImageResource(incognito ? R.drawable.btn_tabstrip_switch_incognito
                : R.drawable.btn_tabstrip_switch_normal);
        setContentDescription(getContext().getString(incognito
                ? R.string.accessibility_tabstrip_btn_incognito_toggle_incognito
                : R.string.accessibility_tabstrip_btn_incognito_toggle_standard));
    }

    @Override
    public void onClick(View view) {
        if (mTabModelSelector == null) return;
        // Flips the selection and redraws at once, so the new image and description do not wait
        // for a notification.
        mTabModelSelector.selectModel(!mTabModelSelector.isIncognitoSelected());
        update();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
    }

    @Override
    protected void onDetachedFromWindow() {
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
        super.onDetachedFromWindow();
    }
}
