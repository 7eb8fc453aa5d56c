/*
 * Holds the media devices provider authority, the host shared by the channel, device, lineup, port
 * and stream URIs.
 */
package com.google.android.tv.provider;

public final class MediaDevicesContract {
    public static final String AUTHORITY = "com.google.tv.mediadevicesapp.MediaDevicesProvider";

    private MediaDevicesContract() {
    }
}
