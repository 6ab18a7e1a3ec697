/*
 * Carries seven String query parameters with getters, setters and toString, and implements
 * Serializable so an instance can go through Java serialization; it has no other behaviour.
 */
package com.jalvirex.investdtzq.beans;

import java.io.Serializable;

public class Request200000Bean implements Serializable {

	private String catalogid;
	private String query_flag;
	private String areacode;
	private String stock_code;
	private String market;
	/**
	 * Paging values are text, so arithmetic on them needs parsing first.
	 */
	private String curpage;
	private String rowofpage;

	public String getCatalogid() {
		return catalogid;
	}

	public String getQuery_flag() {
		return query_flag;
	}

	public String getAreacode() {
		return areacode;
	}

	public String getStock_code() {
		return stock_code;
	}

	public String getMarket() {
		return market;
	}

	public String getCurpage() {
		return curpage;
	}

	public String getRowofpage() {
		return rowofpage;
	}

	public void setCatalogid(String catalogid) {
		this.catalogid = catalogid;
	}

	public void setQuery_flag(String query_flag) {
		this.query_flag = query_flag;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}

	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setCurpage(String curpage) {
		this.curpage = curpage;
	}

	public void setRowofpage(String rowofpage) {
		this.rowofpage = rowofpage;
	}

	@Override
	public String toString() {
		// curpage and rowofpage are printed without quotes, e.g. curpage=2, rowofpage=20, unlike
		// the other five fields, so null shows as curpage=null.
		return "Request200000Bean{" +
				"catalogid='" + catalogid + '\'' +
				", query_flag='" + query_flag + '\'' +
				", areacode='" + areacode + '\'' +
				", stock_code='" + stock_code + '\'' +
				", market='" + market + '\'' +
				", curpage=" + curpage +
				", rowofpage=" + rowofpage +
				'}';
	}
}
