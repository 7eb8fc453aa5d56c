/*
 * Turns a TTML fragment string into a list of styled text runs. setTtmlFragment resets all state,
 * builds a namespace-aware pull parser, and has parseHead register style and region elements by id
 * until the body start tag. parseBody then walks the content elements, giving each one a style
 * built from its parent's, its region's, its referenced style's and its inline attributes, and
 * collects text runs until the first closing p. Callers read the runs with getResult only after
 * setTtmlFragment, because each call replaces the maps and the result list.
 */
package com.google.android.tv.widget;

import android.util.Log;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class TtmlFragmentParser {
    static final String TAG = "TtmlFragmentParser";
    private static final String TAG_DIV = "div";
    private static final String TAG_BODY = "body";
    private static final String TAG_SPAN = "span";
    private static final String TAG_STYLE = "style";
    private static final String TAG_REGION = "region";
    private static final String TAG_P = "p";
    private static final String TAG_BR = "br";

    private static final String ATTR_BACKGROUNDCOLOR = "backgroundColor";
    private static final String ATTR_COLOR = "color";
    private static final String ATTR_DISPLAYALIGN = "displayAlign";
    private static final String ATTR_EXTENT = "extent";
    private static final String ATTR_FONTFAMILY = "fontFamily";
    private static final String ATTR_FONTWEIGHT = "fontWeight";
    private static final String ATTR_FONTSTYLE = "fontStyle";
    private static final String ATTR_FONTSIZE = "fontSize";
    private static final String ATTR_ID = "id";
    private static final String ATTR_ORIGIN = "origin";
    private static final String ATTR_REGION = "region";
    private static final String ATTR_STYLE = "style";
    private static final String ATTR_TEXTALIGN = "textAlign";

    /**
     * This is the single event cursor shared by the isStartOfTag, isEndOfTag and isEndOfDoc
     * helpers and by both parse phases, which continue from wherever the previous one stopped.
     */
    private XmlPullParser mParser;
    /**
     * Maps a style id to the attributes of the style element registered under it; a later element
     * with the same id replaces the earlier one.
     */
    private Map mStyleMap = new HashMap();
    /**
     * Maps a region id to the attributes of its region element; inheritance through the region's
     * style attribute is resolved at lookup time.
     */
    private Map mRegionMap = new HashMap();
    /**
     * Holds StyledText runs in document order.
     */
    private LinkedList mResult = new LinkedList();

    TtmlFragmentParser() {
    }

    /**
     * Parser is namespace-aware, so attribute names are local names and a prefixed attribute such
     * as tts:color matches "color". Unrecognized attributes are ignored, and the "style" attribute
     * lands in parentStyleId.
     */
    private Style extractStyleAttr(XmlPullParser parser) {
        Style style = new Style();
        for (int i = 0; i < parser.getAttributeCount(); ++i) {
            String name = parser.getAttributeName(i);
            if (name.equals(ATTR_BACKGROUNDCOLOR)) {
                style.backgroundColor = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_COLOR)) {
                style.color = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_DISPLAYALIGN)) {
                style.displayAlign = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_EXTENT)) {
                style.extent = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_FONTFAMILY)) {
                style.fontFamily = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_FONTWEIGHT)) {
                style.fontWeight = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_FONTSTYLE)) {
                style.fontStyle = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_FONTSIZE)) {
                style.fontSize = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_ID)) {
                style.id = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_ORIGIN)) {
                style.origin = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_STYLE)) {
                style.parentStyleId = parser.getAttributeValue(i);
            } else if (name.equals(ATTR_TEXTALIGN)) {
                style.textAlign = parser.getAttributeValue(i);
            }
        }

        return style;
    }

    /**
     * Layers run lowest to highest: the enclosing element's style, then the region, then the
     * referenced style, then the inline attributes; each later layer overrides only its non-null
     * fields. Example: parent color white and region color yellow with no inline color gives
     * yellow; adding inline color red gives red.
     */
    private Style extractStyleForElement(Style currentStyle, XmlPullParser parser) {
        Style inlineStyle = extractStyleAttr(parser);

        Style elementStyle = new Style(currentStyle);

        // A null namespace tells XmlPullParser to match the attribute name in any namespace.
        String regionId = parser.getAttributeValue(null, ATTR_REGION);
        if (regionId != null) {
            Style regionStyle = getRegisteredRegion(regionId);
            if (regionStyle != null) {
                elementStyle = mergeStyles(elementStyle, regionStyle);
            }
        }
        if (inlineStyle.parentStyleId != null) {
            Style registeredStyle = getRegisteredStyle(inlineStyle.parentStyleId);
            if (registeredStyle != null) {
                elementStyle = mergeStyles(elementStyle, registeredStyle);
            }
        }
        elementStyle = mergeStyles(elementStyle, inlineStyle);

        return elementStyle;
    }

    /**
     * A region's own fields override those of the style it references. That style's chain is fully
     * resolved, but the region itself is looked up in the region map only.
     */
    private Style getRegisteredRegion(String regionId) {
        Style registeredStyle = (Style) mRegionMap.get(regionId);
        if ((registeredStyle != null) && (registeredStyle.parentStyleId != null)) {
            Style parentStyle = getRegisteredStyle(registeredStyle.parentStyleId);
            if (parentStyle != null) {
                registeredStyle = mergeStyles(parentStyle, registeredStyle);
            }
        }

        return registeredStyle;
    }

    private Style getRegisteredStyle(String styleId) {
        return getRegisteredStyle(styleId, new HashSet());
    }

    /**
     * The visited set ends reference cycles. For A referencing B and B referencing A, the call for
     * A adds A, the call for B adds B, and the second call for A fails to add A again. It returns
     * A's raw attributes, B is merged over them, then A over that result.
     */
    private Style getRegisteredStyle(String styleId, Set visited) {
        Style registeredStyle = (Style) mStyleMap.get(styleId);
        if ((registeredStyle != null) && (registeredStyle.parentStyleId != null) &&
                visited.add(styleId)) {
            Style parentStyle = getRegisteredStyle(registeredStyle.parentStyleId, visited);
            if (parentStyle != null) {
                registeredStyle = mergeStyles(parentStyle, registeredStyle);
            }
        }

        return registeredStyle;
    }

    /**
     * Only these elements push a style onto parseBody's stack; any other element, br included,
     * leaves the current style unchanged.
     */
    private static boolean isContentTag(String name) {
        return name.equals(TAG_BODY) || name.equals(TAG_DIV) || name.equals(TAG_P) ||
               name.equals(TAG_SPAN);
    }

    private boolean isEndOfDoc() throws XmlPullParserException {
        return mParser.getEventType() == XmlPullParser.END_DOCUMENT;
    }

    private boolean isEndOfTag(String name) throws XmlPullParserException {
        return mParser.getEventType() == XmlPullParser.END_TAG && mParser.getName().equals(name);
    }

    private boolean isStartOfTag(String name) throws XmlPullParserException {
        return mParser.getEventType() == XmlPullParser.START_TAG && mParser.getName().equals(name);
    }

    /**
     * Either returns true or throws, so in setTtmlFragment's chain this step never short-circuits
     * by itself.
     */
    private boolean loadParser(String ttmlFragment) throws XmlPullParserException {
        XmlPullParserFactory mFactory = XmlPullParserFactory.newInstance();
        mFactory.setNamespaceAware(true);
        mParser = mFactory.newPullParser();
        StringReader stringReader = new StringReader(ttmlFragment);
        mParser.setInput(stringReader);
        return true;
    }

    /**
     * Neither argument is modified. The id is never taken from overwriteStyle, so the result keeps
     * the base's id.
     */
    private Style mergeStyles(Style baseStyle, Style overwriteStyle) {
        Style result = new Style(baseStyle);

        if (overwriteStyle.backgroundColor != null) {
            result.backgroundColor = overwriteStyle.backgroundColor;
        }
        if (overwriteStyle.color != null) {
            result.color = overwriteStyle.color;
        }
        if (overwriteStyle.displayAlign != null) {
            result.displayAlign = overwriteStyle.displayAlign;
        }
        if (overwriteStyle.extent != null) {
            result.extent = overwriteStyle.extent;
        }
        if (overwriteStyle.fontFamily != null) {
            result.fontFamily = overwriteStyle.fontFamily;
        }
        if (overwriteStyle.fontWeight != null) {
            result.fontWeight = overwriteStyle.fontWeight;
        }
        if (overwriteStyle.fontStyle != null) {
            result.fontStyle = overwriteStyle.fontStyle;
        }
        if (overwriteStyle.fontSize != null) {
            result.fontSize = overwriteStyle.fontSize;
        }
        if (overwriteStyle.origin != null) {
            result.origin = overwriteStyle.origin;
        }
        if (overwriteStyle.parentStyleId != null) {
            result.parentStyleId = overwriteStyle.parentStyleId;
        }
        if (overwriteStyle.textAlign != null) {
            result.textAlign = overwriteStyle.textAlign;
        }

        return result;
    }

    // Collects the styled text of the first <p>, keeping a stack of nested element styles.
    private boolean parseBody() throws IOException, XmlPullParserException {
        // inP keeps text outside a p, such as whitespace directly inside body or div, out of the
        // result.
        boolean inP = false;

        // parseHead must have left the parser on the body start tag; otherwise nothing is
        // collected.
        if (!isStartOfTag(TAG_BODY)) {
            return false;
        }

        // The empty base style stays at the bottom, so popping at the closing body still leaves a
        // style for getLast.
        LinkedList styleStack = new LinkedList();
        Style mCurrentStyle = new Style();
        styleStack.add(mCurrentStyle);

        for (;;) {
            // Checked before the end tag is handled, so parsing stops at the first closing p and
            // any later paragraphs are never read.
            if (isEndOfTag(TAG_P)) {
                break;
            }

            if (isEndOfDoc()) {
                break;
            }

            int eventType = mParser.getEventType();
            if (eventType == XmlPullParser.START_TAG &&
                    isContentTag(mParser.getName())) {
                mCurrentStyle = extractStyleForElement((Style) styleStack.getLast(), mParser);
                styleStack.addLast(mCurrentStyle);
                if (mParser.getName().equals(TAG_P)) {
                    inP = true;
                }
            } else if (eventType == XmlPullParser.END_TAG &&
                    isContentTag(mParser.getName())) {
                styleStack.removeLast();
                mCurrentStyle = (Style) styleStack.getLast();
                if (mParser.getName().equals(TAG_P)) {
                    inP = false;
                }
            } else if (isStartOfTag(TAG_BR)) {
                // Appends a literal "<br/>" to the last run so the HTML renderer breaks the line
                // there. If no text has been seen yet, an empty run in the current style is
                // created to hold it.
                if (mResult.isEmpty()) {
                    mResult.addLast(new StyledText(mCurrentStyle, ""));
                }
                StyledText lastStyledText = (StyledText) mResult.getLast();
                lastStyledText.text = lastStyledText.text + "<br/>";
            } else if (inP && (eventType == XmlPullParser.TEXT)) {
                // Every TEXT event inside p becomes its own run, including whitespace between
                // nested spans, each carrying the innermost element's style.
                mResult.addLast(new StyledText(mCurrentStyle, mParser.getText()));
            }

            mParser.next();
        }

        // A body with no p, or a p with no text or br, yields false.
        return !mResult.isEmpty();
    }

    /**
     * Walks tag by tag up to <body>, registering style and region elements on the way.
     * Non-whitespace text throws XmlPullParserException. Returns false if the document ends
     * without a body.
     */
    private boolean parseHead() throws IOException, XmlPullParserException {
        // The loop checks the current event before calling next, so a style or region element that
        // is the very first start tag is still registered.
        while (true) {
            if (isStartOfTag(TAG_BODY)) {
                break;
            }

            if (isEndOfDoc()) {
                break;
            }

            if (isStartOfTag(TAG_STYLE)) {
                registerStyle(mParser);
            } else if (isStartOfTag(TAG_REGION)) {
                registerRegion(mParser);
            }

            // Whitespace-only text, such as indentation between head elements, is allowed through.
            if (mParser.next() == XmlPullParser.TEXT && !mParser.isWhitespace()) {
                throw new XmlPullParserException("expected start or end tag", mParser, null);
            }
        }

        // True only when the loop stopped on the body start tag, which parseBody requires.
        return !isEndOfDoc();
    }

    /**
     * A region without an id is logged and dropped. A repeated id replaces the earlier region.
     */
    private boolean registerRegion(XmlPullParser parser) {
        Style newRegion = extractStyleAttr(parser);
        if (newRegion.id == null) {
            Log.w(TAG, "region tag without id is not allowed.");
            return false;
        }

        mRegionMap.put(newRegion.id, newRegion);

        return true;
    }

    /**
     * A style without an id is logged and dropped, since it could never be referenced. A repeated
     * id replaces the earlier style.
     */
    private boolean registerStyle(XmlPullParser parser) {
        Style newStyle = extractStyleAttr(parser);
        if (newStyle.id == null) {
            Log.w(TAG, "style tag without id is not allowed.");
            return false;
        }

        mStyleMap.put(newStyle.id, newStyle);

        return true;
    }

    /**
     * The maps and the list are replaced rather than cleared, so a list returned by an earlier
     * getResult keeps its runs.
     */
    private void reset() {
        mParser = null;
        mStyleMap = new HashMap();
        mRegionMap = new HashMap();
        mResult = new LinkedList();
    }

    /**
     * The returned list is the parser's own live list; the next setTtmlFragment replaces it rather
     * than changing it.
     */
    public List getResult() {
        return mResult;
    }

    /**
     * A false from parseHead skips parseBody. An exception thrown during parseBody propagates with
     * any runs collected so far left in the result.
     */
    public boolean setTtmlFragment(String ttmlFragment) throws IOException, XmlPullParserException {
        reset();
        return loadParser(ttmlFragment) && parseHead() && parseBody();
    }
}
