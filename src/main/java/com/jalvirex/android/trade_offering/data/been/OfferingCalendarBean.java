/*
 * Carries one subscription calendar entry as string fields plus a checked flag and a buy count,
 * and implements Parcelable so instances can pass through Android Parcels. writeToParcel and the
 * Parcel constructor handle the same twelve values in the same order. Any field added, removed or
 * reordered must change in both places, or every value read after it shifts.
 */
package com.jalvirex.android.trade_offering.data.been;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配股日历实体
 */

public class OfferingCalendarBean implements Parcelable {

    /**
     * code : 0
     * applymax_online : 1000
     * applyunitonline : 100
     * dilutedperatio : 7.84
     * issue_price : 4.57
     * issuevol : 75364.08 万股
     * market : ACL
     * shares_online : 7536408
     * stock_name : 新和成
     * subscribe_code : 787417
     * subscribe_date : 2017-08-10
     *
     * 自定义属性
     */


    private String applymax_online;
    /**
     * Server values are all Strings. issuevol in the sample holds text after the number, so it
     * cannot be parsed as a plain decimal.
     */
    private String applyunitonline;
    private String dilutedperatio;
    private String issue_price;
    private String issuevol;
    private String market;
    private String shares_online;
    private String stock_name;
    private String subscribe_code;
    private String subscribe_date;

    /**
     * Client-side selection state, false for every new instance and carried across parceling as a
     * byte.
     */
    private boolean isChecked = false;

    /**
     * Starts as "0", unlike entrustAmount in the bean-package class, which starts empty. Callers
     * can therefore read an unset count as zero.
     */
    private String buyNum = "0";

    /**
     * Written out because declaring the Parcel constructor removes Java's implicit no-arg
     * constructor.
     */
    public OfferingCalendarBean() {
    }

    public String getApplymax_online() {
        return applymax_online;
    }

    public void setApplymax_online(String applymax_online) {
        this.applymax_online = applymax_online;
    }

    public String getApplyunitonline() {
        return applyunitonline;
    }

    public void setApplyunitonline(String applyunitonline) {
        this.applyunitonline = applyunitonline;
    }

    public String getDilutedperatio() {
        return dilutedperatio;
    }

    public void setDilutedperatio(String dilutedperatio) {
        this.dilutedperatio = dilutedperatio;
    }

    public String getIssue_price() {
        return issue_price;
    }

    public void setIssue_price(String issue_price) {
        this.issue_price = issue_price;
    }

    public String getIssuevol() {
        return issuevol;
    }

    public void setIssuevol(String issuevol) {
        this.issuevol = issuevol;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getShares_online() {
        return shares_online;
    }

    public void setShares_online(String shares_online) {
        this.shares_online = shares_online;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getSubscribe_code() {
        return subscribe_code;
    }

    public void setSubscribe_code(String subscribe_code) {
        this.subscribe_code = subscribe_code;
    }

    public String getSubscribe_date() {
        return subscribe_date;
    }

    public void setSubscribe_date(String subscribe_date) {
        this.subscribe_date = subscribe_date;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and a byte are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.applymax_online);
        dest.writeString(this.applyunitonline);
        dest.writeString(this.dilutedperatio);
        dest.writeString(this.issue_price);
        dest.writeString(this.issuevol);
        dest.writeString(this.market);
        dest.writeString(this.shares_online);
        dest.writeString(this.stock_name);
        dest.writeString(this.subscribe_code);
        dest.writeString(this.subscribe_date);
        // A boolean is stored as byte 1 or 0, and the constructor turns any nonzero byte back into
        // true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(this.buyNum);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. The isChecked byte sits between
     * subscribe_date and buyNum in both methods.
     */
    protected OfferingCalendarBean(Parcel in) {
        this.applymax_online = in.readString();
        this.applyunitonline = in.readString();
        this.dilutedperatio = in.readString();
        this.issue_price = in.readString();
        this.issuevol = in.readString();
        this.market = in.readString();
        this.shares_online = in.readString();
        this.stock_name = in.readString();
        this.subscribe_code = in.readString();
        this.subscribe_date = in.readString();
        this.isChecked = in.readByte() != 0;
        this.buyNum = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances. createFromParcel hands the Parcel
     * to the protected constructor, and newArray gives a null-filled array of the requested size.
     */
    public static final Creator<OfferingCalendarBean> CREATOR = new Creator<OfferingCalendarBean>() {
        @Override
        public OfferingCalendarBean createFromParcel(Parcel source) {
            return new OfferingCalendarBean(source);
        }

        @Override
        public OfferingCalendarBean[] newArray(int size) {
            return new OfferingCalendarBean[size];
        }
    };
}
