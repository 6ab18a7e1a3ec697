package com.jalvirex.fxc.open.base.widget.htextview;

/**
 * How HTextView brings in new text.
 */
public enum HTextViewType {
    /** the text fades in */
    FADE,
    /** the text is revealed left to right behind a line */
    LINE
}
