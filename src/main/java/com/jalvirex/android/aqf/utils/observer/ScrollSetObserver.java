/*
 * Callback contract whose single method is handed an x and a y int.
 */
package com.jalvirex.android.aqf.utils.observer;

public interface ScrollSetObserver {
    void GoScrollTo(int x, int y);
}
