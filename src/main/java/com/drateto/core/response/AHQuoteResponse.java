/*
 * Holds one A/H premium quote as six string fields and makes it Parcelable so it can be passed
 * between Android components.
 */
package com.drateto.core.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @description: A/H股比价溢价率行情
 */

public class AHQuoteResponse extends Response implements Parcelable {

    /**
     * 代码
     */
    public String code;

    /**
     * 价格
     * @sample:11.04
     */
    public String lastPrice;

    /**
     * A/H股溢价率
     * @sample:0.84
     */
    public String premium;

    /**
     * 昨日收盘价
     */
    public String preClosePrice;

    /**
     * 涨跌幅
     */
    public String changeRate;

    /**
     * 涨跌旗标
     */
    public String upDownFlag;


    public AHQuoteResponse(){

    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; adding or reordering a
     * field means changing both methods, or values shift into the wrong fields.
     */
    protected AHQuoteResponse(Parcel in) {
        code = in.readString();
        lastPrice = in.readString();
        premium = in.readString();
        preClosePrice = in.readString();
        changeRate = in.readString();
        upDownFlag = in.readString();
    }



    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(lastPrice);
        dest.writeString(premium);
        dest.writeString(preClosePrice);
        dest.writeString(changeRate);
        dest.writeString(upDownFlag);
    }

    /**
     * Android looks up this public static CREATOR to rebuild single instances and arrays from a
     * Parcel, so it must keep this name.
     */
    public static final Creator<AHQuoteResponse> CREATOR = new Creator<AHQuoteResponse>() {
        @Override
        public AHQuoteResponse createFromParcel(Parcel in) {
            return new AHQuoteResponse(in);
        }

        @Override
        public AHQuoteResponse[] newArray(int size) {
            return new AHQuoteResponse[size];
        }
    };

    @Override
    public String toString() {
        return "AHQuoteResponse{" +
                "code='" + code + '\'' +
                ", lastPrice='" + lastPrice + '\'' +
                ", premium='" + premium + '\'' +
                ", preClosePrice='" + preClosePrice + '\'' +
                ", changeRate='" + changeRate + '\'' +
                ", upDownFlag='" + upDownFlag + '\'' +
                '}';
    }
}
