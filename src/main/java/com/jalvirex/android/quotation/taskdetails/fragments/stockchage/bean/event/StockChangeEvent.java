/*
 * Wraps a single selectType string so it can travel as a Parcelable. The parcel holds only that
 * one string, written and read at the same position.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.stockchage.bean.event;

import android.os.Parcel;
import android.os.Parcelable;

public class StockChangeEvent implements Parcelable
{
    /**
     * Package-private and mutable; it is null when the no-arg constructor is used.
     */
    String selectType;


    public StockChangeEvent(String selectType)
    {
        this.selectType = selectType;
    }

    public String getSelectType()
    {
        return selectType;
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.selectType);
    }

    public StockChangeEvent()
    {
    }

    protected StockChangeEvent(Parcel in)
    {
        this.selectType = in.readString();
    }

    /**
     * Required by Parcelable; each event is rebuilt through the protected Parcel constructor.
     */
    public static final Creator<StockChangeEvent> CREATOR = new Creator<StockChangeEvent>() {
        @Override
        public StockChangeEvent createFromParcel(Parcel source)
        {
            return new StockChangeEvent(source);
        }

        @Override
        public StockChangeEvent[] newArray(int size)
        {
            return new StockChangeEvent[size];
        }
    };
}
