/*
 * Adapts the list of suggestion rows that LocationBar fills to a list view, drawing each row as
 * one line of the suggestion's display text. The list is held, not copied, so the owner's edits
 * show once it calls notifyDataSetChanged.
 */
package com.google.android.apps.chrome.omnibox;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Shows the omnibox's suggestions, one text row each.
 */
public class OmniboxPopupAdapter extends BaseAdapter {
    private final List<OmniboxPopupAdapter$OmniboxPopupItem> mItems;

    public OmniboxPopupAdapter(List<OmniboxPopupAdapter$OmniboxPopupItem> items) {
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id stays stable only while the list is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(
                        android.R.layout.simple_list_item_1, parent, false));
        view.setText(mItems.get(position).getSuggestion().getDisplayText());
        return view;
    }
}
