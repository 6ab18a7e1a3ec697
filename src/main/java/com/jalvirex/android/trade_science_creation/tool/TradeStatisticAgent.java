/*
 * Holds one process-wide IStatisticEvent; the getter returns null until the setter has run.
 */
package com.jalvirex.android.trade_science_creation.tool;

public class TradeStatisticAgent {

    private static IStatisticEvent mStatisticEvent;

    public static IStatisticEvent getmStatisticEvent() {
        return mStatisticEvent;
    }

    public static void setmStatisticEvent(IStatisticEvent mStatisticEvent) {
        TradeStatisticAgent.mStatisticEvent = mStatisticEvent;
    }
}
