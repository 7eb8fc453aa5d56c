package com.google.android.tv.model;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.tv.resources.GtvResources;

import com.google.android.tv.resources.R;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Adapter class for populating a list of Channels. Built to be extended easily
 * and modified to point to different elements in layout.
 */
public class ChannelListAdapter extends BaseAdapter implements Filterable {

    private Context mContext;
    private ChannelFilter mFilter;
    private LayoutInflater mInflater;
    private GtvResources mGtvResources;

    /**
     * While no filter is active, mFilteredChannelList is the very same list object as
     * mChannelList. clear(), setItems() and an empty query all restore that alias.
     */
    volatile ArrayList mChannelList;
    ArrayList mFilteredChannelList;

    public ChannelListAdapter(Context context) {
        mContext = context;
        mFilter = new ChannelFilter();
        mChannelList = new ArrayList();
        mFilteredChannelList = mChannelList;
        mGtvResources = new GtvResources(context);
        mInflater = mGtvResources.getLayoutInflater();
    }

    /**
     * Removes the content currently being displayed on the list.
     */
    public final void clear() {
        mChannelList = new ArrayList();
        mFilteredChannelList = mChannelList;
        notifyDataSetChanged();
    }
    
    protected final Context getContext() {
        return mContext;
    }
    
    @Override
    public final int getCount() {
        return mFilteredChannelList.size();
    }
    
    /**
     * Generates display format of the channel entries that is expected to be 
     * listed on the UI.
     * 
     * @param channel A channel entry whose fields will be formatted and added 
     * as a ListView item.
     * @return SpannableString containing the channel number, call sign and the
     * name, with the call sign styled by a text appearance span.
     */
    protected SpannableString getDisplayString(Channel channel) {
        Resources resources = mGtvResources.getResources();
        
        // Get the channel number and concatenate with channel minor number if 
        // exists.
        ChannelNumber channelNumber = channel.getChannelNumber();
        // The format string is chosen by whether the minor number is non-zero.
        String number = channelNumber.format(resources.getString(
            (channelNumber.getMinor() != 0)
                ? 34144293   // number format with minor
                : 34144294)); // number format without minor
        
        // Get the call sign if exists.
        boolean hasCallSign = !TextUtils.isEmpty(channel.getCallSign());
        boolean hasName = !TextUtils.isEmpty(channel.getName());
        String callSign = hasCallSign ? channel.getCallSign() : "";
        String name = hasName ? channel.getName() : "";
 
        String displayString;
        if (hasCallSign && hasName) {
            // Both call sign and name exists for the channel.
            displayString = String.format(
                    resources.getString(34144290),
                    number, callSign, name);
        } else if (hasCallSign) {
            // Only call sign exists for the channel.
            displayString = String.format(
                    resources.getString(34144292),
                    number, callSign);
        } else if (hasName) {
            // Only name exists for the channel.
            displayString = String.format(
                    resources.getString(34144291),
                    number, name);
        } else {
            // Neither call sign nor name exists for the channel.
            displayString = number;
        }

        // Span indices below are computed on this final string, so they depend on the layout of
        // the chosen format.
        SpannableString displaySpannableString = new SpannableString(displayString);

        TextAppearanceSpan callSignSpan = new TextAppearanceSpan(
                mGtvResources.getResourceContext(),
                34209794);

        // Only style the call sign when one is present.
        if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(callSign)) {
            // The span starts right after the number and covers the separating
            // space plus the call sign.
            displaySpannableString.setSpan(callSignSpan, 
                    number.length(),                               // span starting index
                    number.length() + callSign.length() + 1,       // shift for space
                    0);
        }
        
        return displaySpannableString;
    }
    
    @Override
    public final Filter getFilter() {
        return mFilter;
    }
    
    /**
     * @return A Channel object from the current list of filtered items.
     */
    @Override
    public final Channel getItem(int position) {
        return (Channel) mFilteredChannelList.get(position);
    }
    
    @Override
    public final long getItemId(int position) {
        // Ids are positions in the current filtered list, so they change whenever the filter
        // changes.
        return position;
    }
    
    /**
     * @return Size of the whole list that has not been filtered.
     */
    public final int getUnfilteredCount() {
        return mChannelList.size();
    }

    /**
     * @return A Channel object from the unfiltered list. Cautious while calling.
     */
    public final Channel getUnfilteredItem(int position) {
        return (Channel) mChannelList.get(position);
    }
    
    /**
     * Gets a ListView view object for an Channel entry with channelNumber and
     * callSign elements formatted.
     * 
     * @param position Position of the item from the filtered list.
     * @param convertView A view category that will be modified to hold the data
     * for the item spcified by position.
     * @param parent Holds the convertView that this view will be attached to.
     * @return View describing the item specified by the position provided.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // Channel list item layout.
            view = mInflater.inflate(33751043, parent, false);
        }
        
        Channel channel = (Channel) getItem(position);
        
        TextView textView = (TextView) view.findViewById(R.id.channel_text_view);
        textView.setText(getDisplayString(channel));
        
        ImageView imageView = (ImageView) view.findViewById(R.id.channel_image_view);
        // The image is always set, even to null, so a recycled view never keeps the previous
        // channel's icon.
        imageView.setImageBitmap(channel.getIcon());
                
        return view;
    }
    
    /**
     * Sets a collection as a whole list.
     */
    public final void setItems(Collection channelList) {
        // Copies into a new list rather than keeping the caller's collection, so later
        // changes to that collection do not show up here.
        mChannelList = new ArrayList(channelList);
        mFilteredChannelList = mChannelList;
        notifyDataSetChanged();
    }
    
    class ChannelFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraints) {
            FilterResults results = new FilterResults();
            // constraints must be non-null. Matching is case-insensitive and ignores surrounding
            // whitespace.
            String query = constraints.toString().trim().toLowerCase();
            
            // Return normal channel list if query was empty.
            if (TextUtils.isEmpty(query)) {
                // A null values field signals "no filter", and publishResults() then shows the
                // full list again.
                results.count = 0;
                results.values = null;
            }
            // Return filtered list otherwise.
            else {
                // Get the filtered list using the query.
                ArrayList filteredList = new ArrayList();
                ArrayList channelList = mChannelList;
                for (Iterator i = channelList.iterator(); i.hasNext();) {
                    Channel channel = (Channel) i.next();
                    
                    // Filter by callsign.
                    String callSign = channel.getCallSign();
                    boolean hasCallSign = !TextUtils.isEmpty(callSign);
                    if (hasCallSign) {
                        callSign = callSign.toLowerCase();
                    }
                    // Filter by name.
                    String name = channel.getName();
                    boolean hasName = !TextUtils.isEmpty(name);
                    if (hasName) {
                        name = name.toLowerCase();
                    }
                    
                    // Filter by number.
                    ChannelNumber tunedChannel = channel.getChannelNumber();
                    boolean hasChannelNumber = (tunedChannel != null);
                              
                    // Call sign and name match anywhere, while the number matches only as a prefix
                    // with "-" treated as ".". Example: "9-1" matches 9.1 and 9.10, and "9"
                    // matches 9, 9.1 and 90 but not 19.
                    if ((hasCallSign && callSign.contains(query)) ||
                        (hasName     && name.contains(query))     ||
                        (hasChannelNumber && tunedChannel.startsWith(query))) {
                        filteredList.add(channel);
                    }
                }
                
                results.count = filteredList.size();
                results.values = new Object[] { channelList, filteredList };
            }
            
            return results;
        }

        /**
         * Android's Filter calls this on the UI thread after performFiltering() has run on its
         * worker thread.
         */
        @Override
        protected void publishResults(CharSequence constraints, FilterResults results) {
            // Set the list and refresh.
            if (results.values == null) {
                mFilteredChannelList = mChannelList;
            } else {
                Object[] values = (Object[]) results.values;
                if (values[0] != mChannelList) {
                    // The list was replaced while filtering; filter the current list again.
                    filter(constraints);
                    return;
                }
                mFilteredChannelList = (ArrayList) values[1];
            }
            notifyDataSetChanged();
        }
    
    }
    
}
