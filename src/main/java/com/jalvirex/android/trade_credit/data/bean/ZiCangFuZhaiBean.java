/*
 * Holds one snapshot of account figures as about seventy String fields, each with a getter and a
 * setter and none computed from another. Values go in through the setters unchanged and come back
 * out through the getters. The only exceptions are tv_total_quota and current_balance, whose
 * getters turn null into an empty string. All other getters return null for any field never set.
 * Related figures such as maximum, used and enabled quotas are stored side by side but never kept
 * consistent by this class, so a caller that changes one must set the others itself.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class ZiCangFuZhaiBean {

    /**
     * acreditavl : 10000
     * assure_asset :
     * assure_enbuy_balance :
     * assure_prod_balance :
     * assure_proddis_balance :
     * assure_secudis_balance :
     * assure_unfair_asset :
     * cash_asset :
     * correct_balance :
     * crdt_level :
     * current_assurescale_value :
     * dfee :
     * enable_bail_balance :
     * enable_balance :
     * enable_out_asset :
     * fetch_balance :
     * ffee :
     * fin_compact_balance : 10000
     * fin_compact_fare :
     * fin_compact_interest :
     * fin_debit :
     * fin_enable_balance :
     * fin_enable_quota :
     * fin_enbuy_balance :
     * fin_enrepaid_balance :
     * fin_income :
     * fin_market_value : 400
     * fin_max_balance :
     * fin_max_quota :10000
     * fin_rate :
     * fin_ratio :
     * fin_unbusi_balance :
     * fin_used_bail :
     * fin_used_quota :
     * fund_asset :
     * ipo_lucky_balance :
     * market_value :
     * net_asset :
     * net_unfair_asset :
     * other_compact_balance :
     * other_compact_interest :
     * other_fare :
     * per_assurescale_value :
     * punishintr_rate :
     * refcost_fare :
     * slo_compact_balance : 50000
     * slo_compact_fare :
     * slo_compact_interest :
     * slo_debit : 50000
     * slo_enable_quota : 15700
     * slo_enrepaid_balance : 49000
     * slo_income : 64700
     * slo_market_value : 64700
     * slo_max_quota : 65700
     * slo_rate :
     * slo_sell_balance : 49000
     * slo_surplus_balance : 15700
     * slo_unbusi_balance : 1000
     * slo_used_bail : 50000
     * slo_used_balance : 50000
     * slo_used_quota : 50000
     * sum_compact_interest :
     * total_debit :
     * total_enable_quota : 35700
     * total_max_quota : 75700
     * total_used_quota : 60000
     * underly_market_value :
     * used_bail_balance :
     */

    private String acreditavl;
    /**
     * Declared fields follow the same order as the keys in the sample block above, which makes it
     * easy to check a key against its field. The last two fields are the only ones not in that
     * block.
     */
    private String assure_asset;
    private String assure_enbuy_balance;
    private String assure_prod_balance;
    private String assure_proddis_balance;
    private String assure_secudis_balance;
    private String assure_unfair_asset;
    private String cash_asset;
    private String correct_balance;
    private String crdt_level;
    private String current_assurescale_value;
    private String dfee;
    private String enable_bail_balance;
    private String enable_balance;
    private String enable_out_asset;
    private String fetch_balance;
    private String ffee;
    /**
     * Sample value 10000, the same as fin_max_quota in the sample. They are still separate fields,
     * so changing one leaves the other as it was.
     */
    private String fin_compact_balance;
    private String fin_compact_fare;
    private String fin_compact_interest;
    private String fin_debit;
    private String fin_enable_balance;
    private String fin_enable_quota;
    private String fin_enbuy_balance;
    private String fin_enrepaid_balance;
    private String fin_income;
    private String fin_market_value;
    private String fin_max_balance;
    /**
     * The sample shows "10000" with no space after the colon. The value is still held as text, and
     * no spacing or format is imposed on what the setter receives.
     */
    private String fin_max_quota;
    private String fin_rate;
    private String fin_ratio;
    private String fin_unbusi_balance;
    private String fin_used_bail;
    private String fin_used_quota;
    private String fund_asset;
    private String ipo_lucky_balance;
    private String market_value;
    private String net_asset;
    private String net_unfair_asset;
    private String other_compact_balance;
    private String other_compact_interest;
    private String other_fare;
    private String per_assurescale_value;
    private String punishintr_rate;
    private String refcost_fare;
    /**
     * In the sample, slo_compact_balance, slo_debit, slo_used_bail, slo_used_balance and
     * slo_used_quota all read 50000. They are five independent fields, not aliases, so updating
     * one never updates the rest.
     */
    private String slo_compact_balance;
    private String slo_compact_fare;
    private String slo_compact_interest;
    private String slo_debit;
    /**
     * In the sample, 15700 equals slo_max_quota 65700 minus slo_used_quota 50000, and
     * slo_surplus_balance shows the same 15700. The class does not derive this value; it keeps
     * whatever text was set.
     */
    private String slo_enable_quota;
    private String slo_enrepaid_balance;
    private String slo_income;
    private String slo_market_value;
    private String slo_max_quota;
    private String slo_rate;
    private String slo_sell_balance;
    private String slo_surplus_balance;
    /**
     * In the sample, 1000 equals slo_compact_balance 50000 minus slo_sell_balance 49000, and
     * slo_enrepaid_balance also shows 49000. As with the other figures, nothing here recomputes it
     * when those fields change.
     */
    private String slo_unbusi_balance;
    private String slo_used_bail;
    private String slo_used_balance;
    private String slo_used_quota;
    private String sum_compact_interest;
    private String total_debit;
    /**
     * In the sample, total_max_quota 75700 equals fin_max_quota 10000 plus slo_max_quota 65700.
     * total_used_quota 60000 equals fin_compact_balance 10000 plus slo_used_quota 50000. Read
     * total_enable_quota as supplied rather than working it out from these.
     */
    private String total_enable_quota;
    private String total_max_quota;
    private String total_used_quota;
    private String underly_market_value;
    private String used_bail_balance;
    /**
     * Not in the sample block. Along with current_balance, it is one of only two fields whose
     * getter replaces null with an empty string.
     */
    private String tv_total_quota;
    private String current_balance;

    /**
     * Returns an empty string instead of null when the field is unset, so callers always get a
     * non-null value. As a result, a caller cannot tell a field that was never set from one
     * explicitly set to empty.
     */
    public String getTv_total_quota() {
        return tv_total_quota==null?"":tv_total_quota;
    }

    /**
     * Stores null as given; the substitution with an empty string happens only on read, in the
     * getter above.
     */
    public void setTv_total_quota(String tv_total_quota) {
        this.tv_total_quota = tv_total_quota;
    }

    /**
     * Same null-to-empty rule as getTv_total_quota, so this value is safe to concatenate or
     * display without a null check.
     */
    public String getCurrent_balance() {
        return current_balance==null?"":current_balance;
    }

    public void setCurrent_balance(String current_balance) {
        this.current_balance = current_balance;
    }

    /**
     * From here to the end, every getter returns its field unchanged, including null if nothing
     * was set. Unlike the two getters above, callers must null-check these before using them.
     */
    public String getAcreditavl() {
        return acreditavl;
    }

    public void setAcreditavl(String acreditavl) {
        this.acreditavl = acreditavl;
    }

    public String getAssure_asset() {
        return assure_asset;
    }

    public void setAssure_asset(String assure_asset) {
        this.assure_asset = assure_asset;
    }

    public String getAssure_enbuy_balance() {
        return assure_enbuy_balance;
    }

    public void setAssure_enbuy_balance(String assure_enbuy_balance) {
        this.assure_enbuy_balance = assure_enbuy_balance;
    }

    public String getAssure_prod_balance() {
        return assure_prod_balance;
    }

    public void setAssure_prod_balance(String assure_prod_balance) {
        this.assure_prod_balance = assure_prod_balance;
    }

    public String getAssure_proddis_balance() {
        return assure_proddis_balance;
    }

    public void setAssure_proddis_balance(String assure_proddis_balance) {
        this.assure_proddis_balance = assure_proddis_balance;
    }

    public String getAssure_secudis_balance() {
        return assure_secudis_balance;
    }

    public void setAssure_secudis_balance(String assure_secudis_balance) {
        this.assure_secudis_balance = assure_secudis_balance;
    }

    public String getAssure_unfair_asset() {
        return assure_unfair_asset;
    }

    public void setAssure_unfair_asset(String assure_unfair_asset) {
        this.assure_unfair_asset = assure_unfair_asset;
    }

    public String getCash_asset() {
        return cash_asset;
    }

    public void setCash_asset(String cash_asset) {
        this.cash_asset = cash_asset;
    }

    public String getCorrect_balance() {
        return correct_balance;
    }

    public void setCorrect_balance(String correct_balance) {
        this.correct_balance = correct_balance;
    }

    public String getCrdt_level() {
        return crdt_level;
    }

    public void setCrdt_level(String crdt_level) {
        this.crdt_level = crdt_level;
    }

    public String getCurrent_assurescale_value() {
        return current_assurescale_value;
    }

    public void setCurrent_assurescale_value(String current_assurescale_value) {
        this.current_assurescale_value = current_assurescale_value;
    }

    public String getDfee() {
        return dfee;
    }

    public void setDfee(String dfee) {
        this.dfee = dfee;
    }

    public String getEnable_bail_balance() {
        return enable_bail_balance;
    }

    public void setEnable_bail_balance(String enable_bail_balance) {
        this.enable_bail_balance = enable_bail_balance;
    }

    public String getEnable_balance() {
        return enable_balance;
    }

    public void setEnable_balance(String enable_balance) {
        this.enable_balance = enable_balance;
    }

    public String getEnable_out_asset() {
        return enable_out_asset;
    }

    public void setEnable_out_asset(String enable_out_asset) {
        this.enable_out_asset = enable_out_asset;
    }

    public String getFetch_balance() {
        return fetch_balance;
    }

    public void setFetch_balance(String fetch_balance) {
        this.fetch_balance = fetch_balance;
    }

    public String getFfee() {
        return ffee;
    }

    public void setFfee(String ffee) {
        this.ffee = ffee;
    }

    /**
     * Every amount is text. Double.parseDouble or new BigDecimal throws NumberFormatException on
     * the empty strings shown in the sample and fails on null too, so arithmetic on any of these
     * needs a guard for empty and null first.
     */
    public String getFin_compact_balance() {
        return fin_compact_balance;
    }

    public void setFin_compact_balance(String fin_compact_balance) {
        this.fin_compact_balance = fin_compact_balance;
    }

    public String getFin_compact_fare() {
        return fin_compact_fare;
    }

    public void setFin_compact_fare(String fin_compact_fare) {
        this.fin_compact_fare = fin_compact_fare;
    }

    public String getFin_compact_interest() {
        return fin_compact_interest;
    }

    public void setFin_compact_interest(String fin_compact_interest) {
        this.fin_compact_interest = fin_compact_interest;
    }

    public String getFin_debit() {
        return fin_debit;
    }

    public void setFin_debit(String fin_debit) {
        this.fin_debit = fin_debit;
    }

    public String getFin_enable_balance() {
        return fin_enable_balance;
    }

    public void setFin_enable_balance(String fin_enable_balance) {
        this.fin_enable_balance = fin_enable_balance;
    }

    public String getFin_enable_quota() {
        return fin_enable_quota;
    }

    public void setFin_enable_quota(String fin_enable_quota) {
        this.fin_enable_quota = fin_enable_quota;
    }

    public String getFin_enbuy_balance() {
        return fin_enbuy_balance;
    }

    public void setFin_enbuy_balance(String fin_enbuy_balance) {
        this.fin_enbuy_balance = fin_enbuy_balance;
    }

    public String getFin_enrepaid_balance() {
        return fin_enrepaid_balance;
    }

    public void setFin_enrepaid_balance(String fin_enrepaid_balance) {
        this.fin_enrepaid_balance = fin_enrepaid_balance;
    }

    public String getFin_income() {
        return fin_income;
    }

    public void setFin_income(String fin_income) {
        this.fin_income = fin_income;
    }

    public String getFin_market_value() {
        return fin_market_value;
    }

    public void setFin_market_value(String fin_market_value) {
        this.fin_market_value = fin_market_value;
    }

    public String getFin_max_balance() {
        return fin_max_balance;
    }

    public void setFin_max_balance(String fin_max_balance) {
        this.fin_max_balance = fin_max_balance;
    }

    /**
     * Holds the text exactly as set, such as "10000". It is not trimmed, even though the sample
     * line for this key carries no space after its colon.
     */
    public String getFin_max_quota() {
        return fin_max_quota;
    }

    public void setFin_max_quota(String fin_max_quota) {
        this.fin_max_quota = fin_max_quota;
    }

    public String getFin_rate() {
        return fin_rate;
    }

    public void setFin_rate(String fin_rate) {
        this.fin_rate = fin_rate;
    }

    public String getFin_ratio() {
        return fin_ratio;
    }

    public void setFin_ratio(String fin_ratio) {
        this.fin_ratio = fin_ratio;
    }

    public String getFin_unbusi_balance() {
        return fin_unbusi_balance;
    }

    public void setFin_unbusi_balance(String fin_unbusi_balance) {
        this.fin_unbusi_balance = fin_unbusi_balance;
    }

    public String getFin_used_bail() {
        return fin_used_bail;
    }

    public void setFin_used_bail(String fin_used_bail) {
        this.fin_used_bail = fin_used_bail;
    }

    public String getFin_used_quota() {
        return fin_used_quota;
    }

    public void setFin_used_quota(String fin_used_quota) {
        this.fin_used_quota = fin_used_quota;
    }

    public String getFund_asset() {
        return fund_asset;
    }

    public void setFund_asset(String fund_asset) {
        this.fund_asset = fund_asset;
    }

    public String getIpo_lucky_balance() {
        return ipo_lucky_balance;
    }

    public void setIpo_lucky_balance(String ipo_lucky_balance) {
        this.ipo_lucky_balance = ipo_lucky_balance;
    }

    public String getMarket_value() {
        return market_value;
    }

    public void setMarket_value(String market_value) {
        this.market_value = market_value;
    }

    public String getNet_asset() {
        return net_asset;
    }

    public void setNet_asset(String net_asset) {
        this.net_asset = net_asset;
    }

    public String getNet_unfair_asset() {
        return net_unfair_asset;
    }

    public void setNet_unfair_asset(String net_unfair_asset) {
        this.net_unfair_asset = net_unfair_asset;
    }

    public String getOther_compact_balance() {
        return other_compact_balance;
    }

    public void setOther_compact_balance(String other_compact_balance) {
        this.other_compact_balance = other_compact_balance;
    }

    public String getOther_compact_interest() {
        return other_compact_interest;
    }

    public void setOther_compact_interest(String other_compact_interest) {
        this.other_compact_interest = other_compact_interest;
    }

    public String getOther_fare() {
        return other_fare;
    }

    public void setOther_fare(String other_fare) {
        this.other_fare = other_fare;
    }

    public String getPer_assurescale_value() {
        return per_assurescale_value;
    }

    public void setPer_assurescale_value(String per_assurescale_value) {
        this.per_assurescale_value = per_assurescale_value;
    }

    public String getPunishintr_rate() {
        return punishintr_rate;
    }

    public void setPunishintr_rate(String punishintr_rate) {
        this.punishintr_rate = punishintr_rate;
    }

    public String getRefcost_fare() {
        return refcost_fare;
    }

    public void setRefcost_fare(String refcost_fare) {
        this.refcost_fare = refcost_fare;
    }

    public String getSlo_compact_balance() {
        return slo_compact_balance;
    }

    public void setSlo_compact_balance(String slo_compact_balance) {
        this.slo_compact_balance = slo_compact_balance;
    }

    public String getSlo_compact_fare() {
        return slo_compact_fare;
    }

    public void setSlo_compact_fare(String slo_compact_fare) {
        this.slo_compact_fare = slo_compact_fare;
    }

    public String getSlo_compact_interest() {
        return slo_compact_interest;
    }

    public void setSlo_compact_interest(String slo_compact_interest) {
        this.slo_compact_interest = slo_compact_interest;
    }

    public String getSlo_debit() {
        return slo_debit;
    }

    public void setSlo_debit(String slo_debit) {
        this.slo_debit = slo_debit;
    }

    /**
     * Returns the stored value, not slo_max_quota minus slo_used_quota. In the sample both come to
     * 15700, but after a setter changes either source field they can differ.
     */
    public String getSlo_enable_quota() {
        return slo_enable_quota;
    }

    public void setSlo_enable_quota(String slo_enable_quota) {
        this.slo_enable_quota = slo_enable_quota;
    }

    public String getSlo_enrepaid_balance() {
        return slo_enrepaid_balance;
    }

    public void setSlo_enrepaid_balance(String slo_enrepaid_balance) {
        this.slo_enrepaid_balance = slo_enrepaid_balance;
    }

    public String getSlo_income() {
        return slo_income;
    }

    public void setSlo_income(String slo_income) {
        this.slo_income = slo_income;
    }

    public String getSlo_market_value() {
        return slo_market_value;
    }

    public void setSlo_market_value(String slo_market_value) {
        this.slo_market_value = slo_market_value;
    }

    /**
     * One of the two addends that make up total_max_quota in the sample (65700 plus 10000 gives
     * 75700). Setting it does not change total_max_quota.
     */
    public String getSlo_max_quota() {
        return slo_max_quota;
    }

    public void setSlo_max_quota(String slo_max_quota) {
        this.slo_max_quota = slo_max_quota;
    }

    public String getSlo_rate() {
        return slo_rate;
    }

    public void setSlo_rate(String slo_rate) {
        this.slo_rate = slo_rate;
    }

    public String getSlo_sell_balance() {
        return slo_sell_balance;
    }

    public void setSlo_sell_balance(String slo_sell_balance) {
        this.slo_sell_balance = slo_sell_balance;
    }

    public String getSlo_surplus_balance() {
        return slo_surplus_balance;
    }

    public void setSlo_surplus_balance(String slo_surplus_balance) {
        this.slo_surplus_balance = slo_surplus_balance;
    }

    public String getSlo_unbusi_balance() {
        return slo_unbusi_balance;
    }

    public void setSlo_unbusi_balance(String slo_unbusi_balance) {
        this.slo_unbusi_balance = slo_unbusi_balance;
    }

    public String getSlo_used_bail() {
        return slo_used_bail;
    }

    public void setSlo_used_bail(String slo_used_bail) {
        this.slo_used_bail = slo_used_bail;
    }

    public String getSlo_used_balance() {
        return slo_used_balance;
    }

    public void setSlo_used_balance(String slo_used_balance) {
        this.slo_used_balance = slo_used_balance;
    }

    public String getSlo_used_quota() {
        return slo_used_quota;
    }

    public void setSlo_used_quota(String slo_used_quota) {
        this.slo_used_quota = slo_used_quota;
    }

    public String getSum_compact_interest() {
        return sum_compact_interest;
    }

    public void setSum_compact_interest(String sum_compact_interest) {
        this.sum_compact_interest = sum_compact_interest;
    }

    public String getTotal_debit() {
        return total_debit;
    }

    public void setTotal_debit(String total_debit) {
        this.total_debit = total_debit;
    }

    /**
     * Returned exactly as set. No sum of fin_enable_quota and slo_enable_quota is applied, and
     * fin_enable_quota is empty in the sample anyway.
     */
    public String getTotal_enable_quota() {
        return total_enable_quota;
    }

    public void setTotal_enable_quota(String total_enable_quota) {
        this.total_enable_quota = total_enable_quota;
    }

    /**
     * Returns only the stored total; it is not rebuilt from fin_max_quota and slo_max_quota on
     * each call.
     */
    public String getTotal_max_quota() {
        return total_max_quota;
    }

    public void setTotal_max_quota(String total_max_quota) {
        this.total_max_quota = total_max_quota;
    }

    /**
     * Returns the stored total, for example 60000 in the sample. If slo_used_quota is later set to
     * a new value, this getter still returns the old total until setTotal_used_quota is called.
     */
    public String getTotal_used_quota() {
        return total_used_quota;
    }

    public void setTotal_used_quota(String total_used_quota) {
        this.total_used_quota = total_used_quota;
    }

    public String getUnderly_market_value() {
        return underly_market_value;
    }

    public void setUnderly_market_value(String underly_market_value) {
        this.underly_market_value = underly_market_value;
    }

    public String getUsed_bail_balance() {
        return used_bail_balance;
    }

    /**
     * Like every setter in this class, it accepts any string, including non-numeric text, an empty
     * string or null, and keeps it without checking.
     */
    public void setUsed_bail_balance(String used_bail_balance) {
        this.used_bail_balance = used_bail_balance;
    }
}
