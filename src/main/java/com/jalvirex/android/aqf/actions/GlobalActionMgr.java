/*
 * Clears, in one call, all bus listeners for the chart-crossline, skin-change and position-change
 * actions. Listeners for the share-popup timer action are left registered.
 */
package com.jalvirex.android.aqf.actions;

/**
 * 文件名：GlobalActionMgr.java <br>
 * 文件功能描述：全局ACTION管理器<br>
 */

public class GlobalActionMgr {
    //===========↓=========== 行情相关 ===========↓===========

    public static void unRegisterDetailGlobalAction() {
        // Each call removes the whole listener list for that action, not just one owner's
        // listener.
        GlobalActionBus.getInstance().unRegisterGlobalAction(GlobalAction.GLOBAL_ACTION_HIDE_CHART_CROSSLINE);
        GlobalActionBus.getInstance().unRegisterGlobalAction(GlobalAction.GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS);
        GlobalActionBus.getInstance().unRegisterGlobalAction(GlobalAction.GLOBAL_ACTION_CUR_POSITION_CHANCHED);
    }

    //===========↑=========== 行情相关 ===========↑===========

}
