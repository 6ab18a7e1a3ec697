/*
 * Plain data holder for the reply of reqCompanyLinkage in IHKSCQueryApi, with twenty-two String
 * fields. Each getter and setter reads or replaces its field unchanged. No field is checked,
 * parsed or defaulted, so every getter returns null until its value is set.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * Implements neither Parcelable nor Serializable, so unlike CompanyRegistrationBean it cannot be
 * put into an Intent extra as it stands.
 */
public class CompanyLinkageBean {
	
	/**
	 * stock_account and report_flag exist here but not in CompanyRegistrationBean, which adds
	 * hksz_business_type_name instead. The other twenty fields match by name.
	 */
	private String stock_account;
	private String stock_code;
	private String authority_type ;
	private String authority_type_name;
	private String exchange_type;
	private String business_type;
	private String business_type_name;
	/**
	 * Shares its name with the position_str request argument of reqVotingRegistrationInfo and
	 * reqCompanyRegistrationInfo, and is kept exactly as received.
	 */
	private String position_str;

	/**
	 * Year and date fields are raw Strings, so any comparison or range check needs parsing by the
	 * caller, and a null value passes through untouched.
	 */
	private String market_year;
	private String register_date;
	private String pay_begin_date;
	private String begin_date;
	private String end_date;

	private String placard_id;
	private String remark;
	private String stock_name;
	/**
	 * Carries the hkdc_ prefix, while reqCompanyBehavior in HKSCOrderApi takes a parameter named
	 * corpbehavior_code, so code that moves this value into that request must map the names by
	 * hand.
	 */
	private String hkdc_corpbehavior_code;
	private String exchange_type_name;
	private String report_flag;
	private String authority_code;
	private String pay_end_date;
	private String info_kind;

	public String getReport_flag() {
		return report_flag;
	}
	public void setReport_flag(String report_flag) {
		this.report_flag = report_flag;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getExchange_type() {
		return exchange_type;
	}
	public void setExchange_type(String exchange_type) {
		this.exchange_type = exchange_type;
	}
	public String getBegin_date() {
		return begin_date;
	}
	public void setBegin_date(String begin_date) {
		this.begin_date = begin_date;
	}
	public String getAuthority_type_name() {
		return authority_type_name;
	}
	public void setAuthority_type_name(String authority_type_name) {
		this.authority_type_name = authority_type_name;
	}
	public String getStock_code() {
		return stock_code;
	}
	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}
	public String getPosition_str() {
		return position_str;
	}
	public void setPosition_str(String position_str) {
		this.position_str = position_str;
	}
	public String getPlacard_id() {
		return placard_id;
	}
	public void setPlacard_id(String placard_id) {
		this.placard_id = placard_id;
	}
	public String getAuthority_type() {
		return authority_type;
	}
	public void setAuthority_type(String authority_type) {
		this.authority_type = authority_type;
	}
	public String getEnd_date() {
		return end_date;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public String getExchange_type_name() {
		return exchange_type_name;
	}
	public void setExchange_type_name(String exchange_type_name) {
		this.exchange_type_name = exchange_type_name;
	}
	public String getRegister_date() {
		return register_date;
	}
	public void setRegister_date(String register_date) {
		this.register_date = register_date;
	}
	public String getBusiness_type_name() {
		return business_type_name;
	}
	public void setBusiness_type_name(String business_type_name) {
		this.business_type_name = business_type_name;
	}
	public String getMarket_year() {
		return market_year;
	}
	public void setMarket_year(String market_year) {
		this.market_year = market_year;
	}
	public String getHkdc_corpbehavior_code() {
		return hkdc_corpbehavior_code;
	}
	public void setHkdc_corpbehavior_code(String hkdc_corpbehavior_code) {
		this.hkdc_corpbehavior_code = hkdc_corpbehavior_code;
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
	public String getBusiness_type() {
		return business_type;
	}
	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}
	public String getPay_begin_date() {
		return pay_begin_date;
	}
	public void setPay_begin_date(String pay_begin_date) {
		this.pay_begin_date = pay_begin_date;
	}
	public String getAuthority_code() {
		return authority_code;
	}
	public void setAuthority_code(String authority_code) {
		this.authority_code = authority_code;
	}
	public String getPay_end_date() {
		return pay_end_date;
	}
	public void setPay_end_date(String pay_end_date) {
		this.pay_end_date = pay_end_date;
	}
	public String getInfo_kind() {
		return info_kind;
	}
	public void setInfo_kind(String info_kind) {
		this.info_kind = info_kind;
	}
	
}
