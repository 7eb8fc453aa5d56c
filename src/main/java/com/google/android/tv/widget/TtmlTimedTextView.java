/*
 * Renders TTML timed text in a layout of weighted views. For each cue, a new TtmlFragmentParser
 * breaks the fragment into styled runs. The first run's style sets the text area's position and
 * size through layout weights, plus its gravity and font size. All runs are then joined into one
 * HTML string shown through Html.fromHtml. Cues without a fragment show their plain text; null
 * cues or parse failures clear the text.
 */
package com.google.android.tv.widget;

import android.content.Context;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.tv.media.GtvMediaPlayer;
import com.google.android.tv.media.GtvTimedText;
import com.google.android.tv.resources.GtvResources;

import com.google.android.tv.resources.R;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParserException;

public class TtmlTimedTextView extends LinearLayout implements GtvMediaPlayer.OnTimedTextListener {
    private static final String TAG = "TtmlTimedTextView";
    /**
     * Only whole-number pixel sizes are read, e.g. "24px" gives group "24".
     */
    private static final String sScalarRegex = "(\\d+)px";
    /**
     * Matches one to three digits whose value is at most 199, followed by a percent sign, e.g.
     * "5%", "80%" or "150%".
     */
    private static final String sPercentRegex = "(1?\\d{1,2})%";
    /**
     * Origin and extent both need "X% Y%" with exactly one space between the two values.
     */
    private static final Pattern sOriginPattern =
            Pattern.compile(sPercentRegex + " " + sPercentRegex);
    private static final Pattern sExtentPattern = sOriginPattern;
    private static final Pattern sFontSizePattern = Pattern.compile(sScalarRegex);
    /**
     * setOrigin and setExtent cast the layout params of the four weighted views below to
     * LinearLayout.LayoutParams, so their parents in the layout must be LinearLayouts.
     */
    private View mRoot;
    private View mOriginX;
    private View mOriginY;
    private View mExtentX;
    private View mExtentY;
    private TextView mTextView;

    public TtmlTimedTextView(Context context) {
        super(context);
        GtvResources mGtvResources = new GtvResources(context);
        LayoutInflater layoutInflater = mGtvResources.getLayoutInflater();
        mRoot = layoutInflater.inflate(R.layout.ttml_timed_text_view, null);
        addView(mRoot);
        mOriginX = findViewById(R.id.origin_x);
        mOriginY = findViewById(R.id.origin_y);
        mExtentX = findViewById(R.id.extent_x);
        mExtentY = findViewById(R.id.extent_y);
        // The extent_y view doubles as the text view, so it must be a TextView, and the extent's
        // second value sets its weight.
        mTextView = (TextView) mExtentY;
    }

    /**
     * backgroundColor, fontSize and the layout fields are not rendered per run. Example: color
     * "yellow", fontWeight "bold", text "Hi" gives <font color=yellow><b>Hi</b></font>. fontStyle
     * "italic" or "oblique" (any case) adds <i>.
     */
    private void convertStyledTextToHtml(StyledText styledText, StringBuilder sb) {
        boolean italic;
        boolean isBold;
        if (styledText.text == null || styledText.text.isEmpty()) return;

        Style style = styledText.style;

        if ((style.fontStyle != null) &&
                (style.fontStyle.equalsIgnoreCase("italic") ||
                 style.fontStyle.equalsIgnoreCase("oblique"))) {
            italic = true;
        } else {
            italic = false;
        }

        if ((style.fontWeight != null) && (style.fontWeight.equalsIgnoreCase("bold"))) {
            isBold = true;
        } else {
            isBold = false;
        }

        sb.append("<font");

        if (style.color != null) {
            sb.append(" color=").append(style.color);
        }

        if (style.fontFamily != null) {
            sb.append(" face=").append(style.fontFamily);
        }

        sb.append(">");
        if (italic) {
            sb.append("<i>");
        }
        if (isBold) {
            sb.append("<b>");
        }
        sb.append(styledText.text);
        if (isBold) {
            sb.append("</b>");
        }
        if (italic) {
            sb.append("</i>");
        }
        sb.append("</font>");
    }

    /**
     * Ors a horizontal gravity from textAlign and a vertical one from displayAlign. Example:
     * "center" and "after" give CENTER_HORIZONTAL|BOTTOM. An unknown value is logged and adds
     * nothing. When both are null, gravity is left as the previous cue set it.
     */
    private void setAlign(String alignString, String displayAlignString) {
        int align = 0;

        if (alignString != null) {
            if (alignString.equalsIgnoreCase("left")) {
                align |= Gravity.LEFT;
            } else if (alignString.equalsIgnoreCase("center")) {
                align |= Gravity.CENTER_HORIZONTAL;
            } else if (alignString.equalsIgnoreCase("right")) {
                align |= Gravity.RIGHT;
            } else {
                Log.w(TAG, "Unsupported text align value : " + alignString);
            }
        }

        if (displayAlignString != null) {
            if (displayAlignString.equalsIgnoreCase("before")) {
                align |= Gravity.TOP;
            } else if (displayAlignString.equalsIgnoreCase("center")) {
                align |= Gravity.CENTER_VERTICAL;
            } else if (displayAlignString.equalsIgnoreCase("after")) {
                align |= Gravity.BOTTOM;
            } else {
                Log.w(TAG, "Unsupported display align value : " + displayAlignString);
            }
        }

        if ((alignString != null) || (displayAlignString != null)) {
            mTextView.setGravity(align);
        }
    }

    /**
     * Example: "80% 20%" sets extent_x weight 80 and extent_y weight 20. A string that does not
     * match is logged and leaves both weights unchanged.
     */
    private void setExtent(String extent) {
        Matcher extentMatcher = sExtentPattern.matcher(extent);
        if (extentMatcher.find() && (extentMatcher.groupCount() == 2)) {
            String extentXString = extentMatcher.group(1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mExtentX.getLayoutParams();
            params.weight = Float.parseFloat(extentXString);
            mExtentX.setLayoutParams(params);

            String extentYString = extentMatcher.group(2);
            params = (LinearLayout.LayoutParams) mExtentY.getLayoutParams();
            params.weight = Float.parseFloat(extentYString);
            mExtentY.setLayoutParams(params);
        } else {
            Log.w(TAG, "Unsupported extent format : " + extent);
        }
    }

    /**
     * The number is applied in dip units, so "24px" calls setTextSize(DIP, 24).
     */
    private void setFontSize(String fontSizeString) {
        Matcher fontSizeMatcher = sFontSizePattern.matcher(fontSizeString);
        if (fontSizeMatcher.find() && (fontSizeMatcher.groupCount() == 1)) {
            String sizeString = fontSizeMatcher.group(1);
            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, Float.parseFloat(sizeString));
        } else {
            Log.w(TAG, "Unsupported font size format : " + fontSizeString);
        }
    }

    /**
     * Only attributes present change the layout, so a value from an earlier cue stays in effect
     * when a later cue omits it.
     */
    private void setLayout(Style style) {
        if (style.origin != null) {
            setOrigin(style.origin);
        }
        if (style.extent != null) {
            setExtent(style.extent);
        }
        if (style.fontSize != null) {
            setFontSize(style.fontSize);
        }
        setAlign(style.textAlign, style.displayAlign);
    }

    /**
     * Example: "10% 85%" sets origin_x weight 10 and origin_y weight 85.
     */
    private void setOrigin(String originString) {
        Matcher originMatcher = sOriginPattern.matcher(originString);
        if (originMatcher.find() && (originMatcher.groupCount() == 2)) {
            String originXString = originMatcher.group(1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mOriginX.getLayoutParams();
            params.weight = Float.parseFloat(originXString);
            mOriginX.setLayoutParams(params);

            String originYString = originMatcher.group(2);
            params = (LinearLayout.LayoutParams) mOriginY.getLayoutParams();
            params.weight = Float.parseFloat(originYString);
            mOriginY.setLayoutParams(params);
        } else {
            Log.w(TAG, "Unsupported origin format : " + originString);
        }
    }

    /**
     * setTtmlFragment's return value is ignored and the result list is checked instead. An empty
     * list leaves the previous cue's text and layout on screen.
     */
    private void setTtml(String ttml) throws IOException, XmlPullParserException {
        TtmlFragmentParser mParser = new TtmlFragmentParser();
        mParser.setTtmlFragment(ttml);
        List styledTextList = mParser.getResult();
        if (!styledTextList.isEmpty()) {
            setLayout(((StyledText) styledTextList.get(0)).style);

            StringBuilder htmlFragment = new StringBuilder();
            Iterator it = styledTextList.iterator();
            while (it.hasNext()) {
                StyledText styledText = (StyledText) it.next();
                convertStyledTextToHtml(styledText, htmlFragment);
            }

            Log.v(TAG, htmlFragment.toString());

            mTextView.setText(Html.fromHtml(htmlFragment.toString()));
        }
    }

    /**
     * A parse exception is thrown before setLayout runs, so a failing cue clears only the text and
     * keeps the previous layout.
     */
    @Override
    public void onTimedText(GtvMediaPlayer mp, GtvTimedText text) {
        String str;
        if (text != null) {
            str = text.getTtmlFragment();
            if (str == null) {
                mTextView.setText(text.getText());
                return;
            }
            try {
                setTtml(str);
                return;
            } catch (XmlPullParserException e) {
            } catch (IOException e) {
            }
        }
        mTextView.setText("");
    }
}
