package com.jalvirex.android.trade_science_creation.view.popup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention means lint and the compiler check uses of this annotation, but it is dropped
 * from class files and unseen at runtime.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface XGravity {
    /**
     * Center of the anchor view
     */
    int CENTER = 0;
    /**
     * Left side of the anchor view
     */
    int LEFT = 1;
    /**
     * Right side of the anchor view
     */
    int RIGHT = 2;
    /**
     * Align left side to the left side of the anchor view
     */
    int ALIGN_LEFT = 3;
    /**
     * Align right side to the right side of the anchor view
     */
    int ALIGN_RIGHT = 4;
}
