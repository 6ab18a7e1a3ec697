/*
 * Holds the login details of one account, from account value and type through branch, customer and
 * password to precondition, results and session data. It moves them two ways: as a Parcelable
 * between Android components and as a JSON string through Jackson. writeToParcel and the Parcel
 * constructor must keep the same field order. toString prints a shorter view with the password
 * masked.
 */
package com.jalvirex.android.loginlib.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

public class AccountLoginInfo implements Parcelable {

    private String acct_value; // 登录账号的值
    private String acct_type; // 登录账号的类型
    private String branch_no; // 营业部编号
    private String client_name; // 姓名
    private String fund_account; // 资金账号
    private String cust_code; // 客户编号
    private String password; // 账号密码
    private String precondition;    // 前置适配信息
    private String results;  // 判断条件的集合
    private String session_id; // 会话ID

    public String getAcct_value() {
        return acct_value;
    }

    public void setAcct_value(String acct_value) {
        this.acct_value = acct_value;
    }

    public String getAcct_type() {
        return acct_type;
    }

    public void setAcct_type(String acct_type) {
        this.acct_type = acct_type;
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

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getCust_code() {
        return cust_code;
    }

    public void setCust_code(String cust_code) {
        this.cust_code = cust_code;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPrecondition() {
        return precondition;
    }

    public void setPrecondition(String precondition) {
        this.precondition = precondition;
    }

    public String getResults() {
        return results;
    }

    public void setResults(String results) {
        this.results = results;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    /**
     * Jackson serializes through the public getters, so keys follow the getter names
     * (getAcct_value gives acct_value). All ten fields are written, including the password as
     * stored and precondition, results and session_id, which toString leaves out.
     */
    public String toJSON(){
        // Starting from an empty string means a failed conversion returns that string instead of
        // null.
        String json="";
        ObjectMapper objectMapper=new ObjectMapper();
        try {
            json = objectMapper.writeValueAsString(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }

    @Override
    public String toString() {
        // Covers only the first seven fields. The password shows as ****** whenever it is
        // non-null, even when it is empty, and as the text null when it is null.
        return "AccountLoginInfo{" +
               "acct_value='" + acct_value + '\'' +
               ", acct_type='" + acct_type + '\'' +
               ", branch_no='" + branch_no + '\'' +
               ", client_name='" + client_name + '\'' +
               ", fund_account='" + fund_account + '\'' +
               ", cust_code='" + cust_code + '\'' +
               ", password='" + (password == null ? null : "******") + '\'' +
               '}';
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all ten fields in declaration order, and the Parcel constructor reads them back in
     * that same order. A new field must be added at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acct_value);
        dest.writeString(this.acct_type);
        dest.writeString(this.branch_no);
        dest.writeString(this.client_name);
        dest.writeString(this.fund_account);
        dest.writeString(this.cust_code);
        dest.writeString(this.password);
        dest.writeString(this.precondition);
        dest.writeString(this.results);
        dest.writeString(this.session_id);
    }

    /**
     * Leaves every field null, so the object is filled through the setters.
     */
    public AccountLoginInfo() {
    }

    /**
     * Reads the strings in writeToParcel's order. readString returns null for a field that was
     * written as null.
     */
    protected AccountLoginInfo(Parcel in) {
        this.acct_value = in.readString();
        this.acct_type = in.readString();
        this.branch_no = in.readString();
        this.client_name = in.readString();
        this.fund_account = in.readString();
        this.cust_code = in.readString();
        this.password = in.readString();
        this.precondition = in.readString();
        this.results = in.readString();
        this.session_id = in.readString();
    }

    /**
     * The platform calls createFromParcel to rebuild an instance and newArray to allocate arrays
     * of them.
     */
    public static final Parcelable.Creator<AccountLoginInfo> CREATOR = new Parcelable.Creator<AccountLoginInfo>() {
        @Override
        public AccountLoginInfo createFromParcel(Parcel source) {
            return new AccountLoginInfo(source);
        }

        @Override
        public AccountLoginInfo[] newArray(int size) {
            return new AccountLoginInfo[size];
        }
    };
}
