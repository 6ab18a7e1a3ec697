/*
 * Bundles the custom group list, which uses the aqf CustomizeBean type rather than the one in this
 * package, with the stock list and a sync flag, so the whole set can travel in a Parcel. The
 * Parcel constructor and writeToParcel keep the same order: groups, then stocks, then the flag.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.OptionalBean;

import java.util.ArrayList;

public class SynchronizeOptionalBean implements Parcelable{

    /**
     * 自定义分组列表
     */
    private ArrayList<com.jalvirex.android.aqf.bean.CustomizeBean> customizeBeans = new ArrayList<>();
    /**
     * 分组对应的自选股数据列表
     */
    private ArrayList<OptionalBean> optionalBeans = new ArrayList<>();

    /**
     * true:已经同步成功、false:未进行同步
     */
    private boolean tag = false;

    /**
     * The parameter is a boxed Boolean, so passing null throws NullPointerException when it is
     * unboxed into the field.
     */
    public SynchronizeOptionalBean(Boolean tag) {
        this.tag = tag;
    }

    protected SynchronizeOptionalBean(Parcel in) {
        // A list that was null when written comes back null rather than empty, even though the
        // fields start as empty lists.
        customizeBeans = in.createTypedArrayList(com.jalvirex.android.aqf.bean.CustomizeBean.CREATOR);
        optionalBeans = in.createTypedArrayList(OptionalBean.CREATOR);
        tag = in.readByte() != 0;
    }

    public static final Creator<SynchronizeOptionalBean> CREATOR = new Creator<SynchronizeOptionalBean>() {
        @Override
        public SynchronizeOptionalBean createFromParcel(Parcel in) {
            return new SynchronizeOptionalBean(in);
        }

        @Override
        public SynchronizeOptionalBean[] newArray(int size) {
            return new SynchronizeOptionalBean[size];
        }
    };

    public ArrayList<com.jalvirex.android.aqf.bean.CustomizeBean> getCustomizeBeans() {
        return customizeBeans;
    }

    public void setCustomizeBeans(ArrayList<com.jalvirex.android.aqf.bean.CustomizeBean> customizeBeans) {
        this.customizeBeans = customizeBeans;
    }

    public ArrayList<OptionalBean> getOptionalBeans() {
        return optionalBeans;
    }

    public void setOptionalBeans(ArrayList<OptionalBean> optionalBeans) {
        this.optionalBeans = optionalBeans;
    }

    public boolean isTag() {
        return tag;
    }

    /**
     * Returns this so calls can be chained, as in new
     * SynchronizeOptionalBean(false).setTag(true).getOptionalBeans().
     */
    public SynchronizeOptionalBean setTag(boolean tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(customizeBeans);
        dest.writeTypedList(optionalBeans);
        // The flag is written as a single byte, 1 or 0, and the Parcel constructor reads any
        // nonzero byte back as true.
        dest.writeByte((byte) (tag ? 1 : 0));
    }
}
