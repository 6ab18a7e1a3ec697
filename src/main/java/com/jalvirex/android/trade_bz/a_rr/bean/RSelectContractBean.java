/*
 * Carries one record of sixteen String fields, each tagged with a @JsonKey string that equals the
 * field's own name, with plain getters and setters. Balances, interest, dates and statuses are
 * kept as text, and nothing in this class parses, checks or combines them. writeToParcel writes
 * the base class data and then the sixteen fields in one fixed sequence. The protected Parcel
 * constructor reads them back in exactly that sequence. CREATOR lets the platform rebuild single
 * instances and arrays from a Parcel.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 融资融券合约
 */
public class RSelectContractBean extends BaseBean {
    @JsonKey("business_balance")
    private String business_balance;
    @JsonKey("compact_id")
    private String compact_id;
    @JsonKey("compact_postpone_status")
    private String compact_postpone_status;
    @JsonKey("compact_status")
    private String compact_status;
    @JsonKey("compact_type")
    private String compact_type;
    @JsonKey("real_compact_balance")
    private String real_compact_balance;
    @JsonKey("real_compact_fare")
    private String real_compact_fare;
    @JsonKey("real_compact_interest")
    private String real_compact_interest;
    @JsonKey("repaid_balance")
    private String repaid_balance;
    @JsonKey("repaid_interest")
    private String repaid_interest;
    @JsonKey("ret_end_date")
    private String ret_end_date;
    @JsonKey("stock_code")
    private String stock_code;
    @JsonKey("stock_name")
    private String stock_name;
    @JsonKey("total_debit")
    private String total_debit;
    /**
     * business_amount and open_date are the last two fields here and the last two parcel slots; a
     * new field added after them must be appended at the end of both writeToParcel and the Parcel
     * constructor.
     */
    @JsonKey("business_amount")
    private String business_amount;
    @JsonKey("open_date")
    private String open_date;

    /**
     * All sixteen fields start null; no defaults such as "0" are filled in.
     */
    public RSelectContractBean() {
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getCompact_id() {
        return compact_id;
    }

    public void setCompact_id(String compact_id) {
        this.compact_id = compact_id;
    }

    public String getCompact_postpone_status() {
        return compact_postpone_status;
    }

    public void setCompact_postpone_status(String compact_postpone_status) {
        this.compact_postpone_status = compact_postpone_status;
    }

    public String getCompact_status() {
        return compact_status;
    }

    public void setCompact_status(String compact_status) {
        this.compact_status = compact_status;
    }

    public String getCompact_type() {
        return compact_type;
    }

    public void setCompact_type(String compact_type) {
        this.compact_type = compact_type;
    }

    public String getReal_compact_balance() {
        return real_compact_balance;
    }

    public void setReal_compact_balance(String real_compact_balance) {
        this.real_compact_balance = real_compact_balance;
    }

    public String getReal_compact_fare() {
        return real_compact_fare;
    }

    public void setReal_compact_fare(String real_compact_fare) {
        this.real_compact_fare = real_compact_fare;
    }

    public String getReal_compact_interest() {
        return real_compact_interest;
    }

    public void setReal_compact_interest(String real_compact_interest) {
        this.real_compact_interest = real_compact_interest;
    }

    public String getRepaid_balance() {
        return repaid_balance;
    }

    public void setRepaid_balance(String repaid_balance) {
        this.repaid_balance = repaid_balance;
    }

    public String getRepaid_interest() {
        return repaid_interest;
    }

    public void setRepaid_interest(String repaid_interest) {
        this.repaid_interest = repaid_interest;
    }

    public String getRet_end_date() {
        return ret_end_date;
    }

    public void setRet_end_date(String ret_end_date) {
        this.ret_end_date = ret_end_date;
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

    public String getTotal_debit() {
        return total_debit;
    }

    public void setTotal_debit(String total_debit) {
        this.total_debit = total_debit;
    }

    public String getbusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getopen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    /**
     * super.writeToParcel runs first so the base class data sits ahead of this class's strings,
     * which is the order the Parcel constructor expects when it calls super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Parcel.writeString accepts null, so a field that was never set is carried across as null
        // and comes back as null rather than as an empty string.
        dest.writeString(business_balance);
        dest.writeString(compact_id);
        dest.writeString(compact_postpone_status);
        dest.writeString(compact_status);
        dest.writeString(compact_type);
        dest.writeString(real_compact_balance);
        dest.writeString(real_compact_fare);
        dest.writeString(real_compact_interest);
        dest.writeString(repaid_balance);
        dest.writeString(repaid_interest);
        dest.writeString(ret_end_date);
        dest.writeString(stock_code);
        dest.writeString(stock_name);
        dest.writeString(total_debit);
        // business_amount and open_date are written last, after total_debit; their read order in
        // the constructor must match this one exactly.
        dest.writeString(business_amount);
        dest.writeString(open_date);
    }

    /**
     * A Parcel has no field names, only a read position, so each readString takes the next string
     * in line; this constructor is correct only while it mirrors writeToParcel slot for slot.
     */
    protected RSelectContractBean(Parcel in) {
        super(in);
        // Example: if writeToParcel put compact_id before business_balance and this line stayed
        // first, business_balance would receive the contract id text and compact_id the balance
        // text, with no error raised.
        business_balance = in.readString();
        compact_id = in.readString();
        compact_postpone_status = in.readString();
        compact_status = in.readString();
        compact_type = in.readString();
        real_compact_balance = in.readString();
        real_compact_fare = in.readString();
        real_compact_interest = in.readString();
        repaid_balance = in.readString();
        repaid_interest = in.readString();
        ret_end_date = in.readString();
        stock_code = in.readString();
        stock_name = in.readString();
        total_debit = in.readString();
        business_amount = in.readString();
        // open_date is the sixteenth and final string read, matching the final write; nothing is
        // read after it.
        open_date = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a Parcelable, so
     * renaming or removing it breaks unparcelling of this class.
     */
    public static final Creator<RSelectContractBean> CREATOR = new Creator<RSelectContractBean>() {
        @Override
        public RSelectContractBean createFromParcel(Parcel source) {
            return new RSelectContractBean(source);
        }

        @Override
        public RSelectContractBean[] newArray(int size) {
            // The returned array has the requested length and every slot is null; the platform
            // fills it afterwards through createFromParcel.
            return new RSelectContractBean[size];
        }
    };
}
