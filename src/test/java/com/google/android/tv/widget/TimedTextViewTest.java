/*
 * Feeds GtvTimedText to the two timed-text views through onTimedText, with no player passed as the
 * first argument. The simple view shows the plain text and clears it on null. The TTML view turns
 * a fragment's region into layout weights, its alignment into gravity, and its line breaks into
 * newlines. It shows the plain text when there is no TTML and clears the text when the TTML is
 * malformed.
 */
package com.google.android.tv.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.tv.media.GtvTimedText;
import com.google.android.tv.resources.R;
import com.google.android.tv.resources.TvResourcesPackage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The timed-text views fed as GtvMediaPlayer feeds them. */
@RunWith(RobolectricTestRunner.class)
public class TimedTextViewTest {
    private Activity mActivity;

    @Before
    public void setUp() {
        TvResourcesPackage.install();
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void simpleViewShowsAndClearsText() {
        SimpleTimedTextView view = new SimpleTimedTextView(mActivity);
        TextView text = (TextView) view.findViewById(R.id.timed_text);
        view.onTimedText(null, new GtvTimedText("Hello", null));
        assertEquals("Hello", text.getText().toString());
        // A null timed text empties the view instead of keeping the last caption.
        view.onTimedText(null, null);
        assertEquals("", text.getText().toString());
    }

    @Test
    public void ttmlViewPlacesAndStylesTheFragment() {
        TtmlTimedTextView view = new TtmlTimedTextView(mActivity);
        // The caption TextView has the extent_y id; weight() reads this same view's LinearLayout
        // weight below.
        TextView text = (TextView) view.findViewById(R.id.extent_y);
        view.onTimedText(null, new GtvTimedText("plain", "<tt xmlns=\"http://www.w3.org/ns/ttml\""
                + " xmlns:tts=\"http://www.w3.org/ns/ttml#styling\"><head><styling>"
                + "<style xml:id=\"s1\" tts:color=\"yellow\" tts:fontWeight=\"bold\"/></styling>"
                + "<layout><region xml:id=\"r1\" tts:origin=\"10% 80%\" tts:extent=\"80% 15%\""
                + " tts:textAlign=\"center\" tts:displayAlign=\"after\"/></layout></head>"
                + "<body region=\"r1\"><div><p style=\"s1\">Hi<br/>there</p></div></body></tt>"));
        // The <br/> inside the paragraph becomes a newline in the shown text.
        assertEquals("Hi\nthere", text.getText().toString());
        // textAlign "center" maps to CENTER_HORIZONTAL and displayAlign "after" maps to BOTTOM.
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, text.getGravity());
        // Percentages become weights: origin "10% 80%" gives origin_x 10 and origin_y 80, and
        // extent "80% 15%" gives extent_x 80 and extent_y 15.
        assertEquals(10f, weight(view, R.id.origin_x), 0);
        assertEquals(80f, weight(view, R.id.origin_y), 0);
        assertEquals(80f, weight(view, R.id.extent_x), 0);
        assertEquals(15f, weight(view, R.id.extent_y), 0);
        view.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1280, 720);
        View region = view.findViewById(R.id.extent_x);
        // At 1280x720: left is 10% of 1280, or 128, and right is 128 + 80% of 1280 = 1152. Top is
        // 80% of 720, or 576, and bottom is 576 + 15% of 720 = 684.
        assertEquals("128 576 1152 684", region.getLeft() + " " + text.getTop() + " "
                + region.getRight() + " " + text.getBottom());

        // With no TTML string, the plain text is shown instead.
        view.onTimedText(null, new GtvTimedText("plain", null));
        assertEquals("plain", text.getText().toString());
        // The stray </span> inside <p> makes the fragment malformed, and the text is cleared
        // rather than falling back to "plain".
        view.onTimedText(null, new GtvTimedText("plain", "<tt><body><p>x</span></p></body></tt>"));
        assertEquals("", text.getText().toString());
    }

    /**
     * The cast requires the view's parent to be a LinearLayout, so the params it holds carry a
     * weight.
     */
    private static float weight(TtmlTimedTextView view, int id) {
        return ((LinearLayout.LayoutParams) view.findViewById(id).getLayoutParams()).weight;
    }
}
