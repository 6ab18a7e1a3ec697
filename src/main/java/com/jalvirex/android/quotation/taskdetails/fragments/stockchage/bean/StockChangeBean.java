/*
 * Holds one stock change record and passes it between Android components as a Parcelable. Besides
 * its own four fields, it parcels the name, code, market, type and three price values inherited
 * from BasicStockBean, eleven values in all. The Parcel constructor must read them back in exactly
 * the order writeToParcel writes them, or later fields receive the wrong values.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class StockChangeBean extends BasicStockBean implements Parcelable
{

    /**
     * marketCode : 市场代码+证券代码
     * dataPositionNumber : 编号
     * changeType : 异动类型
     * changeValue : 幅度
     * changeTime : 时间
     * name : 名称
     * type : 类型
     **/

    private String marketCode;
    private String dataPositionNumber;
    /**
     * Integer type, parcelled with writeInt; the other three own fields are strings.
     */
    private int changeType;
    private String changeTime;


    /**
     * Leaves every field null or zero until the setters run. It has to be declared explicitly
     * because declaring the Parcel constructor removes the implicit default one.
     */
    public StockChangeBean()
    {
    }

    public String getMarketCode()
    {
        return marketCode;
    }

    public void setMarketCode(String marketCode)
    {
        this.marketCode = marketCode;
    }

    public String getDataPositionNumber()
    {
        return dataPositionNumber;
    }

    public void setDataPositionNumber(String dataPositionNumber)
    {
        this.dataPositionNumber = dataPositionNumber;
    }

    public int getChangeType()
    {
        return changeType;
    }

    public void setChangeType(int changeType)
    {
        this.changeType = changeType;
    }

    public String getChangeTime()
    {
        return changeTime;
    }

    public void setChangeTime(String changeTime)
    {
        this.changeTime = changeTime;
    }

    @Override
    public int describeContents()
    {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The bean's own fields go first, then the inherited ones, with the three doubles last. A
        // new field must be added at the same position here and in the Parcel constructor.
        dest.writeString(this.marketCode);
        dest.writeString(this.dataPositionNumber);
        dest.writeInt(this.changeType);
        dest.writeString(this.changeTime);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeDouble(this.lastClosePrice);
        dest.writeDouble(this.changeRate);
        dest.writeDouble(this.changeValue);
    }

    /**
     * Reads mirror writeToParcel one for one; CREATOR is the intended caller.
     */
    protected StockChangeBean(Parcel in)
    {
        this.marketCode = in.readString();
        this.dataPositionNumber = in.readString();
        this.changeType = in.readInt();
        this.changeTime = in.readString();
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        lastClosePrice = in.readDouble();
        changeRate = in.readDouble();
        changeValue = in.readDouble();
    }

    /**
     * Android finds this field by name when unparcelling, so it must stay public, static and named
     * CREATOR.
     */
    public static final Creator<StockChangeBean> CREATOR = new Creator<StockChangeBean>()
    {
        @Override
        public StockChangeBean createFromParcel(Parcel source)
        {
            return new StockChangeBean(source);
        }

        @Override
        public StockChangeBean[] newArray(int size)
        {
            // Returns an array of the requested length filled with nulls.
            return new StockChangeBean[size];
        }
    };
}
