/*
 * Holds one suitability-match record as strings: branch, two risk levels with their names,
 * business and investment type names, date, match state, signed flag, batch number and text
 * content. Each field carries a JsonKey annotation naming a snake_case key spelled like the field.
 * Instances cross component boundaries as a Parcelable. writeToParcel calls the base class's
 * writeToParcel and then writes the fourteen strings, and CREATOR rebuilds instances through the
 * protected Parcel constructor. MatchManager reads match_state, instr_batch_no and signed_flag
 * from it to choose the next step of the flow.
 */
package com.jalvirex.android.trade_bz.matchs;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

public class MatchBean extends BaseBean {

    @JsonKey("branch_name")
    private String branch_name;
    @JsonKey("busi_risk_level")
    private String busi_risk_level;
    @JsonKey("busi_risk_level_name")
    private String busi_risk_level_name;
    @JsonKey("business_name")
    private String business_name;
    @JsonKey("corp_risk_level")
    private String corp_risk_level;
    @JsonKey("corp_risk_level_name")
    private String corp_risk_level_name;
    @JsonKey("current_date")
    private String current_date;
    /**
     * Batch number handed to IMatchCallBack.matchSuccess and sent back in the mark request; a mark
     * response can replace it.
     */
    @JsonKey("instr_batch_no")
    private String instr_batch_no;
    @JsonKey("invest_type")
    private String invest_type;
    @JsonKey("invest_type_name")
    private String invest_type_name;
    /**
     * MatchManager branches on this: "1" and "2" open an agreement page (types "97" and "98"), "7"
     * needs no mark, and any other value is marked directly.
     */
    @JsonKey("match_state")
    private String match_state;
    /**
     * Forwarded unchanged as signedFlag to the mark request and to the agreement page.
     */
    @JsonKey("signed_flag")
    private String signed_flag;
    @JsonKey("text_content")
    private String text_content;
    @JsonKey("text_content_no")
    private String text_content_no;

    public String getBranch_name() {
        return branch_name;
    }

    public void setBranch_name(String branch_name) {
        this.branch_name = branch_name;
    }

    public String getBusi_risk_level() {
        return busi_risk_level;
    }

    public void setBusi_risk_level(String busi_risk_level) {
        this.busi_risk_level = busi_risk_level;
    }

    public String getBusi_risk_level_name() {
        return busi_risk_level_name;
    }

    public void setBusi_risk_level_name(String busi_risk_level_name) {
        this.busi_risk_level_name = busi_risk_level_name;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getCorp_risk_level() {
        return corp_risk_level;
    }

    public void setCorp_risk_level(String corp_risk_level) {
        this.corp_risk_level = corp_risk_level;
    }

    public String getCorp_risk_level_name() {
        return corp_risk_level_name;
    }

    public void setCorp_risk_level_name(String corp_risk_level_name) {
        this.corp_risk_level_name = corp_risk_level_name;
    }

    public String getCurrent_date() {
        return current_date;
    }

    public void setCurrent_date(String current_date) {
        this.current_date = current_date;
    }

    public String getInstr_batch_no() {
        return instr_batch_no;
    }

    public void setInstr_batch_no(String instr_batch_no) {
        this.instr_batch_no = instr_batch_no;
    }

    public String getInvest_type() {
        return invest_type;
    }

    public void setInvest_type(String invest_type) {
        this.invest_type = invest_type;
    }

    public String getInvest_type_name() {
        return invest_type_name;
    }

    public void setInvest_type_name(String invest_type_name) {
        this.invest_type_name = invest_type_name;
    }

    public String getMatch_state() {
        return match_state;
    }

    public void setMatch_state(String match_state) {
        this.match_state = match_state;
    }

    public String getSigned_flag() {
        return signed_flag;
    }

    public void setSigned_flag(String signed_flag) {
        this.signed_flag = signed_flag;
    }

    public String getText_content() {
        return text_content;
    }

    public void setText_content(String text_content) {
        this.text_content = text_content;
    }

    public String getText_content_no() {
        return text_content_no;
    }

    public void setText_content_no(String text_content_no) {
        this.text_content_no = text_content_no;
    }

    @Override
    public int describeContents() {
        // Nothing such as a file descriptor is written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its data ahead of this class's strings.
        super.writeToParcel(dest, flags);
        // This sequence is the wire order; the Parcel constructor reads the same fields in the
        // same sequence, so adding or moving a field needs the same change in both places.
        dest.writeString(this.branch_name);
        dest.writeString(this.busi_risk_level);
        dest.writeString(this.busi_risk_level_name);
        dest.writeString(this.business_name);
        dest.writeString(this.corp_risk_level);
        dest.writeString(this.corp_risk_level_name);
        dest.writeString(this.current_date);
        dest.writeString(this.instr_batch_no);
        dest.writeString(this.invest_type);
        dest.writeString(this.invest_type_name);
        dest.writeString(this.match_state);
        dest.writeString(this.signed_flag);
        dest.writeString(this.text_content);
        dest.writeString(this.text_content_no);
    }

    /**
     * Leaves every field null until the setters fill them.
     */
    public MatchBean() {
    }

    /**
     * Reads the strings in the order writeToParcel writes this class's fields; a null that was
     * written comes back as null.
     */
    protected MatchBean(Parcel in) {
        this.branch_name = in.readString();
        this.busi_risk_level = in.readString();
        this.busi_risk_level_name = in.readString();
        this.business_name = in.readString();
        this.corp_risk_level = in.readString();
        this.corp_risk_level_name = in.readString();
        this.current_date = in.readString();
        this.instr_batch_no = in.readString();
        this.invest_type = in.readString();
        this.invest_type_name = in.readString();
        this.match_state = in.readString();
        this.signed_flag = in.readString();
        this.text_content = in.readString();
        this.text_content_no = in.readString();
    }

    /**
     * The Android framework uses this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<MatchBean> CREATOR = new Parcelable.Creator<MatchBean>() {
        @Override
        public MatchBean createFromParcel(Parcel source) {
            return new MatchBean(source);
        }

        @Override
        public MatchBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            return new MatchBean[size];
        }
    };
}
