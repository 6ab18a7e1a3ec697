/*
 * Holds the account fields kept after trade login as plain strings with getters and setters, and
 * nothing else. Unlike the bean classes beside it, it does not extend BaseBean and has no Parcel
 * support or explicit constructor, so every field starts null and stays null until a setter runs.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 交易登录后保存的账户信息。字段按 @JsonKey 从登录应答解析；getter 的名字即保存为json时的键（TradeDispatcher 用 Jackson 序列化它）。
 */
public class UserInfo {
    @JsonKey("fund_account")
    private String fund_account;
    @JsonKey("password")
    private String password;
    @JsonKey("branch_no")
    private String branch_no;
    @JsonKey("client_name")
    private String client_name;
    @JsonKey("cust_code")
    private String cust_code;
    @JsonKey("entrust_way")
    private String entrust_way;
    @JsonKey("op_station")
    private String op_station;
    @JsonKey("exchange_type")
    private String exchange_type;

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    /**
     * Returns the password string exactly as it was set; this class does not transform it.
     */
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getCust_code() {
        return cust_code;
    }

    public void setCust_code(String cust_code) {
        this.cust_code = cust_code;
    }

    public String getEntrust_way() {
        return entrust_way;
    }

    public void setEntrust_way(String entrust_way) {
        this.entrust_way = entrust_way;
    }

    public String getOp_station() {
        return op_station;
    }

    public void setOp_station(String op_station) {
        this.op_station = op_station;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }
}
