/*
 * Holds a stock's quotation status, a long stock count plus five string fields, and passes it
 * across Android components as a Parcelable. writeToParcel emits the inherited identity fields,
 * then stockAmount, then the five strings, and CREATOR's private constructor reads them back in
 * that same sequence. Unlike ProfileBean, the string fields here have no default, so a bean made
 * with the public constructor returns null from each of them until its setter is called, and
 * stockAmount starts at 0.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class QuntationStateBean extends BasicStockBean {
    @Override
    public int describeContents() {
        return 0;
    }
    /**
     * This static CREATOR is how Android rebuilds beans from a Parcel. newArray only allocates,
     * leaving every slot null.
     */
    public static final Parcelable.Creator<QuntationStateBean> CREATOR = new Parcelable.Creator<QuntationStateBean>()
    {
        public QuntationStateBean createFromParcel( Parcel source )
        {
            return new QuntationStateBean( source );
        }

        public QuntationStateBean[] newArray( int size )
        {
            return new QuntationStateBean[size];
        }
    };

    private String llDBFTime;
    private String llGGTTime;
    private String llHQServerTime;
    private long stockAmount;
    //行情网络时间
    private String quntationTime;
    //数据交换机接入时间
    private String trancMachineTime;


    public String getLlDBFTime() {
        return llDBFTime;
    }

    public void setLlDBFTime(String llDBFTime) {
        this.llDBFTime = llDBFTime;
    }

    public String getLlGGTTime() {
        return llGGTTime;
    }

    public void setLlGGTTime(String llGGTTime) {
        this.llGGTTime = llGGTTime;
    }

    public String getLlHQServerTime() {
        return llHQServerTime;
    }

    public void setLlHQServerTime(String llHQServerTime) {
        this.llHQServerTime = llHQServerTime;
    }

    public long getStockAmount() {
        return stockAmount;
    }

    public void setStockAmount(long stockAmount) {
        this.stockAmount = stockAmount;
    }

    public String getQuntationTime() {
        return quntationTime;
    }

    public void setQuntationTime(String quntationTime) {
        this.quntationTime = quntationTime;
    }

    public String getTrancMachineTime() {
        return trancMachineTime;
    }

    public void setTrancMachineTime(String trancMachineTime) {
        this.trancMachineTime = trancMachineTime;
    }

    /**
     * stockAmount goes out as a long right after the int type, so the reader must call readLong at
     * exactly that point. Reading it as an int would leave the position misaligned for the five
     * strings that follow.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeLong(stockAmount);
        dest.writeString(quntationTime);
        dest.writeString(trancMachineTime);
        dest.writeString(llDBFTime);
        dest.writeString(llGGTTime);
        dest.writeString(llHQServerTime);
    }

    public QuntationStateBean(){}
    private QuntationStateBean( Parcel in )
    {
        name = in.readString();
        code = in.readString();
        market = in.readString();
        type = in.readInt();
        stockAmount = in.readLong();
        quntationTime = in.readString();
        trancMachineTime = in.readString();
        llDBFTime = in.readString();
        llGGTTime = in.readString();
        llHQServerTime = in.readString();
    }
}
