/*
 * Plain data holder for one stock's quote and trading limits: eighteen string fields with getters
 * and setters that store and return values unchanged. Limits, prices, units and decimal places all
 * stay text, and this class enforces none of them, so callers parse them and make any order check
 * themselves, such as keeping a price between down_limit and up_limit.
 */
package com.jalvirex.android.trade_science_creation.data.bean;

public class StockLinkageBean {

    private String    delist_info;       //退市信息
    private String    exchange_type;     //交易市场类型
    private String    stock_code;          //股票代码
    private String    store_unit;         //存储单位
    /**
     * Kept as text; a caller must parse it before formatting a price, for example "2" turns 10.5
     * into 10.50.
     */
    private String    point;              //小数位数
    /**
     * Stored separately from down_limit; nothing here checks that the upper limit is not below the
     * lower one.
     */
    private String    up_limit;           // 涨停价
    private String    price;             //现价
    /**
     * Held as text with no check here; with a unit of "100", a quantity of 250 is not a whole
     * number of units, and rejecting it is left to callers.
     */
    private String    buy_unit;          //买入单位
    /**
     * The flag and the text in delist_info are set separately, so they can disagree.
     */
    private String    delist_flag;        //退市标志
    private String    enable_balance;    //可用数量
    private String    down_limit;      // 跌停价
    private String    stock_type;      //股票类别
    private String    stock_account;     //股东代码
    /**
     * Held as text; nothing here rounds price or the limits to this step.
     */
    private String    price_step;       // 价位
    private String    stock_name;       // 股票名称
    private String    stock_max_amount;    //股票上限
    /**
     * The permission fields are stored as received; no code in this class reads them to allow or
     * block anything.
     */
    private String    cdr_rights;        //CDR权限
    private String    innovate_rights;       //创新企业权限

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
