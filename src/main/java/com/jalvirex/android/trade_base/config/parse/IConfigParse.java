/*
 * Contract that turns a named XML configuration resource into a map from category name to its
 * parsed entry.
 */
package com.jalvirex.android.trade_base.config.parse;

import android.content.Context;

import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;

import java.util.Map;

public interface IConfigParse {
    Map<String, TradeConfigurationEntry> parseXml(Context context, String configFileName);
}
