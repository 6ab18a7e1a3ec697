/*
 * Holds shareholder information for a stock, such as total share capital, shareholder count and
 * holdings, all kept as strings, and carries it between Android components as a Parcelable.
 * writeToParcel writes the inherited identity fields and then the seven shareholder strings in
 * declaration order. CREATOR feeds the Parcel to the private constructor, which has to read them
 * in that same order. The fields start as null and are filled either through the setters or by
 * unparcelling.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

/**
 * Description : 股东信息
 */

public class ShareHolderBean extends BasicStockBean {
    @Override
    public int describeContents() {
        return 0;
    }


    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getTotalShareCapital() {//总股本
        return totalShareCapital;
    }

    public void setTotalShareCapital(String totalShareCapital) {
        this.totalShareCapital = totalShareCapital;
    }

    public String getFlowA() {//流通A股
        return flowA;
    }

    public void setFlowA(String flowA) {
        this.flowA = flowA;
    }

    public String getNumberOfShareholders() {//股东数
        return numberOfShareholders;
    }

    public void setNumberOfShareholders(String numberOfShareholders) {
        this.numberOfShareholders = numberOfShareholders;
    }

    public String getPerCapitaHoldings() {//户均持股数
        return perCapitaHoldings;
    }

    public void setPerCapitaHoldings(String perCapitaHoldings) {
        this.perCapitaHoldings = perCapitaHoldings;
    }

    public String getNameOfShareholder() {//股东名称
        return nameOfShareholder;
    }

    public void setNameOfShareholder(String nameOfShareholder) {
        this.nameOfShareholder = nameOfShareholder;
    }

    public String getProportionOfShareholders() {//股东占比
        return proportionOfShareholders;
    }

    public void setProportionOfShareholders(String proportionOfShareholders) {
        this.proportionOfShareholders = proportionOfShareholders;
    }

    /**
     * Every value is a string, so numbers such as the shareholder count or a proportion are stored
     * exactly as supplied. This class does no parsing, rounding or unit conversion on them.
     */
    private String totalShareCapital;//总股本
    private String flowA;//流通A股
    private String numberOfShareholders;//股东数
    private String perCapitaHoldings;//户均持股数
    private String nameOfShareholder;//股东名称
    private String proportionOfShareholders;//股东占比
    private String change;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeString(totalShareCapital);
        dest.writeString(flowA);
        dest.writeString(numberOfShareholders);
        dest.writeString(perCapitaHoldings);
        dest.writeString(nameOfShareholder);
        dest.writeString(proportionOfShareholders);
        // change is written last and read last. A new field appended after it leaves the earlier
        // positions unchanged, but it still needs a matching read at the end of the private
        // constructor.
        dest.writeString(change);
    }

    public ShareHolderBean(){}
    public static final Parcelable.Creator<ShareHolderBean> CREATOR = new Parcelable.Creator<ShareHolderBean>()
    {
        public ShareHolderBean createFromParcel( Parcel source )
        {
            return new ShareHolderBean( source );
        }

        // Parcel calls this when rebuilding a typed array of beans; it only allocates the array
        // and leaves each element null for createFromParcel to fill.
        public ShareHolderBean[] newArray( int size )
        {
            return new ShareHolderBean[size];
        }
    };
    private ShareHolderBean( Parcel in )
    {
        name = in.readString();
        code = in.readString();
        market = in.readString();
        type = in.readInt();
        totalShareCapital = in.readString();
        flowA = in.readString();
        numberOfShareholders = in.readString();
        perCapitaHoldings = in.readString();
        nameOfShareholder = in.readString();
        proportionOfShareholders = in.readString();
        change = in.readString();
    }
}
