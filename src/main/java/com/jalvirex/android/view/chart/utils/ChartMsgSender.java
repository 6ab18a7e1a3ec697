/*
 * Wraps the cross-line flag in a JSON object under isShowCrossLine and sends it through
 * HqWidgetMsgHelper as message w002, dropping any exception.
 */
package com.jalvirex.android.view.chart.utils;

import com.jalvirex.android.aqf.widgetmsg.HqWidgetMsgHelper;

import org.json.JSONObject;

public class ChartMsgSender {
    public static void send_w002(boolean isShowCrossLine){
        try {
            JSONObject params = new JSONObject();
            //长按十字线标识
            params.put("isShowCrossLine",isShowCrossLine);
            HqWidgetMsgHelper.getInstance().call("w002",params);
        }catch (Exception e){

        }
    }
}
