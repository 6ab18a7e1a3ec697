/*
 * Holds one fund record as plain String fields with getter and setter pairs, plus a toString that
 * prints every field. Prices, yields, limits and times are all kept as text, so a caller parses
 * them itself and must allow for null or unparsable values. Compared with CollectMattersBean, it
 * has no fina_belongs, earnings or per_min_limit fields and adds fields such as yieldrate7d,
 * yieldrate1y, current_nav, cumulative_net and profit_of_10_thousands.
 */
package com.jalvirex.investdtzq.beans;

/**
 * All thirty-three fields start as null. No constructor or setter requires any of them to be
 * filled, so a partly populated instance is normal.
 */
public class CollectFundBean extends JSONBean {

    // ----基金
    private String fund_type;
    /**
     * Kept independently of product_status; no setter derives one from the other, so a caller that
     * changes one must set the other itself.
     */
    private String product_status_name;
    private String activity_start;
    /**
     * Numeric-looking text stays text here; for example "1.2345" is stored and returned unchanged,
     * with no rounding or parsing.
     */
    private String profit_of_10_thousands;
    private String product_shelf;
    private String product_id;
    private String current_price;
    private String product_name;
    private String yieldrate1y;
    private String annual_profit;
    private String product_sub_type;
    private String product_description;
    private String subscribe_start_time;
    private String product_status;
    /**
     * The trailing underscore belongs to the name and carries into getRownum_ and setRownum_.
     */
    private String rownum_;
    private String incomeunit;
    private String user_id;
    private String follow_type;
    private String product_abbr;
    private String current_nav;
    private String per_buy_limit;
    private String status;
    /**
     * Like product_status_name, this is stored separately from its code field, fund_type, and is
     * never kept in step with it automatically.
     */
    private String fund_type_name;
    private String cumulative_net;
    private String product_type;
    private String yieldrate7d;
    private String subscribe_end_time;
    /**
     * Times are plain strings with no format imposed, so comparing or sorting them depends on
     * whatever text was set.
     */
    private String update_time;
    private String product_code;
    private String create_time;
    private String buy_add_pace;
    private String follow_id;
    private String investment_horizon;

    /**
     * Returns the stored reference as it is, which is null until setFund_type assigns a value.
     */
    public String getFund_type() {
        return fund_type;
    }

    /**
     * Stores the argument without trimming or checking. Null and empty strings are accepted and
     * overwrite any earlier value; the other setters in this class behave the same way.
     */
    public void setFund_type(String fund_type) {
        this.fund_type = fund_type;
    }

    public String getProduct_status_name() {
        return product_status_name;
    }

    public void setProduct_status_name(String product_status_name) {
        this.product_status_name = product_status_name;
    }

    public String getActivity_start() {
        return activity_start;
    }

    public void setActivity_start(String activity_start) {
        this.activity_start = activity_start;
    }

    /**
     * Accessor names copy the field names, underscores and digits included, so
     * getProfit_of_10_thousands pairs exactly with profit_of_10_thousands.
     */
    public String getProfit_of_10_thousands() {
        return profit_of_10_thousands;
    }

    public void setProfit_of_10_thousands(String profit_of_10_thousands) {
        this.profit_of_10_thousands = profit_of_10_thousands;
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

    /**
     * Returns the yield text as set, for example "3.5" stays "3.5"; nothing converts it to a
     * number or percentage.
     */
    public String getYieldrate1y() {
        return yieldrate1y;
    }

    public void setYieldrate1y(String yieldrate1y) {
        this.yieldrate1y = yieldrate1y;
    }

    public String getAnnual_profit() {
        return annual_profit;
    }

    public void setAnnual_profit(String annual_profit) {
        this.annual_profit = annual_profit;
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
     * Null until set, like every other getter here; there is no fallback to an empty string.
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

    public String getProduct_abbr() {
        return product_abbr;
    }

    public void setProduct_abbr(String product_abbr) {
        this.product_abbr = product_abbr;
    }

    public String getCurrent_nav() {
        return current_nav;
    }

    public void setCurrent_nav(String current_nav) {
        this.current_nav = current_nav;
    }

    /**
     * Returned as text; any limit checks against an amount must be done by the caller after
     * parsing.
     */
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

    public String getFund_type_name() {
        return fund_type_name;
    }

    public void setFund_type_name(String fund_type_name) {
        this.fund_type_name = fund_type_name;
    }

    public String getCumulative_net() {
        return cumulative_net;
    }

    public void setCumulative_net(String cumulative_net) {
        this.cumulative_net = cumulative_net;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    public String getYieldrate7d() {
        return yieldrate7d;
    }

    public void setYieldrate7d(String yieldrate7d) {
        this.yieldrate7d = yieldrate7d;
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

    public String getBuy_add_pace() {
        return buy_add_pace;
    }

    public void setBuy_add_pace(String buy_add_pace) {
        this.buy_add_pace = buy_add_pace;
    }

    /**
     * Returns the stored value unchanged; this class keeps follow_id separate from user_id and
     * follow_type and does not link them.
     */
    public String getFollow_id() {
        return follow_id;
    }

    public void setFollow_id(String follow_id) {
        this.follow_id = follow_id;
    }

    public String getInvestment_horizon() {
        return investment_horizon;
    }

    /**
     * The last setter; like the rest, it replaces the previous value outright.
     */
    public void setInvestment_horizon(String investment_horizon) {
        this.investment_horizon = investment_horizon;
    }

    /**
     * Joins all thirty-three fields in declaration order as name='value' pairs. A null field
     * prints as 'null' inside the quotes, so it looks the same as the literal text null. For
     * example, with only product_code set to "X1", the output begins
     * CollectFundBean{fund_type='null' and later contains product_code='X1'.
     */
    @Override
    public String toString() {
        return "CollectFundBean{" +
                "fund_type='" + fund_type + '\'' +
                ", product_status_name='" + product_status_name + '\'' +
                ", activity_start='" + activity_start + '\'' +
                ", profit_of_10_thousands='" + profit_of_10_thousands + '\'' +
                ", product_shelf='" + product_shelf + '\'' +
                ", product_id='" + product_id + '\'' +
                ", current_price='" + current_price + '\'' +
                ", product_name='" + product_name + '\'' +
                ", yieldrate1y='" + yieldrate1y + '\'' +
                ", annual_profit='" + annual_profit + '\'' +
                ", product_sub_type='" + product_sub_type + '\'' +
                ", product_description='" + product_description + '\'' +
                ", subscribe_start_time='" + subscribe_start_time + '\'' +
                ", product_status='" + product_status + '\'' +
                ", rownum_='" + rownum_ + '\'' +
                ", incomeunit='" + incomeunit + '\'' +
                ", user_id='" + user_id + '\'' +
                ", follow_type='" + follow_type + '\'' +
                ", product_abbr='" + product_abbr + '\'' +
                ", current_nav='" + current_nav + '\'' +
                ", per_buy_limit='" + per_buy_limit + '\'' +
                ", status='" + status + '\'' +
                ", fund_type_name='" + fund_type_name + '\'' +
                ", cumulative_net='" + cumulative_net + '\'' +
                ", product_type='" + product_type + '\'' +
                ", yieldrate7d='" + yieldrate7d + '\'' +
                ", subscribe_end_time='" + subscribe_end_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", product_code='" + product_code + '\'' +
                ", create_time='" + create_time + '\'' +
                ", buy_add_pace='" + buy_add_pace + '\'' +
                ", follow_id='" + follow_id + '\'' +
                ", investment_horizon='" + investment_horizon + '\'' +
                '}';
    }
}
