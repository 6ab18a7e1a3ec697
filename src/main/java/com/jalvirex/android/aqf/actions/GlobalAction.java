package com.jalvirex.android.aqf.actions;

/**
 * 文件名：GlobalAction.java <br>
 * 文件功能描述：全局静态ACTION常量<br>
 */

public class GlobalAction {

    //=========隐藏图表十字线============
    public static final String GLOBAL_ACTION_HIDE_CHART_CROSSLINE = "GLOBAL_ACTION_HIDE_CHART_CROSSLINE";
    //==========AI换肤===========
    public static final String GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS = "GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS";
    //==========资产持仓变化===========
    public static final String GLOBAL_ACTION_CUR_POSITION_CHANCHED = "GLOBAL_ACTION_CUR_POSITION_CHANCHED";
    //分享弹窗关闭时间
    public static final String ACTION_TIMER_SHARE_POP_CLOSE = "ACTION_TIMER_SHARE_POP_CLOSE";

}
