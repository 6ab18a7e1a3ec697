/*
 * Describes one account module read from the trade configuration: a display name, an account-type
 * code, a description, a class name and the login input types it accepts. Every field starts null
 * and is filled only through its setter.
 */
package com.jalvirex.android.trade_login.config;

import java.util.List;

/**
 * trade_configuration.xml 中 account-module-list 下的一个大业务模块（账户类型）
 */
public class TradeCommonConfigBean {

    /**
     * 显示名称，如“普通交易”
     */
    private String name;
    /**
     * 账户类型，A：普通交易，B：信用交易，C：期权交易
     */
    private String value;
    private String description;
    /**
     * Kept as given; this class does not load or check the named class.
     */
    private String classFullName;
    /**
     * 支持的登录账号类型
     */
    private List<InputTypeBean> inputTypes;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setClassFullName(String classFullName) {
        this.classFullName = classFullName;
    }

    public List<InputTypeBean> getInputTypes() {
        return inputTypes;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setInputTypes(List<InputTypeBean> inputTypes) {
        this.inputTypes = inputTypes;
    }
}
