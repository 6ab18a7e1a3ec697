/*
 * Holds the descriptive and numeric attributes of one financial product as plain String fields,
 * each with a getter and setter, on top of JSONBean. No accessor parses, validates, trims or
 * defaults anything: every field starts as null and its getter returns exactly what the matching
 * setter last stored. Rates, amounts, dates and flag codes therefore all stay text until a caller
 * converts them. toString joins most of the fields into one line for logging.
 */
package com.jalvirex.investdtzq.beans;

/**
 * Instances are mutable and unsynchronized, and no field depends on another inside this class, so
 * the setters may be called in any order and any subset may be left null.
 */
public class ProductBean extends JSONBean {

    /**
     * 增益币是否为0就免费(0:收费,1:免费)
     */
    private String freeflag;
	/**
	 * 如果所筛选产品不限时间，则字段的值为1，反之则为 0
	 */
	private String is_limit_time;

	/**
	 * 基金投资策略
	 */
	private String fund_invest_strategy;

	/**
	 * 基金类型
	 */
	private String fund_type;

	/**
	 * 理财产品归属
	 */
	private String fina_belongs;

	/**
	 * 万份收益
	 */
	private String profit_of_10_thousands;

	/**
	 * 产品id：PK
	 */
	private String product_id;
	/**
	 * 发行价格
	 */
	private String issue_price;
	/**
	 * 最新一年年化收益率
	 */
	private String yieldrate1y;
	/**
	 * 投资策略
	 */
	private String invest_strategy;
	/**
	 * 付息日
	 */
	private String honour_date;
	/**
	 * 募集总额
	 */
	private String amount;
	/**
	 * 定向投资份额
	 */
	private String assign_share;
	/**
	 * 最新一月年化收益率
	 */
	private String yieldrate1m;
	/**
	 * 投资顾问名称
	 */
	private String investadvisorname;
	/**
	 * 份额是否可赎回:1:份额可赎回,0:份额不可赎回，预约日即是赎回日期
	 */
	private String share_redeem;
	/**
	 * 委托结束时间
	 */
	private String buy_end_time;
	/**
	 * 单个用户累计认购总额上限
	 */
	private String limit_amount;
	/**
	 * 最新一日年化收益率
	 */
	private String yieldrate1d;
	/**
	 * 投资风格
	 */
	private String investstyle;
	/**
	 * 基金投资范围
	 */
	private String fund_invest_scope;
	/**
	 * 单笔申购金额下限
	 */
	private String per_min_limit;
	/**
	 * 成立日期
	 */
	private String found_time;
	/**
	 * 业绩报酬提成比率
	 */
	private String reward_fee;
	/**
	 * 申购费率说明
	 */
	private String buy_description;
	/**
	 * 累计净值
	 */
	private String cumulative_net;
	/**
	 * 最新七日年化收益率
	 */
	private String yieldrate7d;
	/**
	 * 标签名称
	 */
	private String tag_name;
	/**
	 * 投资品种
	 */
	private String investmenttype;
	/**
	 * 业绩比较基准
	 */
	private String benchmark;
	/**
	 * 风险等级
	 */
	private String risk_level;
	/**
	 * 产品起始日
	 */
	private String product_start_time;
	/**
	 * 是否可赎回:0:不可赎回,1:可赎回（预约产品可提前终止日做为赎回日）,若可提前赎回，则自动生成赎回日期
	 */
	private String advance_redeem;
	/**
	 * 兑付日
	 */
	private String pay_date;
	/**
	 * 最新到期日
	 */
	private String due_date;
	/**
	 * 递增金额
	 */
	private String buy_add_pace;
	/**
	 * 产品公开说明
	 */
	private String open_desc;
	/**
	 * 委托开始时间
	 */
	private String buy_start_time;
	/**
	 * 理财产品上架/下架时间
	 */
	private String product_shelf;
	/**
	 * 最新份额净值
	 */
	private String current_price;
	/**
	 * 产品名称
	 */
	private String product_name;
	/**
	 * 收益方式
	 */
	private String incomeunit2;
	/**
	 * 产品小类
	 */
	private String product_sub_type;
	/**
	 * 投资范围
	 */
	private String invest_scope;
	/**
	 * 单个用户累计认购总份额上限
	 */
	private String max_holder;
	/**
	 * 简介
	 */
	private String product_description;
	/**
	 * 理财产品申购开始日期
	 */
	private String subscribe_start_time;
	/**
	 * 产品结束日期
	 */
	private String product_end_time;
	/**
	 * 收益类型
	 */
	private String profit_type;
	/**
	 * 首次分红基准日
	 */
	private String sub_date;
	/**
	 * 理财产品状态
	 */
	private String product_status;
	/**
	 * 保管机构
	 */
	private String custodian;
	/**
	 * 单位收益2
	 */
	private String incomeunit;
	/**
	 * 最小份额余额
	 */
	private String min_ration_balance;

	/**
	 * 产品面值
	 */
	private String par_value;
	/**
	 * 产品描述
	 */
	private String pdt_description;
	/**
	 * 托管人名称
	 */
	private String trusteename;
	/**
	 * 最新3个月年化收益率
	 */
	private String yieldrate3m;
	/**
	 * 投资目标
	 */
	private String invest_objective;
	/**
	 * 投资说明
	 */
	private String invest_description;
	/**
	 * 单个用户累计认购总金额上限
	 */
	private String per_buy_limit;
	/**
	 * 起息日
	 */
	private String value_date;
	/**
	 * 风险特征
	 */
	private String risk_feature;
	/**
	 * 登记机构代码
	 */
	private String register_corp_code;
	/**
	 * 发起人名称
	 */
	private String sponsor;
	/**
	 * 标签的色值
	 */
	private String tag_color;
	/**
	 * 投资占比
	 */
	private String invest_ratio;
	/**
	 * 理财产品申购结束日期
	 */
	private String subscribe_end_time;
	/**
	 * 兑付安排
	 */
	private String honour_arrangement;
	/**
	 * 产品募集方式 含义：0：私募；1：公募；2：定向增发；3：新股申购；4：首发；99：非标；
	 */
	private String raising_way;
	/**
	 * 产品代码
	 */
	private String product_code;
	/**
	 * 基金经理
	 */
	private String manager_name;
	/**
	 * 产品最大购买额度
	 */
	private String product_max_balance;
	/**
	 * 投资期限
	 */
	private String investment_horizon;
	/**
	 * 是否新手标标志：-1：无新手标概念，0：正常标缺省属性，1：新手投头寸合约标
	 */
	private String novice_flag;
	/**
	 * 新手合约当月售卖价格：novice_flag=1 时，该字段返回默认需要支付的价格或预估价格，单位：分；默认返回值：0
	 */
	private String novice_sale_month_price;


	/**
	 * 小图标
	 */
	private String small_picture;
	/**
	 * 左侧列表价格
	 */
	private String month_price;

	/**
	 * 大图标，用在首页诊断弹窗和持仓弹窗
	 */
	private String show_picture;
	/**
	 *调仓期限
	 */
	private String   sale_month_price;


	/**
	 * 当前时间
	 */
	private String now_time;

	/**
	 * Returns the stored text unchanged; nothing here reads the clock, so the value stays null
	 * until setNow_time is called.
	 */
	public String getNow_time() {
		return now_time;
	}

	/**
	 * Accepts any string, including null or empty, without checking its format.
	 */
	public void setNow_time(String now_time) {
		this.now_time = now_time;
	}

	/**
	 * The flag is text, so testing for the free case needs a string comparison such as
	 * "1".equals(getFreeflag()); == compares references and can fail for strings built at runtime.
	 */
	public  String getFreeflag() {
		return  freeflag;
	}
	/**
	 * Any value other than the two documented codes is stored as given; no mapping to a default
	 * takes place.
	 */
	public void setFreeflag(String freeflag) {
		this.  freeflag =  freeflag;
	}
	/**
	 * Yields "1", "0" or null when never set, so callers need a null-safe comparison rather than
	 * calling equals on the result.
	 */
	public  String getIs_limit_time() {
		return  is_limit_time;
	}

	public void setIs_limit_time(String is_limit_time) {
		this.  is_limit_time =  is_limit_time;
	}

	/**
	 * Free-form text with no length limit; it is separate from invest_strategy, and the two are
	 * never copied into each other.
	 */
	public String getFund_invest_strategy() {
		return fund_invest_strategy;
	}

	public void setFund_invest_strategy(String fund_invest_strategy) {
		this.fund_invest_strategy = fund_invest_strategy;
	}

	/**
	 * Kept as raw text; this class defines no set of allowed fund type values.
	 */
	public String getFund_type() {
		return fund_type;
	}

	public void setFund_type(String fund_type) {
		this.fund_type = fund_type;
	}

	/**
	 * Returned as stored; the class attaches no meaning to particular values.
	 */
	public String getFina_belongs() {
		return fina_belongs;
	}

	public void setFina_belongs(String fina_belongs) {
		this.fina_belongs = fina_belongs;
	}

	/**
	 * The value is per 10,000 units: once parsed, "1.2000" with a holding of 50,000 units gives
	 * 1.2000 × 50,000 / 10,000 = 6.00 for the period.
	 */
	public String getProfit_of_10_thousands() {
		return profit_of_10_thousands;
	}

	public void setProfit_of_10_thousands(String profit_of_10_thousands) {
		this.profit_of_10_thousands = profit_of_10_thousands;
	}

	/**
	 * The field comment marks this as the primary key, so it is the value to match products on;
	 * nothing here enforces that it is non-null or unique.
	 */
	public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    /**
     * Issue price as text, separate from par_value and current_price; none of the three is derived
     * from another.
     */
    public String getIssue_price() {
        return issue_price;
    }

    public void setIssue_price(String issue_price) {
        this.issue_price = issue_price;
    }

    /**
     * No scaling is applied here: the class neither multiplies by 100 nor adds or strips a percent
     * sign, so the text keeps whatever form the setter received.
     */
    public String getYieldrate1y() {
        return yieldrate1y;
    }

    public void setYieldrate1y(String yieldrate1y) {
        this.yieldrate1y = yieldrate1y;
    }

    public String getInvest_strategy() {
        return invest_strategy;
    }

    public void setInvest_strategy(String invest_strategy) {
        this.invest_strategy = invest_strategy;
    }

    /**
     * Date kept as text in whatever format was supplied; no parsing or time-zone handling happens
     * in this class.
     */
    public String getHonour_date() {
        return honour_date;
    }

    public void setHonour_date(String honour_date) {
        this.honour_date = honour_date;
    }

    /**
     * Parse amounts before comparing them with limit_amount or per_buy_limit, because string order
     * puts "900" after "1000".
     */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /**
     * Stored independently of amount; the class does not check that the assigned share fits within
     * the total raised.
     */
    public String getAssign_share() {
        return assign_share;
    }

    public void setAssign_share(String assign_share) {
        this.assign_share = assign_share;
    }

    /**
     * One of five yield fields (1d, 7d, 1m, 3m, 1y); each is stored separately and none is
     * computed from another.
     */
    public String getYieldrate1m() {
        return yieldrate1m;
    }

    public void setYieldrate1m(String yieldrate1m) {
        this.yieldrate1m = yieldrate1m;
    }

    public String getInvestadvisorname() {
        return investadvisorname;
    }

    public void setInvestadvisorname(String investadvisorname) {
        this.investadvisorname = investadvisorname;
    }

    /**
     * Held independently of advance_redeem; the two redemption codes are never checked against
     * each other here.
     */
    public String getShare_redeem() {
        return share_redeem;
    }

    public void setShare_redeem(String share_redeem) {
        this.share_redeem = share_redeem;
    }

    /**
     * Paired with buy_start_time; this class never checks that the start precedes the end or that
     * either is present.
     */
    public String getBuy_end_time() {
        return buy_end_time;
    }

    public void setBuy_end_time(String buy_end_time) {
        this.buy_end_time = buy_end_time;
    }

    /**
     * Sits alongside per_buy_limit and max_holder, which describe similar per-user caps; each is
     * read and written on its own.
     */
    public String getLimit_amount() {
        return limit_amount;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    /**
     * Same raw-text handling as the other yield getters; an unset value comes back as null, not
     * "0".
     */
    public String getYieldrate1d() {
        return yieldrate1d;
    }

    public void setYieldrate1d(String yieldrate1d) {
        this.yieldrate1d = yieldrate1d;
    }

    /**
     * Separate from investmenttype and invest_strategy; each is independent text.
     */
    public String getInveststyle() {
        return investstyle;
    }

    public void setInveststyle(String investstyle) {
        this.investstyle = investstyle;
    }

    /**
     * Independent of invest_scope, which is a distinct field with its own accessors.
     */
    public String getFund_invest_scope() {
        return fund_invest_scope;
    }

    public void setFund_invest_scope(String fund_invest_scope) {
        this.fund_invest_scope = fund_invest_scope;
    }

    /**
     * The minimum for one purchase; together with buy_add_pace it bounds valid amounts, which is
     * left to callers to enforce.
     */
    public String getPer_min_limit() {
        return per_min_limit;
    }

    public void setPer_min_limit(String per_min_limit) {
        this.per_min_limit = per_min_limit;
    }

    /**
     * Founding date text, returned as stored.
     */
    public String getFound_time() {
        return found_time;
    }

    public void setFound_time(String found_time) {
        this.found_time = found_time;
    }

    /**
     * A ratio kept as text; e.g. "20" and "0.20" are different strings here, and which form
     * arrives is up to the sender.
     */
    public String getReward_fee() {
        return reward_fee;
    }

    public void setReward_fee(String reward_fee) {
        this.reward_fee = reward_fee;
    }

    /**
     * Descriptive fee text; it is not tied to any numeric fee field in this class.
     */
    public String getBuy_description() {
        return buy_description;
    }

    public void setBuy_description(String buy_description) {
        this.buy_description = buy_description;
    }

    /**
     * Accumulated net value, distinct from current_price, which holds the latest per-share net
     * value; both are text.
     */
    public String getCumulative_net() {
        return cumulative_net;
    }

    public void setCumulative_net(String cumulative_net) {
        this.cumulative_net = cumulative_net;
    }

    /**
     * Independent of yieldrate1d and the longer-period yields.
     */
    public String getYieldrate7d() {
        return yieldrate7d;
    }

    public void setYieldrate7d(String yieldrate7d) {
        this.yieldrate7d = yieldrate7d;
    }

    /**
     * Used alongside tag_color; either may be null without the other.
     */
    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getInvestmenttype() {
        return investmenttype;
    }

    public void setInvestmenttype(String investmenttype) {
        this.investmenttype = investmenttype;
    }

    /**
     * Benchmark text is returned unchanged, with no number parsing.
     */
    public String getBenchmark() {
        return benchmark;
    }

    public void setBenchmark(String benchmark) {
        this.benchmark = benchmark;
    }

    /**
     * The risk level is text; no ordering between levels is defined in this class.
     */
    public String getRisk_level() {
        return risk_level;
    }

    public void setRisk_level(String risk_level) {
        this.risk_level = risk_level;
    }

    /**
     * Start date of the product, paired with product_end_time; no ordering check is made.
     */
    public String getProduct_start_time() {
        return product_start_time;
    }

    public void setProduct_start_time(String product_start_time) {
        this.product_start_time = product_start_time;
    }

    /**
     * Code kept as text; a caller testing the redeemable case compares with "1" as a string.
     */
    public String getAdvance_redeem() {
        return advance_redeem;
    }

    public void setAdvance_redeem(String advance_redeem) {
        this.advance_redeem = advance_redeem;
    }

    /**
     * Separate from honour_date and due_date; the three dates are stored independently.
     */
    public String getPay_date() {
        return pay_date;
    }

    public void setPay_date(String pay_date) {
        this.pay_date = pay_date;
    }

    /**
     * Not derived from value_date or product_end_time.
     */
    public String getDue_date() {
        return due_date;
    }

    public void setDue_date(String due_date) {
        this.due_date = due_date;
    }

    /**
     * Step for purchase amounts: with per_min_limit "1000" and this "100", 1000, 1100 and 1200 fit
     * the step while 1050 does not, once both are parsed.
     */
    public String getBuy_add_pace() {
        return buy_add_pace;
    }

    public void setBuy_add_pace(String buy_add_pace) {
        this.buy_add_pace = buy_add_pace;
    }

    /**
     * One of three description fields (with product_description and pdt_description); they are
     * never merged.
     */
    public String getOpen_desc() {
        return open_desc;
    }

    public void setOpen_desc(String open_desc) {
        this.open_desc = open_desc;
    }

    /**
     * Start of the order window, kept as text and paired with buy_end_time.
     */
    public String getBuy_start_time() {
        return buy_start_time;
    }

    public void setBuy_start_time(String buy_start_time) {
        this.buy_start_time = buy_start_time;
    }

    /**
     * A single field holds the listing-time text; nothing here tells whether it marks going on or
     * coming off the shelf.
     */
    public String getProduct_shelf() {
        return product_shelf;
    }

    public void setProduct_shelf(String product_shelf) {
        this.product_shelf = product_shelf;
    }

    /**
     * Latest per-share net value as text; see cumulative_net for the running total.
     */
    public String getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(String current_price) {
        this.current_price = current_price;
    }

    /**
     * Name returned as stored; it may be null if the setter was never called.
     */
    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    /**
     * incomeunit and incomeunit2 are two distinct fields with their own accessors.
     */
    public String getIncomeunit2() {
        return incomeunit2;
    }

    public void setIncomeunit2(String incomeunit2) {
        this.incomeunit2 = incomeunit2;
    }

    /**
     * Subcategory text; the class defines no main category field paired with it.
     */
    public String getProduct_sub_type() {
        return product_sub_type;
    }

    public void setProduct_sub_type(String product_sub_type) {
        this.product_sub_type = product_sub_type;
    }

    /**
     * Distinct from fund_invest_scope.
     */
    public String getInvest_scope() {
        return invest_scope;
    }

    public void setInvest_scope(String invest_scope) {
        this.invest_scope = invest_scope;
    }

    /**
     * Caps total shares, whereas limit_amount and per_buy_limit describe money amounts.
     */
    public String getMax_holder() {
        return max_holder;
    }

    public void setMax_holder(String max_holder) {
        this.max_holder = max_holder;
    }

    /**
     * Independent of pdt_description and open_desc.
     */
    public String getProduct_description() {
        return product_description;
    }

    public void setProduct_description(String product_description) {
        this.product_description = product_description;
    }

    /**
     * Subscription window start, paired with subscribe_end_time and separate from buy_start_time.
     */
    public String getSubscribe_start_time() {
        return subscribe_start_time;
    }

    public void setSubscribe_start_time(String subscribe_start_time) {
        this.subscribe_start_time = subscribe_start_time;
    }

    /**
     * End date text; not checked against product_start_time.
     */
    public String getProduct_end_time() {
        return product_end_time;
    }

    public void setProduct_end_time(String product_end_time) {
        this.product_end_time = product_end_time;
    }

    /**
     * Returned as stored; no enumeration of profit types exists in this class.
     */
    public String getProfit_type() {
        return profit_type;
    }

    public void setProfit_type(String profit_type) {
        this.profit_type = profit_type;
    }

    /**
     * Date text, stored without parsing.
     */
    public String getSub_date() {
        return sub_date;
    }

    public void setSub_date(String sub_date) {
        this.sub_date = sub_date;
    }

    /**
     * Status kept as text; this class defines no status values or transitions.
     */
    public String getProduct_status() {
        return product_status;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    /**
     * Separate from trusteename; each holds its own text.
     */
    public String getCustodian() {
        return custodian;
    }

    public void setCustodian(String custodian) {
        this.custodian = custodian;
    }

    /**
     * See incomeunit2 for the other income field; both are independent.
     */
    public String getIncomeunit() {
        return incomeunit;
    }

    public void setIncomeunit(String incomeunit) {
        this.incomeunit = incomeunit;
    }

    /**
     * Minimum share balance as text; no comparison with holdings is done here.
     */
    public String getMin_ration_balance() {
        return min_ration_balance;
    }

    public void setMin_ration_balance(String min_ration_balance) {
        this.min_ration_balance = min_ration_balance;
    }

    /**
     * Face value, separate from issue_price and current_price.
     */
    public String getPar_value() {
        return par_value;
    }

    public void setPar_value(String par_value) {
        this.par_value = par_value;
    }

    /**
     * A third description field, alongside product_description and open_desc.
     */
    public String getPdt_description() {
        return pdt_description;
    }

    public void setPdt_description(String pdt_description) {
        this.pdt_description = pdt_description;
    }

    /**
     * Independent of custodian.
     */
    public String getTrusteename() {
        return trusteename;
    }

    public void setTrusteename(String trusteename) {
        this.trusteename = trusteename;
    }

    /**
     * Same handling as the other yield getters: raw text, null when unset.
     */
    public String getYieldrate3m() {
        return yieldrate3m;
    }

    public void setYieldrate3m(String yieldrate3m) {
        this.yieldrate3m = yieldrate3m;
    }

    /**
     * Free text, returned unchanged.
     */
    public String getInvest_objective() {
        return invest_objective;
    }

    public void setInvest_objective(String invest_objective) {
        this.invest_objective = invest_objective;
    }

    /**
     * Free text, independent of invest_objective and invest_strategy.
     */
    public String getInvest_description() {
        return invest_description;
    }

    public void setInvest_description(String invest_description) {
        this.invest_description = invest_description;
    }

    /**
     * One of the per-user caps; parse before comparing with amounts.
     */
    public String getPer_buy_limit() {
        return per_buy_limit;
    }

    public void setPer_buy_limit(String per_buy_limit) {
        this.per_buy_limit = per_buy_limit;
    }

    /**
     * Start-of-interest date text; not related to the other dates in code.
     */
    public String getValue_date() {
        return value_date;
    }

    public void setValue_date(String value_date) {
        this.value_date = value_date;
    }

    /**
     * Text separate from risk_level.
     */
    public String getRisk_feature() {
        return risk_feature;
    }

    public void setRisk_feature(String risk_feature) {
        this.risk_feature = risk_feature;
    }

    /**
     * Registration code text, returned as stored.
     */
    public String getRegister_corp_code() {
        return register_corp_code;
    }

    public void setRegister_corp_code(String register_corp_code) {
        this.register_corp_code = register_corp_code;
    }

    /**
     * Sponsor name text.
     */
    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    /**
     * Colour value text for the tag; its format is whatever the setter received.
     */
    public String getTag_color() {
        return tag_color;
    }

    public void setTag_color(String tag_color) {
        this.tag_color = tag_color;
    }

    /**
     * A ratio kept as text, with no scaling.
     */
    public String getInvest_ratio() {
        return invest_ratio;
    }

    public void setInvest_ratio(String invest_ratio) {
        this.invest_ratio = invest_ratio;
    }

    /**
     * Subscription window end, paired with subscribe_start_time.
     */
    public String getSubscribe_end_time() {
        return subscribe_end_time;
    }

    public void setSubscribe_end_time(String subscribe_end_time) {
        this.subscribe_end_time = subscribe_end_time;
    }

    /**
     * Descriptive text, independent of honour_date.
     */
    public String getHonour_arrangement() {
        return honour_arrangement;
    }

    public void setHonour_arrangement(String honour_arrangement) {
        this.honour_arrangement = honour_arrangement;
    }

    /**
     * The code is text, so "99" and "099" differ here; compare against the exact codes in the
     * field comment.
     */
    public String getRaising_way() {
        return raising_way;
    }

    public void setRaising_way(String raising_way) {
        this.raising_way = raising_way;
    }

    /**
     * Distinct from product_id; neither is derived from the other.
     */
    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    /**
     * Manager name text.
     */
    public String getManager_name() {
        return manager_name;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    /**
     * Maximum purchase amount as text; parse before any numeric comparison.
     */
    public String getProduct_max_balance() {
        return product_max_balance;
    }

    public void setProduct_max_balance(String product_max_balance) {
        this.product_max_balance = product_max_balance;
    }

    /**
     * Horizon text, with no unit conversion.
     */
    public String getInvestment_horizon() {
        return investment_horizon;
    }

    public void setInvestment_horizon(String investment_horizon) {
        this.investment_horizon = investment_horizon;
    }


	/**
	 * Covers the fields from is_limit_time to investment_horizon in declaration order; freeflag,
	 * now_time and the novice, picture and price fields declared later are not included, so log
	 * lines built from it will not show them.
	 */
	@Override
	public String toString() {
		// A null field is printed as the text null inside quotes, e.g. product_id='null', so in
		// logs a null looks the same as the literal string "null".
		return "ProductBean{" +
				"is_limit_time='" + is_limit_time + '\'' +
				", fund_invest_strategy='" + fund_invest_strategy + '\'' +
				", fund_type='" + fund_type + '\'' +
				", fina_belongs='" + fina_belongs + '\'' +
				", profit_of_10_thousands='" + profit_of_10_thousands + '\'' +
				", product_id='" + product_id + '\'' +
				", issue_price='" + issue_price + '\'' +
				", yieldrate1y='" + yieldrate1y + '\'' +
				", invest_strategy='" + invest_strategy + '\'' +
				", honour_date='" + honour_date + '\'' +
				", amount='" + amount + '\'' +
				", assign_share='" + assign_share + '\'' +
				", yieldrate1m='" + yieldrate1m + '\'' +
				", investadvisorname='" + investadvisorname + '\'' +
				", share_redeem='" + share_redeem + '\'' +
				", buy_end_time='" + buy_end_time + '\'' +
				", limit_amount='" + limit_amount + '\'' +
				", yieldrate1d='" + yieldrate1d + '\'' +
				", investstyle='" + investstyle + '\'' +
				", fund_invest_scope='" + fund_invest_scope + '\'' +
				", per_min_limit='" + per_min_limit + '\'' +
				", found_time='" + found_time + '\'' +
				", reward_fee='" + reward_fee + '\'' +
				", buy_description='" + buy_description + '\'' +
				", cumulative_net='" + cumulative_net + '\'' +
				", yieldrate7d='" + yieldrate7d + '\'' +
				", tag_name='" + tag_name + '\'' +
				", investmenttype='" + investmenttype + '\'' +
				", benchmark='" + benchmark + '\'' +
				", risk_level='" + risk_level + '\'' +
				", product_start_time='" + product_start_time + '\'' +
				", advance_redeem='" + advance_redeem + '\'' +
				", pay_date='" + pay_date + '\'' +
				", due_date='" + due_date + '\'' +
				", buy_add_pace='" + buy_add_pace + '\'' +
				", open_desc='" + open_desc + '\'' +
				", buy_start_time='" + buy_start_time + '\'' +
				", product_shelf='" + product_shelf + '\'' +
				", current_price='" + current_price + '\'' +
				", product_name='" + product_name + '\'' +
				", incomeunit2='" + incomeunit2 + '\'' +
				", product_sub_type='" + product_sub_type + '\'' +
				", invest_scope='" + invest_scope + '\'' +
				", max_holder='" + max_holder + '\'' +
				", product_description='" + product_description + '\'' +
				", subscribe_start_time='" + subscribe_start_time + '\'' +
				", product_end_time='" + product_end_time + '\'' +
				", profit_type='" + profit_type + '\'' +
				", sub_date='" + sub_date + '\'' +
				", product_status='" + product_status + '\'' +
				", custodian='" + custodian + '\'' +
				", incomeunit='" + incomeunit + '\'' +
				", min_ration_balance='" + min_ration_balance + '\'' +
				", par_value='" + par_value + '\'' +
				", pdt_description='" + pdt_description + '\'' +
				", trusteename='" + trusteename + '\'' +
				", yieldrate3m='" + yieldrate3m + '\'' +
				", invest_objective='" + invest_objective + '\'' +
				", invest_description='" + invest_description + '\'' +
				", per_buy_limit='" + per_buy_limit + '\'' +
				", value_date='" + value_date + '\'' +
				", risk_feature='" + risk_feature + '\'' +
				", register_corp_code='" + register_corp_code + '\'' +
				", sponsor='" + sponsor + '\'' +
				", tag_color='" + tag_color + '\'' +
				", invest_ratio='" + invest_ratio + '\'' +
				", subscribe_end_time='" + subscribe_end_time + '\'' +
				", honour_arrangement='" + honour_arrangement + '\'' +
				", raising_way='" + raising_way + '\'' +
				", product_code='" + product_code + '\'' +
				", manager_name='" + manager_name + '\'' +
				", product_max_balance='" + product_max_balance + '\'' +
				", investment_horizon='" + investment_horizon + '\'' +
				'}';
	}

	/**
	 * novice_sale_month_price is meaningful only when this returns "1"; the class does not link
	 * the two fields.
	 */
	public String getNovice_flag() {
		return novice_flag;
	}

	public void setNovice_flag(String novice_flag) {
		this.novice_flag = novice_flag;
	}

	/**
	 * Amount in fen as text: "2500" parses to 2500 fen, which is 25.00 yuan after dividing by 100.
	 */
	public String getNovice_sale_month_price() {
		return novice_sale_month_price;
	}

	public void setNovice_sale_month_price(String novice_sale_month_price) {
		this.novice_sale_month_price = novice_sale_month_price;
	}

	/**
	 * The small image for lists; it is separate from show_picture, and the string is not resolved
	 * or loaded here.
	 */
	public String getSmall_picture() {
		return small_picture;
	}

	public void setSmall_picture(String small_picture) {
		this.small_picture = small_picture;
	}

	/**
	 * Independent of sale_month_price and novice_sale_month_price; setting one does not change the
	 * others.
	 */
	public String getMonth_price() {
		return month_price;
	}

	public void setMonth_price(String month_price) {
		this.month_price = month_price;
	}

	/**
	 * Stored as text on its own; no value is derived from month_price.
	 */
	public String getSale_month_price() {
		return sale_month_price;
	}

	public void setSale_month_price(String sale_month_price) {
		this.sale_month_price = sale_month_price;
	}

	/**
	 * The larger image, kept separately from small_picture.
	 */
	public String getShow_picture() {
		return show_picture;
	}

	public void setShow_picture(String show_picture) {
		this.show_picture = show_picture;
	}
}
