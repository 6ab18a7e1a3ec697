/*
 * Callback contract with one method that takes an x and a y int.
 */
package com.jalvirex.android.aqf.utils.observer;

public interface ScrollToObserver {
    void ToAllScroll(int x, int y);
}
