/*
 * Holds the favorites provider authority, which is the host in the favorites pages content URI.
 */
package com.google.android.tv.provider;

public final class FavoriteChannelsContract {
    public static final String AUTHORITY = "com.google.tv.favorites.FavoriteChannelsProvider";

    private FavoriteChannelsContract() {
    }
}
