/*
 * Carries one underlying-security query record as sixteen String fields with a plain getter and
 * setter each, and the class does no conversion, defaulting or validation. Price, amount and step
 * values such as up_price, low_amount and price_step are kept as text. Any comparison or
 * arithmetic on them needs the caller to parse them, and a null or non-numeric string passes
 * through untouched.
 */
package com.jalvirex.android.hksc.data.bean;

public class UnderlyingSecurityQueryBean {
	
        /**
         * Defaults to null like every other field here. Nothing links it to up_price, so the bean
         * accepts any pair of values, including one set and the other null.
         */
        private String down_price;
        /*String 拍卖终止价格*/
        
	    private String exchange_type; /*String 市场类型*/
	    
	    private String lgtrdstatusName;/*证券在相关市场的交易状态*/
	    
	    private String stock_code ;/*String 证券代码*/
	    
	    /**
	     * low_amount and high_amount are stored separately, with no check that one does not exceed
	     * the other. A caller comparing them must parse both, because as Strings "200" sorts after
	     * "1000".
	     */
	    private String low_amount; /*String 最小交易数量*/

	    private String stkcode_status;/*String 标的证券状态*/
	    
	    private String  position_str;/*定位串*/
	    
	    private String up_price;/*String 拍卖开始价格*/
	    
	    private String exchange_type_name;
	    
	    private String buy_unit;
	    
	    private String update_date;
	    private String high_amount;
	    
	    private String stock_type;
	    
	    private String stock_name;
	    private String price_step;
	    /**
	     * lgtrdstatusName and zstrdstatusName use camelCase while most fields use underscores.
	     * Anything that fills these fields by name must match each spelling exactly, mixed case
	     * and underscores included.
	     */
	    private String zstrdstatusName;
	    
	    
	    
	    
		public String getDown_price() {
			return down_price;
		}
		public void setDown_price(String down_price) {
			this.down_price = down_price;
		}
		public String getExchange_type() {
			return exchange_type;
		}
		public void setExchange_type(String exchange_type) {
			this.exchange_type = exchange_type;
		}
		public String getLgtrdstatusName() {
			return lgtrdstatusName;
		}
		public void setLgtrdstatusName(String lgtrdstatusName) {
			this.lgtrdstatusName = lgtrdstatusName;
		}
		public String getStock_code() {
			return stock_code;
		}
		public void setStock_code(String stock_code) {
			this.stock_code = stock_code;
		}
		public String getLow_amount() {
			return low_amount;
		}
		public void setLow_amount(String low_amount) {
			this.low_amount = low_amount;
		}
		public String getStkcode_status() {
			return stkcode_status;
		}
		public void setStkcode_status(String stkcode_status) {
			this.stkcode_status = stkcode_status;
		}
		public String getPosition_str() {
			return position_str;
		}
		public void setPosition_str(String position_str) {
			this.position_str = position_str;
		}
		public String getUp_price() {
			return up_price;
		}
		public void setUp_price(String up_price) {
			this.up_price = up_price;
		}
		public String getExchange_type_name() {
			return exchange_type_name;
		}
		public void setExchange_type_name(String exchange_type_name) {
			this.exchange_type_name = exchange_type_name;
		}
		public String getBuy_unit() {
			return buy_unit;
		}
		public void setBuy_unit(String buy_unit) {
			this.buy_unit = buy_unit;
		}
		public String getUpdate_date() {
			return update_date;
		}
		public void setUpdate_date(String update_date) {
			this.update_date = update_date;
		}
		public String getHigh_amount() {
			return high_amount;
		}
		public void setHigh_amount(String high_amount) {
			this.high_amount = high_amount;
		}
		public String getStock_type() {
			return stock_type;
		}
		public void setStock_type(String stock_type) {
			this.stock_type = stock_type;
		}
		public String getStock_name() {
			return stock_name;
		}
		public void setStock_name(String stock_name) {
			this.stock_name = stock_name;
		}
		public String getPrice_step() {
			return price_step;
		}
		public void setPrice_step(String price_step) {
			this.price_step = price_step;
		}
		public String getZstrdstatusName() {
			return zstrdstatusName;
		}
		public void setZstrdstatusName(String zstrdstatusName) {
			this.zstrdstatusName = zstrdstatusName;
		}
	    
	    
	   
	    

}
