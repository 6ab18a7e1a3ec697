/*
 * One category read from the configuration. It keeps a name, a description, its items as an
 * ordered list, and a separate index for lookup by name. The list and the index are filled
 * independently: setItems does not touch itemMap, and addItem does not touch items. The code that
 * builds an entry therefore has to fill both if the list and the lookups are to agree.
 */
package com.jalvirex.android.trade_base.config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配置文件中的一个 category：按顺序保存其 item，同时可按 item 的 name 查找
 */
public class TradeConfigurationEntry {

    private String name;
    private String description;
    /**
     * Stored as given, without a copy; null until setItems is called.
     */
    private List<ItemEntry> items;
    /**
     * Filled only through addItem. Keys are the names passed to addItem, which need not match the
     * item's own name.
     */
    private final Map<String, ItemEntry> itemMap = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<ItemEntry> getItems() {
        return items;
    }

    public void setItems(List<ItemEntry> items) {
        this.items = items;
    }

    /**
     * 同名的 item 以后加入的为准
     */
    public void addItem(String name, ItemEntry item) {
        // A repeated name replaces the earlier item, and HashMap accepts a null name as a key.
        itemMap.put(name, item);
    }

    /**
     * 没有该 name 的 item 时返回 null
     */
    public ItemEntry getItem(String name) {
        return itemMap.get(name);
    }

    /**
     * category 下的一个 item，ext1 至 ext5 为可选的扩展属性
     */
    public static class ItemEntry {

        /**
         * name, value and description are fixed at construction; only the ext fields can be set
         * afterwards.
         */
        private String name;
        private String value;
        private String description;
        /**
         * All five ext fields stay null until their setters are called.
         */
        private String ext1;
        private String ext2;
        private String ext3;
        private String ext4;
        private String ext5;

        public ItemEntry(String name, String value, String description) {
            this.name = name;
            this.value = value;
            this.description = description;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }

        public String getExt1() {
            return ext1;
        }

        public void setExt1(String ext1) {
            this.ext1 = ext1;
        }

        public String getExt2() {
            return ext2;
        }

        public void setExt2(String ext2) {
            this.ext2 = ext2;
        }

        public String getExt3() {
            return ext3;
        }

        public void setExt3(String ext3) {
            this.ext3 = ext3;
        }

        public String getExt4() {
            return ext4;
        }

        public void setExt4(String ext4) {
            this.ext4 = ext4;
        }

        public String getExt5() {
            return ext5;
        }

        public void setExt5(String ext5) {
            this.ext5 = ext5;
        }
    }
}
