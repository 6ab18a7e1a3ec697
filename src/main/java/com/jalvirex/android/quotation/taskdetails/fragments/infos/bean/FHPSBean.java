/*
 * A Parcelable stock record that adds three string fields to the inherited name, code, market and
 * type. The comments give nd as the report year and fa as the distribution plan. writeToParcel and
 * the private Parcel constructor must handle the fields in the same order, and CREATOR is how a
 * Parcel rebuilds the object.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class FHPSBean extends BasicStockBean{
    /**
     * 财报年度
     */
    private String nd;
    /**
     * 分配方案
     */
    private String fa;
    private String cqr;

    public String getNd() {
        return nd;
    }

    public void setNd(String nd) {
        this.nd = nd;
    }

    public String getFa() {
        return fa;
    }

    public void setFa(String fa) {
        this.fa = fa;
    }

    public String getCqr() {
        return cqr;
    }

    public void setCqr(String cqr) {
        this.cqr = cqr;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: name, code, market, type, then nd, fa, cqr. The private constructor reads the
     * fields back in exactly this sequence, so a field added here must be added at the same place
     * there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeString(this.nd);
        dest.writeString(this.fa);
        dest.writeString(this.cqr);
    }

    public FHPSBean() {
    }

    /**
     * Private, so rebuilding from a Parcel only goes through CREATOR.
     */
    private FHPSBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        this.nd = in.readString();
        this.fa = in.readString();
        this.cqr = in.readString();
    }

    /**
     * Parcel calls createFromParcel to rebuild one object and newArray to size typed arrays.
     */
    public static final Parcelable.Creator<FHPSBean> CREATOR = new Parcelable.Creator<FHPSBean>() {
        @Override
        public FHPSBean createFromParcel(Parcel source) {
            return new FHPSBean(source);
        }

        @Override
        public FHPSBean[] newArray(int size) {
            return new FHPSBean[size];
        }
    };
}
