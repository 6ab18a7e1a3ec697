/*
 * Holds one row of a trade-calendar query result as independent String fields, each read and
 * written only through its own getter and setter. No method validates, parses or cross-checks a
 * value, so dates such as bizdate and flags such as commitflag stay in whatever text form the
 * caller stored.
 */
package com.jalvirex.android.hksc.data.bean;

public class TradeCalendarQueryBean {
	
    
 /*   bizdate  String  业务日期
    commitflag  String  是否交易时间
    businessflag  String  业务标志
*/
	 private String exchange_type_name;
    /**
     * Every field starts as null and stays null until its setter runs, and each getter returns the
     * stored reference as is. Callers must therefore handle null for any field that was never set.
     */
    private String begin_time;
    private String money_type_name;
    private String bizdate;
    private String position_str;
    private String businessflag;
    private String commitflag;
    
    
    
	public String getExchange_type_name() {
		return exchange_type_name;
	}
	public void setExchange_type_name(String exchange_type_name) {
		this.exchange_type_name = exchange_type_name;
	}
	

	public String getBegin_time() {
		return begin_time;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public String getMoney_type_name() {
		return money_type_name;
	}
	public void setMoney_type_name(String money_type_name) {
		this.money_type_name = money_type_name;
	}
	public String getBizdate() {
		return bizdate;
	}
	public void setBizdate(String bizdate) {
		this.bizdate = bizdate;
	}
	public String getPosition_str() {
		return position_str;
	}
	public void setPosition_str(String position_str) {
		this.position_str = position_str;
	}
	public String getBusinessflag() {
		return businessflag;
	}
	public void setBusinessflag(String businessflag) {
		this.businessflag = businessflag;
	}
	public String getCommitflag() {
		return commitflag;
	}
	public void setCommitflag(String commitflag) {
		this.commitflag = commitflag;
	}
	

}
