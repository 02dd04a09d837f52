/*
 * Immutable group of text and font strings, a bounds value and an int size. The constructor takes
 * a u_2 but stores it in a v_2 field, so any u_2 passed in must be assignable to v_2.
 */
package app.gradient;

import j5.u_2;
import j5.v_2;

public final class TextDocument {
    public final String fontFamily;
    public final String fontStyle;
    public final String text;
    public final String fontName;
    public final v_2 bounds;
    public final String ascent;
    public final String descent;
    public final String fallbackFont;
    public final int size;

    public TextDocument(String fontFamily, String fontStyle, String text, String fontName, u_2 bounds, String ascent, String descent, String fallbackFont, int size) {
        this.fontFamily = fontFamily;
        this.fontStyle = fontStyle;
        this.text = text;
        this.fontName = fontName;
        this.bounds = bounds;
        this.ascent = ascent;
        this.descent = descent;
        this.fallbackFont = fallbackFont;
        this.size = size;
    }
}
