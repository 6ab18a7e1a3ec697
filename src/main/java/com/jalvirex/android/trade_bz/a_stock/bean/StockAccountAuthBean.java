/*
 * Holds eleven rights strings plus three_board_rights_info, each tagged with a JsonKey of the same
 * name, and makes the bean both Parcelable and Serializable. It extends no base class, so its
 * Parcel form is just the twelve strings in one fixed order, written by writeToParcel and read
 * back by the protected constructor through CREATOR. Java serialization, enabled by Serializable,
 * works from the fields themselves and does not use the Parcel methods.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

import java.io.Serializable;

/**
 * Implements Parcelable directly, so unlike the BaseBean subclasses there is no
 * super.writeToParcel call or super(in) read to keep in step.
 */
public class StockAccountAuthBean implements Parcelable, Serializable {

    @JsonKey("cdr_rights")
    private String cdr_rights;
    @JsonKey("gem_rights")
    private String gem_rights;
    @JsonKey("ggt_rights")
    private String ggt_rights;
    @JsonKey("hlt_cdr_rights")
    private String hlt_cdr_rights;
    @JsonKey("innovate_rights")
    private String innovate_rights;
    @JsonKey("preferred_stock_rights")
    private String preferred_stock_rights;
    @JsonKey("qualified_investor_rights")
    private String qualified_investor_rights;
    @JsonKey("reverse_rights")
    private String reverse_rights;
    /**
     * This key mixes camel case and underscores and differs from technology_innovation_rights
     * below only in spelling; the two are separate fields with separate Parcel slots.
     */
    @JsonKey("technologyInnovation_cdr_rights")
    private String technologyInnovation_cdr_rights;
    @JsonKey("technology_innovation_rights")
    private String technology_innovation_rights;
    @JsonKey("three_board_rights")
    private String three_board_rights;
    /**
     * Declared last and parceled last, even though its accessors are listed first.
     */
    @JsonKey("three_board_rights_info")
    private String three_board_rights_info;

    public String getThree_board_rights_info() {
        return three_board_rights_info;
    }

    public void setThree_board_rights_info(String three_board_rights_info) {
        this.three_board_rights_info = three_board_rights_info;
    }

    public String getCdr_rights() {
        return cdr_rights;
    }

    public void setCdr_rights(String cdr_rights) {
        this.cdr_rights = cdr_rights;
    }

    public String getGem_rights() {
        return gem_rights;
    }

    public void setGem_rights(String gem_rights) {
        this.gem_rights = gem_rights;
    }

    public String getGgt_rights() {
        return ggt_rights;
    }

    public void setGgt_rights(String ggt_rights) {
        this.ggt_rights = ggt_rights;
    }

    public String getHlt_cdr_rights() {
        return hlt_cdr_rights;
    }

    public void setHlt_cdr_rights(String hlt_cdr_rights) {
        this.hlt_cdr_rights = hlt_cdr_rights;
    }

    public String getInnovate_rights() {
        return innovate_rights;
    }

    public void setInnovate_rights(String innovate_rights) {
        this.innovate_rights = innovate_rights;
    }

    public String getPreferred_stock_rights() {
        return preferred_stock_rights;
    }

    public void setPreferred_stock_rights(String preferred_stock_rights) {
        this.preferred_stock_rights = preferred_stock_rights;
    }

    public String getQualified_investor_rights() {
        return qualified_investor_rights;
    }

    public void setQualified_investor_rights(String qualified_investor_rights) {
        this.qualified_investor_rights = qualified_investor_rights;
    }

    public String getReverse_rights() {
        return reverse_rights;
    }

    public void setReverse_rights(String reverse_rights) {
        this.reverse_rights = reverse_rights;
    }

    public String getTechnologyInnovation_cdr_rights() {
        return technologyInnovation_cdr_rights;
    }

    public void setTechnologyInnovation_cdr_rights(String technologyInnovation_cdr_rights) {
        this.technologyInnovation_cdr_rights = technologyInnovation_cdr_rights;
    }

    public String getTechnology_innovation_rights() {
        return technology_innovation_rights;
    }

    public void setTechnology_innovation_rights(String technology_innovation_rights) {
        this.technology_innovation_rights = technology_innovation_rights;
    }

    public String getThree_board_rights() {
        return three_board_rights;
    }

    public void setThree_board_rights(String three_board_rights) {
        this.three_board_rights = three_board_rights;
    }

    /**
     * All fields start null, so with this constructor every getter returns null until its setter
     * runs.
     */
    public StockAccountAuthBean() {
    }

    /**
     * Reads the twelve strings in the same order writeToParcel writes them; readString returns
     * null for a field written as null, so nulls survive the round trip.
     */
    protected StockAccountAuthBean(Parcel in) {
        this.cdr_rights = in.readString();
        this.gem_rights = in.readString();
        this.ggt_rights = in.readString();
        this.hlt_cdr_rights = in.readString();
        this.innovate_rights = in.readString();
        this.preferred_stock_rights = in.readString();
        this.qualified_investor_rights = in.readString();
        this.reverse_rights = in.readString();
        this.technologyInnovation_cdr_rights = in.readString();
        this.technology_innovation_rights = in.readString();
        this.three_board_rights = in.readString();
        this.three_board_rights_info = in.readString();
    }

    public static final Parcelable.Creator<StockAccountAuthBean> CREATOR = new Parcelable.Creator<StockAccountAuthBean>() {
        @Override
        public StockAccountAuthBean createFromParcel(Parcel in) {
            return new StockAccountAuthBean(in);
        }

        @Override
        public StockAccountAuthBean[] newArray(int size) {
            return new StockAccountAuthBean[size];
        }
    };

    /**
     * This order fixes the Parcel layout: a field inserted anywhere but at the same spot in both
     * this method and the constructor shifts every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cdr_rights);
        dest.writeString(this.gem_rights);
        dest.writeString(this.ggt_rights);
        dest.writeString(this.hlt_cdr_rights);
        dest.writeString(this.innovate_rights);
        dest.writeString(this.preferred_stock_rights);
        dest.writeString(this.qualified_investor_rights);
        dest.writeString(this.reverse_rights);
        dest.writeString(this.technologyInnovation_cdr_rights);
        dest.writeString(this.technology_innovation_rights);
        dest.writeString(this.three_board_rights);
        dest.writeString(this.three_board_rights_info);
    }
    /**
     * Returns 0 because only strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
