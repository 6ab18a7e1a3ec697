/*
 * Exposes one java.util.Timer, created at class load and shared by all callers.
 */
package com.jalvirex.android.aqf.utils;

import java.util.Timer;

public class TimerSingle {
    private final static Timer mTime = new Timer();
    private TimerSingle(){}

    public static Timer getInstance() {
        return mTime;
    }
}
