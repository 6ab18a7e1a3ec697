/*
 * Holds the credit configuration as two nested groups with the same five fields. SelectMode holds
 * ints defaulting to 0, and DesignateCompact holds booleans defaulting to true.
 * CreditConfigurationHelper fills the groups by reflection from the "credit" configuration map.
 * Neither getter returns null.
 */
package com.jalvirex.android.trade_credit.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CreditConfigEntry {

    /**
     * The field name must match a key in the "credit" configuration map, because the helper looks
     * fields up by their declared names.
     */
    SelectMode select_mode;

    public SelectMode getSelect_mode() {
        // When nothing was set, each call returns a new default object that is not stored, so
        // changes made to it are lost unless it is passed to setSelect_mode.
        if(select_mode == null){
            return new SelectMode();
        }
        return select_mode;
    }

    public void setSelect_mode(SelectMode select_mode) {
        this.select_mode = select_mode;
    }

    /**
     * Must stay a static class with a no-argument constructor, because the helper creates it with
     * Class.newInstance before writing item values into its fields by name.
     */
    static public class SelectMode{
        public int voucher = 0;
        public int cashrepay = 0;
        public int buycoupons = 0;
        public int repaycoupons = 0;
        public int repayfee = 0;
    };

    DesignateCompact designate_compact;

    /**
     * Like getSelect_mode, this returns an unstored default when the field is null, here with
     * every flag true.
     */
    public DesignateCompact getDesignate_compact() {
        if(designate_compact==null){
            return new DesignateCompact();
        }
        return designate_compact;
    }

    public void setDesignate_compact(DesignateCompact designate_compact) {
        this.designate_compact = designate_compact;
    }

    static public class DesignateCompact{
        public boolean voucher = true;
        public boolean cashrepay = true;
        public boolean buycoupons = true;
        public boolean repaycoupons = true;
        public boolean repayfee = true;
    };

    /**********************************字段的注解*************************************/

    public final static int SELECT_MODE_MULTI = 0;
    public final static int SELECT_MODE_SINGLE = 1;

    /**
     * Source retention means the annotation is dropped at compile time and cannot be read by
     * reflection at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Select_Mode {
    }
}
