/*
 * Exposes one TabModel as list rows for a ListView. Each row is an AccessibilityTabModelListItem,
 * filled with the tab at that position. Row callbacks go through one internal listener to the
 * listener set from outside, and tab create, close and move notifications trigger a full refresh
 * while registered.
 */
package com.google.android.apps.chrome.widget.accessibility;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.google.android.apps.chrome.ChromeNotificationCenter;
import com.google.android.apps.chrome.ChromeNotificationCenter.ChromeNotificationHandler;
import com.google.android.apps.chrome.R;
import com.google.android.apps.chrome.Tab;
import com.google.android.apps.chrome.TabModel;
import com.google.android.apps.chrome.widget.accessibility.AccessibilityTabModelListItem.AccessibilityTabModelListItemListener;

/**
 * Adapter for the {@link TabModel} that translates between model <-> {@link AccessibilityTabModelListItem}.
 */
public class AccessibilityTabModelAdapter extends BaseAdapter {

    /**
     * Any of these three events triggers the same refresh; the handler does not look at the
     * message type.
     */
    private static final int[] NOTIFICATIONS = {
        ChromeNotificationCenter.TAB_CREATED,
        ChromeNotificationCenter.TAB_CLOSED,
        ChromeNotificationCenter.TAB_MOVED
    };

    private TabModel mTabModel;

    private Context mContext;
    AccessibilityTabModelListItemListener mListener;

    public AccessibilityTabModelAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        // With no model bound, the list is empty. Row lookups such as getItem and getItemId then
        // return null and -1.
        return mTabModel != null ? mTabModel.getCount() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mTabModel != null ? mTabModel.getTab(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return mTabModel != null ? mTabModel.getTab(position).getId() : -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Tab tab = (Tab) getItem(position);

        AccessibilityTabModelListItem view = null;

        if (tab != null) {
            // Reuses convertView only when it is already a list item; any other recycled view is
            // ignored and a new row is inflated.
            if (convertView == null || !(convertView instanceof AccessibilityTabModelListItem)) {
                view = (AccessibilityTabModelListItem) LayoutInflater.from(mContext).inflate(
                        R.layout.accessibility_tab_switcher_list_item, null, false);
            } else {
                view = (AccessibilityTabModelListItem) convertView;
            }

            // Rebinds the tab on every call, because a reused row may still show data from another
            // position.
            view.setTabData(tab);
            // Rows hold this internal forwarder rather than mListener, so setListener takes effect
            // for rows already on screen.
            view.setListner(mInternalListener);
        }

        return view;
    }

    private final AccessibilityTabModelListItemListener mInternalListener =
            new AccessibilityTabModelListItemListener() {
        @Override
        public void tabClosed(Tab tab) {
            if (mListener != null) mListener.tabClosed(tab);
        }

        @Override
        public void tabSelected(Tab tab) {
            if (mListener != null) mListener.tabSelected(tab);
        }
    };

    /**
     * Refreshes the whole list on every message, because the adapter reads positions from the
     * model on each call.
     */
    private ChromeNotificationHandler mNotificationHandler = new ChromeNotificationHandler() {
        @Override
        public void handleMessage(Message msg) {
            notifyDataSetChanged();
        }
    };

    /**
     * Call to register for model changed notifications.
     */
    public void registerForNotifications() {
        // Must be paired with unregisterForNotifications, since the handler stays registered until
        // then.
        ChromeNotificationCenter.registerForNotifications(NOTIFICATIONS, mNotificationHandler);
    }

    /**
     * Set a {@link AccessibilityTabModelListItemListener} to notify of tab events.
     * @param listener The listener.
     */
    public void setListener(AccessibilityTabModelListItemListener listener) {
        mListener = listener;
    }

    /**
     * @param tabModel The tab model to bind to the view.
     */
    public void setTabModel(TabModel tabModel) {
        // Replacing the model refreshes the list at once; a null model empties it.
        mTabModel = tabModel;
        notifyDataSetChanged();
    }

    /**
     * Call to unregister for model changed notifications.
     */
    public void unregisterForNotifications() {
        ChromeNotificationCenter.unregisterForNotifications(NOTIFICATIONS, mNotificationHandler);
    }
}
