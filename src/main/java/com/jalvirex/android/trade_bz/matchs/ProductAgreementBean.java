/*
 * Carries one product's agreement (code, name, title and content) in fields tagged with @JsonKey
 * names equal to the field names, and moves it between Android components as a Parcelable.
 * writeToParcel first lets BaseBean write its own state and then writes the four strings. CREATOR
 * rebuilds an instance through the protected Parcel constructor, which reads four strings.
 */
package com.jalvirex.android.trade_bz.matchs;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

public class ProductAgreementBean extends BaseBean {
    @JsonKey("product_code")
    private String product_code;
    @JsonKey("product_name")
    private String product_name;
    @JsonKey("agreement_content")
    private String agreement_content;
    @JsonKey("agreement_title")
    private String agreement_title;

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getAgreement_content() {
        return agreement_content;
    }

    public void setAgreement_content(String agreement_content) {
        this.agreement_content = agreement_content;
    }

    public String getAgreement_title() {
        return agreement_title;
    }

    public void setAgreement_title(String agreement_title) {
        this.agreement_title = agreement_title;
    }

    @Override
    public int describeContents() {
        // Zero tells the Parcelable framework that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The four strings go into the parcel in this order, and a reader has to take them out in
        // the same order.
        dest.writeString(this.product_code);
        dest.writeString(this.product_name);
        dest.writeString(this.agreement_content);
        dest.writeString(this.agreement_title);
    }

    /**
     * The no-argument constructor leaves every field null until the setters fill them.
     */
    public ProductAgreementBean() {
    }

    protected ProductAgreementBean(Parcel in) {
        this.product_code = in.readString();
        this.product_name = in.readString();
        this.agreement_content = in.readString();
        this.agreement_title = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances; newArray returns an array
     * of the given size whose slots are all null.
     */
    public static final Parcelable.Creator<ProductAgreementBean> CREATOR = new Parcelable.Creator<ProductAgreementBean>() {
        @Override
        public ProductAgreementBean createFromParcel(Parcel source) {
            return new ProductAgreementBean(source);
        }

        @Override
        public ProductAgreementBean[] newArray(int size) {
            return new ProductAgreementBean[size];
        }
    };
}
