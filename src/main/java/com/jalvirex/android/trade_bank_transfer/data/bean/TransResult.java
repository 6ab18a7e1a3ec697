/*
 * Bean holding one transfer result, its entrust number; TransResultList carries a list of these.
 */
package com.jalvirex.android.trade_bank_transfer.data.bean;

public class TransResult {
	private String entrust_no;

	public String getEntrust_no() {
		return entrust_no;
	}

	public void setEntrust_no(String entrust_no) {
		this.entrust_no = entrust_no;
	}
}
