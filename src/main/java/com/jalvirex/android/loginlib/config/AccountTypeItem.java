/*
 * Plain mutable pair of strings with no validation; both start null, and any value, including one
 * outside A/B/C, is stored as given.
 */
package com.jalvirex.android.loginlib.config;

/**
 * 支持登录的账户类型（普通/信用/期权），typeName为显示名称，typeValue为账户类型值（A/B/C）
 */
public class AccountTypeItem {

    private String typeName;
    private String typeValue;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public void setTypeValue(String typeValue) {
        this.typeValue = typeValue;
    }
}
