/*
 * Holds one record as strings filled from JsonKey-named JSON keys and can also travel between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must stay in
 * lockstep, because Parcel reads by position. Both handle BaseBean's part first, then the same
 * seven fields in the same order. CREATOR rebuilds instances through that constructor.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

public class DistributeNumBean extends BaseBean {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, so the Parcel constructor's super(in) reads its data back
        // before this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeString(bizdate);
        dest.writeString(stock_name);
        dest.writeString(stock_code);
        dest.writeString(matchqty);
        dest.writeString(mateno);
        dest.writeString(occur_amount);
        // Only these seven fields are written. position_str, exchange_type_name, remark,
        // init_date, stock_account and serial_no are not written, so after a parcel round trip
        // they are null.
        dest.writeString(exchange_type);
    }

    /**
     * Leaves every field null; setters or JSON filling supply the values.
     */
    public DistributeNumBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Swapping two readString calls would silently
     * put, for example, the stock name into stock_code.
     */
    protected DistributeNumBean(Parcel in) {
        super(in);
        bizdate = in.readString();
        stock_name = in.readString();
        stock_code = in.readString();
        matchqty = in.readString();
        mateno = in.readString();
        occur_amount = in.readString();
        exchange_type = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<DistributeNumBean> CREATOR = new Parcelable.Creator<DistributeNumBean>() {
        @Override
        public DistributeNumBean createFromParcel(Parcel source) {
            return new DistributeNumBean(source);
        }

        @Override
        public DistributeNumBean[] newArray(int size) {
            return new DistributeNumBean[size];
        }
    };

    @JsonKey("position_str")
    private String position_str;

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    /**
     * The explicit null initialisers match Java's default for fields and change nothing.
     */
    @JsonKey("bizdate")
    private String bizdate = null;

    public String getBizdate() {
        return bizdate;
    }

    public void setBizdate(String bizdate) {
        this.bizdate = bizdate;
    }

    @JsonKey("stock_name")
    private String stock_name = null;

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    @JsonKey("stock_code")
    private String stock_code = null;

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    @JsonKey("matchqty")
    private String matchqty = null;

    public String getMatchqty() {
        return matchqty;
    }

    public void setMatchqty(String matchqty) {
        this.matchqty = matchqty;
    }

    @JsonKey("mateno")
    private String mateno = null;

    public String getMateno() {
        return mateno;
    }

    public void setMateno(String mateno) {
        this.mateno = mateno;
    }

    @JsonKey("occur_amount")
    private String occur_amount = null;

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
    }

    @JsonKey("exchange_type")
    private String exchange_type;

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    /**
     * These keyed fields are reached only through JSON filling and their getters and setters.
     */
    @JsonKey("exchange_type_name")
    private String exchange_type_name;
    @JsonKey("remark")
    private String remark;
    @JsonKey("init_date")
    private String init_date;
    @JsonKey("stock_account")
    private String stock_account;
    @JsonKey("serial_no")
    private String serial_no;

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }
}
