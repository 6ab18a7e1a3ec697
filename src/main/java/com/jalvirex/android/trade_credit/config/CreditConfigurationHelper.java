/*
 * Builds one CreditConfigEntry from the "credit" configuration map of TradeConfigManager and
 * shares it as a lazily created singleton. Each declared field of the entry is matched to a map
 * entry by name, and a new instance of the field's type is created. Each item of that map entry is
 * then written into the same-named field of the instance, with its text converted to the field's
 * type. Parsing happens once, in the constructor, so later changes to the map are not re-read.
 */
package com.jalvirex.android.trade_credit.config;

import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;

import java.lang.reflect.Field;
import java.util.Map;

public class CreditConfigurationHelper {

    /**
     * Set once and never replaced; every caller of getCreditConfigEntry gets this same object, so
     * setters called on it are seen by all callers.
     */
    private final CreditConfigEntry mCreditConfigEntry;

    private CreditConfigurationHelper() {
        mCreditConfigEntry = parseCreditConfig();
    }

    public CreditConfigEntry getCreditConfigEntry() {
        return mCreditConfigEntry;
    }

    /**
     * 解析信用配置项
     *
     * @return 填充了配置值的配置对象
     */
    private CreditConfigEntry parseCreditConfig() {

        CreditConfigEntry creditConfigEntry = new CreditConfigEntry();

        Class<? extends CreditConfigEntry> cls = creditConfigEntry.getClass();

        // The map must not be null here, because map.get is called on it without a check.
        final Map<String, TradeConfigurationEntry> map = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("credit");

        // Static constants such as SELECT_MODE_MULTI are visited too, but they are skipped unless
        // the map has their name. Even then, int.class cannot be instantiated, so value stays null
        // and nothing is written.
        Field[] fields = cls.getDeclaredFields();
        for (Field field : fields) {
            String name = field.getName();
            TradeConfigurationEntry configurationEntry = map.get(name);
            if (configurationEntry == null) {
                continue;
            }
            Class<?> fieldClazz = field.getType();

            Object value = null;
            try {
                // This needs an accessible no-argument constructor. On failure the exception is
                // only printed and value stays null, so the entry's field stays null and its
                // getter returns a default.
                value = fieldClazz.newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
            if (value != null) {
                for (TradeConfigurationEntry.ItemEntry itemEntry : configurationEntry.getItems()) {
                    String itemName = itemEntry.getName();
                    String itemValue = itemEntry.getValue();

                    Field declaredField = null;
                    try {
                        // An item with no same-named field throws NoSuchFieldException, which is
                        // printed, and only that item is skipped; the remaining items are still
                        // applied.
                        declaredField = fieldClazz.getDeclaredField(itemName);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    }
                    if (declaredField != null) {
                        declaredField.setAccessible(true);
                        Class<?> fieldClass = declaredField.getType();
                        try {
                            // Conversion is chosen by the exact field type. A field of any other
                            // type, such as Integer or char, is left at its default without
                            // notice.
                            if (fieldClass == String.class) {
                                declaredField.set(value, itemValue);
                            } else if (fieldClass == int.class) {
                                // Only IllegalAccessException is caught below. A malformed value
                                // such as "1a" for an int field throws NumberFormatException out
                                // of the constructor, and then the singleton is never created.
                                declaredField.setInt(value, Integer.parseInt(itemValue));
                            } else if (fieldClass == double.class) {
                                declaredField.setDouble(value, Double.parseDouble(itemValue));
                            } else if (fieldClass == float.class) {
                                declaredField.setFloat(value, Float.parseFloat(itemValue));
                            } else if (fieldClass == long.class) {
                                declaredField.setLong(value, Long.parseLong(itemValue));
                            } else if (fieldClass == boolean.class) {
                                // Boolean.parseBoolean never throws: any text other than a
                                // case-insensitive "true", including null, gives false.
                                declaredField.setBoolean(value, Boolean.parseBoolean(itemValue));
                            } else if (fieldClass == short.class) {
                                declaredField.setShort(value, Short.parseShort(itemValue));
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The nested object is stored even if some or all of its items were skipped. The
                // getter then returns it with its class defaults instead of building a new
                // default.
                field.setAccessible(true);
                try {
                    field.set(creditConfigEntry, value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        return creditConfigEntry;
    }

    /**
     * 使用单例holder初始化单例对象
     *
     * @return 单例对象
     */
    public static CreditConfigurationHelper getInstance() {
        // The JVM initialises Holder, and so parses the configuration, on the first call;
        // concurrent first calls wait for that single initialisation.
        return Holder.INSTANCE;
    }


    /**
     * 使用单例holder初始化单例对象
     *
     */
    private static final class Holder {
        private static final CreditConfigurationHelper INSTANCE = new CreditConfigurationHelper();
    }
}
