/*
 * Carries a listed company's profile, twelve text fields on top of the four stock identity values
 * inherited from BasicStockBean, and moves it between Android components as a Parcelable.
 * writeToParcel flattens the inherited values and then the profile strings in one fixed sequence.
 * CREATOR hands a Parcel to the private constructor, which reads them back in exactly that
 * sequence. Every profile field starts as an empty string, so a bean built with the public
 * constructor and only partly filled returns "" rather than null from its unset getters.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.infos.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.BasicStockBean;

public class ProfileBean extends BasicStockBean {

    /**
     * Reads values strictly in the order writeToParcel wrote them, because a Parcel keeps no field
     * names. Swapping two reads, such as company_text and company_ename, would silently put each
     * string into the other field. Putting a readInt into the run of strings would misalign every
     * later value.
     */
    private ProfileBean(Parcel in) {
        name = in.readString();
        code = in.readString();
        market = in.readString();
        type = in.readInt();
        company_name = in.readString();
        list_date = in.readString();
        issue_price = in.readString();
        issuevol = in.readString();
        state = in.readString();
        onelevel_name = in.readString();
        businessMajor = in.readString();
        company_text = in.readString();
        company_ename = in.readString();
        company_url = in.readString();
        chairman = in.readString();
        shareHolder = in.readString();
    }

    public ProfileBean() {
    }

    /**
     * These "" defaults are applied before any constructor body runs, so the Parcel constructor
     * overwrites them. A null that was written to the Parcel comes back as null, not as "".
     */
    private String company_name = "";
    private String company_ename = "";
    private String company_url = "";
    private String chairman = "";
    private String shareHolder = "";
    private String list_date = "";
    private String issue_price = "";
    private String issuevol = "";
    private String state = "";
    private String onelevel_name = "";
    private String businessMajor = "";
    private String company_text = "";

    /**
     * Android looks up this static field by name to rebuild ProfileBean instances from a Parcel,
     * and calls newArray when it needs a typed array of them.
     */
    public static final Parcelable.Creator<ProfileBean> CREATOR = new Parcelable.Creator<ProfileBean>() {
        @Override
        public ProfileBean createFromParcel(Parcel source) {
            return new ProfileBean(source);
        }

        @Override
        public ProfileBean[] newArray(int size) {
            return new ProfileBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 16;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the inherited identity comes first, with type as an
        // int and the rest as strings, then the profile fields. The profile fields are written in
        // an order that differs from their declaration order, for example list_date before
        // issue_price. Any change here needs the same change in the private constructor.
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(market);
        dest.writeInt(type);
        dest.writeString(company_name);
        dest.writeString(list_date);
        dest.writeString(issue_price);
        dest.writeString(issuevol);
        dest.writeString(state);
        dest.writeString(onelevel_name);
        dest.writeString(businessMajor);
        dest.writeString(company_text);
        dest.writeString(company_ename);
        dest.writeString(company_url);
        dest.writeString(chairman);
        dest.writeString(shareHolder);
    }

    public String getShareHolder() {
        return shareHolder;
    }

    public void setShareHolder(String shareHolder) {
        this.shareHolder = shareHolder;
    }

    public String getChairman() {
        return chairman;
    }

    public void setChairman(String chairman) {
        this.chairman = chairman;
    }

    public String getCompany_url() {
        return company_url;
    }

    public void setCompany_url(String company_url) {
        this.company_url = company_url;
    }

    public String getCompany_ename() {
        return company_ename;
    }

    public void setCompany_ename(String company_ename) {
        this.company_ename = company_ename;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getList_date() {
        return list_date;
    }

    public void setList_date(String list_date) {
        this.list_date = list_date;
    }

    public String getIssue_price() {
        return issue_price;
    }

    public void setIssue_price(String issue_price) {
        this.issue_price = issue_price;
    }

    public String getIssuevol() {
        return issuevol;
    }

    public void setIssuevol(String issuevol) {
        this.issuevol = issuevol;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOnelevel_name() {
        return onelevel_name;
    }

    public void setOnelevel_name(String onelevel_name) {
        this.onelevel_name = onelevel_name;
    }

    public String getBusinessMajor() {
        return businessMajor;
    }

    public void setBusinessMajor(String businessMajor) {
        this.businessMajor = businessMajor;
    }

    public String getCompany_text() {
        return company_text;
    }

    public void setCompany_text(String company_text) {
        this.company_text = company_text;
    }
}
