/*
 * Holds one option contract's row for a T-shaped option quote: strike and exercise data, valuation
 * figures such as intrinsic and time value, leverage and premium, and live market figures such as
 * prices, best bid and ask, and volumes. Values enter through setters or the Parcel constructor
 * and leave through getters or writeToParcel. writeToParcel writes the inherited name, code,
 * market and type first, then every own field in a fixed sequence, and the Parcel constructor
 * reads them back in that same sequence. The class is also Serializable, so the same field set can
 * travel through Java serialization.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.ndofragments.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

import java.io.Serializable;

/**
 * 期权T型对象
 */
public class NDOTTypeBean extends BasicStockBean implements Serializable, Parcelable {

    /**
     * Android unparcels by looking up this public static field. createFromParcel hands the parcel
     * to the Parcel constructor, so it depends on that constructor's read order matching
     * writeToParcel.
     */
    public static final Creator<NDOTTypeBean> CREATOR = new Creator<NDOTTypeBean>() {
        @Override
        public NDOTTypeBean createFromParcel(Parcel source) {
            return new NDOTTypeBean(source);
        }

        @Override
        public NDOTTypeBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new NDOTTypeBean[size];
        }
    };

    /**
     * Kept as a String and moved with writeString/readString, so a null value survives a parcel
     * round trip.
     */
    private String exerciseDay; // 行权日
    private float exercisePrice; // 行权价
    private float presentQuantity; // 备兑数量

    private float innerValue; // 内在价值
    private float timeValue; // 时间价值
    private float realVirtualValue; // 实虚值
    private float realLeverage; // 实际杠杆比率
    private float leverage; // 杠杆比率
    private float premiumRate; // 溢价率
    private float realDegree; // 实际溢价度
    private float gap; // 差价率
    private float position; //持仓
    private float masterHand;// 主力手数
    private float total; // 总手数

    private float upDownPercentage; // 涨跌幅度
    private float upDownAmount; // 涨跌额
    private float currentPrice; // 现价
    private float latestPrice; // 最新
    private float buy1; // 买价
    private float sell1; // 卖价
    /**
     * The only double among the quote prices; its read and write both use the double form, so
     * changing its type means changing both calls together.
     */
    private double settleAccounts; // 结算价
    private long tradeVolume; // 成交量
    private float fictitiousness; // 虚值
    private long buyVolume1; // 买一量
    private long sellVolume1; // 卖一量


    /**
     * A trailing group written after the bid and ask volumes. expireDate is an int while the price
     * fields are doubles, and each must keep its matching Parcel call.
     */
    private String status;
    private double openPri;
    private double yesPri;
    private int expireDate;
    private double highPri;
    private double lowPri;

    public NDOTTypeBean() {
    }

    /**
     * Rebuilds an instance from a parcel produced by writeToParcel. Parcel data carries no field
     * names, so each read takes the next value by position; one read out of order or with the
     * wrong width would shift every later field. Of the BasicStockBean fields, only name, code,
     * market and type are restored, so other inherited values such as lastClosePrice keep their
     * defaults after a round trip.
     */
    public NDOTTypeBean(Parcel in) {
        this.name = in.readString();
        this.code = in.readString();
        this.market = in.readString();
        this.type = in.readInt();
        innerValue = in.readFloat();
        timeValue = in.readFloat();
        realVirtualValue = in.readFloat();
        realLeverage = in.readFloat();
        leverage = in.readFloat();
        premiumRate = in.readFloat();
        realDegree = in.readFloat();
        gap = in.readFloat();
        position = in.readFloat();
        masterHand = in.readFloat();
        total = in.readFloat();
        upDownPercentage = in.readFloat();
        upDownAmount = in.readFloat();
        currentPrice = in.readFloat();
        latestPrice = in.readFloat();
        buy1 = in.readFloat();
        sell1 = in.readFloat();
        settleAccounts = in.readDouble();
        // presentQuantity, exercisePrice and exerciseDay come here, after settleAccounts, not in
        // declaration order; writeToParcel writes them at the same position.
        presentQuantity = in.readFloat();
        exercisePrice = in.readFloat();
        exerciseDay = in.readString();
        tradeVolume = in.readLong();
        fictitiousness = in.readFloat();
        buyVolume1 = in.readLong();
        sellVolume1 = in.readLong();

        status = in.readString();
        openPri = in.readDouble();
        yesPri = in.readDouble();
        expireDate = in.readInt();
        highPri = in.readDouble();
        lowPri = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 2;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes fields in the exact order the Parcel constructor reads them. A new field has to
        // go at the same position in both methods, or a parcel built by one side is misread by the
        // other; appending at the end of both keeps them easy to match. The flags argument is not
        // consulted.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeFloat(innerValue);
        dest.writeFloat(timeValue);
        dest.writeFloat(realVirtualValue);
        dest.writeFloat(realLeverage);
        dest.writeFloat(leverage);
        dest.writeFloat(premiumRate);
        dest.writeFloat(realDegree);
        dest.writeFloat(gap);
        dest.writeFloat(position);
        dest.writeFloat(masterHand);
        dest.writeFloat(total);
        dest.writeFloat(upDownPercentage);
        dest.writeFloat(upDownAmount);
        dest.writeFloat(currentPrice);
        dest.writeFloat(latestPrice);
        dest.writeFloat(buy1);
        dest.writeFloat(sell1);
        dest.writeDouble(settleAccounts);
        // Matches the constructor's sequence: quantity, strike and exercise day follow the
        // settlement price.
        dest.writeFloat(presentQuantity);
        dest.writeFloat(exercisePrice);
        dest.writeString(exerciseDay);
        dest.writeLong(tradeVolume);
        dest.writeFloat(fictitiousness);
        dest.writeLong(buyVolume1);
        dest.writeLong(sellVolume1);
        // status is a nullable String; writeString records a null so readString returns null on
        // the other side.
        dest.writeString(status);
        dest.writeDouble(openPri);
        dest.writeDouble(yesPri);
        dest.writeInt(expireDate);
        dest.writeDouble(highPri);
        dest.writeDouble(lowPri);
    }


    /**
     * The accessors below store and return values as given, with no range checks, so negative
     * numbers or NaN pass through unchanged and are parceled as they are.
     */
    public String getExerciseDay() {
        return exerciseDay;
    }

    public void setExerciseDay(String exerciseDay) {
        this.exerciseDay = exerciseDay;
    }

    public float getExercisePrice() {
        return exercisePrice;
    }

    public void setExercisePrice(float exercisePrice) {
        this.exercisePrice = exercisePrice;
    }

    public float getPresentQuantity() {
        return presentQuantity;
    }

    public void setPresentQuantity(float presentQuantity) {
        this.presentQuantity = presentQuantity;
    }

    public float getInnerValue() {
        return innerValue;
    }

    public void setInnerValue(float innerValue) {
        this.innerValue = innerValue;
    }

    public float getTimeValue() {
        return timeValue;
    }

    public void setTimeValue(float timeValue) {
        this.timeValue = timeValue;
    }

    public float getRealVirtualValue() {
        return realVirtualValue;
    }

    public void setRealVirtualValue(float realVirtualValue) {
        this.realVirtualValue = realVirtualValue;
    }

    public float getRealLeverage() {
        return realLeverage;
    }

    public void setRealLeverage(float realLeverage) {
        this.realLeverage = realLeverage;
    }

    public float getLeverage() {
        return leverage;
    }

    public void setLeverage(float leverage) {
        this.leverage = leverage;
    }

    public float getPremiumRate() {
        return premiumRate;
    }

    public void setPremiumRate(float premiumRate) {
        this.premiumRate = premiumRate;
    }

    public float getRealDegree() {
        return realDegree;
    }

    public void setRealDegree(float realDegree) {
        this.realDegree = realDegree;
    }

    public float getGap() {
        return gap;
    }

    public void setGap(float gap) {
        this.gap = gap;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public float getMasterHand() {
        return masterHand;
    }

    public void setMasterHand(float masterHand) {
        this.masterHand = masterHand;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public float getUpDownPercentage() {
        return upDownPercentage;
    }

    public void setUpDownPercentage(float upDownPercentage) {
        this.upDownPercentage = upDownPercentage;
    }

    public float getUpDownAmount() {
        return upDownAmount;
    }

    public void setUpDownAmount(float upDownAmount) {
        this.upDownAmount = upDownAmount;
    }

    public float getCurrentPrice() {
        return currentPrice;
    }

    public void setCurrentPrice(float currentPrice) {
        this.currentPrice = currentPrice;
    }

    public float getLatestPrice() {
        return latestPrice;
    }

    public void setLatestPrice(float latestPrice) {
        this.latestPrice = latestPrice;
    }

    public float getBuy1() {
        return buy1;
    }

    public void setBuy1(float buy1) {
        this.buy1 = buy1;
    }

    public float getSell1() {
        return sell1;
    }

    public void setSell1(float sell1) {
        this.sell1 = sell1;
    }

    public double getSettleAccounts() {
        return settleAccounts;
    }

    public void setSettleAccounts(double settleAccounts) {
        this.settleAccounts = settleAccounts;
    }

    public long getTradeVolume() {
        return tradeVolume;
    }

    public void setTradeVolume(long tradeVolume) {
        this.tradeVolume = tradeVolume;
    }

    public float getFictitiousness() {
        return fictitiousness;
    }

    public void setFictitiousness(float fictitiousness) {
        this.fictitiousness = fictitiousness;
    }

    public long getBuyVolume1() {
        return buyVolume1;
    }

    public void setBuyVolume1(long buyVolume1) {
        this.buyVolume1 = buyVolume1;
    }

    public long getSellVolume1() {
        return sellVolume1;
    }

    public void setSellVolume1(long sellVolume1) {
        this.sellVolume1 = sellVolume1;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getOpenPri() {
        return openPri;
    }

    public void setOpenPri(double openPri) {
        this.openPri = openPri;
    }

    public double getYesPri() {
        return yesPri;
    }

    public void setYesPri(double yesPri) {
        this.yesPri = yesPri;
    }

    /**
     * A plain int; the class neither parses nor validates it.
     */
    public int getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(int expireDate) {
        this.expireDate = expireDate;
    }

    public double getHighPri() {
        return highPri;
    }

    public void setHighPri(double highPri) {
        this.highPri = highPri;
    }

    public double getLowPri() {
        return lowPri;
    }

    public void setLowPri(double lowPri) {
        this.lowPri = lowPri;
    }
}
