/*
 * Checks the typed key-value store of media metadata. A track created from a type and an id must
 * expose both through its getter and its integer keys, and must hold a description key. Typed
 * setters accept matching values, and an integer key never set reads 0. An unknown track type is
 * refused, and a value of the wrong type for its key throws IllegalArgumentException.
 */
package com.google.android.tv.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class MediaMetadataTest {
    @Test
    public void trackMetadataKeepsTypedValues() {
        TrackMetadata track = TrackMetadata.createTrackMetadata(TrackMetadata.TRACK_TYPE_AUDIO, 2,
                null);
        assertEquals(2, track.getTrackId());
        assertEquals(2, track.getInteger(TrackMetadata.KEY_TRACK_ID));
        assertEquals(TrackMetadata.TRACK_TYPE_AUDIO,
                track.getInteger(TrackMetadata.KEY_TRACK_TYPE));
        // The description key is present even though the description passed was null.
        assertTrue(track.containsKey(TrackMetadata.KEY_DESCRIPTION));
        track.setBoolean(TrackMetadata.KEY_IS_ENCRYPTED, true);
        track.setByteArray(TrackMetadata.KEY_DRM_ID, new byte[16]);
        // An integer key never set reads as 0.
        assertEquals(0, track.getInteger(TrackMetadata.KEY_CHANNEL_COUNT));
        try {
            // Type 9 is not a known track type, so creation must throw.
            TrackMetadata.createTrackMetadata(9, 0, "x");
            fail("unknown track type");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void aValueMustMatchItsKeysType() {
        MediaMetadata metadata = new MediaMetadata();
        try {
            metadata.setInteger(TrackMetadata.KEY_MIME_TYPE, 1);
            fail("a string key");
        } catch (IllegalArgumentException expected) {
        }
        try {
            metadata.setString(TrackMetadata.KEY_WIDTH, "1");
            fail("an int key");
        } catch (IllegalArgumentException expected) {
        }
    }
}
