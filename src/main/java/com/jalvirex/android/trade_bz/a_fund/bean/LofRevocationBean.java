/*
 * Holds one cancellable LOF order row as seven strings bound to the JSON keys in their
 * annotations, and is Parcelable through BaseBean. Parent data comes first, and the field order in
 * writeToParcel and in the Parcel constructor is the same; it must stay that way or values shift
 * between fields.
 */
package com.jalvirex.android.trade_bz.a_fund.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * LOF可撤委托
 */
public class LofRevocationBean extends BaseBean {
    @JsonKey("entrust_amount")
    private String entrust_amount;
    /**
     * entrust_no is kept as text, so its exact form, including any leading zeros, is preserved.
     */
    @JsonKey("entrust_no")
    private String entrust_no;
    @JsonKey("entrust_price")
    private String entrust_price;
    @JsonKey("entrust_type_name")
    private String entrust_type_name;
    @JsonKey("init_date")
    private String init_date;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;

    /**
     * All fields start null until setters or the JSON binding fill them.
     */
    public LofRevocationBean() {
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public void setEntrust_price(String entrust_price) {
        this.entrust_price = entrust_price;
    }

    public String getEntrust_type_name() {
        return entrust_type_name;
    }

    public void setEntrust_type_name(String entrust_type_name) {
        this.entrust_type_name = entrust_type_name;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes parent data, then entrust_amount through stock_name. The constructor reads the
        // same seven in the same order: for example, the fourth value written, entrust_type_name,
        // is the fourth read.
        super.writeToParcel(dest, flags);
        dest.writeString(entrust_amount);
        dest.writeString(entrust_no);
        dest.writeString(entrust_price);
        dest.writeString(entrust_type_name);
        dest.writeString(init_date);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
    }

    protected LofRevocationBean(Parcel in) {
        super(in);
        entrust_amount = in.readString();
        entrust_no = in.readString();
        entrust_price = in.readString();
        entrust_type_name = in.readString();
        init_date = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
    }

    /**
     * CREATOR lets Android rebuild these beans, or arrays of them, from a Parcel; newArray only
     * allocates null slots.
     */
    public static final Creator<LofRevocationBean> CREATOR = new Creator<LofRevocationBean>() {
        @Override
        public LofRevocationBean createFromParcel(Parcel source) {
            return new LofRevocationBean(source);
        }

        @Override
        public LofRevocationBean[] newArray(int size) {
            return new LofRevocationBean[size];
        }
    };
}
