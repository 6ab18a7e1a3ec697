/*
 * Carries one point of a time-share chart: current price, change values, average price, amount,
 * volume, lead line and rise values with their flags, a display time, precision, previous
 * settlement price and position. BaseDataSet reads getPrice, getAveragePrice and getVolume when a
 * TimeShareDataSet is asked for a TIME_SHARE style. Fourteen fields go through Parcelable in one
 * fixed order: writeToParcel writes them, and the protected Parcel constructor that CREATOR calls
 * reads them back.
 */
package com.jalvirex.android.view.chart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Z区域，分时图主区域点信息对象。
 * 对应：{@link TimeShareDataSet}
 */
public class TimeShareChartEntry extends BaseChartEntry {

    /* 当前点左区域对应的数据*/
    private double price;
    /* 右区域对应的数据*/
    private double change;
    /**
     * No conversion is done between change and changePer; each is stored exactly as set.
     */
    private double changePer;
    /* 均线价格*/
    private double averagePrice;
    /* 成交额*/
    private double amount;
    /* 成交量*/
    private double volume;
    /**
     * 当前点成交量的涨跌描述
     * 1：递增
     * -1：递减
     */
    private int volumeFlag;
    /**
     * 分时图上面的领先线
     */
    private double leadLine;
    /**
     * Has no flag of its own; riseFlag is set separately and is not derived here from riseTend or
     * leadLine.
     */
    private double riseTend;
    /**
     * 分时图上面的领先线高低
     * 0平或者-1
     * 1：高于均线
     * -1：小于等于均线
     */
    private int riseFlag;
    /**
     * 底部显示的当前点时间
     */
    private String showTime;
    /**
     * 当前点精度
     */
    private double prec;
    /**
     * 当前点昨日的结算价格
     * 只针对商品期货市场有效
     */
    private double preSettPri;

    /**
     * 持仓量
     */
    private double position;

    /**
     * Fields start at 0.0, the two flags at 0 and showTime at null. So TIME_SHARE_PRICE on a fresh
     * entry yields 0.0, not the -1 BaseDataSet uses for a missing entry.
     */
    public TimeShareChartEntry() {
        super();
    }

    /**
     * 当前值
     *
     * @return price
     */
    public double getPrice() {
        return price;
    }

    /**
     * BaseDataSet returns this value for TIME_SHARE_PRICE.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * 涨跌值
     *
     * @return change
     */
    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    /**
     * 涨跌幅
     *
     * @return changePer
     */
    public double getChangePer() {
        return changePer;
    }

    public void setChangePer(double changePer) {
        this.changePer = changePer;
    }

    /**
     * 均线价格
     *
     * @return average price
     */
    public double getAveragePrice() {
        return averagePrice;
    }

    /**
     * BaseDataSet returns this value for TIME_SHARE_AVERAGE.
     */
    public void setAveragePrice(double averagePrice) {
        this.averagePrice = averagePrice;
    }

    /**
     * 成交额
     *
     * @return
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * 成交量
     *
     * @return
     */

    public double getVolume() {
        return volume;
    }

    /**
     * BaseDataSet returns this value for TIME_SHARE_VOLUME; amount has no style of its own there.
     */
    public void setVolume(double volume) {
        this.volume = volume;
    }

    /**
     * 当前点成交量的涨跌描述
     * 1：递增
     * -1：递减
     *
     * @return volume flag
     */
    public int getVolumeFlag() {
        return volumeFlag;
    }

    public void setVolumeFlag(int volumeFlag) {
        this.volumeFlag = volumeFlag;
    }

    /**
     * 领先线对应的下面的数据
     *
     * @return
     */
    public double getLeadLine() {
        return leadLine;
    }

    public void setLeadLine(double leadLine) {
        this.leadLine = leadLine;
    }

    public double getRiseTend() {
        return riseTend;
    }

    public void setRiseTend(double riseTend) {
        this.riseTend = riseTend;
    }

    /**
     * 领先线对应的下面的数据高低
     * 0平或者-1
     * 1高
     * -1低
     *
     * @return
     */
    public int getRiseFlag() {
        return riseFlag;
    }

    /**
     * Any int is stored; nothing here checks that it is 1, 0 or -1.
     */
    public void setRiseFlag(int riseFlag) {
        this.riseFlag = riseFlag;
    }

    /**
     * 当前点对应的时间
     *
     * @return
     */

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    /**
     * 当前点对应精度
     *
     * @return
     */
    public double getPrec() {
        return prec;
    }

    public void setPrec(double prec) {
        this.prec = prec;
    }

    /**
     * 当前点-昨日的结算价
     * 只针对商品期货市场有效
     *
     * @return
     */
    public double getPreSettPri() {
        return preSettPri;
    }

    public void setPreSettPri(double preSettPri) {
        this.preSettPri = preSettPri;
    }

    /**
     * 持仓量
     *
     * @return
     */
    public double getPosition() {
        return position;
    }

    public void setPosition(double position) {
        this.position = position;
    }

    // Parcelable的实现类中必须要有一个名为CREATOR的常量
    public static final Parcelable.Creator<TimeShareChartEntry> CREATOR = new Parcelable.Creator<TimeShareChartEntry>() {

        @Override
        public TimeShareChartEntry createFromParcel(Parcel source) {
            // Uses the protected constructor, which a subclass can also call with its own Parcel.
            return new TimeShareChartEntry(source);
        }

        @Override
        public TimeShareChartEntry[] newArray(int size) {
            return new TimeShareChartEntry[size];
        }
    };

    /*Parcelable  Start*/

    protected TimeShareChartEntry(Parcel in) {
        // 读取数据，按照写入的顺序读取
        price = in.readDouble();
        // Reads mirror writeToParcel one to one. volumeFlag and riseFlag are the only ints and
        // showTime the only string, so a type or order change at any step misreads every field
        // after it.
        change = in.readDouble();
        changePer = in.readDouble();
        averagePrice = in.readDouble();
        amount = in.readDouble();
        volume = in.readDouble();
        volumeFlag = in.readInt();
        leadLine = in.readDouble();
        riseTend = in.readDouble();
        riseFlag = in.readInt();
        // readString returns null when null was written, so an unset time round-trips as null.
        showTime = in.readString();
        prec = in.readDouble();
        preSettPri = in.readDouble();
        position = in.readDouble();
    }


    /**
     * Writes the fourteen fields in exactly the order the Parcel constructor reads them; the flags
     * argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 序列化操作
        dest.writeDouble(price);
        dest.writeDouble(change);
        dest.writeDouble(changePer);
        dest.writeDouble(averagePrice);
        dest.writeDouble(amount);
        dest.writeDouble(volume);
        dest.writeInt(volumeFlag);
        dest.writeDouble(leadLine);
        dest.writeDouble(riseTend);
        dest.writeInt(riseFlag);
        dest.writeString(showTime);
        dest.writeDouble(prec);
        dest.writeDouble(preSettPri);
        dest.writeDouble(position);
    }

    @Override
    public int describeContents() {
        // 对象不包含文件描述符，返回0
        return 0;
    }

    /*Parcelable  End*/
}
