package com.jalvirex.account.v4.mobile.account.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The OCR server's answer to an uploaded ID card photo, read with Gson: error_no "0" is success
 * and each result holds the fields read from the card and where the photo was stored.
 */
public class IdentityCard {
    private String error_no;
    private String error_info;
    private List<IdentityCard> results;

    private String idno;
    private String custname;
    @SerializedName("native")
    private String nativeAdress;
    private String birthday;
    private String ethnicname;
    private String sex;
    private String policeorg;
    private String idbegindate;
    private String idenddate;
    private String filepath;
    private String secret;

    public String getError_no() {
        return error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public List<IdentityCard> getResults() {
        return results;
    }

    public String getIdno() {
        return idno;
    }

    public String getCustname() {
        return custname;
    }

    public String getNativeAdress() {
        return nativeAdress;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEthnicname() {
        return ethnicname;
    }

    public String getSex() {
        return sex;
    }

    public String getPoliceorg() {
        return policeorg;
    }

    public String getIdbegindate() {
        return idbegindate;
    }

    public String getIdenddate() {
        return idenddate;
    }

    public String getFilepath() {
        return filepath;
    }

    public String getSecret() {
        return secret;
    }
}
