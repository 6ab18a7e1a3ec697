/*
 * Parcelable pair of a current price string and an int tag, built directly through its
 * constructors or rebuilt from a Parcel through CREATOR.
 */
package com.jalvirex.android.aqf.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

public class NdoUnderlyingPriBean implements Parcelable {
    private String nowPri;

    public String getNowPri() {
        return nowPri;
    }

    public void setNowPri(String nowPri) {
        this.nowPri = nowPri;
    }

    public int getTagNumber() {
        return tagNumber;
    }

    public void setTagNumber(int tagNumber) {
        this.tagNumber = tagNumber;
    }

    /**
     * Leaves nowPri null and tagNumber 0.
     */
    public NdoUnderlyingPriBean(){}

    public NdoUnderlyingPriBean(String nowPri,int tagNumber){
        this.nowPri=nowPri;
        this.tagNumber=tagNumber;
    }

    /**
     * Holds 0 unless set through the two-argument constructor, setTagNumber or a Parcel.
     */
    private int tagNumber;

    public static final Creator<NdoUnderlyingPriBean> CREATOR = new Creator<NdoUnderlyingPriBean>() {
        @Override
        public NdoUnderlyingPriBean createFromParcel(Parcel source) {
            return new NdoUnderlyingPriBean(source);
        }

        @Override
        public NdoUnderlyingPriBean[] newArray(int size) {
            return new NdoUnderlyingPriBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nowPri before tagNumber; the Parcel constructor reads them in that same order,
        // and changing one side alone would misread the data.
        dest.writeString(this.nowPri);
        dest.writeInt(this.tagNumber);
    }

    protected NdoUnderlyingPriBean(Parcel in) {
        this.nowPri = in.readString();
        this.tagNumber = in.readInt();
    }
}
