/*
 * Looks up and refreshes list items by page id, so a caller can find the item carrying a span
 * badge and redraw just that row.
 */
package com.jalvirex.android.trade_home.home;

import com.jalvirex.android.trade_gate.tool.HomeConfigItem;

public interface ISpanDescription {

    /**
     * 通过pageId获取item
     */
    HomeConfigItem getItemByPageId(String pageId);

    /**
     * 通过pageId确认被标span位置
     */
    int getPositionByPageId(String pageId);

    /**
     * 刷新被标记icon
     */
    void notifyItemByPageId(String pageId);

}
