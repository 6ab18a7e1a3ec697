/*
 * Typed reply callback; HqWidgetMsgHelper uses it with String, JSONObject and MessageResultBean
 * results.
 */
package com.jalvirex.android.aqf.widgetmsg;

public interface OnWidgetMsgCallback<T> {
    void onCallback(T t);
}
