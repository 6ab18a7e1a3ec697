/*
 * Maps the "lightning" configuration from TradeConfigManager onto a LightningConfigEntry by
 * reflection, and also answers single group and item lookups. The mapping runs once, when the
 * lazily created singleton is first requested. Each declared field of LightningConfigEntry names a
 * configuration group: its type is instantiated and filled from that group's items by matching
 * item names to field names. getLightningConfigEntry returns this one-time snapshot, while
 * getConfigValue rereads the manager on every call.
 */
package com.jalvirex.android.trade_lightning.config;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.config.TradeConfigurationEntry;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * <p>用户配置数据解析
 * </p>
 */

public class LightningConfigurationHelper {

    /**
     * Built only in the constructor and never rebuilt, so configuration loaded into the manager
     * afterwards is not reflected here.
     */
    private final LightningConfigEntry mLightningConfigEntry;

    private LightningConfigurationHelper() {
        mLightningConfigEntry = parseCreditConfig();
    }

    public LightningConfigEntry getLightningConfigEntry() {
        return mLightningConfigEntry;
    }

    /**
     * When no "lightning" configuration exists, the returned entry keeps all its defaults; a
     * missing group, a missing item or a bad value is logged and skipped, never thrown.
     */
    private LightningConfigEntry parseCreditConfig() {
        LightningConfigEntry configEntry = new LightningConfigEntry();
        Class<?> configEntryClazz = configEntry.getClass();

        Map<String, TradeConfigurationEntry> lightningConfigurations = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("lightning");
        if (lightningConfigurations == null) {
            return configEntry;
        }

        Field[] fields = configEntryClazz.getDeclaredFields();
        for (Field field : fields) {
            String fileName = field.getName();
            // The group is looked up by the field's own name, so renaming a field of
            // LightningConfigEntry detaches it from its group without any error.
            TradeConfigurationEntry configurationEntry = lightningConfigurations.get(fileName);
            if (configurationEntry == null) {
                continue;
            }
            Class<?> clazz = field.getType();
            Object obj = null;
            try {
                // Requires an accessible no-argument constructor; an interface or abstract field
                // type fails here, and that group is skipped with the field left unset.
                obj = clazz.newInstance();
            } catch (InstantiationException e) {
                ThrowableExtension.printStackTrace(e);
            } catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            }
            if (obj == null) {
                continue;
            }
            for (TradeConfigurationEntry.ItemEntry itemEntry : configurationEntry.getItems()) {
                String name = itemEntry.getName();
                String value = itemEntry.getValue();

                Field entryField = null;
                try {
                    entryField = clazz.getDeclaredField(name);
                } catch (NoSuchFieldException e) {
                    ThrowableExtension.printStackTrace(e);
                }
                if (entryField == null) {
                    continue;
                }
                entryField.setAccessible(true);

                Class<?> entryFieldClazz = entryField.getType();
                try {
                    // Only String, int, double, float, long, boolean and short are filled; any
                    // other type, such as boxed Integer, keeps its constructor default. For
                    // example, the value "12" on an int field becomes 12, while "1.5" throws
                    // NumberFormatException, which is logged and leaves the field untouched.
                    if (entryFieldClazz == String.class) {
                        entryField.set(obj, value);
                    } else if (entryFieldClazz == int.class) {
                        entryField.setInt(obj, Integer.parseInt(value));
                    } else if (entryFieldClazz == double.class) {
                        entryField.setDouble(obj, Double.parseDouble(value));
                    } else if (entryFieldClazz == float.class) {
                        entryField.setFloat(obj, Float.parseFloat(value));
                    } else if (entryFieldClazz == long.class) {
                        entryField.setLong(obj, Long.parseLong(value));
                    } else if (entryFieldClazz == boolean.class) {
                        entryField.setBoolean(obj, Boolean.parseBoolean(value));
                    } else if (entryFieldClazz == short.class) {
                        entryField.setShort(obj, Short.parseShort(value));
                    }

                } catch (IllegalAccessException e) {
                    ThrowableExtension.printStackTrace(e);
                } catch (NumberFormatException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }

            // The group object is attached even when none of its items matched a field, so the
            // field then holds a default-constructed object rather than null.
            field.setAccessible(true);

            try {
                field.set(configEntry, obj);
            } catch (IllegalAccessException e) {
                ThrowableExtension.printStackTrace(e);
            }

        }

        return configEntry;
    }

    /**
     * Returns null when the configuration or the group is absent, or when fetching the item or its
     * value throws.
     */
    public String getConfigValue(String groupName, String name) {
        Map<String, TradeConfigurationEntry> creditConfig = TradeConfigManager.getInstance().getConfigurationsByXmlFileId("lightning");
        if (creditConfig == null) {
            return null;
        }
        String value = null;
        TradeConfigurationEntry configurationEntry = creditConfig.get(groupName);
        if (configurationEntry != null) {
            try {
                TradeConfigurationEntry.ItemEntry itemEntry = configurationEntry.getItem(name);
                value = itemEntry.getValue();
            } catch (Exception e) {
                ThrowableExtension.printStackTrace(e);
            }
        }
        return value;
    }

    public static LightningConfigurationHelper getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        private static final LightningConfigurationHelper INSTANCE = new LightningConfigurationHelper();
    }
}
