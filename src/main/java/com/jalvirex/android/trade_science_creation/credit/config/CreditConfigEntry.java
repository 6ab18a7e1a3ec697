/*
 * Holds the credit-trading settings that CreditConfigurationHelper fills by reflection, matching
 * its field names to config keys and its nested fields to item names. Each nested class carries
 * the same five named settings, and the getters return default-valued objects when nothing was
 * loaded.
 */
package com.jalvirex.android.trade_science_creation.credit.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 融资融券特殊配置项
 */

public class CreditConfigEntry {

    /**
     * 担保品划转/直接还券联动合约选择方式：单选_1、多选_0（委托页中的转入合约）
     */
    SelectMode select_mode;
    /**
     * 担保品划转是否允许指定到合约，默认true，允许
     */
    DesignateCompact designate_compact;

    public SelectMode getSelect_mode() {
        // A null field yields a new default object on every call, so edits made to that returned
        // object are not kept; store one through the setter instead.
        return select_mode == null ? new SelectMode() : select_mode;
    }

    public void setSelect_mode(SelectMode select_mode) {
        this.select_mode = select_mode;
    }

    public DesignateCompact getDesignate_compact() {
        return designate_compact == null ? new DesignateCompact() : designate_compact;
    }

    public void setDesignate_compact(DesignateCompact designate_compact) {
        this.designate_compact = designate_compact;
    }

    public static class SelectMode {
        public int voucher = 0;
        public int cashrepay = 0;
        public int buycoupons = 0;
        public int repaycoupons = 0;
        public int repayfee = 0;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface Select_Mode {

    }
    /**
     * These are the values for the int fields of SelectMode. Their field default of 0 means
     * multiple selection.
     */
    public static final int SELECT_MODE_MULTI = 0;
    public static final int SELECT_MODE_SINGLE = 1;


    public static class DesignateCompact {
        public boolean voucher = true;
        public boolean cashrepay = true;
        public boolean buycoupons = true;
        public boolean repaycoupons = true;
        public boolean repayfee = true;
    }
}
