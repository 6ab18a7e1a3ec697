/*
 * Describes one fund account for one-key collection by bank_name, fund_account and fundseq, all
 * text mapped by @JsonKey to keys equal to their names. The Parcel methods copy the three fields
 * in that order, and CREATOR rebuilds the bean from them.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 一键归集的资金账户
 */
public class OneKeyBean extends BaseBean {
    @JsonKey("bank_name")
    private String bank_name;
    @JsonKey("fund_account")
    private String fund_account;
    /**
     * fundseq is stored as given, with no format or numeric check in this class.
     */
    @JsonKey("fundseq")
    private String fundseq;

    public OneKeyBean() {
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getFundseq() {
        return fundseq;
    }

    public void setFundseq(String fundseq) {
        this.fundseq = fundseq;
    }

    /**
     * Base part first, then bank_name, fund_account and fundseq; the constructor below reads them
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(bank_name);
        dest.writeString(fund_account);
        dest.writeString(fundseq);
    }

    protected OneKeyBean(Parcel in) {
        super(in);
        bank_name = in.readString();
        fund_account = in.readString();
        fundseq = in.readString();
    }

    public static final Creator<OneKeyBean> CREATOR = new Creator<OneKeyBean>() {
        @Override
        public OneKeyBean createFromParcel(Parcel source) {
            return new OneKeyBean(source);
        }

        @Override
        public OneKeyBean[] newArray(int size) {
            return new OneKeyBean[size];
        }
    };
}
