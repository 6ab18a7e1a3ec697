/*
 * Receives the raw reply string for a WidgetMessage; HqWidgetMsgHelper sets one on each message it
 * sends.
 */
package com.jalvirex.android.aqf.widgetmsg;

public interface OnMsgCallback {
    void onCallback(String msg);
}
