/*
 * Holds a snapshot of a credit account's assets, liabilities, quotas, fees and ratios, all as
 * String properties with plain getters and setters that neither parse, validate nor default
 * anything. Nothing is computed here: every figure, totals and ratios included, is whatever was
 * last passed to its setter, and a property that was never set reads as null. Callers that do
 * arithmetic or comparisons must parse the text themselves and handle null or non-numeric values.
 * One pair of accessors is named fund_asset while it writes and reads the fund_balance field.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class ZiCangFuZhaiBean {
	
	/**
	 * Amounts, quotas, rates and ratios all use the String type, so a value such as "12345.67"
	 * passes through with whatever precision and format it arrived in; no field here holds a
	 * number type.
	 */
	private String acreditavl; //信用可用额度
	private String fetch_balance;//可用资金
	private String fin_enable_quota;//可用融资额度
	private String fin_enable_balance;//融资可用金额
	/**
	 * Used and enable quotas are stored independently, and the bean never checks that used plus
	 * enable matches a maximum such as fin_max_quota, so a caller that relies on that relation
	 * must check it.
	 */
	private String fin_used_quota;//融资使用额度
	private String total_enable_quota;//和券/ETF融券通可用授信
	private String total_used_quota;	//和券/ETF融券通已使用额度
	private String enable_bail_balance;//保证金可用余额
	/**
	 * The lending quota fields follow the same pattern as the financing ones: enable, used and max
	 * values each stand alone, and lending and financing values are never cross-checked or
	 * combined here.
	 */
	private String slo_enable_quota;//融券可用额度
	private String slo_used_quota;//融券已使用额度
	private String used_bail_balance;//已用保证金
	/**
	 * fin_debit and slo_debit carry no field comment, and no code here fixes their meaning; treat
	 * them as opaque values that are stored and returned as given.
	 */
	private String fin_debit;
	private String fin_compact_balance;//融资合约金额
	private String fin_compact_fare;//融资总费用
	private String slo_debit;
	/**
	 * The asterisk in several field comments has no effect on behaviour: starred and unstarred
	 * fields are stored and accessed in the same way.
	 */
	private String slo_sell_balance;// 融券卖出金额*
	private String slo_compact_balance;//融券合约金额
	private String assure_enbuy_balance;//* 可用保证金汇入资产
	/**
	 * This field is reached only through getFund_asset and setFund_asset, and there is no
	 * getFund_balance. Code that looks up a fund_balance property through accessors will not find
	 * one, while direct field access by name will.
	 */
	private String fund_balance;//* 普通资金周转金额
	private String assure_proddis_balance;//* 保证金证券周转转出资产
	private String assure_prod_balance;//* 保证金证券周转资产
	private String assure_secudis_balance;//* 今日承分销情况明细对应可用保证金
	/**
	 * market_value and slo_market_value are stored exactly as set; no discount rate is applied or
	 * kept in this class.
	 */
	private String market_value;//*折算后股份资产
	private String slo_market_value;//*折算后融券资产
	private String fin_income;//* 总融资负债
	private String slo_income;//* 总融券负债
	private String cash_asset;//* 可用保证金现金余额
	private String enable_out_asset;//* 当日可取资产
	private String refcost_fare;//* 总费用
	/**
	 * Unrepaid balances, interest and fares for financing, lending and other contracts are
	 * separate fields. No total is derived from them here, so sum_compact_interest is only as
	 * consistent with them as the caller that set it.
	 */
	private String fin_enrepaid_balance;//全条件交易融资合约未还
	private String fin_compact_interest;//融资利息
	private String slo_compact_interest;//融券利息
	private String slo_enrepaid_balance;//融券未还合约本金
	private String other_fare;//  普通费用
	private String other_compact_balance;//其他合约金额
	private String other_compact_interest;//* 合约利息
	private String underly_market_value;//  预扣普通卖出
	/**
	 * net_asset is not derived here from assets minus liabilities. If a caller changes fin_income
	 * or slo_income, net_asset keeps its old text until it is set again.
	 */
	private String net_asset;//* 净资产
	private String assure_unfair_asset;//* 非担保资产
	private String net_unfair_asset;//* 非轧差市值
	private String assure_asset;//* 性质担保资产
	private String slo_compact_fare;//* 融券费用
	private String enable_balance;//* 担保品可用余额
	private String correct_balance;//* 提权性最小资产
	/**
	 * Both ratio fields are text and carry no unit, so whether a value is a percentage or a
	 * fraction is decided by whoever fills them; nothing here normalises it.
	 */
	private String per_assurescale_value;//  维保比例
	private String current_assurescale_value;//  当前维持比例
	/**
	 * punishintr_rate and slo_rate share the same field comment but are distinct fields with
	 * separate accessors, so setting one does not affect the other.
	 */
	private String punishintr_rate;// 融券费率
	private String fin_ratio;//  融资比例
	/**
	 * fin_unbusi_balance and fin_enbuy_balance likewise share a comment, yet each is stored and
	 * accessed independently.
	 */
	private String fin_unbusi_balance;//  融资融资在途
	private String fin_enbuy_balance;//*  融资融资在途
	private String slo_unbusi_balance;//  融券融券在途
	private String slo_rate;// 融券费率
	private String fin_rate;// 融资费率
	/**
	 * dfee, ffee and slo_surplus_balance have no field comment and no behaviour tied to them here;
	 * each is stored and returned as given.
	 */
	private String dfee;
	private String slo_surplus_balance;
	private String ffee;
	private String ipo_lucky_balance;//  新股证券余额
	/**
	 * crdt_level is also text, so any ordering of levels must be applied by the caller.
	 */
	private String crdt_level;//  信用等级
	/**
	 * The maximum quota fields are plain stored values. Nothing caps an enable or used quota at
	 * them, so a used value above its maximum is accepted.
	 */
	private String fin_max_quota;//  融资最大授信额度
	private String fin_max_balance;//融资额度
	private String total_max_quota;//  证券总最大授信额度 
	private String slo_max_quota;//  融券最大授信额度
	/**
	 * Bail amounts used by financing and by lending are kept apart from used_bail_balance and
	 * enable_bail_balance, and no setter updates any of them from the others.
	 */
	private String fin_used_bail;//  融资实占保证金
	private String slo_used_bail;//  融券实占保证金
	private String fin_market_value;//  融资折算股份金额
	private String slo_used_balance;//  融券已用额度
	private String total_debit;//  保证金负债
	private String sum_compact_interest;//  合约利息

	/**
	 * The accessors run in alphabetical order of property name rather than in field order. Each
	 * one simply returns or replaces a single field, with no side effects or events.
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
	/**
	 * Returns fund_balance under the property name fund_asset, so callers and any bean-style
	 * mapper see this value as fund_asset.
	 */
	public String getFund_asset() {
		return fund_balance;
	}
	/**
	 * Stores its argument into fund_balance, so the value set here is what getFund_asset later
	 * returns; there is no separate field named fund_asset.
	 */
	public void setFund_asset(String fund_asset) {
		this.fund_balance = fund_asset;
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
	/**
	 * total_debit is not recomputed from fin_debit or slo_debit when either changes, because each
	 * setter replaces only its own field.
	 */
	public String getTotal_debit() {
		return total_debit;
	}
	public void setTotal_debit(String total_debit) {
		this.total_debit = total_debit;
	}
	/**
	 * The combined quota accessors follow the same rule: total_enable_quota, total_max_quota and
	 * total_used_quota are independent of one another and of the financing and lending quotas.
	 */
	public String getTotal_enable_quota() {
		return total_enable_quota;
	}
	public void setTotal_enable_quota(String total_enable_quota) {
		this.total_enable_quota = total_enable_quota;
	}
	public String getTotal_max_quota() {
		return total_max_quota;
	}
	public void setTotal_max_quota(String total_max_quota) {
		this.total_max_quota = total_max_quota;
	}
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
	/**
	 * The accessor list ends with used_bail_balance. Because this class declares every accessor by
	 * hand, a new field needs its own getter and setter added here.
	 */
	public String getUsed_bail_balance() {
		return used_bail_balance;
	}
	public void setUsed_bail_balance(String used_bail_balance) {
		this.used_bail_balance = used_bail_balance;
	}
	
}
