/*
 * Holds one statistics agent in a static field for the whole process. The host installs it with
 * the setter. The getter falls back to an agent that does nothing, so callers can report events
 * without checking for null.
 */
package com.jalvirex.android.loginlib.statistic;

import android.support.annotation.NonNull;

import java.util.HashMap;

public class TkLoginStatisticManager {
    private static TkLoginStatisticAgent tkLoginStatisticAgent;

    /**
     * 宿主设置埋点
     */
    public static void setTkLoginStatisticAgent(TkLoginStatisticAgent action) {
        // Replaces any earlier agent, including the built-in no-op one. Passing null makes the
        // next get create a fresh no-op agent.
        tkLoginStatisticAgent = action;
    }

    /**
     * 返回 宿主设置的埋点实现。若宿主未设置，返回一个空实现
     */
    public static TkLoginStatisticAgent getTkLoginStatisticAgent() {
        // The no-op agent is created lazily and stored, so later calls return that same instance
        // until the host sets its own agent.
        if (tkLoginStatisticAgent == null) {
            tkLoginStatisticAgent = new TkLoginStatisticAgent() {

                @Override
                public void visitPage(String objectId) {
                    /* 宿主没有实现*/

                }

                @Override
                public void visitPageFinish() {

                }

                @Override
                public void onEvent(String object_id, String eventType, String action_id, HashMap<String, String> action_attrs) {
                    /* 宿主没有实现*/

                }

                @Override
                public void changeUserType(@NonNull String userType, @NonNull String userAccount, @NonNull String loginName) {

                }
            };
        }
        return tkLoginStatisticAgent;
    }

}
