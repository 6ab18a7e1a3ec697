/*
 * Carries one credit asset summary as sixteen String fields, each tagged with a @JsonKey string
 * equal to the field name, with plain getters and setters. Values such as market_value, fin_debit,
 * slo_debit and total_debit are stored separately as text, and nothing here checks that any of
 * them add up. writeToParcel writes the base class data and then the sixteen fields in declaration
 * order. The protected Parcel constructor reads them back in that same order, and CREATOR rebuilds
 * instances through it.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 信用资产
 */
public class RSelectPropertBean extends BaseBean {
    @JsonKey("assert_val")
    private String assert_val;
    @JsonKey("enable_bail_balance")
    private String enable_bail_balance;
    @JsonKey("enable_out_asset")
    private String enable_out_asset;
    @JsonKey("fetch_balance")
    private String fetch_balance;
    /**
     * The fin_ group (fare, interest, debit) and the slo_ group (fare, interest, debit) sit in two
     * separate runs of three fields, both in declaration order and in the parcel layout.
     */
    @JsonKey("fin_compact_fare")
    private String fin_compact_fare;
    @JsonKey("fin_compact_interest")
    private String fin_compact_interest;
    @JsonKey("fin_debit")
    private String fin_debit;
    @JsonKey("frozen_balance")
    private String frozen_balance;
    /**
     * fundavl is held as given text like every other field here.
     */
    @JsonKey("fundavl")
    private String fundavl;
    @JsonKey("market_value")
    private String market_value;
    @JsonKey("money_type_name")
    private String money_type_name;
    @JsonKey("per_assurescale_value")
    private String per_assurescale_value;
    @JsonKey("slo_compact_fare")
    private String slo_compact_fare;
    @JsonKey("slo_compact_interest")
    private String slo_compact_interest;
    @JsonKey("slo_debit")
    private String slo_debit;
    /**
     * total_debit is stored on its own, not derived from fin_debit and slo_debit.
     */
    @JsonKey("total_debit")
    private String total_debit;

    /**
     * All sixteen fields start null until their setters are called.
     */
    public RSelectPropertBean() {
    }

    public String getAssert_val() {
        return assert_val;
    }

    public void setAssert_val(String assert_val) {
        this.assert_val = assert_val;
    }

    public String getEnable_bail_balance() {
        return enable_bail_balance;
    }

    public void setEnable_bail_balance(String enable_bail_balance) {
        this.enable_bail_balance = enable_bail_balance;
    }

    public String getEnable_out_asset() {
        return enable_out_asset;
    }

    public void setEnable_out_asset(String enable_out_asset) {
        this.enable_out_asset = enable_out_asset;
    }

    public String getFetch_balance() {
        return fetch_balance;
    }

    public void setFetch_balance(String fetch_balance) {
        this.fetch_balance = fetch_balance;
    }

    public String getFin_compact_fare() {
        return fin_compact_fare;
    }

    public void setFin_compact_fare(String fin_compact_fare) {
        this.fin_compact_fare = fin_compact_fare;
    }

    public String getFin_compact_interest() {
        return fin_compact_interest;
    }

    public void setFin_compact_interest(String fin_compact_interest) {
        this.fin_compact_interest = fin_compact_interest;
    }

    public String getFin_debit() {
        return fin_debit;
    }

    public void setFin_debit(String fin_debit) {
        this.fin_debit = fin_debit;
    }

    public String getFrozen_balance() {
        return frozen_balance;
    }

    public void setFrozen_balance(String frozen_balance) {
        this.frozen_balance = frozen_balance;
    }

    public String getFundavl() {
        return fundavl;
    }

    public void setFundavl(String fundavl) {
        this.fundavl = fundavl;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public String getPer_assurescale_value() {
        return per_assurescale_value;
    }

    public void setPer_assurescale_value(String per_assurescale_value) {
        this.per_assurescale_value = per_assurescale_value;
    }

    public String getSlo_compact_fare() {
        return slo_compact_fare;
    }

    public void setSlo_compact_fare(String slo_compact_fare) {
        this.slo_compact_fare = slo_compact_fare;
    }

    public String getSlo_compact_interest() {
        return slo_compact_interest;
    }

    public void setSlo_compact_interest(String slo_compact_interest) {
        this.slo_compact_interest = slo_compact_interest;
    }

    public String getSlo_debit() {
        return slo_debit;
    }

    public void setSlo_debit(String slo_debit) {
        this.slo_debit = slo_debit;
    }

    public String getTotal_debit() {
        return total_debit;
    }

    public void setTotal_debit(String total_debit) {
        this.total_debit = total_debit;
    }

    /**
     * super.writeToParcel runs first so the base class data sits ahead of these strings, as
     * super(in) expects on the read side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, so a field never set returns as null, not as an empty
        // string.
        dest.writeString(assert_val);
        dest.writeString(enable_bail_balance);
        dest.writeString(enable_out_asset);
        dest.writeString(fetch_balance);
        dest.writeString(fin_compact_fare);
        dest.writeString(fin_compact_interest);
        // Example: fin_debit is the seventh slot; swapping it with fin_compact_interest here only
        // would make getFin_debit return the interest text and getFin_compact_interest the debit
        // text, with no error.
        dest.writeString(fin_debit);
        dest.writeString(frozen_balance);
        dest.writeString(fundavl);
        dest.writeString(market_value);
        dest.writeString(money_type_name);
        dest.writeString(per_assurescale_value);
        dest.writeString(slo_compact_fare);
        dest.writeString(slo_compact_interest);
        dest.writeString(slo_debit);
        // total_debit is the sixteenth and last string written; the constructor must end with the
        // same field.
        dest.writeString(total_debit);
    }

    /**
     * The Parcel has only a read position, so each readString takes the next value; keep these
     * assignments in exactly the order of writeToParcel.
     */
    protected RSelectPropertBean(Parcel in) {
        super(in);
        assert_val = in.readString();
        enable_bail_balance = in.readString();
        enable_out_asset = in.readString();
        fetch_balance = in.readString();
        fin_compact_fare = in.readString();
        fin_compact_interest = in.readString();
        fin_debit = in.readString();
        frozen_balance = in.readString();
        fundavl = in.readString();
        market_value = in.readString();
        money_type_name = in.readString();
        per_assurescale_value = in.readString();
        slo_compact_fare = in.readString();
        slo_compact_interest = in.readString();
        slo_debit = in.readString();
        // The final read matches the final write, so the read position ends just after this
        // object's data.
        total_debit = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR; createFromParcel forwards to
     * the protected constructor.
     */
    public static final Creator<RSelectPropertBean> CREATOR = new Creator<RSelectPropertBean>() {
        @Override
        public RSelectPropertBean createFromParcel(Parcel source) {
            return new RSelectPropertBean(source);
        }

        @Override
        public RSelectPropertBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new RSelectPropertBean[size];
        }
    };
}
