/*
 * Result item type of OrderApi.reqRevocation, holding only the returned entrust_no as text.
 */
package com.jalvirex.android.trade_normal.data.bean;

public class RevocationResultBean {
  private String entrust_no;

  public String getEntrust_no() {
    return entrust_no;
  }

  public void setEntrust_no(String entrust_no) {
    this.entrust_no = entrust_no;
  }
}
