/*
 * Holds one exchange-rate record as private String fields with plain getters and setters and no
 * other logic. Each rate, the date and the ratio stay as text, null until set, so callers parse
 * them and must handle null or empty values. No field is computed from another, so updating one
 * rate leaves the rest unchanged.
 */
package com.jalvirex.android.hksc.data.bean;

/**
 * 汇率查询字段,所有字段包含全部类型参数
 */
public class ExchangeRateQueryBean {
	/**
     * 货币代码
     */
	private String money_type;
    /**
     * 货币名称
     */
	private String money_type_name;

    /**
     * 交易板块代码
     */
	private String exchange_type;

    /**
     * 港币对美元中间价
     */
	private String buyrate;

    /**
     * 港币对人民币基准汇率
     */
	private String daysaleriserate;

    /**
     * 美元对人民币日中间价
     */
	private String midrate;

    /**
     * 国际外汇市场买入价
     */
	private String spot_buy_price;

    /**
     * 当日港币对人民币银行买入价
     */
	private String salerate;

    /**
     * 当日美元对人民币银行买入价
     */
	private String settrate;

    /**
     * 港币对人民币基准汇率
     */
	private String daybuyriserate;

    /**
     * 国际外汇市场卖出价
     */
	private String spot_sale_price;

    /**
     * 交易日期
     */
	private String sys_date;

    /**
     * 汇率标志
     */
	private String exchange_rate_flag;

    /**
     * 交易板块名称
     */
	private String exchange_type_name;

    /**
     * 人民币兑换倍数
     */
	private String exchange_ratio;
	
	 /**
	  * Accessors follow a different order from the field declarations; each pair still reads and
	  * writes only its own field.
	  */
	 public String getSettrate() {
			return settrate;
		}
		public void setSettrate(String settrate) {
			this.settrate = settrate;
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
    public String getExchange_type() {
		return exchange_type;
	}
	public void setExchange_type(String exchange_type) {
		this.exchange_type = exchange_type;
	}
	public String getBuyrate() {
		return buyrate;
	}
	public void setBuyrate(String buyrate) {
		this.buyrate = buyrate;
	}
	/**
	 * daysaleriserate and daybuyriserate carry the same 港币对人民币基准汇率 label but are separate fields,
	 * so one can be set while the other stays null.
	 */
	public String getDaysaleriserate() {
		return daysaleriserate;
	}
	public void setDaysaleriserate(String daysaleriserate) {
		this.daysaleriserate = daysaleriserate;
	}
	public String getMidrate() {
		return midrate;
	}
	public void setMidrate(String midrate) {
		this.midrate = midrate;
	}
	public String getSpot_buy_price() {
		return spot_buy_price;
	}
	public void setSpot_buy_price(String spot_buy_price) {
		this.spot_buy_price = spot_buy_price;
	}
	public String getSalerate() {
		return salerate;
	}
	public void setSalerate(String salerate) {
		this.salerate = salerate;
	}
	/**
	 * Flag text as stored; no accessor here reads it to choose between the rate fields.
	 */
	public String getExchange_rate_flag() {
		return exchange_rate_flag;
	}
	public void setExchange_rate_flag(String exchange_rate_flag) {
		this.exchange_rate_flag = exchange_rate_flag;
	}
	public String getExchange_type_name() {
		return exchange_type_name;
	}
	public void setExchange_type_name(String exchange_type_name) {
		this.exchange_type_name = exchange_type_name;
	}
	public String getDaybuyriserate() {
		return daybuyriserate;
	}
	public void setDaybuyriserate(String daybuyriserate) {
		this.daybuyriserate = daybuyriserate;
	}
	public String getSpot_sale_price() {
		return spot_sale_price;
	}
	public void setSpot_sale_price(String spot_sale_price) {
		this.spot_sale_price = spot_sale_price;
	}
	/**
	 * Stored exactly as given; no date format is parsed or checked.
	 */
	public String getSys_date() {
		return sys_date;
	}
	public void setSys_date(String sys_date) {
		this.sys_date = sys_date;
	}
	/**
	 * The ratio is text and is not applied to any rate here; any scaling a caller does with it
	 * happens outside this class after parsing.
	 */
	public String getExchange_ratio() {
		return exchange_ratio;
	}
	public void setExchange_ratio(String exchange_ratio) {
		this.exchange_ratio = exchange_ratio;
	}

}
