/*
 * Builds the credit CreditConfigEntry once from the "credit" XML configuration held by
 * TradeConfigManager, and serves it through a lazily created singleton. During construction,
 * parseCreditConfig walks the declared fields of the entry. For each field whose name is a config
 * key, it creates that field's type and copies each item's string value into the field of the same
 * name, converting by type. Callers read the result through getInstance().getCreditConfigEntry(),
 * and configuration loaded after that first call is never seen.
 */
package com.jalvirex.android.trade_science_creation.credit.config;

import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;
import com.jalvirex.android.trade_base.util.DataFormatUtil;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * 注释 融资融券交易业务的自定配置项帮助类
 */
public class CreditConfigurationHelper {

    /**
     * Parsed in the field initializer, so TradeConfigManager is read at the moment getInstance
     * first runs and must already hold the "credit" file.
     */
    private final CreditConfigEntry mCreditConfigEntry = parseCreditConfig();

    private CreditConfigurationHelper() {}

    /**
     * The JVM initializes this holder class on first access, so the instance is created lazily and
     * only once.
     */
    private static final class Holder {
        private static final CreditConfigurationHelper INSTANCE = new CreditConfigurationHelper();
    }

    /**
     * 获取单例
     *
     * @return CreditConfigurationHelper
     */
    public static CreditConfigurationHelper getInstance() {
        return CreditConfigurationHelper.Holder.INSTANCE;
    }

    public CreditConfigEntry getCreditConfigEntry() {
        return mCreditConfigEntry;
    }

    private  CreditConfigEntry parseCreditConfig() {
        CreditConfigEntry CreditConfigEntry = new CreditConfigEntry();
        Class<? extends CreditConfigEntry> credCfgCls = CreditConfigEntry.getClass();
        Map<String,TradeConfigurationEntry> creditConfigurations = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("credit");
        Field[] fields = credCfgCls.getDeclaredFields();

        // 按字段名取配置，反射创建字段对象并逐项赋值
        for (Field field : fields) {
            String fieldName = field.getName();
            TradeConfigurationEntry item = creditConfigurations.get(fieldName);
            // Fields with no matching key stay null, and the entry's getters then supply their
            // defaults.
            if (item != null) {
                Class<?> clazz = field.getType();
                try {
                    // newInstance needs an accessible no-argument constructor; SelectMode and
                    // DesignateCompact have the implicit public one.
                    Object creditConfigEntry = clazz.newInstance();
                    for (TradeConfigurationEntry.ItemEntry entry : item.getItems()) {
                        String name = entry.getName();    //name
                        String value = entry.getValue(); //value
                        // An item name that is not a field of the created type throws
                        // NoSuchFieldException. The catch then skips the assignment below, so the
                        // whole object is dropped and the getter's defaults apply.
                        Field currField = clazz.getDeclaredField(name);
                        currField.setAccessible(true);
                        Class<?> type = currField.getType();
                        if (type == String.class) {
                            currField.set(creditConfigEntry, value);
                        } else if (type == int.class) {
                            // A value that does not parse throws NumberFormatException, and none
                            // of the catches below handle it.
                            currField.setInt(creditConfigEntry, Integer.parseInt(value));
                        } else if (type == double.class) {
                            currField.setDouble(creditConfigEntry, DataFormatUtil.formatStringToDouble(value));
                        } else if (type == float.class) {
                            currField.setFloat(creditConfigEntry, Float.parseFloat(value));
                        } else if (type == long.class) {
                            currField.setLong(creditConfigEntry, Long.parseLong(value));
                        } else if (type == boolean.class) {
                            // Only "true", in any letter case, gives true; for example, "1" or
                            // "yes" stores false.
                            currField.setBoolean(creditConfigEntry, Boolean.parseBoolean(value));
                        } else if (type == short.class) {
                            currField.setShort(creditConfigEntry, Short.parseShort(value));
                        }
                    }
                    // Reached only after every item has converted, so a partly filled object is
                    // never stored.
                    field.setAccessible(true);
                    field.set(CreditConfigEntry, creditConfigEntry);
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }
        return  CreditConfigEntry;
    }
}
