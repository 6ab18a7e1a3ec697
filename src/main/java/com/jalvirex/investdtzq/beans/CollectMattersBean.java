/*
 * Holds one product record as plain String fields with getter and setter pairs, plus a toString
 * listing every field in declaration order. It shares most fields with CollectFundBean, but also
 * has fina_belongs, earnings and per_min_limit and lacks that class's yield, NAV and fund-type
 * fields. All values, numeric or not, are stored as text and parsed, if at all, by the caller.
 */
package com.jalvirex.investdtzq.beans;

/**
 * Twenty-six fields, all null until set. No constructor fills them and no setter rejects any
 * value.
 */
public class CollectMattersBean extends JSONBean {
    /**
     * Present only in this bean, not in CollectFundBean, so code shared between the two cannot
     * rely on it.
     */
    private String fina_belongs;
    private String product_shelf;
    private String product_id;
    private String current_price;
    private String product_name;
    private String product_sub_type;
    private String product_description;
    private String subscribe_start_time;
    private String product_status;
    private String rownum_;
    private String incomeunit;
    private String user_id;
    private String follow_type;
    /**
     * Kept as text like the other amounts; for example "0.05" is stored and returned unchanged.
     */
    private String earnings;
    private String product_abbr;
    /**
     * Both this and per_buy_limit are free text; nothing in this class compares them or checks
     * that either holds a number.
     */
    private String per_min_limit;
    private String per_buy_limit;
    private String status;
    private String product_type;
    private String subscribe_end_time;
    private String update_time;
    private String product_code;
    private String create_time;
    /**
     * Declared before buy_add_pace, the reverse of CollectFundBean's order, which only changes
     * where each appears in toString.
     */
    private String follow_id;
    private String buy_add_pace;
    private String investment_horizon;

    /**
     * Returns null until setFina_belongs assigns a value; there is no default.
     */
    public String getFina_belongs() {
        return fina_belongs;
    }

    /**
     * Stores the argument as given, with no trimming or validation; null is accepted and
     * overwrites an earlier value, as in every setter here.
     */
    public void setFina_belongs(String fina_belongs) {
        this.fina_belongs = fina_belongs;
    }

    public String getProduct_shelf() {
        return product_shelf;
    }

    public void setProduct_shelf(String product_shelf) {
        this.product_shelf = product_shelf;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_sub_type() {
        return product_sub_type;
    }

    public void setProduct_sub_type(String product_sub_type) {
        this.product_sub_type = product_sub_type;
    }

    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    public String getSubscribe_start_time() {
        return subscribe_start_time;
    }

    public void setSubscribe_start_time(String subscribe_start_time) {
        this.subscribe_start_time = subscribe_start_time;
    }

    public String getProduct_status() {
        return product_status;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    /**
     * The trailing underscore is part of the field name and is kept in getRownum_ and setRownum_.
     */
    public String getRownum_() {
        return rownum_;
    }

    public void setRownum_(String rownum_) {
        this.rownum_ = rownum_;
    }

    public String getIncomeunit() {
        return incomeunit;
    }

    public void setIncomeunit(String incomeunit) {
        this.incomeunit = incomeunit;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFollow_type() {
        return follow_type;
    }

    public void setFollow_type(String follow_type) {
        this.follow_type = follow_type;
    }

    /**
     * Returns the earnings text unparsed; a caller that needs arithmetic must convert it and
     * handle null or non-numeric text.
     */
    public String getEarnings() {
        return earnings;
    }

    public void setEarnings(String earnings) {
        this.earnings = earnings;
    }

    public String getProduct_abbr() {
        return product_abbr;
    }

    public void setProduct_abbr(String product_abbr) {
        this.product_abbr = product_abbr;
    }

    /**
     * Returns the stored text as is; an unset limit comes back as null, not as "0".
     */
    public String getPer_min_limit() {
        return per_min_limit;
    }

    public void setPer_min_limit(String per_min_limit) {
        this.per_min_limit = per_min_limit;
    }

    public String getPer_buy_limit() {
        return per_buy_limit;
    }

    public void setPer_buy_limit(String per_buy_limit) {
        this.per_buy_limit = per_buy_limit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getSubscribe_end_time() {
        return subscribe_end_time;
    }

    public void setSubscribe_end_time(String subscribe_end_time) {
        this.subscribe_end_time = subscribe_end_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    /**
     * Returns follow_id unchanged; this class does not link it to user_id or follow_type.
     */
    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public String getBuy_add_pace() {
        return buy_add_pace;
    }

    public void setBuy_add_pace(String buy_add_pace) {
        this.buy_add_pace = buy_add_pace;
    }

    public String getInvestment_horizon() {
        return investment_horizon;
    }

    /**
     * The last setter; like the others, it replaces the stored value outright.
     */
    public void setInvestment_horizon(String investment_horizon) {
        this.investment_horizon = investment_horizon;
    }

    /**
     * Prints all twenty-six fields in declaration order as name='value' pairs. For example, an
     * empty instance yields CollectMattersBean{fina_belongs='null', ...
     * investment_horizon='null'}.
     */
    @Override
    public String toString() {
        return "CollectMattersBean{" +
                "fina_belongs='" + fina_belongs + '\'' +
                ", product_shelf='" + product_shelf + '\'' +
                ", product_id='" + product_id + '\'' +
                ", current_price='" + current_price + '\'' +
                ", product_name='" + product_name + '\'' +
                ", product_sub_type='" + product_sub_type + '\'' +
                ", product_description='" + product_description + '\'' +
                ", subscribe_start_time='" + subscribe_start_time + '\'' +
                ", product_status='" + product_status + '\'' +
                ", rownum_='" + rownum_ + '\'' +
                ", incomeunit='" + incomeunit + '\'' +
                ", user_id='" + user_id + '\'' +
                ", follow_type='" + follow_type + '\'' +
                ", earnings='" + earnings + '\'' +
                ", product_abbr='" + product_abbr + '\'' +
                ", per_min_limit='" + per_min_limit + '\'' +
                ", per_buy_limit='" + per_buy_limit + '\'' +
                ", status='" + status + '\'' +
                ", product_type='" + product_type + '\'' +
                ", subscribe_end_time='" + subscribe_end_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", product_code='" + product_code + '\'' +
                ", create_time='" + create_time + '\'' +
                ", follow_id='" + follow_id + '\'' +
                ", buy_add_pace='" + buy_add_pace + '\'' +
                ", investment_horizon='" + investment_horizon + '\'' +
                '}';
    }
}
