/*
 * Carries the options for one login request as a plain bean and turns them into a JSON string with
 * Jackson. Callers fill it through the setters and then call toJSON. Jackson builds the keys from
 * the public getter names, so getLogin_type gives "login_type" and isActive gives "active". Most
 * switches are held as the strings "true" or "false" rather than as booleans.
 */
package com.jalvirex.android.loginlib;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * 登录控制参数对象
 */

public class LoginParam {

    /*登录方式:
    * 1.普通 -> 账号密码
    * 2.简易 -> 手机号码 + 密码
    * */
    private String login_type;

    /*
     * 账号类型--单账号、多账号：
     * A：普通
     * B: 融资
     * C: 期权
     * */
    private String account_type;

    /*传入的交易账号*/
    private String account;

    /*所属模块*/
    private String moduleName;

    /**
     * Seen by Jackson as the property "active" through isActive() and setActive(), not as
     * "isActive"; it defaults to false.
     */
    private boolean isActive;

    /*参数传递*/
    private String param;

    /**
     * Starts as the string "true" and is the only String field with a non-null default, so it
     * appears as "true" in toJSON output when it is never set.
     */
    private String exclude_phone_login = "true";

    /*是否允许自动分配交易账号 true(允许)  false(不允许) */
    private String allow_branch;

    /*是否开放注册 true(开放) false(不允许) */
    private String new_user_reg;

    /**
     * full: 全屏的登录页面
     * dialog: 对话框的形式登录
     * 范围: full dialog
     */
    private String login_page_mode;

    /**
     * 在发生登录的时候,直接暗登交易账户
     */
    private String auto_allow_branch;

    /**
     * 是否允许交易账号为空
     * true(允许)
     * false(不允许)
     */
    private String allow_empty_account;

    /**
     * 期权信息完善的类型, edit(修改资料)  prompt(不完善提示页)
     */
    private String acct_type;

    private String page_type;//该字段用于期权信息完善页的标题显示

    private String cancelSetPassword;//该字段用于多账号模式业务交易登录

    public String getLogin_type() {
        return login_type;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getAllow_branch() {
        return allow_branch;
    }

    public void setAllow_branch(String allow_branch) {
        this.allow_branch = allow_branch;
    }

    public String getExclude_phone_login() {
        return exclude_phone_login;
    }

    public void setExclude_phone_login(String exclude_phone_login) {
        this.exclude_phone_login = exclude_phone_login;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public String getNew_user_reg() {
        return new_user_reg;
    }

    public void setNew_user_reg(String new_user_reg) {
        this.new_user_reg = new_user_reg;
    }

    public String getLogin_page_mode() {
        return login_page_mode;
    }

    public void setLogin_page_mode(String login_page_mode) {
        this.login_page_mode = login_page_mode;
    }

    public String getAuto_allow_branch() {
        return auto_allow_branch;
    }

    public void setAuto_allow_branch(String auto_allow_branch) {
        this.auto_allow_branch = auto_allow_branch;
    }

    public String getAllow_empty_account() {
        return allow_empty_account;
    }

    public void setAllow_empty_account(String allow_empty_account) {
        this.allow_empty_account = allow_empty_account;
    }

    public String getAcct_type() {
        return acct_type;
    }

    public void setAcct_type(String acct_type) {
        this.acct_type = acct_type;
    }

    public String getPage_type() {
        return page_type;
    }

    public void setPage_type(String page_type) {
        this.page_type = page_type;
    }

    /**
     * The lower-case c after get still gives Jackson the key "cancelSetPassword", the same key
     * TKLoginBusinessHelper.login writes by hand.
     */
    public String getcancelSetPassword() {
        return cancelSetPassword;
    }

    public void setcancelSetPassword(String cancelSetPassword) {
        this.cancelSetPassword = cancelSetPassword;
    }

    /**
     * Serializes through the getters with a new ObjectMapper on each call. If writing fails, the
     * stack trace is printed and an empty string is returned instead of an exception, so callers
     * must treat "" as failure.
     */
    public String toJSON() {
        String param = "";
        ObjectMapper mapper = new ObjectMapper();
        try {
            param = mapper.writeValueAsString(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return param;
    }

}
