/*
 * Carries one moving-average chart data point between components: a position index and a
 * KLineBean, optionally tagged with a market and a code. The constructors and setters fill the
 * fields, and getMarketCode joins market and code into one key. For transfer it can be written to
 * a Parcel and rebuilt through CREATOR; those two paths must stay in step.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.chartfragments.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.view.quotationchartviews.bean.KLineBean;

import java.io.Serializable;

/**
 * --    MA线的数据
 */

public class DetailMaLineDataBean implements Serializable, Parcelable {

    /**
     * code and market stay null when the two-argument constructor is used.
     */
    private String code;
    private String market;
    private int index;
    private KLineBean kLineBean;


    public DetailMaLineDataBean(int index, KLineBean kLineBean) {
        this.index = index;
        this.kLineBean = kLineBean;
    }

    public DetailMaLineDataBean(String market , String code,int index, KLineBean kLineBean) {
        this.code = code;
        this.market = market;
        this.index = index;
        this.kLineBean = kLineBean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public KLineBean getkLineBean() {
        return kLineBean;
    }

    public void setkLineBean(KLineBean kLineBean) {
        this.kLineBean = kLineBean;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Joins market then code with no separator, so market "A" and code "1" give "A1"; a null part
     * shows up as the text "null".
     */
    public String getMarketCode() {
        return market + code;
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them: code, market, index, then the
     * bean. Changing one order without the other would misalign every later read.
     */
    protected DetailMaLineDataBean(Parcel in) {
        code = in.readString();
        market = in.readString();
        index = in.readInt();
        kLineBean = in.readParcelable(KLineBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(index);
        dest.writeParcelable(kLineBean, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parcel framework uses this to rebuild instances through the protected Parcel
     * constructor.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DetailMaLineDataBean> CREATOR = new Parcelable.Creator<DetailMaLineDataBean>() {
        @Override
        public DetailMaLineDataBean createFromParcel(Parcel in) {
            return new DetailMaLineDataBean(in);
        }

        @Override
        public DetailMaLineDataBean[] newArray(int size) {
            return new DetailMaLineDataBean[size];
        }
    };

}
