/*
 * Holds a combined-asset summary: the available balance, plus total assets and daily or holding
 * income for OTC wealth products, wealth-management products, securities wealth products, funds
 * and stocks. All of these are Strings from their @JsonKey names. Eight double fields for totals
 * and yields have no @JsonKey, so they keep 0.0 until a caller sets them. The class extends
 * BaseBean and round-trips through a Parcel, with writeToParcel and the protected constructor
 * walking the fields in one shared order.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 *
 * 综合资产
 *
 *
 */
public class NormalAssetsBean extends BaseBean {
    //可用余额
    @JsonKey("enable_balance")
    private String enable_balance;
    //场外财富产品当日收益
    @JsonKey("otc_income_balance")
    private String otc_income_balance;
    //理财产品当日收益
    @JsonKey("bank_income_balance")
    private String bank_income_balance;
    //场外财富产品总资产
    @JsonKey("otc_money")
    private String otc_money;
    //证券理财产品当日收益
    @JsonKey("security_income_balance")
    private String security_income_balance;
    //理财产品总资产
    @JsonKey("bank_money")
    private String bank_money;
    //证券理财产品总资产
    @JsonKey("security_money")
    private String security_money;
    //基金总资产
    @JsonKey("fund_money")
    private String fund_money;
    //基金持仓盈亏
    @JsonKey("fund_income_balance")
    private String fund_income_balance;
    //股票总资产
    @JsonKey("stock_money")
    private String stock_money;
    //股票持仓盈亏
    @JsonKey("stock_income_balance")
    private String stock_income_balance;
    /**
     * None of these eight doubles is parsed here from the string fields; whatever produces the
     * totals and yields must call the setters, and a bean that was never given them reports 0.0.
     */
    private double total_money;
    private double total_balance;
    private double yield_stock;
    private double yield_bank;
    private double yield_fund;
    private double yield_security;
    private double yield_otc;
    private double yield_total;

    public String getEnable_balance() {
        return enable_balance;
    }

    public void setEnable_balance(String enable_balance) {
        this.enable_balance = enable_balance;
    }

    public String getOtc_income_balance() {
        return otc_income_balance;
    }

    public void setOtc_income_balance(String otc_income_balance) {
        this.otc_income_balance = otc_income_balance;
    }

    public String getBank_income_balance() {
        return bank_income_balance;
    }

    public void setBank_income_balance(String bank_income_balance) {
        this.bank_income_balance = bank_income_balance;
    }

    public String getOtc_money() {
        return otc_money;
    }

    public void setOtc_money(String otc_money) {
        this.otc_money = otc_money;
    }

    public String getSecurity_income_balance() {
        return security_income_balance;
    }

    public void setSecurity_income_balance(String security_income_balance) {
        this.security_income_balance = security_income_balance;
    }

    public String getBank_money() {
        return bank_money;
    }

    public void setBank_money(String bank_money) {
        this.bank_money = bank_money;
    }

    public String getSecurity_money() {
        return security_money;
    }

    public void setSecurity_money(String security_money) {
        this.security_money = security_money;
    }

    public String getFund_money() {
        return fund_money;
    }

    public void setFund_money(String fund_money) {
        this.fund_money = fund_money;
    }

    public String getFund_income_balance() {
        return fund_income_balance;
    }

    public void setFund_income_balance(String fund_income_balance) {
        this.fund_income_balance = fund_income_balance;
    }

    public String getStock_money() {
        return stock_money;
    }

    public void setStock_money(String stock_money) {
        this.stock_money = stock_money;
    }

    public String getStock_income_balance() {
        return stock_income_balance;
    }

    public void setStock_income_balance(String stock_income_balance) {
        this.stock_income_balance = stock_income_balance;
    }

    /**
     * Returns the stored double unchanged; no rounding or summing happens in this class.
     */
    public double getTotal_money() {
        return total_money;
    }

    public void setTotal_money(double total_money) {
        this.total_money = total_money;
    }

    public double getTotal_balance() {
        return total_balance;
    }

    public void setTotal_balance(double total_balance) {
        this.total_balance = total_balance;
    }

    /**
     * Holds whatever a caller stored; nothing here derives it from stock_income_balance and
     * stock_money.
     */
    public double getYield_stock() {
        return yield_stock;
    }

    public void setYield_stock(double yield_stock) {
        this.yield_stock = yield_stock;
    }

    public double getYield_bank() {
        return yield_bank;
    }

    public void setYield_bank(double yield_bank) {
        this.yield_bank = yield_bank;
    }

    public double getYield_fund() {
        return yield_fund;
    }

    public void setYield_fund(double yield_fund) {
        this.yield_fund = yield_fund;
    }

    public double getYield_security() {
        return yield_security;
    }

    public void setYield_security(double yield_security) {
        this.yield_security = yield_security;
    }

    public double getYield_otc() {
        return yield_otc;
    }

    public void setYield_otc(double yield_otc) {
        this.yield_otc = yield_otc;
    }

    public double getYield_total() {
        return yield_total;
    }

    public void setYield_total(double yield_total) {
        this.yield_total = yield_total;
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray returns an array of
     * null slots.
     */
    public static final Parcelable.Creator<NormalAssetsBean> CREATOR = new Parcelable.Creator<NormalAssetsBean>() {
        @Override
        public NormalAssetsBean createFromParcel(Parcel source) {
            return new NormalAssetsBean(source);
        }

        @Override
        public NormalAssetsBean[] newArray(int size) {
            return new NormalAssetsBean[size];
        }
    };

    /**
     * Zero because only strings and doubles are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The layout is BaseBean's data, then eleven strings, then eight doubles. The Parcel constructor
     * must read them back in exactly this sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseBean writes before any field of this class, which is why the constructor must call
        // super(in) first.
        super.writeToParcel(dest, flags);
        dest.writeString(this.otc_income_balance);
        dest.writeString(this.bank_income_balance);
        dest.writeString(this.otc_money);
        dest.writeString(this.security_income_balance);
        dest.writeString(this.bank_money);
        dest.writeString(this.security_money);
        dest.writeString(this.fund_money);
        dest.writeString(this.fund_income_balance);
        dest.writeString(this.stock_money);
        dest.writeString(this.stock_income_balance);
        // enable_balance is written as the eleventh string even though it is declared first; its
        // read in the constructor sits at the same eleventh place.
        dest.writeString(this.enable_balance);
        // Doubles are written as raw values, so a NaN or infinity set through a setter survives
        // the trip unchanged.
        dest.writeDouble(this.total_money);
        dest.writeDouble(this.total_balance);
        dest.writeDouble(this.yield_stock);
        dest.writeDouble(this.yield_bank);
        dest.writeDouble(this.yield_fund);
        dest.writeDouble(this.yield_security);
        dest.writeDouble(this.yield_otc);
        dest.writeDouble(this.yield_total);
    }

    /**
     * Leaves the strings null and every double at 0.0.
     */
    public NormalAssetsBean() {
    }

    /**
     * Reading out of step would misread the bytes and shift every later field, for example calling
     * readDouble where a string was written. Any new field therefore needs a matching read and
     * write at the same position.
     */
    protected NormalAssetsBean(Parcel in) {
        super(in);
        this.otc_income_balance = in.readString();
        this.bank_income_balance = in.readString();
        this.otc_money = in.readString();
        this.security_income_balance = in.readString();
        this.bank_money = in.readString();
        this.security_money = in.readString();
        this.fund_money = in.readString();
        this.fund_income_balance = in.readString();
        this.stock_money = in.readString();
        this.stock_income_balance = in.readString();
        // Read last among the strings to match the write order, not the declaration order.
        this.enable_balance = in.readString();
        // A Parcel restores these doubles exactly, so totals and yields set before the trip need
        // not be recomputed after it.
        this.total_money = in.readDouble();
        this.total_balance = in.readDouble();
        this.yield_stock = in.readDouble();
        this.yield_bank = in.readDouble();
        this.yield_fund = in.readDouble();
        this.yield_security = in.readDouble();
        this.yield_otc = in.readDouble();
        this.yield_total = in.readDouble();
    }
}
