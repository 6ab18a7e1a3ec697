/*
 * Holds one record of twenty string fields with stock, amount, price and balance values, each
 * tagged with a JsonKey equal to its field name, and carries it across Android Parcels.
 * writeToParcel lets BaseBean write first and then writes the twenty strings in declaration order.
 * The protected constructor, reached through CREATOR, consumes the base part and reads the strings
 * back in that same order, so the two methods form one fixed layout.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

public class NumberWinningBean extends BaseBean {

	/**
	 * Every field starts as an empty string, so a bean built with the no-arg constructor returns
	 * an empty string rather than null from each getter until a setter runs.
	 */
	@JsonKey("init_date")
	private String init_date = "";
	@JsonKey("stock_name")
	private String stock_name = "";
	@JsonKey("stock_code")
	private String stock_code = "";
	@JsonKey("stock_account")
	private String stock_account = "";
	@JsonKey("ipo_lucky_amount")
	private String ipo_lucky_amount = "";
	@JsonKey("issue_price")
	private String issue_price = "";
	@JsonKey("ipo_accancel_amount")
	private String ipo_accancel_amount = "";
	@JsonKey("lucky_balance")
	private String lucky_balance = "";
	@JsonKey("exchange_type")
	private String exchange_type = "";
	@JsonKey("serial_no")
	private String serial_no = "";
	@JsonKey("business_amount")
	private String business_amount = "";
	@JsonKey("business_price")
	private String business_price = "";
	@JsonKey("occur_amount")
	private String occur_amount = "";
	@JsonKey("post_balance")
	private String post_balance = "";
	@JsonKey("business_no")
	private String business_no = "";
	@JsonKey("business_balance")
	private String business_balance = "";
	@JsonKey("exchange_type_name")
	private String exchange_type_name = "";
	@JsonKey("remark")
	private String remark = "";
	@JsonKey("ipo_short_balance")
	private String ipo_short_balance = "";
	@JsonKey("ipo_info_status")
	private String ipo_info_status = "";

    /**
     * Leaves all twenty fields at their empty-string defaults.
     */
    public NumberWinningBean() {
    }

    /**
     * Reads the twenty fields from init_date to ipo_info_status in exactly the order
     * writeToParcel writes them. Dropping or adding a field on only one side shifts every later
     * read.
     */
    protected NumberWinningBean(Parcel in) {
        // BaseBean's share of the Parcel is consumed first, mirroring super.writeToParcel at the
        // start of writeToParcel.
        super(in);
        // readString returns null where null was written, so a field set to null before parceling
        // comes back null, not as the empty-string default.
        this.init_date = in.readString();
        this.stock_name = in.readString();
        this.stock_code = in.readString();
        this.stock_account = in.readString();
        this.ipo_lucky_amount = in.readString();
        this.issue_price = in.readString();
        this.ipo_accancel_amount = in.readString();
        this.lucky_balance = in.readString();
        this.exchange_type = in.readString();
        this.serial_no = in.readString();
        this.business_amount = in.readString();
        this.business_price = in.readString();
        this.occur_amount = in.readString();
        this.post_balance = in.readString();
        this.business_no = in.readString();
        this.business_balance = in.readString();
        this.exchange_type_name = in.readString();
        this.remark = in.readString();
        this.ipo_short_balance = in.readString();
        this.ipo_info_status = in.readString();
    }
	/**
	 * Accessors are plain reads and writes with no trimming or validation; a setter given null
	 * replaces the empty-string default with null.
	 */
	public String getIpo_short_balance() {
		return ipo_short_balance;
	}

	public void setIpo_short_balance(String ipo_short_balance) {
		this.ipo_short_balance = ipo_short_balance;
	}

	public String getIpo_info_status() {
		return ipo_info_status;
	}

	public void setIpo_info_status(String ipo_info_status) {
		this.ipo_info_status = ipo_info_status;
	}

	public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getBusiness_no() {
        return business_no;
    }

    public void setBusiness_no(String business_no) {
        this.business_no = business_no;
    }

    public String getInit_date() {
        return init_date;
    }

    public void setInit_date(String init_date) {
        this.init_date = init_date;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getIpo_lucky_amount() {
        return ipo_lucky_amount;
    }

    public void setIpo_lucky_amount(String ipo_lucky_amount) {
        this.ipo_lucky_amount = ipo_lucky_amount;
    }

    public String getIssue_price() {
        return issue_price;
    }

    public void setIssue_price(String issue_price) {
        this.issue_price = issue_price;
    }

    public String getIpo_accancel_amount() {
        return ipo_accancel_amount;
    }

    public void setIpo_accancel_amount(String ipo_accancel_amount) {
        this.ipo_accancel_amount = ipo_accancel_amount;
    }

    public String getLucky_balance() {
        return lucky_balance;
    }

    public void setLucky_balance(String lucky_balance) {
        this.lucky_balance = lucky_balance;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getOccur_amount() {
        return occur_amount;
    }

    public void setOccur_amount(String occur_amount) {
        this.occur_amount = occur_amount;
    }

    public String getPost_balance() {
        return post_balance;
    }

    public void setPost_balance(String post_balance) {
        this.post_balance = post_balance;
    }

    /**
     * Returns 0 because this class writes only strings and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written before this class's own, matching super(in) at the start of the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        // The order here is field declaration order, not the order the accessors appear in above,
        // which begin with ipo_short_balance; a new field must go at the same position here and in
        // the constructor.
        dest.writeString(this.init_date);
        dest.writeString(this.stock_name);
        dest.writeString(this.stock_code);
        dest.writeString(this.stock_account);
        dest.writeString(this.ipo_lucky_amount);
        dest.writeString(this.issue_price);
        dest.writeString(this.ipo_accancel_amount);
        dest.writeString(this.lucky_balance);
        dest.writeString(this.exchange_type);
        dest.writeString(this.serial_no);
        dest.writeString(this.business_amount);
        dest.writeString(this.business_price);
        dest.writeString(this.occur_amount);
        dest.writeString(this.post_balance);
        dest.writeString(this.business_no);
        dest.writeString(this.business_balance);
        dest.writeString(this.exchange_type_name);
        dest.writeString(this.remark);
        // ipo_short_balance and ipo_info_status come last in the stream, so both sides must keep
        // them after remark.
        dest.writeString(this.ipo_short_balance);
        dest.writeString(this.ipo_info_status);
    }

    /**
     * CREATOR is the static field Android looks up by name to rebuild the bean; createFromParcel
     * delegates to the protected constructor and newArray sizes typed arrays for Parcel array
     * reads.
     */
    public static final Parcelable.Creator<NumberWinningBean> CREATOR = new Parcelable.Creator<NumberWinningBean>() {
        @Override
        public NumberWinningBean createFromParcel(Parcel source) {
            return new NumberWinningBean(source);
        }

        @Override
        public NumberWinningBean[] newArray(int size) {
            return new NumberWinningBean[size];
        }
    };
}
