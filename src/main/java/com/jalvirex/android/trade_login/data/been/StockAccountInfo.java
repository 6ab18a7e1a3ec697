/*
 * Represents one shareholder account from the account list requests. It carries the market code,
 * holder kind, main-account flag, account number, seat number and a local selection flag.
 * getPickerViewText builds a picker label from the market code and the account number. The
 * Parcelable members copy all eight fields in a fixed order. compareTo orders accounts so that
 * those with a larger numeric main_flag come first.
 */
package com.jalvirex.android.trade_login.data.been;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.bigkoo.pickerview.model.IPickerViewData;
import com.jalvirex.android.trade_base.tool.TradeTool;

/**
 * 股东账号Bean
 *
 */
public class StockAccountInfo implements Parcelable, IPickerViewData, Comparable {
    /**
     * 交易市场
     */
    private String exchange_type;

    /**
     * 交易市场描述
     */
    private String exchange_type_name;

    /**
     * 股东类型
     */
    private String holder_kind;


    private String holder_kind_name;

    /**
     * 是否是主账号市场
     */
    private String main_flag;

    /**
     * 股东账户
     */
    private String stock_account;


    private boolean selectionState;//记录是不是被选中

    private String seat_no;//席位号

    public String getSeat_no() {
        return seat_no;
    }

    public void setSeat_no(String seat_no) {
        this.seat_no = seat_no;
    }

    public boolean isSelectionState() {
        return selectionState;
    }

    public void setSelectionState(boolean selectionState) {
        this.selectionState = selectionState;
    }

    public String getHolder_kind_name() {
        return holder_kind_name;
    }

    public void setHolder_kind_name(String holder_kind_name) {
        this.holder_kind_name = holder_kind_name;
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

    public String getHolder_kind() {
        return holder_kind;
    }

    public void setHolder_kind(String holder_kind) {
        this.holder_kind = holder_kind;
    }

    public String getMain_flag() {
        return main_flag;
    }

    public void setMain_flag(String main_flag) {
        this.main_flag = main_flag;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public StockAccountInfo() {
    }

    @Override
    public String getPickerViewText() {
        // Starts empty so that an unmatched or null exchange_type still produces a label, just
        // with a blank market part. For example, exchange_type "2" with account "A123" gives "沪A
        // A123", while "7" gives "  A123".
        String type = "";
        if (exchange_type != null) {
            switch (exchange_type) {
                case "0":
                    type = "深A";
                    break;
                case "1":
                    type = "深B";
                    break;
                case "2":
                    type = "沪A";
                    break;
                case "3":
                    type = "沪B";
                    break;
                case "9":
                    type = "特A";
                    break;
                case "A":
                    type = "特B";
                    break;
            }
        }
        // Two spaces separate the market and the account. If stock_account is null, String.format
        // prints the text null in its place.
        return String.format("%s  %s", type, stock_account);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.exchange_type);
        dest.writeString(this.exchange_type_name);
        dest.writeString(this.holder_kind);
        dest.writeString(this.holder_kind_name);
        dest.writeString(this.main_flag);
        dest.writeString(this.stock_account);
        // selectionState is written as a single byte, 1 or 0. The constructor treats any non-zero
        // byte as true.
        dest.writeByte(this.selectionState ? (byte) 1 : (byte) 0);
        dest.writeString(this.seat_no);
    }

    /**
     * Reads in the same order as writeToParcel. The selection byte sits between stock_account and
     * seat_no, so moving it on only one side would misalign seat_no and the boolean.
     */
    protected StockAccountInfo(Parcel in) {
        this.exchange_type = in.readString();
        this.exchange_type_name = in.readString();
        this.holder_kind = in.readString();
        this.holder_kind_name = in.readString();
        this.main_flag = in.readString();
        this.stock_account = in.readString();
        this.selectionState = in.readByte() != 0;
        this.seat_no = in.readString();
    }

    public static final Parcelable.Creator<StockAccountInfo> CREATOR = new Parcelable.Creator<StockAccountInfo>() {
        @Override
        public StockAccountInfo createFromParcel(Parcel source) {
            return new StockAccountInfo(source);
        }

        @Override
        public StockAccountInfo[] newArray(int size) {
            return new StockAccountInfo[size];
        }
    };

    /**
     * The cast is unchecked, so comparing against anything that is not a StockAccountInfo throws
     * ClassCastException. Both main flags go through TradeTool.getParseInt, and the larger value
     * sorts first. For example, this account's "1" against the other's "0" returns -1, so an
     * ascending sort puts it ahead. Equal flags return 0, so a stable sort such as
     * Collections.sort keeps those accounts in their original order.
     */
    @Override
    public int compareTo(@NonNull Object o) {
        StockAccountInfo bean2 = (StockAccountInfo) o;
        int mainFlag2 = TradeTool.getParseInt(bean2.getMain_flag());
        int mainFlag1 = TradeTool.getParseInt(this.getMain_flag());
        if (mainFlag1 > mainFlag2) {
            return -1;
        } else
            return mainFlag1 == mainFlag2 ? 0 : 1;
    }
}
