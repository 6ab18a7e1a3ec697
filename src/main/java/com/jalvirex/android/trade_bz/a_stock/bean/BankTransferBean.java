/*
 * Bank account record used by bank-securities transfers. It holds nine string fields, each tagged
 * with a JsonKey of the same name. It is parcelable, so lists of it can travel in Bundles and
 * Intents. writeToParcel writes the parent's data and then the nine strings, and the Parcel
 * constructor reads them back in the same order; CREATOR exposes that constructor to Android. The
 * getters and setters only store and return values.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 银证转账的银行账户
 */
public class BankTransferBean extends BaseBean {
    /**
     * Each JsonKey value matches its field name, and renaming a field does not change the key
     * used.
     */
    @JsonKey("bank_account")
    private String bank_account;
    @JsonKey("bank_code")
    private String bank_code;
    @JsonKey("bank_name")
    private String bank_name;
    @JsonKey("bank_password_flag")
    private String bank_password_flag;
    @JsonKey("fund_password_flag")
    private String fund_password_flag;
    @JsonKey("fundeffect")
    private String fundeffect;
    @JsonKey("money_type")
    private String money_type;
    @JsonKey("serial_no")
    private String serial_no;
    @JsonKey("transfer_direction")
    private String transfer_direction;

    /**
     * Creates an empty record; every field stays null until a setter fills it.
     */
    public BankTransferBean() {
    }

    /**
     * Plain accessors with no checks, so any field can be null.
     */
    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_password_flag() {
        return bank_password_flag;
    }

    public void setBank_password_flag(String bank_password_flag) {
        this.bank_password_flag = bank_password_flag;
    }

    public String getFund_password_flag() {
        return fund_password_flag;
    }

    public void setFund_password_flag(String fund_password_flag) {
        this.fund_password_flag = fund_password_flag;
    }

    public String getFundeffect() {
        return fundeffect;
    }

    public void setFundeffect(String fundeffect) {
        this.fundeffect = fundeffect;
    }

    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getTransfer_direction() {
        return transfer_direction;
    }

    public void setTransfer_direction(String transfer_direction) {
        this.transfer_direction = transfer_direction;
    }

    /**
     * The parent writes its data first, then the nine strings in declaration order. The Parcel
     * constructor must read them back in exactly this order, or every later field would get the
     * wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(bank_account);
        dest.writeString(bank_code);
        dest.writeString(bank_name);
        dest.writeString(bank_password_flag);
        dest.writeString(fund_password_flag);
        dest.writeString(fundeffect);
        dest.writeString(money_type);
        dest.writeString(serial_no);
        dest.writeString(transfer_direction);
    }

    /**
     * Mirrors writeToParcel: the parent reads first, then the nine strings in the same order.
     * Adding a field means adding it at the same place in both methods.
     */
    protected BankTransferBean(Parcel in) {
        super(in);
        bank_account = in.readString();
        bank_code = in.readString();
        bank_name = in.readString();
        bank_password_flag = in.readString();
        fund_password_flag = in.readString();
        fundeffect = in.readString();
        money_type = in.readString();
        serial_no = in.readString();
        transfer_direction = in.readString();
    }

    /**
     * The static CREATOR is how Android rebuilds these beans from a Parcel, such as when a list of
     * them is read from a Bundle.
     */
    public static final Creator<BankTransferBean> CREATOR = new Creator<BankTransferBean>() {
        @Override
        public BankTransferBean createFromParcel(Parcel source) {
            return new BankTransferBean(source);
        }

        @Override
        public BankTransferBean[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcel machinery to fill.
            return new BankTransferBean[size];
        }
    };
}
