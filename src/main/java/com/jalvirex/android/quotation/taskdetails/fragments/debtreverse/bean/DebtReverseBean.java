/*
 * Carries a stock item with five extra numeric and text fields, and passes it between Android
 * components through a Parcel. The five fields of its own and seven fields inherited from
 * BasicStockBean are written in one fixed order. The Parcel constructor reads them back in that
 * same order. CREATOR is the hook Android uses to rebuild instances from a parcel.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.debtreverse.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class DebtReverseBean extends BasicStockBean {

    /**
     * Each of these fields goes into the parcel before the inherited ones, so adding a field means
     * adding a matching write and read at the same position in both methods.
     */
    private int varietyName;
    private int interestCycle;
    private float annualBenefitRate;
    private float shiWanReturn;
    private String moneyCanUseDay;

    public int getVarietyName() {
        return varietyName;
    }

    public void setVarietyName(int varietyName) {
        this.varietyName = varietyName;
    }

    public int getInterestCycle() {
        return interestCycle;
    }

    public void setInterestCycle(int interestCycle) {
        this.interestCycle = interestCycle;
    }

    public float getAnnualBenefitRate() {
        return annualBenefitRate;
    }

    public void setAnnualBenefitRate(float annualBenefitRate) {
        this.annualBenefitRate = annualBenefitRate;
    }

    public float getShiWanReturn() {
        return shiWanReturn;
    }

    public void setShiWanReturn(float shiWanReturn) {
        this.shiWanReturn = shiWanReturn;
    }

    public String getMoneyCanUseDay() {
        return moneyCanUseDay;
    }

    public void setMoneyCanUseDay(String moneyCanUseDay) {
        this.moneyCanUseDay = moneyCanUseDay;
    }

    /**
     * Leaves every field at its Java default (0, 0f or null) for filling through the setters.
     */
    public DebtReverseBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.varietyName);
        dest.writeInt(this.interestCycle);
        dest.writeFloat(this.annualBenefitRate);
        dest.writeFloat(this.shiWanReturn);
        dest.writeString(this.moneyCanUseDay);

        // Inherited fields are written one by one instead of through a superclass call, so only
        // the inherited fields listed here survive the round trip.
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.market);
        dest.writeInt(this.type);
        dest.writeDouble(this.lastClosePrice);
        dest.writeDouble(this.changeRate);
        dest.writeDouble(this.changeValue);
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel, in the same order; a String
     * written as null is read back as null.
     */
    protected DebtReverseBean(Parcel in) {
        this.varietyName = in.readInt();
        this.interestCycle = in.readInt();
        this.annualBenefitRate = in.readFloat();
        this.shiWanReturn = in.readFloat();
        this.moneyCanUseDay = in.readString();

        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        this.lastClosePrice = in.readDouble();
        this.changeRate = in.readDouble();
        this.changeValue = in.readDouble();
    }

    /**
     * createFromParcel delegates to the protected Parcel constructor; newArray returns an array of
     * the given size whose slots are all null.
     */
    public static final Parcelable.Creator<DebtReverseBean> CREATOR = new Parcelable.Creator<DebtReverseBean>() {
        @Override
        public DebtReverseBean createFromParcel(Parcel source) {
            return new DebtReverseBean(source);
        }

        @Override
        public DebtReverseBean[] newArray(int size) {
            return new DebtReverseBean[size];
        }
    };
}
