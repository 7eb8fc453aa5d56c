/*
 * Pairs one run of text with the style in effect where it appeared.
 */
package com.google.android.tv.widget;

class StyledText {
    public Style style;
    public String text;

    StyledText(Style style, String str) {
        this.style = style;
        text = str;
    }
}
