/*
 * Plain mutable holder of five strings, each null until its setter is called, with no validation,
 * trimming or conversion. Getter and setter names keep the underscores of the field names, for
 * example getFund_account and setSession_id. Nothing here checks that the values belong together.
 */
package com.jalvirex.android.loginlib.data.bean;

/**
 * 账号登录（统一账户/交易）应答结果集的第一条记录，字段名与应答字段一致
 */
public class AccountInfoBean {

    private String client_name;
    private String cust_code;
    private String branch_no;
    private String fund_account;
    private String session_id;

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

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }
}
