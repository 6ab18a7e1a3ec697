/*
 * Holds three income strings and a list of NormalPLTrendChildBean entries, and carries them across
 * Android Parcels. writeToParcel lets BaseBean write its part first, then the three strings, then
 * the list. The Parcel constructor, reached through CREATOR, reads the same items in the same
 * order and rebuilds the list element by element with NormalPLTrendChildBean.CREATOR.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

import java.util.ArrayList;

public class NormalPLTrendBean extends BaseBean {

    @JsonKey("income_list")
    private String income_list;
    @JsonKey("today_income")
    private String today_income;
    @JsonKey("total_income")
    private String total_income;
    /**
     * Unlike the three strings above, this list has no JsonKey annotation; it starts null and
     * stays null until setData or the Parcel constructor assigns it.
     */
    private ArrayList<NormalPLTrendChildBean> data;

    public ArrayList<NormalPLTrendChildBean> getData() {
        return data;
    }

    public void setData(ArrayList<NormalPLTrendChildBean> data) {
        this.data = data;
    }

    public String getIncome_list() {
        return income_list;
    }

    public void setIncome_list(String income_list) {
        this.income_list = income_list;
    }

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public String getTotal_income() {
        return total_income;
    }

    public void setTotal_income(String total_income) {
        this.total_income = total_income;
    }


    public NormalPLTrendBean() {
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before its own
        // reads, so both sides must keep this order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.income_list);
        dest.writeString(this.today_income);
        dest.writeString(this.total_income);
        // A null list is written as a -1 length marker, which createTypedArrayList turns back into
        // null rather than an empty list.
        dest.writeTypedList(this.data);
    }

    protected NormalPLTrendBean(Parcel in) {
        super(in);
        this.income_list = in.readString();
        this.today_income = in.readString();
        this.total_income = in.readString();
        this.data = in.createTypedArrayList(NormalPLTrendChildBean.CREATOR);
    }

    public static final Parcelable.Creator<NormalPLTrendBean> CREATOR = new Parcelable.Creator<NormalPLTrendBean>() {
        @Override
        public NormalPLTrendBean createFromParcel(Parcel source) {
            return new NormalPLTrendBean(source);
        }

        @Override
        public NormalPLTrendBean[] newArray(int size) {
            return new NormalPLTrendBean[size];
        }
    };
}
