/*
 * Checks how the channel list adapter filters three channels and how it renders each channel as a
 * row. The filter matches on call sign, name or number prefix, and each row shows number, call
 * sign and name. The setup installs the resource package before building the activity, so the
 * adapter's rows and text styles can load from it. Every test then works on the same three-item
 * list, and the filter helper runs the asynchronous filter to completion before reading the
 * adapter.
 */
package com.google.android.tv.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.tv.resources.R;
import com.google.android.tv.resources.TvResourcesPackage;
import com.google.android.tv.ui.AbstractSetupActivityTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The filterable channel list adapter over the resource package. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListAdapterTest {
    private ChannelListAdapter mAdapter;
    private Activity mActivity;

    @Before
    public void setUp() {
        TvResourcesPackage.install();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        mAdapter = new ChannelListAdapter(mActivity);
        // The three channels cover each row shape: a major-minor number with call sign and name, a
        // call sign only, and a name only.
        mAdapter.setItems(Arrays.asList(
                new Channel.Builder(new ChannelNumber("9-1")).setCallSign("WABC").setName("ABC")
                        .build(),
                new Channel.Builder(new ChannelNumber(19)).setCallSign("KXYZ").build(),
                new Channel.Builder(new ChannelNumber(90)).setName("News").build()));
    }

    /**
     * Runs the filter and returns the visible channel numbers joined by single spaces, such as
     * "9-1 90". The callback sets done[0], which a one-element array holds so the lambda can write
     * to it.
     */
    private String filter(String query) throws InterruptedException {
        final boolean[] done = new boolean[1];
        mAdapter.getFilter().filter(query, count -> done[0] = true);
        // Polls at most 200 times at 10 ms, about two seconds, idling the main looper each time so
        // the result published on it reaches the adapter. If the callback never fires, the loop
        // just ends and the current items are read.
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            shown.append(mAdapter.getItem(i).getChannelNumber()).append(' ');
        }
        return shown.toString().trim();
    }

    @Test
    public void filtersByCallSignNameOrNumberPrefix() throws InterruptedException {
        assertEquals("9-1", filter("abc"));
        // The padded upper-case query still matches "News", so the query is trimmed and case is
        // ignored.
        assertEquals("90", filter(" NEWS "));
        // "9" matches 9-1 and 90 but not 19, so numbers match by prefix, not by substring;
        // filtering never changes the unfiltered count of three.
        assertEquals("9-1 90", filter("9"));
        assertEquals("9-1", filter("9-1"));
        assertEquals("9-1 19 90", filter(""));
        assertEquals(3, mAdapter.getUnfilteredCount());
    }

    @Test
    public void rowsShowNumberCallSignAndName() {
        SpannableString text = mAdapter.getDisplayString(mAdapter.getItem(0));
        assertEquals("9.1 WABC ABC", text.toString());
        TextAppearanceSpan[] spans = text.getSpans(0, text.length(), TextAppearanceSpan.class);
        assertEquals(1, spans.length);
        // The single span covers offsets 3 to 8 of "9.1 WABC ABC", which is the space before the
        // call sign plus the call sign itself. Its colour must reach a contrast of at least 3
        // against the window.
        assertEquals(3, text.getSpanStart(spans[0]));
        assertEquals(8, text.getSpanEnd(spans[0]));
        assertTrue(AbstractSetupActivityTest.contrast(mActivity,
                spans[0].getTextColor().getDefaultColor()) >= 3);
        // A missing name or call sign drops that part together with its separating space.
        assertEquals("19 KXYZ", mAdapter.getDisplayString(mAdapter.getItem(1)).toString());
        assertEquals("90 News", mAdapter.getDisplayString(mAdapter.getItem(2)).toString());

        // Calling getView with no recycled view inflates a row whose text view holds the same
        // display string.
        TextView row = (TextView) mAdapter.getView(2, null, new FrameLayout(mActivity))
                .findViewById(R.id.channel_text_view);
        assertEquals("90 News", row.getText().toString());
    }
}
