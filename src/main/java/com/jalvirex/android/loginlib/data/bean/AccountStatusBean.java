/*
 * Holds an account's id, type, value, status, customer name and feature info as strings, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair that must list the fields in the same order. CREATOR is how the platform rebuilds
 * instances.
 */
package com.jalvirex.android.loginlib.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountStatusBean implements Parcelable {

    private String acct_id;
    private String acct_type;
    private String acct_value;
    private String acct_status;
    private String cust_name;
    private String feature_info;

    public String getAcct_id() {
        return acct_id;
    }

    public void setAcct_id(String acct_id) {
        this.acct_id = acct_id;
    }

    public String getAcct_type() {
        return acct_type;
    }

    public void setAcct_type(String acct_type) {
        this.acct_type = acct_type;
    }

    public String getAcct_value() {
        return acct_value;
    }

    public void setAcct_value(String acct_value) {
        this.acct_value = acct_value;
    }

    public String getAcct_status() {
        return acct_status;
    }

    public void setAcct_status(String acct_status) {
        this.acct_status = acct_status;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getFeature_info() {
        return feature_info;
    }

    public void setFeature_info(String feature_info) {
        this.feature_info = feature_info;
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the six fields in declaration order. Null strings are allowed and are read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.acct_id);
        dest.writeString(this.acct_type);
        dest.writeString(this.acct_value);
        dest.writeString(this.acct_status);
        dest.writeString(this.cust_name);
        dest.writeString(this.feature_info);
    }

    /**
     * Leaves every field null, for callers that fill it through the setters.
     */
    public AccountStatusBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Swapping two lines here
     * would silently shift values; for example, acct_type would receive the acct_value string.
     */
    protected AccountStatusBean(Parcel in) {
        this.acct_id = in.readString();
        this.acct_type = in.readString();
        this.acct_value = in.readString();
        this.acct_status = in.readString();
        this.cust_name = in.readString();
        this.feature_info = in.readString();
    }

    /**
     * Required by the Parcelable contract. newArray only allocates an array of nulls of the given
     * size.
     */
    public static final Creator<AccountStatusBean> CREATOR = new Creator<AccountStatusBean>() {
        @Override
        public AccountStatusBean createFromParcel(Parcel source) {
            return new AccountStatusBean(source);
        }

        @Override
        public AccountStatusBean[] newArray(int size) {
            return new AccountStatusBean[size];
        }
    };
}
