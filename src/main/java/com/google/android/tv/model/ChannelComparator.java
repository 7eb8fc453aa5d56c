/*
 * Sorts channels with null entries placed last, unlike Channel.CHANNEL_NUMBER_COMPARATOR, which
 * places them first.
 */
package com.google.android.tv.model;

import java.util.Comparator;

public class ChannelComparator implements Comparator<Channel> {

    public int compare(Channel c1, Channel c2) {
        if (c1 == null) {
            // Null channels are sorted after non-null ones.
            return (c2 == null) ? 0 : 1;
        }
        if (c2 == null) {
            return -1;
        }
        // Both are non-null here, so Channel.compareTo orders them by ascending source, then
        // channel number, then call sign with null first.
        return c1.compareTo(c2);
    }
    
}
