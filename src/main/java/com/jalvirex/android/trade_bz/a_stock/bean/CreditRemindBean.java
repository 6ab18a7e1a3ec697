/*
 * Carries one credit reminder record as string fields mapped to JSON keys through JsonKey, with a
 * getter and setter for each. No value is parsed or validated, so dates, balances and debit
 * figures stay in whatever text form the source sends, and any comparison or arithmetic on them
 * falls to the reader.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.annotation.SuppressLint;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * Android lint flags a Parcelable class that declares no CREATOR field. This class declares none,
 * so the check is silenced here.
 */
@SuppressLint("ParcelCreator")
public class CreditRemindBean extends BaseBean {

    @JsonKey("date_time")
    private String date_time;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;
    @JsonKey("compact_id")
    private String compact_id;
    @JsonKey("open_date")
    private String open_date;
    @JsonKey("ret_end_date")
    private String ret_end_date;
    @JsonKey("real_compact_balance")
    private String real_compact_balance;
    @JsonKey("total_debit")
    private String total_debit;
    @JsonKey("reminding_information")
    private String reminding_information;

    /**
     * This total has its own key beside real_compact_balance. The bean does not derive one from
     * the other, so both must come from the source.
     */
    @JsonKey("total_real_compact_balance")
    private String total_real_compact_balance;

    public String getTotal_real_compact_balance() {
        return total_real_compact_balance;
    }

    public void setTotal_real_compact_balance(String total_real_compact_balance) {
        this.total_real_compact_balance = total_real_compact_balance;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getRet_end_date() {
        return ret_end_date;
    }

    public void setRet_end_date(String ret_end_date) {
        this.ret_end_date = ret_end_date;
    }

    /**
     * The reminder text is stored as sent; nothing here builds it from the other fields.
     */
    public String getReminding_information() {
        return reminding_information;
    }

    public void setReminding_information(String reminding_information) {
        this.reminding_information = reminding_information;
    }

    public String getReal_compact_balance() {
        return real_compact_balance;
    }

    public void setReal_compact_balance(String real_compact_balance) {
        this.real_compact_balance = real_compact_balance;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getTotal_debit() {
        return total_debit;
    }

    public void setTotal_debit(String total_debit) {
        this.total_debit = total_debit;
    }


    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }


    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    /**
     * compact_id is kept as a string, so ids with leading zeros or letters survive unchanged.
     */
    public String getCompact_id() {
        return compact_id;
    }

    public void setCompact_id(String compact_id) {
        this.compact_id = compact_id;
    }

}
