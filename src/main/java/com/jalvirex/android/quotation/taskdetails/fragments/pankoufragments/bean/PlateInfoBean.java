/*
 * Holds one plate's quote values (current, high, low, open, previous close, volume, amount)
 * together with its leading stock's code, name and change figures. It can be passed between
 * components as a Parcelable. writeToParcel and the Parcel constructor use the same fixed
 * sequence: two strings, eight floats, a string, two floats, then a string. The plain setters and
 * getters are used to fill and read the bean outside parcelling.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.pankoufragments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class PlateInfoBean extends BasicStockBean {
    /**
     * 板块名称
     */
    private String bkname;
    /**
     * 板块代码
     */
    private String bkcode;
    /**
     * 板块现价
     */
    private float now;
    /**
     * 板块最高价
     */
    private float high;
    /**
     * 板块最低价
     */
    private float low;
    /**
     * 板块开盘价
     */
    private float open;
    /**
     * 板块昨收价
     */
    private float lastclose;
    /**
     * 板块总笔数
     */
    private float volume;
    /**
     * 板块总金额
     */
    private float amount;
    /**
     * 领涨股涨跌幅
     */
    private float topzdf;
    /**
     * 领涨股代码
     */
    private String topcode;
    /**
     * 领涨股涨跌
     */
    private float updown;
    /**
     * 领涨股跌幅
     */
    private float downpercent;
    /**
     * 领涨股名字
     */
    private String topname;

    /**
     * Reads back in exactly the order writeToParcel writes. Adding, removing or reordering a field
     * means changing both methods, or later values will be read into the wrong fields.
     */
    public PlateInfoBean(Parcel in) {
        bkname = in.readString();
        bkcode = in.readString();
        // All numeric values travel as float, so they keep only float precision across the parcel.
        now = in.readFloat();
        high = in.readFloat();
        low = in.readFloat();
        open = in.readFloat();
        lastclose = in.readFloat();
        volume = in.readFloat();
        amount = in.readFloat();
        topzdf = in.readFloat();
        topcode = in.readString();
        updown = in.readFloat();
        downpercent = in.readFloat();
        topname = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes only the fields declared in this class, in the order the Parcel constructor reads
     * them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(bkname);
        dest.writeString(bkcode);
        dest.writeFloat(now);
        dest.writeFloat(high);
        dest.writeFloat(low);
        dest.writeFloat(open);
        dest.writeFloat(lastclose);
        dest.writeFloat(volume);
        dest.writeFloat(amount);
        dest.writeFloat(topzdf);
        dest.writeString(topcode);
        dest.writeFloat(updown);
        dest.writeFloat(downpercent);
        dest.writeString(topname);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<PlateInfoBean> CREATOR = new Parcelable.Creator<PlateInfoBean>() {
        @Override
        public PlateInfoBean createFromParcel(Parcel in) {
            return new PlateInfoBean(in);
        }

        @Override
        public PlateInfoBean[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new PlateInfoBean[size];
        }
    };

    /**
     * No-arg constructor for building a bean through the setters.
     */
    public PlateInfoBean() {
    }

    public String getBkname() {
        return bkname;
    }

    public void setBkname(String bkname) {
        this.bkname = bkname;
    }

    public String getBkcode() {
        return bkcode;
    }

    public void setBkcode(String bkcode) {
        this.bkcode = bkcode;
    }

    public float getNow() {
        return now;
    }

    public void setNow(float now) {
        this.now = now;
    }

    public float getHigh() {
        return high;
    }

    public void setHigh(float high) {
        this.high = high;
    }

    public float getLow() {
        return low;
    }

    public void setLow(float low) {
        this.low = low;
    }

    public float getOpen() {
        return open;
    }

    public void setOpen(float open) {
        this.open = open;
    }

    public float getLastclose() {
        return lastclose;
    }

    public void setLastclose(float lastclose) {
        this.lastclose = lastclose;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getTopzdf() {
        return topzdf;
    }

    public void setTopzdf(float topzdf) {
        this.topzdf = topzdf;
    }

    public String getTopcode() {
        return topcode;
    }

    public void setTopcode(String topcode) {
        this.topcode = topcode;
    }

    public float getUpdown() {
        return updown;
    }

    public void setUpdown(float updown) {
        this.updown = updown;
    }

    public float getDownpercent() {
        return downpercent;
    }

    public void setDownpercent(float downpercent) {
        this.downpercent = downpercent;
    }

    public String getTopname() {
        return topname;
    }

    public void setTopname(String topname) {
        this.topname = topname;
    }
}
