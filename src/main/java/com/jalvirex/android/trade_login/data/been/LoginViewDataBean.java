/*
 * Holds the state of the login form. This covers the lists of input types and account types with
 * the selected index into each, the remember-account flag and the remembered account values, and
 * the last successful account. It also covers the entered account, password and verification code,
 * plus the backend input_type and accountType strings. Every member is a plain getter or setter
 * except clone, which returns a shallow copy of the whole bean.
 */
package com.jalvirex.android.trade_login.data.been;

import java.util.ArrayList;

public class LoginViewDataBean implements Cloneable {
    private ArrayList<String> inputTypeList;//登录方式
    /**
     * Index into inputTypeList for the chosen login method. It defaults to 0, and nothing in this
     * bean checks it against the list size.
     */
    private int input_type_pos;

    private ArrayList<String> AccountTypeList;//账户类型
    /**
     * Index into AccountTypeList. Like input_type_pos, it defaults to 0, the first entry, and is
     * not bounds-checked here.
     */
    private int accountType_pos;

    private boolean isRememberAccount;//是否记住账号
    private ArrayList<String> rememberAccountValue;//记住的账号（历史登录成功的）

    private String lastLoginAcctValue;//最近一次登录成功的账户值
    private String acctValue;//选中的账户值
    private String pwd;//交易密码
    private String verifyCode;//验证码

    //输入类型-非业务字段
    private String input_type;//后台的字段名称，方便用于请求
    private String accountType;//账户类型-非业务字段

    public ArrayList<String> getInputTypeList() {
        return inputTypeList;
    }

    public void setInputTypeList(ArrayList<String> inputTypeList) {
        this.inputTypeList = inputTypeList;
    }

    public int getInput_type_pos() {
        return input_type_pos;
    }

    public void setInput_type_pos(int input_type_pos) {
        this.input_type_pos = input_type_pos;
    }

    public ArrayList<String> getAccountTypeList() {
        return AccountTypeList;
    }

    public void setAccountTypeList(ArrayList<String> accountTypeList) {
        AccountTypeList = accountTypeList;
    }

    public int getAccountType_pos() {
        return accountType_pos;
    }

    public void setAccountType_pos(int accountType_pos) {
        this.accountType_pos = accountType_pos;
    }

    public boolean isRememberAccount() {
        return isRememberAccount;
    }

    public void setRememberAccount(boolean rememberAccount) {
        isRememberAccount = rememberAccount;
    }

    public ArrayList<String> getRememberAccountValue() {
        return rememberAccountValue;
    }

    public void setRememberAccountValue(ArrayList<String> rememberAccountValue) {
        this.rememberAccountValue = rememberAccountValue;
    }

    public String getLastLoginAcctValue() {
        return lastLoginAcctValue;
    }

    public void setLastLoginAcctValue(String lastLoginAcctValue) {
        this.lastLoginAcctValue = lastLoginAcctValue;
    }

    public String getAcctValue() {
        return acctValue;
    }

    public void setAcctValue(String acctValue) {
        this.acctValue = acctValue;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getInput_type() {
        return input_type;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    /**
     * Object.clone copies the object field by field, so the copy shares the same three ArrayList
     * instances with the original. Adding to a list through one bean shows up in the other, while
     * assigning a new list or string through a setter does not. Because the class implements
     * Cloneable, the catch branch is not reached in practice and obj is not left null.
     */
    @Override
    public LoginViewDataBean clone() {
        LoginViewDataBean obj = null;
        try {
            obj = (LoginViewDataBean) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return obj;
    }
}
