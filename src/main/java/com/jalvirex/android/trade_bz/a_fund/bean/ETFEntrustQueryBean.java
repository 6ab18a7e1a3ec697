/*
 * Holds one ETF entrust query record as 21 string fields, each tagged with a JsonKey equal to its
 * own name. Getters and setters pass values through unchanged, with no parsing or checks, so
 * numbers, dates and times stay as text. writeToParcel and the Parcel constructor write and read
 * the fields in one fixed order, and CREATOR uses that constructor to rebuild instances.
 */
package com.jalvirex.android.trade_bz.a_fund.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * Implements Parcelable so a record can be put into an Intent or Bundle and rebuilt on the other
 * side.
 */
public class ETFEntrustQueryBean implements Parcelable {

    //席位号
    @JsonKey(value = "branch_no")
    private String branch_no;
    //交易日期
    @JsonKey(value = "curr_date")
    private String curr_date;
    //本地委托单号
    @JsonKey(value = "position_str_long")
    private String position_str_long;
    //基金/股票代码
    @JsonKey(value = "stock_code")
    private String stock_code;
    //操作类型
    @JsonKey(value = "entrust_prop")
    private String entrust_prop;
    //委托时间
    @JsonKey(value = "curr_time")
    private String curr_time;
    //委托金额
    @JsonKey(value = "entrust_balance")
    private String entrust_balance;
    //渠道类型
    @JsonKey(value = "channel_type")
    private String channel_type;
    //委托状态
    @JsonKey(value = "entrust_status")
    private String entrust_status;
    //委托数量
    @JsonKey(value = "entrust_amount")
    private String entrust_amount;
    //委托方式
    @JsonKey(value = "entrust_way")
    private String entrust_way;
    //委托编号
    @JsonKey(value = "entrust_no")
    private String entrust_no;
    //委托日期/申购日期
    @JsonKey(value = "init_date")
    private String init_date;
    //撤单说明
    @JsonKey(value = "cancel_info")
    private String cancel_info;
    //申报时间
    @JsonKey(value = "report_time")
    private String report_time;
    //前收数量
    @JsonKey(value = "prev_balance")
    private String prev_balance;
    //资金账号
    @JsonKey(value = "fund_account")
    private String fund_account;
    //申报号码
    @JsonKey(value = "report_no")
    private String report_no;
    //股东账号
    @JsonKey(value = "stock_account")
    private String stock_account;
    //基金/股票名称
    @JsonKey(value = "stock_name")
    private String stock_name;
    //平台来源
    @JsonKey(value = "trade_plat")
    private String trade_plat;

    /**
     * Every field is null until it is set or read from a parcel, and the getters return null in
     * that case.
     */
    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getCurr_date() {
        return curr_date;
    }

    public void setCurr_date(String curr_date) {
        this.curr_date = curr_date;
    }

    public String getPosition_str_long() {
        return position_str_long;
    }

    public void setPosition_str_long(String position_str_long) {
        this.position_str_long = position_str_long;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    /**
     * The value is returned as stored and is never matched against any code table here.
     */
    public String getEntrust_prop() {
        return entrust_prop;
    }

    public void setEntrust_prop(String entrust_prop) {
        this.entrust_prop = entrust_prop;
    }

    public String getCurr_time() {
        return curr_time;
    }

    public void setCurr_time(String curr_time) {
        this.curr_time = curr_time;
    }

    /**
     * The amount stays a string, so callers must parse it themselves and handle null or
     * non-numeric text.
     */
    public String getEntrust_balance() {
        return entrust_balance;
    }

    public void setEntrust_balance(String entrust_balance) {
        this.entrust_balance = entrust_balance;
    }

    public String getChannel_type() {
        return channel_type;
    }

    public void setChannel_type(String channel_type) {
        this.channel_type = channel_type;
    }

    public String getEntrust_status() {
        return entrust_status;
    }

    public void setEntrust_status(String entrust_status) {
        this.entrust_status = entrust_status;
    }

    /**
     * The quantity is also text, so arithmetic needs parsing first.
     */
    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getEntrust_way() {
        return entrust_way;
    }

    public void setEntrust_way(String entrust_way) {
        this.entrust_way = entrust_way;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    /**
     * init_date and curr_date are separate fields, and neither is derived from the other.
     */
    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getCancel_info() {
        return cancel_info;
    }

    public void setCancel_info(String cancel_info) {
        this.cancel_info = cancel_info;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    public String getPrev_balance() {
        return prev_balance;
    }

    public void setPrev_balance(String prev_balance) {
        this.prev_balance = prev_balance;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getReport_no() {
        return report_no;
    }

    public void setReport_no(String report_no) {
        this.report_no = report_no;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getTrade_plat() {
        return trade_plat;
    }

    public void setTrade_plat(String trade_plat) {
        this.trade_plat = trade_plat;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 21 fields in declaration order, and the Parcel constructor must read them back in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null, and the matching readString gives null back, so unset fields
        // survive the round trip.
        dest.writeString(this.branch_no);
        dest.writeString(this.curr_date);
        dest.writeString(this.position_str_long);
        dest.writeString(this.stock_code);
        dest.writeString(this.entrust_prop);
        dest.writeString(this.curr_time);
        dest.writeString(this.entrust_balance);
        dest.writeString(this.channel_type);
        dest.writeString(this.entrust_status);
        dest.writeString(this.entrust_amount);
        dest.writeString(this.entrust_way);
        dest.writeString(this.entrust_no);
        dest.writeString(this.init_date);
        dest.writeString(this.cancel_info);
        dest.writeString(this.report_time);
        dest.writeString(this.prev_balance);
        dest.writeString(this.fund_account);
        dest.writeString(this.report_no);
        dest.writeString(this.stock_account);
        dest.writeString(this.stock_name);
        // A new field must be added here and in the Parcel constructor at the same position, or
        // later fields read the wrong values.
        dest.writeString(this.trade_plat);
    }

    /**
     * Creates an empty record with every field null, to be filled in later through the setters.
     */
    public ETFEntrustQueryBean() {
    }

    /**
     * Reads the values in the order writeToParcel wrote them, since parcels hold no field names,
     * only order.
     */
    protected ETFEntrustQueryBean(Parcel in) {
        this.branch_no = in.readString();
        this.curr_date = in.readString();
        this.position_str_long = in.readString();
        this.stock_code = in.readString();
        this.entrust_prop = in.readString();
        this.curr_time = in.readString();
        this.entrust_balance = in.readString();
        this.channel_type = in.readString();
        this.entrust_status = in.readString();
        this.entrust_amount = in.readString();
        this.entrust_way = in.readString();
        this.entrust_no = in.readString();
        this.init_date = in.readString();
        this.cancel_info = in.readString();
        this.report_time = in.readString();
        this.prev_balance = in.readString();
        this.fund_account = in.readString();
        this.report_no = in.readString();
        this.stock_account = in.readString();
        this.stock_name = in.readString();
        // The last read matches the last write; reading more or fewer fields would throw the
        // stream out of alignment.
        this.trade_plat = in.readString();
    }

    /**
     * Android finds this field by its name, CREATOR, which must be public, static and final for
     * the class to be read back from a parcel.
     */
    public static final Parcelable.Creator<ETFEntrustQueryBean> CREATOR = new Parcelable.Creator<ETFEntrustQueryBean>() {
        @Override
        public ETFEntrustQueryBean createFromParcel(Parcel source) {
            // Passes the parcel to the protected constructor, which does all the field reads.
            return new ETFEntrustQueryBean(source);
        }

        @Override
        public ETFEntrustQueryBean[] newArray(int size) {
            // Returns an array of the given size with every slot null, which the platform fills
            // when it reads typed arrays.
            return new ETFEntrustQueryBean[size];
        }
    };
}
