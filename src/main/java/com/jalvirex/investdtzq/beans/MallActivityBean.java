/*
 * Carries one record of twenty-six string fields and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields one after another, and the protected Parcel
 * constructor reads them back in the identical sequence. CREATOR gives the platform a way to
 * rebuild single instances and arrays. It does not extend JSONBean and overrides no toString, so
 * Object's default toString applies. A new field must be appended at the same position in both the
 * writer and the reader.
 */
package com.jalvirex.investdtzq.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class MallActivityBean implements Parcelable {
    private String card_type;
    /**
     * The validity and claim dates are strings. Nothing here parses their format or checks that a
     * begin date comes before its end date.
     */
    private String validity_begin_date;
    private String validity_end_date;
    private String card_name;
    private String timed_end;
    private String card_way;
    private String card_status;
    /**
     * is_all and is_can_superposition hold flag values as strings rather than booleans. Nothing
     * here limits which strings they may contain.
     */
    private String is_all;
    /**
     * discount, reached_money and deduction_money are held as text with no parsing. An amount like
     * "10.50" keeps its trailing zero, and callers must convert it before doing arithmetic.
     */
    private String discount;
    private String reached_money;
    private String deduction_money;
    private String is_can_superposition;
    private String send_out_type;
    private String card_img_l;
    private String card_img_s;
    private String card_type_id;
    private String claim_requirement;//领取要求
    private String claim_start_time;
    private String claim_end_time;
    private String product_id;
    private String register_date;
    private String open_date;
    private String due_days;
    private String not_used_cards;
    private String has_card_type;


    /**
     * claim_describe is declared apart from the other fields, but it is still the last value
     * written and the last one read. Its place in the parcel is therefore right after
     * has_card_type.
     */
    private String claim_describe;

    /**
     * Public no-arg constructor for building an empty record and filling it through setters. Every
     * field stays null until it is set.
     */
    public MallActivityBean() {
    }

    /**
     * Rebuilds a record by reading strings strictly in the order writeToParcel wrote them. Parcel
     * reads are positional, so swapping two reads here, for example has_card_type and
     * claim_describe, would not fail; it would silently give each field the other's value. A null
     * written by writeString comes back as null from readString.
     */
    protected MallActivityBean(Parcel in) {
        card_type = in.readString();
        validity_begin_date = in.readString();
        validity_end_date = in.readString();
        card_name = in.readString();
        timed_end = in.readString();
        card_way = in.readString();
        card_status = in.readString();
        is_all = in.readString();
        discount = in.readString();
        reached_money = in.readString();
        deduction_money = in.readString();
        is_can_superposition = in.readString();
        send_out_type = in.readString();
        card_img_l = in.readString();
        card_img_s = in.readString();
        card_type_id = in.readString();
        claim_requirement = in.readString();
        claim_start_time = in.readString();
        claim_end_time = in.readString();
        product_id = in.readString();
        register_date = in.readString();
        open_date = in.readString();
        due_days = in.readString();
        not_used_cards = in.readString();
        has_card_type = in.readString();
        claim_describe = in.readString();
    }

    public String getClaim_describe() {
        return claim_describe;
    }

    public void setClaim_describe(String claim_describe) {
        this.claim_describe = claim_describe;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getValidity_begin_date() {
        return validity_begin_date;
    }

    public void setValidity_begin_date(String validity_begin_date) {
        this.validity_begin_date = validity_begin_date;
    }

    public String getValidity_end_date() {
        return validity_end_date;
    }

    public void setValidity_end_date(String validity_end_date) {
        this.validity_end_date = validity_end_date;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getTimed_end() {
        return timed_end;
    }

    public void setTimed_end(String timed_end) {
        this.timed_end = timed_end;
    }

    public String getCard_way() {
        return card_way;
    }

    public void setCard_way(String card_way) {
        this.card_way = card_way;
    }

    public String getCard_status() {
        return card_status;
    }

    public void setCard_status(String card_status) {
        this.card_status = card_status;
    }

    public String getIs_all() {
        return is_all;
    }

    public void setIs_all(String is_all) {
        this.is_all = is_all;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getReached_money() {
        return reached_money;
    }

    public void setReached_money(String reached_money) {
        this.reached_money = reached_money;
    }

    public String getDeduction_money() {
        return deduction_money;
    }

    public void setDeduction_money(String deduction_money) {
        this.deduction_money = deduction_money;
    }

    public String getIs_can_superposition() {
        return is_can_superposition;
    }

    public void setIs_can_superposition(String is_can_superposition) {
        this.is_can_superposition = is_can_superposition;
    }

    public String getSend_out_type() {
        return send_out_type;
    }

    public void setSend_out_type(String send_out_type) {
        this.send_out_type = send_out_type;
    }

    public String getCard_img_l() {
        return card_img_l;
    }

    public void setCard_img_l(String card_img_l) {
        this.card_img_l = card_img_l;
    }

    public String getCard_img_s() {
        return card_img_s;
    }

    public void setCard_img_s(String card_img_s) {
        this.card_img_s = card_img_s;
    }

    public String getCard_type_id() {
        return card_type_id;
    }

    public void setCard_type_id(String card_type_id) {
        this.card_type_id = card_type_id;
    }

    public String getClaim_requirement() {
        return claim_requirement;
    }

    public void setClaim_requirement(String claim_requirement) {
        this.claim_requirement = claim_requirement;
    }

    public String getClaim_start_time() {
        return claim_start_time;
    }

    public void setClaim_start_time(String claim_start_time) {
        this.claim_start_time = claim_start_time;
    }

    public String getClaim_end_time() {
        return claim_end_time;
    }

    public void setClaim_end_time(String claim_end_time) {
        this.claim_end_time = claim_end_time;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    public String getDue_days() {
        return due_days;
    }

    public void setDue_days(String due_days) {
        this.due_days = due_days;
    }

    public String getNot_used_cards() {
        return not_used_cards;
    }

    public void setNot_used_cards(String not_used_cards) {
        this.not_used_cards = not_used_cards;
    }

    public String getHas_card_type() {
        return has_card_type;
    }

    public void setHas_card_type(String has_card_type) {
        this.has_card_type = has_card_type;
    }

    /**
     * Returns 0 because the parcel holds only strings and no file descriptors, which is what the
     * CONTENTS_FILE_DESCRIPTOR bit would flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all twenty-six fields in declaration order, ending with claim_describe. This order is
     * the layout the Parcel constructor depends on, so both lists must change together.
     * writeString accepts null fields, and they travel through the parcel as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(card_type);
        dest.writeString(validity_begin_date);
        dest.writeString(validity_end_date);
        dest.writeString(card_name);
        dest.writeString(timed_end);
        dest.writeString(card_way);
        dest.writeString(card_status);
        dest.writeString(is_all);
        dest.writeString(discount);
        dest.writeString(reached_money);
        dest.writeString(deduction_money);
        dest.writeString(is_can_superposition);
        dest.writeString(send_out_type);
        dest.writeString(card_img_l);
        dest.writeString(card_img_s);
        dest.writeString(card_type_id);
        dest.writeString(claim_requirement);
        dest.writeString(claim_start_time);
        dest.writeString(claim_end_time);
        dest.writeString(product_id);
        dest.writeString(register_date);
        dest.writeString(open_date);
        dest.writeString(due_days);
        dest.writeString(not_used_cards);
        dest.writeString(has_card_type);
        dest.writeString(claim_describe);
    }

    /**
     * Android looks up this public static final field by the exact name CREATOR when unparcelling.
     * Renaming it or making it non-static breaks reconstruction.
     */
    public static final Creator<MallActivityBean> CREATOR = new Creator<MallActivityBean>() {
        @Override
        public MallActivityBean createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which consumes exactly twenty-six strings
            // from the parcel's current position.
            return new MallActivityBean(in);
        }

        @Override
        public MallActivityBean[] newArray(int size) {
            // Returns an array of the requested size whose slots all start as null.
            return new MallActivityBean[size];
        }
    };
}
