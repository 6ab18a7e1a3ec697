/*
 * Receives the WidgetMessage routed to the module this handler is registered under.
 */
package com.jalvirex.android.aqf.widgetmsg;

public interface IWidgetMsgHandler {
    void onWidgetMsgHandler(WidgetMessage widgetMessage);
}
