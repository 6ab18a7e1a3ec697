/*
 * Holds one set of per-share, profitability, leverage, liquidity, turnover and year-over-year
 * growth figures, all kept as strings exactly as supplied, and carries them across Android
 * Parcels. writeToParcel and the Parcel constructor walk the same 29 fields in the same order, and
 * CREATOR hands that constructor to the framework, so the two field lists must always be changed
 * together.
 */
package com.drateto.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields are public and mutable with no validation; any of them may be null, since
 * Parcel.writeString and readString carry null through unchanged.
 */
public class MainFinaIndexHas implements Parcelable {

    /**
     * Leaves every field null; callers fill the public fields directly after construction.
     */
    public MainFinaIndexHas() {
    }

    /**
     * First value in the parcel layout, so it must stay first in both the Parcel constructor and
     * writeToParcel.
     */
    public String REPORTTITLE_;
    public String BasicEPS;//每股收益
    public String RESERVEPS_;//每股资本公积
    public String BVPS_;//每股净资产
    public String TotalOperIncomePS;//每股营业总收入
    public String EBITPS_;//每股息税前利润
    public String RetainedEarningPS;//每股留存收益
    public String NetCashFlowOperPS;//每股经营活动产生的现金流量净额
    public String NETCASHFLOWPS_;//每股现金流量净额

    public String WEIGHTEDROE_;//净资产收益率 (weighted)
    public String ROA_EBIT_;//总资产报酬率(EBIT)
    public String GROSSPROFITMARGIN_;//销售毛利率
    public String PROFITMARGIN_;//销售净利率

    public String TLToTA_;//资产负债率
    public String TAToSHE_;//权益乘数

    public String CurrentRatio;//流动比率
    public String QuickRatio;//速动比率
    public String EBITToIE_;//利息支付倍数

    public String InventoryTurnover;//存货周转率
    public String ACCOUNTRECTURNOVER_;//应收账款周转率
    public String FixedAssetTurnover;//固定资产周转率
    public String TotalAssetTurnover;//总资产周转率

    public String OperRevenueYOY;//营业总收入同比增长率
    public String OperProfitYOY;//营业利润同比增长率
    public String NETPROFITPARENTCOMYOY_;//归属于母公司所有者的净利润同比增长率
    public String NetCashFlowOperYOY;//经营活动产生的现金流量净额同比增长率
    public String ROEYOY_;//净资产收益率 (年度化，加权平均)同比
    public String NetAssetYOY;//净资产同比增长率
    public String TotalAssetYOY;//总资产同比增长率

    /**
     * Rebuilds an instance by reading strings in declaration order; reading one field out of step
     * shifts every later value into the wrong field, e.g. swapping the first two reads after
     * REPORTTITLE_ would put the RESERVEPS_ value into BasicEPS.
     */
    protected MainFinaIndexHas(Parcel in) {
        REPORTTITLE_ = in.readString();
        BasicEPS = in.readString();
        RESERVEPS_ = in.readString();
        BVPS_ = in.readString();
        TotalOperIncomePS = in.readString();
        EBITPS_ = in.readString();
        RetainedEarningPS = in.readString();
        NetCashFlowOperPS = in.readString();
        NETCASHFLOWPS_ = in.readString();
        WEIGHTEDROE_ = in.readString();
        ROA_EBIT_ = in.readString();
        GROSSPROFITMARGIN_ = in.readString();
        PROFITMARGIN_ = in.readString();
        TLToTA_ = in.readString();
        TAToSHE_ = in.readString();
        CurrentRatio = in.readString();
        QuickRatio = in.readString();
        EBITToIE_ = in.readString();
        InventoryTurnover = in.readString();
        ACCOUNTRECTURNOVER_ = in.readString();
        FixedAssetTurnover = in.readString();
        TotalAssetTurnover = in.readString();
        OperRevenueYOY = in.readString();
        OperProfitYOY = in.readString();
        NETPROFITPARENTCOMYOY_ = in.readString();
        NetCashFlowOperYOY = in.readString();
        ROEYOY_ = in.readString();
        NetAssetYOY = in.readString();
        TotalAssetYOY = in.readString();
    }

    /**
     * Declared with a raw Creator type, so the framework-facing createFromParcel and newArray
     * return Object and Object[]; the typed helpers readFromParcel and makeArray do the actual
     * work.
     */
    public static final Creator<MainFinaIndexHas> CREATOR = new Creator() {
        public MainFinaIndexHas readFromParcel(Parcel in) {
            return new MainFinaIndexHas(in);
        }

        public MainFinaIndexHas[] makeArray(int size) {
            return new MainFinaIndexHas[size];
        }

        // Called by Parcel when unmarshalling; delegates to the Parcel constructor through
        // readFromParcel.
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        // Returns a MainFinaIndexHas array of the requested size with every slot null, ready for
        // Parcel to fill when reading typed arrays.
        @Override
        public Object[] newArray(int size) {
            return makeArray(size);
        }
    };

    /**
     * Zero means the parcel holds no file descriptors, which fits since every field is a string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lists all 29 fields as name='value' pairs in parcel order; a null field prints as 'null'
     * inside the quotes.
     */
    @Override
    public String toString() {
        return "{" +
                "REPORTTITLE_='" + REPORTTITLE_ + '\'' +
                ", BasicEPS='" + BasicEPS + '\'' +
                ", RESERVEPS_='" + RESERVEPS_ + '\'' +
                ", BVPS_='" + BVPS_ + '\'' +
                ", TotalOperIncomePS='" + TotalOperIncomePS + '\'' +
                ", EBITPS_='" + EBITPS_ + '\'' +
                ", RetainedEarningPS='" + RetainedEarningPS + '\'' +
                ", NetCashFlowOperPS='" + NetCashFlowOperPS + '\'' +
                ", NETCASHFLOWPS_='" + NETCASHFLOWPS_ + '\'' +
                ", WEIGHTEDROE_='" + WEIGHTEDROE_ + '\'' +
                ", ROA_EBIT_='" + ROA_EBIT_ + '\'' +
                ", GROSSPROFITMARGIN_='" + GROSSPROFITMARGIN_ + '\'' +
                ", PROFITMARGIN_='" + PROFITMARGIN_ + '\'' +
                ", TLToTA_='" + TLToTA_ + '\'' +
                ", TAToSHE_='" + TAToSHE_ + '\'' +
                ", CurrentRatio='" + CurrentRatio + '\'' +
                ", QuickRatio='" + QuickRatio + '\'' +
                ", EBITToIE_='" + EBITToIE_ + '\'' +
                ", InventoryTurnover='" + InventoryTurnover + '\'' +
                ", ACCOUNTRECTURNOVER_='" + ACCOUNTRECTURNOVER_ + '\'' +
                ", FixedAssetTurnover='" + FixedAssetTurnover + '\'' +
                ", TotalAssetTurnover='" + TotalAssetTurnover + '\'' +
                ", OperRevenueYOY='" + OperRevenueYOY + '\'' +
                ", OperProfitYOY='" + OperProfitYOY + '\'' +
                ", NETPROFITPARENTCOMYOY_='" + NETPROFITPARENTCOMYOY_ + '\'' +
                ", NetCashFlowOperYOY='" + NetCashFlowOperYOY + '\'' +
                ", ROEYOY_='" + ROEYOY_ + '\'' +
                ", NetAssetYOY='" + NetAssetYOY + '\'' +
                ", TotalAssetYOY='" + TotalAssetYOY + '\'' +
                '}';
    }

    /**
     * Flags are ignored; the strings are written in exactly the order the Parcel constructor reads
     * them back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(REPORTTITLE_);
        dest.writeString(BasicEPS);
        dest.writeString(RESERVEPS_);
        dest.writeString(BVPS_);
        dest.writeString(TotalOperIncomePS);
        dest.writeString(EBITPS_);
        dest.writeString(RetainedEarningPS);
        dest.writeString(NetCashFlowOperPS);
        dest.writeString(NETCASHFLOWPS_);
        dest.writeString(WEIGHTEDROE_);
        dest.writeString(ROA_EBIT_);
        dest.writeString(GROSSPROFITMARGIN_);
        dest.writeString(PROFITMARGIN_);
        dest.writeString(TLToTA_);
        dest.writeString(TAToSHE_);
        dest.writeString(CurrentRatio);
        dest.writeString(QuickRatio);
        dest.writeString(EBITToIE_);
        dest.writeString(InventoryTurnover);
        dest.writeString(ACCOUNTRECTURNOVER_);
        dest.writeString(FixedAssetTurnover);
        dest.writeString(TotalAssetTurnover);
        dest.writeString(OperRevenueYOY);
        dest.writeString(OperProfitYOY);
        dest.writeString(NETPROFITPARENTCOMYOY_);
        dest.writeString(NetCashFlowOperYOY);
        dest.writeString(ROEYOY_);
        dest.writeString(NetAssetYOY);
        dest.writeString(TotalAssetYOY);
    }
}
