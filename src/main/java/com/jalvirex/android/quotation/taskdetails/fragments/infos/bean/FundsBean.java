/*
 * A Parcelable record of money flow for one stock on a date, holding total, large-order and
 * small-order inflow and outflow, the net flow and four proportions, all as floats. The class only
 * stores the values set on it. Nothing here computes netCapitalFlows from inflow and outflow, and
 * nothing checks the proportions against any range. writeToParcel and the private Parcel
 * constructor must list the sixteen values in the same order. Fields that are never set default to
 * 0 for floats and null for date.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

/**
 * The inherited name, code, market and type are packed together with the fields declared below.
 */
public class FundsBean extends BasicStockBean {
    private String date;
    /**
     * 资金流入
     */
    private float capitaLinFlows;
    /**
     * 资金流出
     */
    private float capitalOutFlow;
    /**
     * 净流入资金
     */
    private float netCapitalFlows;
    /**
     * 大单流出
     */
    private float largeOutFlow;
    /**
     * 大单流入
     */
    private float largeInflow;
    /**
     * 小单流出
     */
    private float smallOutflow;
    /**
     * 小单流入
     */
    private float smallFlow;
    /**
     * 大单流出占比
     */
    private float singleOutOfProportion;
    /**
     * 大单流入占比
     */
    private float largeInflowsAccountedFor;
    /**
     * 小单流出占比
     */
    private float smallProportionOfOutflow;
    /**
     * 小单流入占比
     */
    private float smallProportionOfInflow;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getCapitaLinFlows() {
        return capitaLinFlows;
    }

    public void setCapitaLinFlows(float capitaLinFlows) {
        this.capitaLinFlows = capitaLinFlows;
    }

    public float getCapitalOutFlow() {
        return capitalOutFlow;
    }

    public void setCapitalOutFlow(float capitalOutFlow) {
        this.capitalOutFlow = capitalOutFlow;
    }

    public float getNetCapitalFlows() {
        return netCapitalFlows;
    }

    public void setNetCapitalFlows(float netCapitalFlows) {
        this.netCapitalFlows = netCapitalFlows;
    }

    public float getLargeOutFlow() {
        return largeOutFlow;
    }

    public void setLargeOutFlow(float largeOutFlow) {
        this.largeOutFlow = largeOutFlow;
    }

    public float getLargeInflow() {
        return largeInflow;
    }

    public void setLargeInflow(float largeInflow) {
        this.largeInflow = largeInflow;
    }

    public float getSmallOutflow() {
        return smallOutflow;
    }

    public void setSmallOutflow(float smallOutflow) {
        this.smallOutflow = smallOutflow;
    }

    public float getSmallFlow() {
        return smallFlow;
    }

    public void setSmallFlow(float smallFlow) {
        this.smallFlow = smallFlow;
    }

    public float getSingleOutOfProportion() {
        return singleOutOfProportion;
    }

    public void setSingleOutOfProportion(float singleOutOfProportion) {
        this.singleOutOfProportion = singleOutOfProportion;
    }

    public float getLargeInflowsAccountedFor() {
        return largeInflowsAccountedFor;
    }

    public void setLargeInflowsAccountedFor(float largeInflowsAccountedFor) {
        this.largeInflowsAccountedFor = largeInflowsAccountedFor;
    }

    public float getSmallProportionOfOutflow() {
        return smallProportionOfOutflow;
    }

    public void setSmallProportionOfOutflow(float smallProportionOfOutflow) {
        this.smallProportionOfOutflow = smallProportionOfOutflow;
    }

    public float getSmallProportionOfInflow() {
        return smallProportionOfInflow;
    }

    public void setSmallProportionOfInflow(float smallProportionOfInflow) {
        this.smallProportionOfInflow = smallProportionOfInflow;
    }

    /**
     * Returns 0 as the Parcelable contents flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: the four inherited fields, then date, then eleven floats in declaration order. The
     * reader reads values by position and checks no names, so switching two float lines here
     * without changing the constructor too would silently swap their values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeString(this.date);
        dest.writeFloat(this.capitaLinFlows);
        dest.writeFloat(this.capitalOutFlow);
        dest.writeFloat(this.netCapitalFlows);
        dest.writeFloat(this.largeOutFlow);
        dest.writeFloat(this.largeInflow);
        dest.writeFloat(this.smallOutflow);
        dest.writeFloat(this.smallFlow);
        dest.writeFloat(this.singleOutOfProportion);
        dest.writeFloat(this.largeInflowsAccountedFor);
        dest.writeFloat(this.smallProportionOfOutflow);
        dest.writeFloat(this.smallProportionOfInflow);
    }

    public FundsBean() {
    }

    /**
     * Mirrors writeToParcel line for line: a string count of four (three inherited plus date), one
     * int and eleven floats.
     */
    private FundsBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        this.date = in.readString();
        this.capitaLinFlows = in.readFloat();
        this.capitalOutFlow = in.readFloat();
        this.netCapitalFlows = in.readFloat();
        this.largeOutFlow = in.readFloat();
        this.largeInflow = in.readFloat();
        this.smallOutflow = in.readFloat();
        this.smallFlow = in.readFloat();
        this.singleOutOfProportion = in.readFloat();
        this.largeInflowsAccountedFor = in.readFloat();
        this.smallProportionOfOutflow = in.readFloat();
        this.smallProportionOfInflow = in.readFloat();
    }

    /**
     * Parcel uses this to rebuild a FundsBean.
     */
    public static final Parcelable.Creator<FundsBean> CREATOR = new Parcelable.Creator<FundsBean>() {
        @Override
        public FundsBean createFromParcel(Parcel source) {
            return new FundsBean(source);
        }

        @Override
        public FundsBean[] newArray(int size) {
            return new FundsBean[size];
        }
    };
}
