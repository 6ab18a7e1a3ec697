/*
 * Holds a logged-in user's identifiers and session values as six separate String properties. Each
 * is read and written through a matching getter and setter, with no checks, conversion or default,
 * so any property that was never set reads as null.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class TransferLoginUserInfoBean {
    private String branch_no;// 券商编码
    private String cust_code;// 客户代码
    private String fund_account;// 资金账户
    /**
     * The session id is kept next to the account codes, but nothing links them: setting one
     * property never changes another.
     */
    private String jsessionid;
    private String client_name;
    private String password;

    public String getBranch_no() {
        return branch_no;
    }

    public void setBranch_no(String branch_no) {
        this.branch_no = branch_no;
    }

    public String getCust_code() {
        return cust_code;
    }

    public void setCust_code(String cust_code) {
        this.cust_code = cust_code;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
