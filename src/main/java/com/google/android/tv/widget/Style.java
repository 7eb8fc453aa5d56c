/*
 * Holds one set of TTML styling attributes as raw, unparsed strings, with null meaning the
 * attribute was not given. The parser layers these sets on top of each other by copying one and
 * overwriting its non-null fields.
 */
package com.google.android.tv.widget;

class Style {
    public String backgroundColor;
    public String color;
    public String displayAlign;
    public String extent;
    public String fontFamily;
    public String fontWeight;
    public String fontStyle;
    public String fontSize;
    public String id;
    public String origin;
    /**
     * Holds the value of the element's "style" attribute, the id of a registered style to inherit
     * from.
     */
    public String parentStyleId;
    public String textAlign;

    Style() {
    }

    /**
     * Copies all twelve fields, so a merge can start from a copy without changing the source.
     */
    Style(Style src) {
        id = src.id;
        fontFamily = src.fontFamily;
        fontWeight = src.fontWeight;
        fontStyle = src.fontStyle;
        color = src.color;
        fontSize = src.fontSize;
        backgroundColor = src.backgroundColor;
        textAlign = src.textAlign;
        displayAlign = src.displayAlign;
        origin = src.origin;
        extent = src.extent;
        parentStyleId = src.parentStyleId;
    }
}
