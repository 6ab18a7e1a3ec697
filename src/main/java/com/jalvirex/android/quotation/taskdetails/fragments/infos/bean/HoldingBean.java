/*
 * A Parcelable record of institutional holdings for one stock and reporting period, stored as
 * eight string fields on top of the inherited name, code, market and type. Counts, market values
 * and ratios are all kept as text, and the class does no parsing or checking. Reading from and
 * writing to a Parcel depends on both sides using the same order. Unlike the other beans in this
 * package, the Parcel constructor here is public.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

/**
 * Every declared field is a String, so callers must parse numeric values such as instnum or
 * change_sh themselves.
 */
public class HoldingBean extends BasicStockBean{
    /**
     * 报告期
     */
    private String edate;
    /**
     * 机构数
     */
    private String instnum;
    /**
     * 机构持股总量（股）
     */
    private String inst_total_sh;
    /**
     * 机构持股总市值
     */
    private String inst_maketval;
    /**
     * 较上期变化
     */
    private String change_info;
    /**
     * 持股变化量（股）
     */
    private String change_sh;
    /**
     * 占流通股比例
     */
    private String change_ratio;
    /**
     * 类别标识
     */
    private String flag;

    /**
     * Order: name, code, market, type, then the eight string fields as they are declared. The
     * Parcel constructor below follows this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeString(this.edate);
        dest.writeString(this.instnum);
        dest.writeString(this.inst_total_sh);
        dest.writeString(this.inst_maketval);
        dest.writeString(this.change_info);
        dest.writeString(this.change_sh);
        dest.writeString(this.change_ratio);
        dest.writeString(this.flag);
    }

    public HoldingBean() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    public HoldingBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        this.edate = in.readString();
        this.instnum = in.readString();
        this.inst_total_sh = in.readString();
        this.inst_maketval = in.readString();
        this.change_info = in.readString();
        this.change_sh = in.readString();
        this.change_ratio = in.readString();
        this.flag = in.readString();
    }

    /**
     * Rebuilds through the public Parcel constructor.
     */
    public static final Parcelable.Creator<HoldingBean> CREATOR = new Parcelable.Creator<HoldingBean>() {
        @Override
        public HoldingBean createFromParcel(Parcel source) {
            return new HoldingBean(source);
        }

        @Override
        public HoldingBean[] newArray(int size) {
            return new HoldingBean[size];
        }
    };

    public String getEdate() {
        return edate;
    }

    public void setEdate(String edate) {
        this.edate = edate;
    }

    public String getInstnum() {
        return instnum;
    }

    public void setInstnum(String instnum) {
        this.instnum = instnum;
    }

    public String getInst_total_sh() {
        return inst_total_sh;
    }

    public void setInst_total_sh(String inst_total_sh) {
        this.inst_total_sh = inst_total_sh;
    }

    public String getInst_maketval() {
        return inst_maketval;
    }

    public void setInst_maketval(String inst_maketval) {
        this.inst_maketval = inst_maketval;
    }

    public String getChange_info() {
        return change_info;
    }

    public void setChange_info(String change_info) {
        this.change_info = change_info;
    }

    public String getChange_sh() {
        return change_sh;
    }

    public void setChange_sh(String change_sh) {
        this.change_sh = change_sh;
    }

    public String getChange_ratio() {
        return change_ratio;
    }

    public void setChange_ratio(String change_ratio) {
        this.change_ratio = change_ratio;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Returns the constant 8 as the contents flag, not the 0 that the sibling beans return.
     */
    @Override
    public int describeContents() {
        return 8;
    }
}
