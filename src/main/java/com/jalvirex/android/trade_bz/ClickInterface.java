/*
 * Callback that takes a target page type and JSON data from a child's click.
 */
package com.jalvirex.android.trade_bz;

import com.jalvirex.android.trade_bz.add.ToPageType;

import org.json.JSONObject;

public interface ClickInterface {
    void onClickFromChild(ToPageType pageType, JSONObject jsonObject);
}
