/*
 * Mutable holder for one cached account row, with a getter and setter per field; SSOAccountDAO
 * builds one from each row it reads, and when saving it reads the three key fields, the client
 * name and the feature info from it.
 */
package com.jalvirex.android.loginlib.data.database;

public class AccountCacheBean {

    private String userType;
    private String acctType;
    /**
     * Milliseconds from System.currentTimeMillis() as written by SSOAccountDAO, which stamps the
     * clock on save and ignores any value set here.
     */
    private long loginTime;
    private String acctValue;
    private String clientName;
    private String feature_info;//手机卡信息

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getAcctType() {
        return acctType;
    }

    public void setAcctType(String acctType) {
        this.acctType = acctType;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getAcctValue() {
        return acctValue;
    }

    public void setAcctValue(String acctValue) {
        this.acctValue = acctValue;
    }

    public String getFeature_info() {
        return feature_info;
    }

    public void setFeature_info(String feature_info) {
        this.feature_info = feature_info;
    }

    @Override
    public String toString() {
        // Strings print in quotes and loginTime without, so a null field shows as userType='null'.
        return "{" +
                "userType='" + userType + '\'' +
                ", acctType='" + acctType + '\'' +
                ", loginTime=" + loginTime +
                ", acctValue='" + acctValue + '\'' +
                ", clientName='" + clientName + '\'' +
                ", feature_info='" + feature_info + '\'' +
                '}';
    }
}
