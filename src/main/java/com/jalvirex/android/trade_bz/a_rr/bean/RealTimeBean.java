/*
 * Holds one record of 26 text values, each tagged with a JsonKey annotation whose value is the
 * same as the field name, and exposes them only through plain getter and setter pairs. Nothing
 * here parses, checks or converts a value. Every field starts as null and stays null until its
 * setter runs or code outside this class fills it. The annotation strings and field names are kept
 * identical, so renaming one without the other leaves them out of step.
 */
package com.jalvirex.android.trade_bz.a_rr.bean;

import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * Extends BaseBean, so any shared behaviour comes from there; this class adds only the fields and
 * accessors below.
 */
public class RealTimeBean extends BaseBean {

	/**
	 * Each JsonKey value below is a literal string, and changing it changes which key the
	 * annotation names, not the Java field.
	 */
	@JsonKey("remark")
	private String remark;
	@JsonKey("open_date")
	private String open_date;
	/**
	 * Some code fields have a matching name field beside them, such as money_type with
	 * money_type_name and exchange_type with exchange_type_name. Each pair is stored separately,
	 * so setting one never updates the other.
	 */
	@JsonKey("money_type")
	private String money_type;
	@JsonKey("compact_type")
	private String compact_type;
	@JsonKey("exchange_type")
	private String exchange_type;
	@JsonKey("stock_code")
	private String stock_code;
	/**
	 * Amounts, prices, fees and interest are all kept as String, so no rounding or number format
	 * is applied here. A caller doing arithmetic must parse them and handle null or non-numeric
	 * text itself.
	 */
	@JsonKey("repaid_interest")
	private String repaid_interest;
	@JsonKey("post_amount")
	private String post_amount;
	@JsonKey("business_flag")
	private String business_flag;
	/**
	 * The occur, post and repaid values are separate fields with no link between them; none is
	 * computed from the others.
	 */
	@JsonKey("occur_fare")
	private String occur_fare;
	@JsonKey("fund_account")
	private String fund_account;
	@JsonKey("stock_account")
	private String stock_account;
	@JsonKey("stock_name")
	private String stock_name;
	@JsonKey("money_type_name")
	private String money_type_name;
	@JsonKey("business_amount")
	private String business_amount;
	@JsonKey("post_fare")
	private String post_fare;
	@JsonKey("compact_id")
	private String compact_id;
	@JsonKey("repaid_balance")
	private String repaid_balance;
	@JsonKey("exchange_type_name")
	private String exchange_type_name;
	@JsonKey("entrust_no")
	private String entrust_no;
	@JsonKey("post_balance")
	private String post_balance;
	@JsonKey("occur_interest")
	private String occur_interest;
	@JsonKey("occur_balance")
	private String occur_balance;
	@JsonKey("post_interest")
	private String post_interest;
	@JsonKey("business_price")
	private String business_price;
	@JsonKey("occur_amount")
	private String occur_amount;

	public String getRemark() {
		return remark;
	}

	/**
	 * Each setter stores its argument as given, including null or an empty string, and replaces
	 * any earlier value.
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * open_date is raw text with no date parsing, so its format is whatever was stored.
	 */
	public String getOpen_date() {
		return open_date;
	}

	public void setOpen_date(String open_date) {
		this.open_date = open_date;
	}

	public String getMoney_type() {
		return money_type;
	}

	public void setMoney_type(String money_type) {
		this.money_type = money_type;
	}

	public String getCompact_type() {
		return compact_type;
	}

	public void setCompact_type(String compact_type) {
		this.compact_type = compact_type;
	}

	public String getExchange_type() {
		return exchange_type;
	}

	public void setExchange_type(String exchange_type) {
		this.exchange_type = exchange_type;
	}

	public String getStock_code() {
		return stock_code;
	}

	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}

	public String getRepaid_interest() {
		return repaid_interest;
	}

	public void setRepaid_interest(String repaid_interest) {
		this.repaid_interest = repaid_interest;
	}

	public String getPost_amount() {
		return post_amount;
	}

	public void setPost_amount(String post_amount) {
		this.post_amount = post_amount;
	}

	public String getBusiness_flag() {
		return business_flag;
	}

	public void setBusiness_flag(String business_flag) {
		this.business_flag = business_flag;
	}

	public String getOccur_fare() {
		return occur_fare;
	}

	public void setOccur_fare(String occur_fare) {
		this.occur_fare = occur_fare;
	}

	public String getFund_account() {
		return fund_account;
	}

	public void setFund_account(String fund_account) {
		this.fund_account = fund_account;
	}

	public String getStock_account() {
		return stock_account;
	}

	public void setStock_account(String stock_account) {
		this.stock_account = stock_account;
	}

	public String getStock_name() {
		return stock_name;
	}

	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}

	public String getMoney_type_name() {
		return money_type_name;
	}

	public void setMoney_type_name(String money_type_name) {
		this.money_type_name = money_type_name;
	}

	public String getBusiness_amount() {
		return business_amount;
	}

	public void setBusiness_amount(String business_amount) {
		this.business_amount = business_amount;
	}

	public String getPost_fare() {
		return post_fare;
	}

	public void setPost_fare(String post_fare) {
		this.post_fare = post_fare;
	}

	public String getCompact_id() {
		return compact_id;
	}

	public void setCompact_id(String compact_id) {
		this.compact_id = compact_id;
	}

	public String getRepaid_balance() {
		return repaid_balance;
	}

	public void setRepaid_balance(String repaid_balance) {
		this.repaid_balance = repaid_balance;
	}

	public String getExchange_type_name() {
		return exchange_type_name;
	}

	public void setExchange_type_name(String exchange_type_name) {
		this.exchange_type_name = exchange_type_name;
	}

	public String getEntrust_no() {
		return entrust_no;
	}

	public void setEntrust_no(String entrust_no) {
		this.entrust_no = entrust_no;
	}

	public String getPost_balance() {
		return post_balance;
	}

	public void setPost_balance(String post_balance) {
		this.post_balance = post_balance;
	}

	public String getOccur_interest() {
		return occur_interest;
	}

	public void setOccur_interest(String occur_interest) {
		this.occur_interest = occur_interest;
	}

	public String getOccur_balance() {
		return occur_balance;
	}

	public void setOccur_balance(String occur_balance) {
		this.occur_balance = occur_balance;
	}

	public String getPost_interest() {
		return post_interest;
	}

	public void setPost_interest(String post_interest) {
		this.post_interest = post_interest;
	}

	public String getBusiness_price() {
		return business_price;
	}

	public void setBusiness_price(String business_price) {
		this.business_price = business_price;
	}

	/**
	 * Returns null if nothing has set occur_amount.
	 */
	public String getOccur_amount() {
		return occur_amount;
	}

	/**
	 * Adding a field means adding its annotated declaration plus a matching getter and setter in
	 * the same style as this pair.
	 */
	public void setOccur_amount(String occur_amount) {
		this.occur_amount = occur_amount;
	}
}
