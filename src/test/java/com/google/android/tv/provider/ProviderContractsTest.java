/*
 * Checks the URIs the provider contracts build. The media-devices URIs are driven through a
 * ContentResolver against a provider created under the contract's authority, so an inserted row
 * must come back through its item URI. The other contracts are checked as plain authority and path
 * strings. Each query goes through first, which reads one value and closes the cursor.
 */
package com.google.android.tv.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.google.tv.mediadevicesapp.MediaDevicesProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contracts' URIs, and those of MediaDevicesContract against the provider stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ProviderContractsTest {
    /**
     * Returns the first column of the first row, or null for an empty cursor; the finally block
     * closes the cursor even when reading throws.
     */
    private static String first(Cursor cursor) {
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void mediaDevicesUrisAddressRowsOfTheProvider() {
        Robolectric.buildContentProvider(MediaDevicesProvider.class)
                .create(MediaDevicesContract.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues stream = new ContentValues();
        stream.put("uri", "tv://channel/A");
        // The stream's row id is taken from the URI that insert returns, then used to build its
        // item URI.
        long id = ContentUris.parseId(
                resolver.insert(MediaDevicesContract$Streams.getStreamsUri(), stream));
        assertEquals("tv://channel/A", first(resolver.query(
                MediaDevicesContract$Streams.getStreamUri(id), new String[] {"uri"}, null, null,
                null)));

        // Devices are looked up by their string device_id rather than by a row id, so one id
        // containing a dot and one that looks numeric are both checked. Each lineup value is
        // derived from its device id, which tells the two rows apart.
        for (String deviceId : new String[] {"tuner.hdmi_0", "42"}) {
            ContentValues device = new ContentValues();
            device.put("device_id", deviceId);
            device.put("lineup_id", "TMS:" + deviceId);
            resolver.insert(MediaDevicesContract$Devices.getDevicesUri(), device);
        }
        assertEquals("TMS:tuner.hdmi_0", first(resolver.query(
                MediaDevicesContract$Devices.getDeviceUri("tuner.hdmi_0"),
                new String[] {"lineup_id"}, null, null, null)));
        assertEquals("TMS:42", first(resolver.query(MediaDevicesContract$Devices.getDeviceUri("42"),
                new String[] {"lineup_id"}, null, null, null)));
    }

    @Test
    public void otherContractsBuildTheirPaths() {
        // In the path, the first argument lands after favorites and the second after channels.
        Uri item = FavoriteChannelsContract$Favorites.getItemUri(3, 7);
        assertEquals("com.google.tv.favorites.FavoriteChannelsProvider", item.getAuthority());
        assertEquals("/favorites/3/channels/7", item.getPath());
        assertEquals(ContentUris.withAppendedId(VideoHistoryContract.Visits.VISITS_URI, 5),
                VideoHistoryContract.Visits.getVisitUri(5));
        assertTrue(MediaDevicesContract$Lineups.getLineupUri(2).toString()
                .endsWith("MediaDevicesProvider/lineups/2"));
    }
}
