/*
 * Loads the trading configuration from XML resources in two stages. parseConfig first parses the
 * "trade_options" resource on the caller's thread and copies each item of its "system" category
 * into a new TradeItemConfig, matching items to fields by exact name through reflection. It also
 * keeps that resource's "configurationsFile" category. It then submits a background task that
 * parses every XML listed there and stores each result in a synchronized map, keyed by the listing
 * item's name. Readers use getItemConfig as soon as parseConfig returns, but
 * getConfigurationsByXmlFileId only after the background task has stored the id.
 */
package com.jalvirex.android.trade_base.config;

import android.content.Context;
import android.text.TextUtils;

import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.trade_base.config.parse.TradeItemConfig;
import com.jalvirex.android.trade_base.config.parse.TradeSystemItemParse;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class TradeConfigManager {
    private final TradeSystemItemParse mXmlParser;
    private TradeItemConfig mTradeItemConfig;
    /**
     * Keyed by item name from the configurationsFile category; each value is that XML's
     * category-name map. It is synchronized because the background task writes it while other
     * threads may read it.
     */
    private final Map<String, Map<String, TradeConfigurationEntry>> mTradeConfigurations;
    /**
     * Set in parseSystemConfig and read later by the background task, so it links the two stages.
     */
    private TradeConfigurationEntry mConfigurationsFile;

    private TradeConfigManager() {
        mXmlParser = new TradeSystemItemParse();
        mTradeConfigurations = Collections.synchronizedMap(new HashMap<String, Map<String, TradeConfigurationEntry>>());
    }

    public static TradeConfigManager getInstance() {
        return Holder.INSTANCE;
    }

    public void parseConfig(Context context){
        parseSystemConfig(context);
        // The order is required, because parseModuleConfig reads mConfigurationsFile, which only
        // parseSystemConfig sets.
        parseModuleConfig(context);
    }

    /**
     * 解析系统配置
     * 通过反射把 trade_options.xml 中 system 分类的配置项写入 TradeItemConfig 的同名字段
     */
    private void parseSystemConfig(Context context) {
        // A fresh object on every call, so calling parseConfig again resets any field the XML
        // omits back to its initializer default.
        mTradeItemConfig = new TradeItemConfig();
        Map<String, TradeConfigurationEntry> configurationsMap =
                mXmlParser.parseXml(context, "trade_options");
        // Expects trade_options to define a category named system, since its items are walked
        // directly below.
        TradeConfigurationEntry tradeOptionsFile = configurationsMap.get("system");
        mConfigurationsFile = configurationsMap.get("configurationsFile");

        TradeConfigurationEntry.ItemEntry itemEntry;
        Class<? extends TradeItemConfig> cls = mTradeItemConfig.getClass();
        for (TradeConfigurationEntry.ItemEntry entry : tradeOptionsFile.getItems()) {
            itemEntry = entry;
            String name = itemEntry.getName();
            String value = itemEntry.getValue();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            Field field;
            try {
                // Only fields declared in TradeItemConfig are found; an unmatched name throws here
                // and is caught below, so that item is skipped.
                field = cls.getDeclaredField(name);//javabean中没有的属性这里抛出异常
                if (field != null) {
                    Class<?> type = field.getType();
                    field.setAccessible(true);
                    // Types outside this chain are left untouched. For example, item
                    // wudangRefreshInterval="5" gives setInt(5), while "abc" throws
                    // NumberFormatException and the field keeps 3. Boolean.parseBoolean never
                    // throws: anything but "true", in any case, gives false.
                    if (type == String.class) {
                        field.set(mTradeItemConfig, value);
                    } else if (type == int.class) {
                        field.setInt(mTradeItemConfig, Integer.parseInt(value));
                    } else if (type == double.class) {
                        field.setDouble(mTradeItemConfig, Double.parseDouble(value));
                    } else if (type == float.class) {
                        field.setFloat(mTradeItemConfig, Float.parseFloat(value));
                    } else if (type == long.class) {
                        field.setLong(mTradeItemConfig, Long.parseLong(value));
                    } else if (type == boolean.class) {
                        field.setBoolean(mTradeItemConfig, Boolean.parseBoolean(value));
                    } else if (type == short.class) {
                        field.setShort(mTradeItemConfig, Short.parseShort(value));
                    }
                }
            } catch (NoSuchFieldException | IllegalAccessException | NumberFormatException e) {
                //trade_options.xml中有、javabean中没有的属性会报错，但不影响运行；
                e.printStackTrace();
            }
        }
    }

    public TradeItemConfig getItemConfig() {
        return mTradeItemConfig;
    }

    /**
     * 解析具体模块的配置<br></br>
     * 在后台线程中逐个解析 configurationsFile 分类中列出的xml<br></br>
     */
    private void parseModuleConfig(final Context context) {
        ThreadManager.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // Without a configurationsFile category, nothing is stored and every lookup
                // returns null.
                if (mConfigurationsFile != null) {
                    for (TradeConfigurationEntry.ItemEntry itemEntry : mConfigurationsFile.getItems()) {
                        String xmlFileId = itemEntry.getName();
                        String xmlFileName = itemEntry.getValue();
                        // A duplicate id replaces the earlier map, and a missing XML stores an
                        // empty map, because parseXml returns one.
                        mTradeConfigurations.put(xmlFileId, mXmlParser.parseXml(context, xmlFileName));
                    }
                    Log.d("zhaoyl_TradeConfigurations解析完成");
                }
            }
        });
    }

    /**
     * Returns null for an unknown id, or before the background task has reached this id.
     */
    public Map<String, TradeConfigurationEntry> getConfigurationsByXmlFileId(String xmlFileId) {
        return mTradeConfigurations.get(xmlFileId);
    }

    /**
     * The lazy holder builds the instance on the first getInstance call, and JVM class
     * initialization makes that creation thread-safe.
     */
    private static class Holder {
        private static final TradeConfigManager INSTANCE = new TradeConfigManager();
    }
}
