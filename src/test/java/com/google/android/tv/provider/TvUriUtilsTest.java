/*
 * Checks two things. Channel URIs built by TvUriUtils must round-trip their device id and channel
 * number. ChannelNumber must parse, format, compare and prefix-match numbers written with either a
 * dash or a dot.
 */
package com.google.android.tv.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.tv.model.ChannelNumber;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TvUriUtilsTest {
    @Test
    public void channelUriCarriesDeviceAndNumber() {
        Uri uri = TvUriUtils.getChannelTvUri("dev1", "abc", "9-1");
        assertTrue(TvUriUtils.isTvUri(uri));
        assertTrue(TvUriUtils.isChannel(uri));
        assertFalse(TvUriUtils.isProgram(uri));
        assertEquals("dev1", TvUriUtils.getDeviceId(uri));
        // The string "9-1" parses into major 9 and minor 1, while the string accessor returns it
        // unchanged.
        assertEquals(new ChannelNumber(9, 1), TvUriUtils.getChannelNumber(uri));
        assertEquals("9-1", TvUriUtils.getChannelNumberAsString(uri));

        Uri direct = TvUriUtils.getChannelTvUriByChannelId("dev1", "12");
        assertTrue(TvUriUtils.isDirectToChannel(direct));
        assertFalse(TvUriUtils.isDirectToChannel(uri));
        // A three-part number cannot be parsed, so getChannelNumber returns null instead of
        // throwing.
        assertNull(TvUriUtils.getChannelNumber(TvUriUtils.getChannelTvUri("d", "c", "1.2.3")));
    }

    @Test
    public void channelNumbersParseCompareAndMatch() {
        ChannelNumber n = new ChannelNumber("5-1");
        assertEquals(5, n.getMajor());
        assertEquals(1, n.getMinor());
        assertEquals("5.1", n.format("%d.%d"));
        // A number with no minor part formats as its major alone, so the dot and second %d are
        // dropped.
        assertEquals("32", new ChannelNumber("32").format("%d.%d"));
        assertTrue(n.startsWith("5.")); // "-" and "." match alike
        // A minor of 0 equals no minor. Comparison takes the major first, so 9.1 sorts before 10.
        assertEquals(new ChannelNumber(9), new ChannelNumber("9.0"));
        assertTrue(new ChannelNumber(9, 1).compareTo(new ChannelNumber(10)) < 0);
        assertTrue(ChannelNumber.isValidStringRepresentation("9-1"));
        assertFalse(ChannelNumber.isValidStringRepresentation("-1"));
        for (String bad : new String[] {"9.", ".5", "a"}) {
            try {
                new ChannelNumber(bad);
                // AssertionError is not an IllegalArgumentException, so it escapes the catch and
                // fails the test whenever a bad string is accepted.
                throw new AssertionError(bad);
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
