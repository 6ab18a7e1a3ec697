/*
 * Holds the reqCorporateActionTrust reply as twenty-four String fields, each exposed through a
 * getter and setter that read or replace it unchanged. No value is validated or converted, so an
 * unset field reads as null. Figures and times must be parsed by whoever uses them.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * Implements neither Parcelable nor Serializable, so unlike CompanyRegistrationBean it cannot be
 * put into an Intent extra as it stands.
 */
public class CorporateActionTrustQueryBean {

	private String deal_status;
	private String settle_id;
	private String hkdc_authority_type;
	private String remark;
	/**
	 * Shares its name with the report_type argument of reqCompanyBehavior in HKSCOrderApi.
	 * corpbehavior_code below likewise shares its name with that method's corpbehavior_code
	 * argument.
	 */
	private String report_type;
	private String seat_no;
	private String authority_times;
	private String report_type_name;
	private String result_code;
	/**
	 * balance, entrust_amount and price are Strings, so a reply like "1000" must be parsed before
	 * any arithmetic. Double.parseDouble or new BigDecimal throws on null or non-numeric text.
	 */
	private String balance;
	private String entrust_amount;
	private String exchange_type_name;
	private String price;
	private String accept_id;
	private String code_ass;
	/**
	 * Lacks the hkdc_ prefix that CompanyLinkageBean and CompanyRegistrationBean use for their
	 * corpbehavior code, so copying between these beans needs the names mapped by hand.
	 */
	private String corpbehavior_code;
	private String business_type_name;
	private String result_info;
	private String accept_time;
	private String report_id;
	private String stock_account;
	private String business_type;
	private String stock_name;
	private String stock_code;

	public String getSettle_id() {
		return settle_id;
	}

	public void setSettle_id(String settle_id) {
		this.settle_id = settle_id;
	}

	public String getDeal_status() {
		return deal_status;
	}

	public void setDeal_status(String deal_status) {
		this.deal_status = deal_status;
	}

	public String getHkdc_authority_type() {
		return hkdc_authority_type;
	}

	public void setHkdc_authority_type(String hkdc_authority_type) {
		this.hkdc_authority_type = hkdc_authority_type;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getReport_type() {
		return report_type;
	}
	public void setReport_type(String report_type) {
		this.report_type = report_type;
	}
	public String getSeat_no() {
		return seat_no;
	}
	public void setSeat_no(String seat_no) {
		this.seat_no = seat_no;
	}
	public String getAuthority_times() {
		return authority_times;
	}
	public void setAuthority_times(String authority_times) {
		this.authority_times = authority_times;
	}
	public String getReport_type_name() {
		return report_type_name;
	}
	public void setReport_type_name(String report_type_name) {
		this.report_type_name = report_type_name;
	}
	public String getStock_code() {
		return stock_code;
	}
	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}
	public String getResult_code() {
		return result_code;
	}
	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}
	public String getBalance() {
		return balance;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public String getEntrust_amount() {
		return entrust_amount;
	}
	public void setEntrust_amount(String entrust_amount) {
		this.entrust_amount = entrust_amount;
	}
	public String getExchange_type_name() {
		return exchange_type_name;
	}
	public void setExchange_type_name(String exchange_type_name) {
		this.exchange_type_name = exchange_type_name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public String getAccept_id() {
		return accept_id;
	}
	public void setAccept_id(String accept_id) {
		this.accept_id = accept_id;
	}
	public String getCode_ass() {
		return code_ass;
	}
	public void setCode_ass(String code_ass) {
		this.code_ass = code_ass;
	}
	public String getCorpbehavior_code() {
		return corpbehavior_code;
	}
	public void setCorpbehavior_code(String corpbehavior_code) {
		this.corpbehavior_code = corpbehavior_code;
	}
	public String getBusiness_type_name() {
		return business_type_name;
	}
	public void setBusiness_type_name(String business_type_name) {
		this.business_type_name = business_type_name;
	}
	public String getResult_info() {
		return result_info;
	}
	public void setResult_info(String result_info) {
		this.result_info = result_info;
	}
	public String getAccept_time() {
		return accept_time;
	}
	public void setAccept_time(String accept_time) {
		this.accept_time = accept_time;
	}
	public String getReport_id() {
		return report_id;
	}
	public void setReport_id(String report_id) {
		this.report_id = report_id;
	}
	public String getStock_account() {
		return stock_account;
	}
	public void setStock_account(String stock_account) {
		this.stock_account = stock_account;
	}
	public String getBusiness_type() {
		return business_type;
	}
	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}
	public String getStock_name() {
		return stock_name;
	}
	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}

}
