package com.jalvirex.android.trade_science_creation.view.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Uses the same 0 to 4 numbering as XGravity, but these values place the popup vertically against
 * the anchor.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface YGravity {
    /**
     * Center of the anchor view.
     */
    int CENTER = 0;
    /**
     * Above the anchor view
     */
    int ABOVE = 1;
    /**
     * Below the anchor view
     */
    int BELOW = 2;
    /**
     * Align top
     */
    int ALIGN_TOP = 3;
    /**
     * Align bottom
     */
    int ALIGN_BOTTOM = 4;
}
