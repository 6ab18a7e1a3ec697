/*
 * Holds one repayable contract as ten JSON-mapped strings plus two selection flags, and travels
 * between screens as a Parcelable built on BaseBean. writeToParcel and the Parcel constructor keep
 * one fixed order: BaseBean's part, the ten strings, then can_checked and checked as single bytes.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 可选还款合约
 */
public class RChooseContractBean extends BaseBean {
    /**
     * All the server values, including amounts and debit, stay strings; nothing here parses them,
     * so any arithmetic is left to the caller.
     */
    @JsonKey("business_amount")
    private String business_amount;
    @JsonKey("compact_id")
    private String compact_id;
    @JsonKey("compact_type")
    private String compact_type;
    @JsonKey("init_date")
    private String init_date;
    @JsonKey("open_date")
    private String open_date;
    @JsonKey("pc_id")
    private String pc_id;
    @JsonKey("real_compact_amount")
    private String real_compact_amount;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;
    @JsonKey("total_debit")
    private String total_debit;
    private boolean can_checked;
    /**
     * The selection state travels with the bean through parcels, so a chosen contract keeps its
     * checked flag when passed to another screen.
     */
    private boolean checked;

    /**
     * An empty bean is needed for code that constructs it and then fills fields through setters or
     * JSON mapping.
     */
    public RChooseContractBean() {
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getCompact_id() {
        return compact_id;
    }

    public void setCompact_id(String compact_id) {
        this.compact_id = compact_id;
    }

    public String getCompact_type() {
        return compact_type;
    }

    public void setCompact_type(String compact_type) {
        this.compact_type = compact_type;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getPc_id() {
        return pc_id;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
    }

    public String getReal_compact_amount() {
        return real_compact_amount;
    }

    public void setReal_compact_amount(String real_compact_amount) {
        this.real_compact_amount = real_compact_amount;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getTotal_debit() {
        return total_debit;
    }

    public void setTotal_debit(String total_debit) {
        this.total_debit = total_debit;
    }

    public boolean isCan_checked() {
        return can_checked;
    }

    public void setCan_checked(boolean can_checked) {
        this.can_checked = can_checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean's data is written first; the strings follow in the order the Parcel constructor
        // reads them, and a swap would silently shift values into other fields.
        super.writeToParcel(dest, flags);
        dest.writeString(business_amount);
        dest.writeString(compact_id);
        dest.writeString(compact_type);
        dest.writeString(init_date);
        dest.writeString(open_date);
        dest.writeString(pc_id);
        dest.writeString(real_compact_amount);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
        dest.writeString(total_debit);
        // Parcel here writes no booleans, so each flag becomes one byte, 1 for true and 0 for
        // false; the constructor reads them back in the same order.
        dest.writeByte(can_checked ? (byte) 1 : (byte) 0);
        dest.writeByte(checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel exactly: super(in) first, then the ten strings, then the two flag
     * bytes. Null strings survive the round trip as null.
     */
    protected RChooseContractBean(Parcel in) {
        super(in);
        business_amount = in.readString();
        compact_id = in.readString();
        compact_type = in.readString();
        init_date = in.readString();
        open_date = in.readString();
        pc_id = in.readString();
        real_compact_amount = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
        total_debit = in.readString();
        // Any nonzero byte counts as true, so the 1 written for true comes back as true and the 0
        // for false as false.
        can_checked = in.readByte() != 0;
        checked = in.readByte() != 0;
    }

    /**
     * The CREATOR that Parcelable requires: createFromParcel delegates to the protected
     * constructor, and newArray only allocates an array of the requested size.
     */
    public static final Creator<RChooseContractBean> CREATOR = new Creator<RChooseContractBean>() {
        @Override
        public RChooseContractBean createFromParcel(Parcel source) {
            return new RChooseContractBean(source);
        }

        @Override
        public RChooseContractBean[] newArray(int size) {
            return new RChooseContractBean[size];
        }
    };
}
