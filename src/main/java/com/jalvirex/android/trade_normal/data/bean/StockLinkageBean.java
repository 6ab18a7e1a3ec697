/*
 * Holds the result item of QueryApi.reqStockLinkage as eighteen String fields, each with a plain
 * getter and setter. No field is parsed, validated or derived from another. Limits, prices and
 * flags therefore reach callers as raw text, or as null when a field was never set.
 */
package com.jalvirex.android.trade_normal.data.bean;

public class StockLinkageBean {


  private String delist_info;
  private String exchange_type;
  private String stock_code;
  private String store_unit;
  private String point;
  /**
   * up_limit and down_limit are independent strings, and the bean does not check their relative
   * order. Compared as text, "10.20" sorts before "9.50", so parse them first.
   */
  private String up_limit;
  private String price;
  private String buy_unit;
  /**
   * Stored separately from delist_info; nothing ties this flag to whether that text is present.
   */
  private String delist_flag;
  /**
   * A null here means the field was never set, not zero, so check for it before parsing.
   */
  private String enable_balance;
  private String down_limit;
  private String stock_type;
  private String stock_account;
  /**
   * Held as text; fitting a price to this step, for example rounding 10.234 down on a 0.01 step to
   * 10.23, needs it parsed first, preferably as BigDecimal to avoid binary rounding.
   */
  private String price_step;
  private String stock_name;
  /**
   * Turning this into a count needs parsing, and a blank value makes both Integer.parseInt and new
   * BigDecimal throw NumberFormatException.
   */
  private String stock_max_amount;
  private String cdr_rights;
  private String innovate_rights;

  public String getDelist_info() {
    return delist_info;
  }

  public void setDelist_info(String delist_info) {
    this.delist_info = delist_info;
  }

  public String getExchange_type() {
    return exchange_type;
  }

  public void setExchange_type(String exchange_type) {
    this.exchange_type = exchange_type;
  }

  public String getStock_code() {
    return stock_code;
  }

  public void setStock_code(String stock_code) {
    this.stock_code = stock_code;
  }

  public String getStore_unit() {
    return store_unit;
  }

  public void setStore_unit(String store_unit) {
    this.store_unit = store_unit;
  }

  public String getPoint() {
    return point;
  }

  public void setPoint(String point) {
    this.point = point;
  }

  public String getUp_limit() {
    return up_limit;
  }

  public void setUp_limit(String up_limit) {
    this.up_limit = up_limit;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public String getBuy_unit() {
    return buy_unit;
  }

  public void setBuy_unit(String buy_unit) {
    this.buy_unit = buy_unit;
  }

  public String getDelist_flag() {
    return delist_flag;
  }

  public void setDelist_flag(String delist_flag) {
    this.delist_flag = delist_flag;
  }

  public String getEnable_balance() {
    return enable_balance;
  }

  public void setEnable_balance(String enable_balance) {
    this.enable_balance = enable_balance;
  }

  public String getDown_limit() {
    return down_limit;
  }

  public void setDown_limit(String down_limit) {
    this.down_limit = down_limit;
  }

  public String getStock_type() {
    return stock_type;
  }

  public void setStock_type(String stock_type) {
    this.stock_type = stock_type;
  }

  public String getStock_account() {
    return stock_account;
  }

  public void setStock_account(String stock_account) {
    this.stock_account = stock_account;
  }

  public String getPrice_step() {
    return price_step;
  }

  public void setPrice_step(String price_step) {
    this.price_step = price_step;
  }

  public String getStock_name() {
    return stock_name;
  }

  public void setStock_name(String stock_name) {
    this.stock_name = stock_name;
  }

  public String getStock_max_amount() {
    return stock_max_amount;
  }

  public void setStock_max_amount(String stock_max_amount) {
    this.stock_max_amount = stock_max_amount;
  }

  public String getCdr_rights() {
    return cdr_rights;
  }

  public void setCdr_rights(String cdr_rights) {
    this.cdr_rights = cdr_rights;
  }

  public String getInnovate_rights() {
    return innovate_rights;
  }

  public void setInnovate_rights(String innovate_rights) {
    this.innovate_rights = innovate_rights;
  }
}
