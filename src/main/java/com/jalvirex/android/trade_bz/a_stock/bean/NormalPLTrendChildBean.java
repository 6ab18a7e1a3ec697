/*
 * Holds one entry of a trend list, the two strings rq and ratio, and parcels them after whatever
 * BaseBean writes; it is the element type that NormalPLTrendBean rebuilds through this CREATOR.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

public class NormalPLTrendChildBean extends BaseBean {

    @JsonKey("rq")
    private String rq;
    @JsonKey("ratio")
    private String ratio;

    public String getRq() {
        return rq;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public NormalPLTrendChildBean() {
    }
    /**
     * Returns 0 because this class writes no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads rq then ratio after super(in), matching this write order;
        // swapping either pair here or there would swap the two values on the receiving side.
        super.writeToParcel(dest, flags);
        dest.writeString(this.rq);
        dest.writeString(this.ratio);
    }

    protected NormalPLTrendChildBean(Parcel in) {
        super(in);
        this.rq = in.readString();
        this.ratio = in.readString();
    }

    public static final Parcelable.Creator<NormalPLTrendChildBean> CREATOR = new Parcelable.Creator<NormalPLTrendChildBean>() {
        @Override
        public NormalPLTrendChildBean createFromParcel(Parcel source) {
            return new NormalPLTrendChildBean(source);
        }

        @Override
        public NormalPLTrendChildBean[] newArray(int size) {
            return new NormalPLTrendChildBean[size];
        }
    };
}
