/*
 * Data bean for one row of a deposit, withdrawal or transfer record. Every value, including the
 * amount, date and time, is kept as a String, so any parsing or formatting is left to the caller.
 * The fields are reached only through plain getters and setters, with no validation, defaults or
 * derived values, so each field stays null until its setter is called. The getters and setters
 * appear in a different order from the fields but map one to one.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean;

public class TransferFlowBean {
	//入金，出金
	private String entrust_date;//	委托日期	委托日期
	private String entrust_time;//	委托时间	委托时间
	private String entrust_no;//	合同编号	合同编号
	private String entrust_state_name;//	委托状态	委托状态名称
	private String bank_name;//	银行名称	银行名称
	private String fund_account;//	资金帐号	资金帐号
	private String bank_code;//	银行代码	银行代码
	private String bank_error_info;//	银行错误信息	银行错误信息
	private String money_type;//	资金描述	币种
	private String money_type_name;//	资金代码	币种名称
	/**
	 * The amount is stored as text, so no rounding or number conversion happens here.
	 */
	private String tranamt;//	交易金额	交易金额
	/**
	 * The four fields below carry no description; they are stored and returned unchanged like the
	 * rest.
	 */
	private String trans_name;
	private String mark;
	private String position_str;
	private String source;
	//划转
	private String transfer_direction;

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getEntrust_date() {
		return entrust_date;
	}

	public void setEntrust_date(String entrust_date) {
		this.entrust_date = entrust_date;
	}

	public String getEntrust_state_name() {
		return entrust_state_name;
	}

	public void setEntrust_state_name(String entrust_state_name) {
		this.entrust_state_name = entrust_state_name;
	}

	public String getMoney_type_name() {
		return money_type_name;
	}

	public void setMoney_type_name(String money_type_name) {
		this.money_type_name = money_type_name;
	}

	public String getMoney_type() {
		return money_type;
	}

	public void setMoney_type(String money_type) {
		this.money_type = money_type;
	}

	public String getTrans_name() {
		return trans_name;
	}

	public void setTrans_name(String trans_name) {
		this.trans_name = trans_name;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	public String getBank_code() {
		return bank_code;
	}

	public void setBank_code(String bank_code) {
		this.bank_code = bank_code;
	}

	public String getPosition_str() {
		return position_str;
	}

	public void setPosition_str(String position_str) {
		this.position_str = position_str;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getEntrust_no() {
		return entrust_no;
	}

	public void setEntrust_no(String entrust_no) {
		this.entrust_no = entrust_no;
	}

	public String getTransfer_direction() {
		return transfer_direction;
	}

	public void setTransfer_direction(String transfer_direction) {
		this.transfer_direction = transfer_direction;
	}

	public String getFund_account() {
		return fund_account;
	}

	public void setFund_account(String fund_account) {
		this.fund_account = fund_account;
	}

	public String getEntrust_time() {
		return entrust_time;
	}

	public void setEntrust_time(String entrust_time) {
		this.entrust_time = entrust_time;
	}

	public String getBank_error_info() {
		return bank_error_info;
	}

	public void setBank_error_info(String bank_error_info) {
		this.bank_error_info = bank_error_info;
	}

	/**
	 * Returns the raw amount string exactly as set, or null if setTranamt was never called.
	 */
	public String getTranamt() {
		return tranamt;
	}

	public void setTranamt(String tranamt) {
		this.tranamt = tranamt;
	}

}
