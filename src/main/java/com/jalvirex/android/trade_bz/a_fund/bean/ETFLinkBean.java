/*
 * Holds one ETF record as 32 string fields, each tagged with a JsonKey annotation naming its key,
 * and lets the record cross Android component boundaries as a Parcelable. Getters and setters only
 * read and write the fields. Three accessor pairs override FoundBean, so code typed against the
 * superclass sees this class's stock name, stock code and exchange type. writeToParcel and the
 * Parcel constructor move the same 32 strings in one fixed order, and CREATOR calls that
 * constructor. The two sequences must therefore stay aligned whenever a field is added, removed or
 * moved.
 */
package com.jalvirex.android.trade_bz.a_fund.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * Every value, including amounts, limits, ratios and trading days, is kept as raw text. Nothing
 * here parses, trims or validates it, so empty or non-numeric strings pass through unchanged and
 * any arithmetic is left to callers.
 */
public class ETFLinkBean extends FoundBean implements Parcelable {
    @JsonKey("cash_balance")
    private String cash_balance;

    @JsonKey("redeem_max")
    private String redeem_max;

    @JsonKey("rept_cash_per")
    private String rept_cash_per;

    @JsonKey("cash_min")
    private String cash_min;

    @JsonKey("exchange_type")
    private String exchange_type;

    @JsonKey("cash_max")
    private String cash_max;

    @JsonKey("stock_code")
    private String stock_code;

    @JsonKey("stock_unit")
    private String stock_unit;

    @JsonKey("max_cash_ratio")
    private String max_cash_ratio;

    @JsonKey("record_num")
    private String record_num;

    @JsonKey("position_str")
    private String position_str;

    @JsonKey("tradingday")
    private String tradingday;

    @JsonKey("navpercu")
    private String navpercu;

    @JsonKey("stock_account")
    private String stock_account;

    @JsonKey("publish")
    private String publish;

    @JsonKey("stock_code_2")
    private String stock_code_2;

    @JsonKey("stock_code_3")
    private String stock_code_3;

    @JsonKey("stock_code_4")
    private String stock_code_4;

    @JsonKey("status")
    private String status;

    @JsonKey("stock_max")
    private String stock_max;

    @JsonKey("stock_min")
    private String stock_min;

    @JsonKey("allot_max")
    private String allot_max;

    @JsonKey("cash_unit")
    private String cash_unit;

    /**
     * The numbered stock codes (0, 2, 3 and 4) are separate fields with their own keys; nothing in
     * this class relates them to stock_code or to each other.
     */
    @JsonKey("stock_code_0")
    private String stock_code_0;

    @JsonKey("etfcode_type")
    private String etfcode_type;

    @JsonKey("cashcomponent")
    private String cashcomponent;

    @JsonKey("pretradingday")
    private String pretradingday;

    @JsonKey("priv_component_num")
    private String priv_component_num;

    @JsonKey("exchange_type_name")
    private String exchange_type_name;

    @JsonKey("report_unit")
    private String report_unit;

    @JsonKey("nav")
    private String nav;

    /**
     * Declared last, and also written and read last in the parcel, after nav.
     */
    @JsonKey("stock_name")
    private String stock_name;

    /**
     * Overrides the superclass accessor so it returns the stock_name field declared here, which is
     * the same field the parcel methods carry.
     */
    @Override
    public String getStock_name() {
        return stock_name;
    }

    @Override
    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(String cash_balance) {
        this.cash_balance = cash_balance;
    }

    public String getRedeem_max() {
        return redeem_max;
    }

    public void setRedeem_max(String redeem_max) {
        this.redeem_max = redeem_max;
    }

    public String getRept_cash_per() {
        return rept_cash_per;
    }

    public void setRept_cash_per(String rept_cash_per) {
        this.rept_cash_per = rept_cash_per;
    }

    public String getCash_min() {
        return cash_min;
    }

    public void setCash_min(String cash_min) {
        this.cash_min = cash_min;
    }

    /**
     * Like the stock name pair, these exchange-type accessors route the superclass methods to the
     * field declared in this class.
     */
    @Override
    public String getExchange_type() {
        return exchange_type;
    }

    @Override
    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getCash_max() {
        return cash_max;
    }

    public void setCash_max(String cash_max) {
        this.cash_max = cash_max;
    }

    /**
     * The stock code override likewise reads and writes this class's own field, the seventh value
     * in the parcel.
     */
    @Override
    public String getStock_code() {
        return stock_code;
    }

    @Override
    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_unit() {
        return stock_unit;
    }

    public void setStock_unit(String stock_unit) {
        this.stock_unit = stock_unit;
    }

    public String getMax_cash_ratio() {
        return max_cash_ratio;
    }

    public void setMax_cash_ratio(String max_cash_ratio) {
        this.max_cash_ratio = max_cash_ratio;
    }

    public String getRecord_num() {
        return record_num;
    }

    public void setRecord_num(String record_num) {
        this.record_num = record_num;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getTradingday() {
        return tradingday;
    }

    public void setTradingday(String tradingday) {
        this.tradingday = tradingday;
    }

    public String getNavpercu() {
        return navpercu;
    }

    public void setNavpercu(String navpercu) {
        this.navpercu = navpercu;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getStock_code_2() {
        return stock_code_2;
    }

    public void setStock_code_2(String stock_code_2) {
        this.stock_code_2 = stock_code_2;
    }

    public String getStock_code_3() {
        return stock_code_3;
    }

    public void setStock_code_3(String stock_code_3) {
        this.stock_code_3 = stock_code_3;
    }

    public String getStock_code_4() {
        return stock_code_4;
    }

    public void setStock_code_4(String stock_code_4) {
        this.stock_code_4 = stock_code_4;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStock_max() {
        return stock_max;
    }

    public void setStock_max(String stock_max) {
        this.stock_max = stock_max;
    }

    public String getStock_min() {
        return stock_min;
    }

    public void setStock_min(String stock_min) {
        this.stock_min = stock_min;
    }

    public String getAllot_max() {
        return allot_max;
    }

    public void setAllot_max(String allot_max) {
        this.allot_max = allot_max;
    }

    public String getCash_unit() {
        return cash_unit;
    }

    public void setCash_unit(String cash_unit) {
        this.cash_unit = cash_unit;
    }

    public String getStock_code_0() {
        return stock_code_0;
    }

    public void setStock_code_0(String stock_code_0) {
        this.stock_code_0 = stock_code_0;
    }

    public String getEtfcode_type() {
        return etfcode_type;
    }

    public void setEtfcode_type(String etfcode_type) {
        this.etfcode_type = etfcode_type;
    }

    public String getCashcomponent() {
        return cashcomponent;
    }

    public void setCashcomponent(String cashcomponent) {
        this.cashcomponent = cashcomponent;
    }

    public String getPretradingday() {
        return pretradingday;
    }

    public void setPretradingday(String pretradingday) {
        this.pretradingday = pretradingday;
    }

    public String getPriv_component_num() {
        return priv_component_num;
    }

    public void setPriv_component_num(String priv_component_num) {
        this.priv_component_num = priv_component_num;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getReport_unit() {
        return report_unit;
    }

    public void setReport_unit(String report_unit) {
        this.report_unit = report_unit;
    }

    public String getNav() {
        return nav;
    }

    public void setNav(String nav) {
        this.nav = nav;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors, which are the
     * special content this bitmask reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 32 fields declared in this class as strings in a fixed order. The Parcel
     * constructor reads them back by position, so the k-th write here fills the k-th field there.
     * Inserting one write without the matching read shifts every later value by one slot.
     * Parcel.writeString accepts null, so unset fields round-trip as null. The flags argument is
     * not used, and nothing is written for the superclass.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cash_balance);
        dest.writeString(this.redeem_max);
        dest.writeString(this.rept_cash_per);
        dest.writeString(this.cash_min);
        dest.writeString(this.exchange_type);
        dest.writeString(this.cash_max);
        dest.writeString(this.stock_code);
        dest.writeString(this.stock_unit);
        dest.writeString(this.max_cash_ratio);
        dest.writeString(this.record_num);
        dest.writeString(this.position_str);
        dest.writeString(this.tradingday);
        dest.writeString(this.navpercu);
        dest.writeString(this.stock_account);
        dest.writeString(this.publish);
        dest.writeString(this.stock_code_2);
        dest.writeString(this.stock_code_3);
        dest.writeString(this.stock_code_4);
        dest.writeString(this.status);
        dest.writeString(this.stock_max);
        dest.writeString(this.stock_min);
        dest.writeString(this.allot_max);
        dest.writeString(this.cash_unit);
        dest.writeString(this.stock_code_0);
        dest.writeString(this.etfcode_type);
        dest.writeString(this.cashcomponent);
        dest.writeString(this.pretradingday);
        dest.writeString(this.priv_component_num);
        dest.writeString(this.exchange_type_name);
        dest.writeString(this.report_unit);
        dest.writeString(this.nav);
        // stock_name goes last even though its accessors appear first in the class, and the
        // constructor reads it last to match.
        dest.writeString(this.stock_name);
    }

    /**
     * Creates an empty record with every field null; values arrive later through the setters.
     */
    public ETFLinkBean() {
    }

    /**
     * Rebuilds a record from a parcel produced by writeToParcel, reading the 32 strings in the
     * same order. Nothing here checks the count or which class wrote the parcel, so a shorter or
     * foreign parcel puts values in the wrong fields. The constructor is protected, so other
     * packages reach it through CREATOR or a subclass.
     */
    protected ETFLinkBean(Parcel in) {
        this.cash_balance = in.readString();
        this.redeem_max = in.readString();
        this.rept_cash_per = in.readString();
        this.cash_min = in.readString();
        this.exchange_type = in.readString();
        this.cash_max = in.readString();
        this.stock_code = in.readString();
        this.stock_unit = in.readString();
        this.max_cash_ratio = in.readString();
        this.record_num = in.readString();
        this.position_str = in.readString();
        this.tradingday = in.readString();
        this.navpercu = in.readString();
        this.stock_account = in.readString();
        this.publish = in.readString();
        this.stock_code_2 = in.readString();
        this.stock_code_3 = in.readString();
        this.stock_code_4 = in.readString();
        this.status = in.readString();
        this.stock_max = in.readString();
        this.stock_min = in.readString();
        this.allot_max = in.readString();
        this.cash_unit = in.readString();
        this.stock_code_0 = in.readString();
        this.etfcode_type = in.readString();
        this.cashcomponent = in.readString();
        this.pretradingday = in.readString();
        this.priv_component_num = in.readString();
        this.exchange_type_name = in.readString();
        this.report_unit = in.readString();
        this.nav = in.readString();
        this.stock_name = in.readString();
    }

    /**
     * Android looks up this public static field by the exact name CREATOR when unparceling, so its
     * name and modifiers must stay as they are. createFromParcel simply delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ETFLinkBean> CREATOR = new Parcelable.Creator<ETFLinkBean>() {
        @Override
        public ETFLinkBean createFromParcel(Parcel source) {
            return new ETFLinkBean(source);
        }

        // Returns an array of the requested size with every slot null, which the caller then
        // fills; for example, size 3 gives three null entries.
        @Override
        public ETFLinkBean[] newArray(int size) {
            return new ETFLinkBean[size];
        }
    };
}
