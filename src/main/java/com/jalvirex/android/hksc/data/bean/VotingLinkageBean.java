/*
 * Holds one voting-related query record as String fields, each with a getter and setter and no
 * behavior beyond storing and returning values. Paired code and display-name fields appear, such
 * as exchange_type with exchange_type_name and business_type with business_type_name. The class
 * never derives one field of a pair from the other, so each must be set separately. Unlike the two
 * Parcelable beans in the same package, it implements neither Parcelable nor Serializable, so it
 * cannot be put into a Bundle or Intent extra as a single value.
 */
package com.jalvirex.android.hksc.data.bean;

public class VotingLinkageBean {
/*
    exchange_type    String    交易市场
    stock_code    String    证券代码  
    begin_date    String    起始日期    
    end_date      String    结束日期
    placard_id    String    公告编号
    report_flag   String    申报现在是否可用   
    notice_type   String    公告类型
    position_str  String    定位串 */
    
   /* business_type    String    业务类型
    exchange_type    String    交易市场
    stock_code    String    证券代码
    register_date    String    股权登记日
    market_year    String    市场年度 
    stock_account    String    股东代码
    begin_date    String    起始日期
    authority_type    String    授权类型
    end_date    String    结束日期
    placard_id    String    公告编号
    authority_code    String    授权编码
    motion_id    String    命令编号
    remark    String    备注*/
	
    private String report_flag;
    /**
     * Every field defaults to null, and getters return that null rather than an empty string.
     * Display code should guard before calling string methods on any value.
     */
    private String remark;
    private String notice_type;
    private String exchange_type;   
   
    /**
     * begin_date and end_date, like pay_begin_date and pay_end_date, are plain text with no
     * ordering check. A record whose end comes before its begin is stored as given.
     */
    private String begin_date;
  
    
    /**
     * authority_type_name is separate from authority_type and is never filled from it. Setting
     * only the code leaves this name null.
     */
    private String authority_type_name;
    private String stock_code;
    private String position_str;
    
    private String placard_id;
    
    private String authority_type;
    private String end_date;
    
    private String exchange_type_name;
    private String motion_id;
    /**
     * register_date and market_year are independent strings. Nothing ties the year to the date's
     * year, so the caller must set both.
     */
    private String register_date;
    private String business_type_name;
    private String market_year;
    
    private String stock_account;
    private String stock_name;
    private String business_type;
    private String pay_begin_date;
    /**
     * authority_code is stored and returned exactly as given, with no trimming or format check.
     */
    private String authority_code;
    private String pay_end_date;
    private String info_kind;
    
    
    

	/**
	 * Accessors keep the underscore spelling, as in getReport_flag and setReport_flag. Each setter
	 * overwrites only its own field with the argument, null included.
	 */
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
	public String getNotice_type() {
		return notice_type;
	}
	public void setNotice_type(String notice_type) {
		this.notice_type = notice_type;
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
	public String getMotion_id() {
		return motion_id;
	}
	public void setMotion_id(String motion_id) {
		this.motion_id = motion_id;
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
