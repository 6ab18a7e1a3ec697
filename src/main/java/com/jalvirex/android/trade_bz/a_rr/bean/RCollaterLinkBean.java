/*
 * Holds one collateral transfer linkage record as six strings, each filled from its @JsonKey name,
 * covering security, holder account, exchange type, transferable amount and assure ratio. The
 * object moves between components as a Parcelable built on BaseBean, written and read in one
 * shared fixed order.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 担保品划转联动：证券、股东账号、可划转数量、折算率
 */
public class RCollaterLinkBean extends BaseBean {
    /**
     * The code and name identify the security, while stock_account and exchange_type carry the
     * holder account and exchange it is traded under.
     */
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;
    @JsonKey("stock_account")
    private String stock_account;
    @JsonKey("exchange_type")
    private String exchange_type;
    /**
     * enable_amount and assure_ratio are kept as the server's strings with no parsing, so limits
     * or ratio arithmetic must be handled by whoever reads them.
     */
    @JsonKey("enable_amount")
    private String enable_amount;
    @JsonKey("assure_ratio")
    private String assure_ratio;

    /**
     * An empty bean is needed so that setters or JSON mapping can fill it after construction.
     */
    public RCollaterLinkBean() {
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

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getEnable_amount() {
        return enable_amount;
    }

    public void setEnable_amount(String enable_amount) {
        this.enable_amount = enable_amount;
    }

    public String getAssure_ratio() {
        return assure_ratio;
    }

    public void setAssure_ratio(String assure_ratio) {
        this.assure_ratio = assure_ratio;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean's part is written first, then the six strings in the same order the Parcel
        // constructor reads them; changing one side without the other misaligns every later field.
        super.writeToParcel(dest, flags);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
        dest.writeString(stock_account);
        dest.writeString(exchange_type);
        dest.writeString(enable_amount);
        dest.writeString(assure_ratio);
    }

    /**
     * Reads BaseBean's part via super(in), then the six strings in write order; null values
     * written by writeString come back as null.
     */
    protected RCollaterLinkBean(Parcel in) {
        super(in);
        stock_code = in.readString();
        stock_name = in.readString();
        stock_account = in.readString();
        exchange_type = in.readString();
        enable_amount = in.readString();
        assure_ratio = in.readString();
    }

    /**
     * The CREATOR required by Parcelable: createFromParcel calls the protected Parcel constructor,
     * and newArray only allocates an empty array of the given size.
     */
    public static final Creator<RCollaterLinkBean> CREATOR = new Creator<RCollaterLinkBean>() {
        @Override
        public RCollaterLinkBean createFromParcel(Parcel source) {
            return new RCollaterLinkBean(source);
        }

        @Override
        public RCollaterLinkBean[] newArray(int size) {
            return new RCollaterLinkBean[size];
        }
    };
}
