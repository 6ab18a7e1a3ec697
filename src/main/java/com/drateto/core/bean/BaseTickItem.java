/*
 * Carries one trade push: the public code plus four private string fields, each with a getter and
 * setter. The setters store the text as given and do no parsing or checking. TickItem and
 * TickDetailItem extend it, and AbstractTickPush groups them by code.
 */
package com.drateto.core.bean;

import com.drateto.core.util.SseSerializable;

/**
 * 一笔成交推送：代码、成交价、时间(HHmmssSS，补足8位)、单笔量与内外盘标志("B"/"S")。
 */
public class BaseTickItem implements SseSerializable {
    /** 推送主题去掉 "_ti"/"_t" 后的代码，例如 "600000.sh" */
    public String code;
    /**
     * Price as received, kept as text.
     */
    private String transactionPrice;
    private String transactionTime;
    /**
     * Volume of this one trade, kept as text.
     */
    private String singleVolume;
    private String transactionStatus;

    public String getTransactionPrice() {
        return transactionPrice;
    }

    public void setTransactionPrice(String transactionPrice) {
        this.transactionPrice = transactionPrice;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getSingleVolume() {
        return singleVolume;
    }

    public void setSingleVolume(String singleVolume) {
        this.singleVolume = singleVolume;
    }

    public String getTransactionStatus() {
        return transactionStatus;
    }

    public void setTransactionStatus(String transactionStatus) {
        this.transactionStatus = transactionStatus;
    }
}
