/*
 * Carries one candle of a line or candle chart: open, close, high and low prices, amount and
 * volume, change figures, precision, a display time, and five price and five volume moving-average
 * values. BaseDataSet reads the ten moving-average getters when a LineChartDataSet is asked for a
 * STOCK_MA style; the other values are reached only through their getters. Parcelable support
 * writes all twenty-one fields in a fixed order in writeToParcel and reads them back in the same
 * order in the private Parcel constructor that CREATOR calls.
 */
package com.jalvirex.android.view.chart.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * F区域，K线主区域点信息对象。
 * 对应：{@link LineChartDataSet}
 */
public class LineChartEntry extends BaseChartEntry {

    /**
     * Nothing checks that low <= open, close <= high, so the four prices are stored as given.
     */
    private double openPrice;
    private double closePrice;
    private double highPrice;
    private double lowPrice;
    /* 成交额(数量*价格）*/
    private double amount;
    /* 成交量*/
    private double volume;
    /**
     * 当前点成交量的涨跌描述
     * 1: 递增
     * -1:递减
     */
    private int volumeFlag;
    /* 涨跌额*/
    private double change;
    /* 涨跌幅*/
    private double changePre;
    /* 小数点精度*/
    private double prec;
    /**
     * The only non-primitive field, so it can be null; writeString and readString carry a null
     * through a parcel.
     */
    private String showTime;
    /* F区域点上面ma第一个点数据*/
    private double maFirst;
    /* F区域点上面ma第二个点数据*/
    private double maSecond;
    /* F区域点上面ma第三个点数据*/
    private double maThird;
    /* F区域点上面ma第四个点数据*/
    private double maFourth;
    /* F区域点上面ma第五个点数据*/
    private double maFifth;
    /* F区域点上面ma第一个点成交量数据*/
    private double maVolumeFirst;
    /* F区域点上面ma第二个点成交量数据*/
    private double maVolumeSecond;
    /* F区域点上面ma第三个点成交量数据*/
    private double maVolumeThird;
    /* F区域点上面ma第四个点成交量数据*/
    private double maVolumeFourth;
    /* F区域点上面ma第五个点成交量数据*/
    private double maVolumeFifth;


    /**
     * Leaves every number at 0.0, volumeFlag at 0 and showTime null. So getDrawDataByRenderStyle
     * returns 0.0, not -1, for an entry whose moving-average values were never set.
     */
    public LineChartEntry() {
        super();
    }


    public double getOpenPrice() {
        return openPrice;
    }

    public void setOpenPrice(double openPrice) {
        this.openPrice = openPrice;
    }

    /**
     * 收盘价
     *
     * @return
     */

    public double getClosePrice() {
        return closePrice;
    }

    public void setClosePrice(double closePrice) {
        this.closePrice = closePrice;
    }

    /**
     * 最高价
     *
     * @return
     */
    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    /**
     * 最低价
     *
     * @return
     */
    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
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
     * 当前点成交量
     *
     * @return
     */
    public double getVolume() {
        return volume;
    }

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

    /**
     * Any int is accepted; values other than 1 and -1, such as the default 0, are stored
     * unchanged.
     */
    public void setVolumeFlag(int volumeFlag) {
        this.volumeFlag = volumeFlag;
    }

    /**
     * 涨跌额
     *
     * @return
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
     * @return
     */
    public double getChangePre() {
        return changePre;
    }

    public void setChangePre(double changePre) {
        this.changePre = changePre;
    }

    /**
     * 小数点精度
     *
     * @return
     */
    public double getPrec() {
        return prec;
    }

    /**
     * Stored as a double like the prices; nothing in this class rounds the other values by it.
     */
    public void setPrec(double prec) {
        this.prec = prec;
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
     * F区域点上面ma第一个点数据
     *
     * @return
     */
    public double getMaFirst() {
        // BaseDataSet returns this for STOCK_MA_FIR; the next four price getters map in turn to
        // STOCK_MA_SEC, STOCK_MA_THE, STOCK_MA_FOR and STOCK_MA_FIF.
        return maFirst;
    }

    public void setMaFirst(double maFirst) {
        this.maFirst = maFirst;
    }

    /**
     * F区域点上面ma第二个点数据
     *
     * @return
     */
    public double getMaSecond() {
        return maSecond;
    }

    public void setMaSecond(double maSecond) {
        this.maSecond = maSecond;
    }

    /**
     * F区域点上面ma第三个点数据
     *
     * @return
     */
    public double getMaThird() {
        return maThird;
    }

    public void setMaThird(double maThird) {
        this.maThird = maThird;
    }

    /**
     * F区域点上面ma第四个点数据
     *
     * @return
     */
    public double getMaFourth() {
        return maFourth;
    }

    public void setMaFourth(double maFourth) {
        this.maFourth = maFourth;
    }

    /**
     * F区域点上面ma第五个点数据
     *
     * @return
     */
    public double getMaFifth() {
        return maFifth;
    }

    public void setMaFifth(double maFifth) {
        this.maFifth = maFifth;
    }

    /**
     * F区域点上面ma第一个点成交量数据
     *
     * @return
     */
    public double getMaVolumeFirst() {
        // BaseDataSet returns this for STOCK_MA_FIR_VOLUME; the next four follow the same SEC,
        // THE, FOR, FIF order for the volume styles.
        return maVolumeFirst;
    }

    public void setMaVolumeFirst(double maVolumeFirst) {
        this.maVolumeFirst = maVolumeFirst;
    }

    /**
     * F区域点上面ma第二个点成交量数据
     *
     * @return
     */
    public double getMaVolumeSecond() {
        return maVolumeSecond;
    }

    public void setMaVolumeSecond(double maVolumeSecond) {
        this.maVolumeSecond = maVolumeSecond;
    }

    /**
     * F区域点上面ma第三个点成交量数据
     *
     * @return
     */
    public double getMaVolumeThird() {
        return maVolumeThird;
    }

    public void setMaVolumeThird(double maVolumeThird) {
        this.maVolumeThird = maVolumeThird;
    }

    /**
     * F区域点上面ma第四个点成交量数据
     *
     * @return
     */

    public double getMaVolumeFourth() {
        return maVolumeFourth;
    }

    public void setMaVolumeFourth(double maVolumeFourth) {
        this.maVolumeFourth = maVolumeFourth;
    }

    /**
     * F区域点上面ma第五个点成交量数据
     *
     * @return
     */
    public double getMaVolumeFifth() {
        return maVolumeFifth;
    }

    public void setMaVolumeFifth(double maVolumeFifth) {
        this.maVolumeFifth = maVolumeFifth;
    }

    /* Parcelable */

    private LineChartEntry(Parcel in) {
        // 读取数据，按照写入的顺序读取
        openPrice = in.readDouble();
        // Each read must match writeToParcel in order and type. volumeFlag is the only int and
        // showTime the only string, so reading either with another type, or moving any line,
        // shifts every later field.
        closePrice = in.readDouble();
        highPrice = in.readDouble();
        lowPrice = in.readDouble();
        amount = in.readDouble();
        volume = in.readDouble();
        volumeFlag = in.readInt();
        change = in.readDouble();
        changePre = in.readDouble();
        prec = in.readDouble();
        // readString gives back null when null was written, so an unset time survives the round
        // trip.
        showTime = in.readString();
        maFirst = in.readDouble();
        maSecond = in.readDouble();
        maThird = in.readDouble();
        maFourth = in.readDouble();
        maFifth = in.readDouble();
        maVolumeFirst = in.readDouble();
        maVolumeSecond = in.readDouble();
        maVolumeThird = in.readDouble();
        maVolumeFourth = in.readDouble();
        maVolumeFifth = in.readDouble();
    }

    /**
     * Writes all twenty-one fields. A field added to the class must be added here and in the
     * Parcel constructor at the same position, or it is lost or shifts the reads after it. The
     * flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // 序列化操作
        dest.writeDouble(openPrice);
        dest.writeDouble(closePrice);
        dest.writeDouble(highPrice);
        dest.writeDouble(lowPrice);
        dest.writeDouble(amount);
        dest.writeDouble(volume);
        dest.writeInt(volumeFlag);
        dest.writeDouble(change);
        dest.writeDouble(changePre);
        dest.writeDouble(prec);
        dest.writeString(showTime);
        dest.writeDouble(maFirst);
        dest.writeDouble(maSecond);
        dest.writeDouble(maThird);
        dest.writeDouble(maFourth);
        dest.writeDouble(maFifth);
        dest.writeDouble(maVolumeFirst);
        dest.writeDouble(maVolumeSecond);
        dest.writeDouble(maVolumeThird);
        dest.writeDouble(maVolumeFourth);
        dest.writeDouble(maVolumeFifth);
    }

    @Override
    public int describeContents() {
        // 对象不包含文件描述符，返回0
        return 0;
    }

    // 从Parcel中还原对象
    public static final Parcelable.Creator<LineChartEntry> CREATOR = new Parcelable.Creator<LineChartEntry>() {

        @Override
        public LineChartEntry createFromParcel(Parcel source) {
            // Delegates to the private constructor, which code outside this class can reach only
            // through this creator.
            return new LineChartEntry(source);
        }

        @Override
        public LineChartEntry[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new LineChartEntry[size];
        }

    };

}
