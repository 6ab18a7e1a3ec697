/*
 * One result row of a CDR/innovation-layer agreement signing, or a group heading when isTitle is
 * set, passed between components as a Parcelable. writeToParcel and the Parcel constructor move
 * eight values in one fixed order, the boolean travelling as a single byte. All fields start null
 * or false and change only through the setters.
 */
package com.jalvirex.android.trade_cdr.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 签署CDR/创新层协议的单条结果。字段名与接口返回的键相同；isTitle/title_text 只在结果页分组标题上使用。
 */
public class CdrAndInnovateResult implements Parcelable {

    /**
     * The per-row outcome is kept as the returned strings; nothing in this class interprets them.
     */
    private String error_no;
    private String error_info;
    private String stock_account;
    private String exchange_type;
    private String exchange_type_name;
    private String right_type;
    /**
     * Marks a heading row whose text is in title_text; data rows leave it false.
     */
    private boolean isTitle;
    private String title_text;

    public CdrAndInnovateResult() {
    }

    public String getError_no() {
        return error_no;
    }

    public void setError_no(String error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getRight_type() {
        return right_type;
    }

    public void setRight_type(String right_type) {
        this.right_type = right_type;
    }

    public boolean isTitle() {
        return isTitle;
    }

    public void setTitle(boolean title) {
        isTitle = title;
    }

    public String getTitle_text() {
        return title_text;
    }

    public void setTitle_text(String title_text) {
        this.title_text = title_text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(error_no);
        dest.writeString(error_info);
        dest.writeString(stock_account);
        dest.writeString(exchange_type);
        dest.writeString(exchange_type_name);
        dest.writeString(right_type);
        // The flag goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(isTitle ? (byte) 1 : (byte) 0);
        dest.writeString(title_text);
    }

    /**
     * Reads in exactly the order writeToParcel writes; inserting a value in only one of the two
     * methods shifts every later read, so the byte and the strings after it would come back
     * misplaced.
     */
    protected CdrAndInnovateResult(Parcel in) {
        error_no = in.readString();
        error_info = in.readString();
        stock_account = in.readString();
        exchange_type = in.readString();
        exchange_type_name = in.readString();
        right_type = in.readString();
        isTitle = in.readByte() != 0;
        title_text = in.readString();
    }

    /**
     * Parcelable needs this public static CREATOR; newArray lets the platform build a typed array
     * when reading several results.
     */
    public static final Creator<CdrAndInnovateResult> CREATOR = new Creator<CdrAndInnovateResult>() {
        @Override
        public CdrAndInnovateResult createFromParcel(Parcel source) {
            return new CdrAndInnovateResult(source);
        }

        @Override
        public CdrAndInnovateResult[] newArray(int size) {
            return new CdrAndInnovateResult[size];
        }
    };
}
