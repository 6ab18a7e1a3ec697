/*
 * Holds one contract record as fifty-two String fields, each with a getter and setter, and
 * implements Parcelable so instances can be written into a Parcel, for example inside an Intent or
 * Bundle. writeToParcel writes every field with writeString, and the protected Parcel constructor
 * reads them back with readString in exactly the same order, which is how values line up again on
 * the other side. CREATOR is the entry point Android uses to call that constructor. Field names
 * follow the keys in the two sample records above, and all amounts, rates and dates stay as text.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 合约信息bean
 */

public class HeYueXinXiBean implements Parcelable {

    /**
     * real_compact_amount : 300.
     * entrust_amount : 1000.
     * repaid_balance : 5456.00
     * exchange_type_name : 深圳A股
     * entrust_price : 7.95
     * compact_status_name : 待还款
     * crdt_ratio : .6
     * exchange_type : 2
     * used_bail_balance : 3207.
     * compact_type_name : 融券卖出
     * business_balance : 3183.
     * stock_code : 000001
     * ret_end_date : 20171012
     * slo_income : 0.
     * total_debit : 0.
     * fine_rate : 0.00060
     * compact_postpone_times : 0
     * fine_integral : 0.27
     * money_type_name : 人民币
     * stock_name : 平安银行
     * money_type : 0
     * year_rate : 0.1200000
     * open_date : 20170713
     * repaid_amount : 5060.
     * real_compact_pre_interest : 0.40
     * postpone_end_date :
     * compact_type : 2
     * total_real_compact_balance : 3029.2
     * business_amount : 1000.
     * entrust_no : 279575
     * position_str : 06093813328f0898
     * <p>
     * ------------------
     * [{
     * "compact_status_name": "待还款",
     * "crdt_ratio": ".6",
     * "real_compact_fare": "0.0",
     * "money_type_name": "人民币",
     * "real_compact_pre_interest": "0.01",
     * "postpone_end_date": "",
     * "repaid_interest": "0.01",
     * "repaid_amount": "18.18",
     * "compact_interest": "0.01389",
     * "stock_code": "000001",
     * "begin_compact_amount": "300.",
     * "compact_postpone_status_name": "待延期",
     * "compact_type_name": "融券偿还",
     * "position_str": "06093813328f0898",
     * "money_type": "0",
     * "stock_name": "平安银行",
     * "year_rate": "0.04583300",
     * "exchange_type_name": "深圳A股",
     * "used_bail_balance": "2386.80",
     * "business_price": "0",
     * "exchange_type": "2",
     * "begin_compact_fare": "0.73",
     * "real_compact_interest": "0.01",
     * "defertimes": "0",
     * "compact_id": "00713100021100FZ",
     * "compact_type": "11",
     * "business_fare": "0.0",
     * "compact_income": "0.0",
     * "oldenddate": "20160707",
     * "ret_end_date": "20160518",
     * "need_fees": "0.63",
     * "total_real_compact_balance": "2386.8",
     * "business_balance": "0",
     * "begin_compact_balance": "3982.62",
     * "entrust_no": "159794",
     * "need_fundremains": "1596.18",
     * "real_compact_amount": "300.",
     * "entrust_price": "13.23",
     * "real_compact_balance": "2395.20"
     * }]
     */

    private String real_compact_amount;//实际合约数量
    /**
     * Sample amounts such as 1000. and 300., and ratios such as .6, keep a trailing or leading
     * decimal point, so any parsing must accept those forms.
     */
    private String entrust_amount;//委托数量
    private String repaid_balance;//偿还远期
    private String exchange_type_name;//交易市场名称
    private String entrust_price;//委托价格
    private String compact_status_name;//合约状态名
    private String crdt_ratio;//担保品保证金比例
    private String exchange_type;//交易市场
    private String used_bail_balance;//已用保证金
    private String compact_type_name;//合约类型名
    private String business_balance;//成交金额
    private String stock_code;//标的证券代码
    /**
     * Dates are eight-digit text in the samples, for example 20171012; the class never parses or
     * validates them.
     */
    private String ret_end_date;//返券截至日期
    private String slo_income;//卖券盈亏
    private String total_debit;//累计借券费用
    private String fine_rate;//逾约罚息利率
    private String compact_postpone_times;//展期次数
    private String compact_id;//合约编号
    private String fine_integral;//罚息积充
    private String money_type_name;//货币名
    private String stock_name;//标的证券名称
    private String money_type;//货币代码
    /**
     * Sample values 0.1200000 and 0.04583300 carry fixed trailing digits; keeping them as String
     * preserves them exactly as sent.
     */
    private String year_rate;//年化利率
    private String open_date;//开仓日期
    private String repaid_amount;//偿还本金
    private String real_compact_pre_interest;//实际应计利息
    /**
     * Empty in both samples, so an empty string, not only null, must be expected before treating
     * it as a date.
     */
    private String postpone_end_date;//展期到期日
    private String compact_type;//合约类型
    private String total_real_compact_balance;//总的实时合约金额
    private String business_amount;//成交数量
    private String entrust_no;//委托编号
    /**
     * Opaque text kept as received; nothing in this class interprets it.
     */
    private String position_str;//定位串

    private String repaid_interest;//偿还利息

    private String fund_account;//资金账户

    private String fin_income;//融资盈亏

    private String stock_account;//股东代码

    private String business_price;//成交价格
    private String business_fare;//成交费用
    /**
     * Present in neither sample record, so it may stay null for responses shaped like them.
     */
    private String date_clear;
    /**
     * Filled from the real_compact_balance key, 2395.20 in the second sample, which differs from
     * total_real_compact_balance (2386.8) in that same record, so the two are not interchangeable.
     */
    private String real_compact_balance;
    /**
     * In the second sample this is 3982.62 against a real balance of 2395.20; both stay text, so
     * any comparison needs parsing first.
     */
    private String begin_compact_balance;

    private String begin_compact_amount;//普通需还数量
    private String compact_postpone_status_name;//支持延期状态名
    private String compact_interest;//合约利息
    private String real_compact_fare;//实际合约费用


    private String real_compact_interest;//实际合约利息

    private String begin_compact_fare;//普通需还费用

    private String compact_income;//合约盈亏
    /**
     * The second sample carries defertimes and the first carries compact_postpone_times, so which
     * of the two is filled depends on the shape of the response.
     */
    private String defertimes;//剩余可展期次数
    private String oldenddate;//旧的到期日
    private String need_fees;//折抵比例
    private String need_fundremains;//折抵资金

    /**
     * The accessors below store and return values unchanged, with no parsing or checks; their
     * order has no tie to the Parcel order used further down.
     */
    public String getRepaid_interest() {
        return repaid_interest;
    }

    public void setRepaid_interest(String repaid_interest) {
        this.repaid_interest = repaid_interest;
    }

    public String getFund_account() {
        return fund_account;
    }

    public void setFund_account(String fund_account) {
        this.fund_account = fund_account;
    }

    public String getFin_income() {
        return fin_income;
    }

    public void setFin_income(String fin_income) {
        this.fin_income = fin_income;
    }

    public String getNeed_fees() {
        return need_fees;
    }

    public void setNeed_fees(String need_fees) {
        this.need_fees = need_fees;
    }

    public String getNeed_fundremains() {
        return need_fundremains;
    }

    public void setNeed_fundremains(String need_fundremains) {
        this.need_fundremains = need_fundremains;
    }

    /**
     * Returns null unless a setter or the Parcel constructor filled it.
     */
    public String getDate_clear() {
        return date_clear;
    }

    public void setDate_clear(String date_clear) {
        this.date_clear = date_clear;
    }

    public String getReal_compact_balance() {
        return real_compact_balance;
    }

    public void setReal_compact_balance(String real_compact_balance) {
        this.real_compact_balance = real_compact_balance;
    }

    public String getBegin_compact_balance() {
        return begin_compact_balance;
    }

    public void setBegin_compact_balance(String begin_compact_balance) {
        this.begin_compact_balance = begin_compact_balance;
    }

    public String getReal_compact_amount() {
        return real_compact_amount;
    }

    public void setReal_compact_amount(String real_compact_amount) {
        this.real_compact_amount = real_compact_amount;
    }

    public String getOpen_date() {
        return open_date;
    }

    public void setOpen_date(String open_date) {
        this.open_date = open_date;
    }

    /**
     * Code text, 0 in both samples, kept alongside money_type_name; nothing here maps one to the
     * other.
     */
    public String getMoney_type() {
        return money_type;
    }

    public void setMoney_type(String money_type) {
        this.money_type = money_type;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getBegin_compact_amount() {
        return begin_compact_amount;
    }

    public void setBegin_compact_amount(String begin_compact_amount) {
        this.begin_compact_amount = begin_compact_amount;
    }

    public String getCompact_postpone_status_name() {
        return compact_postpone_status_name;
    }

    public void setCompact_postpone_status_name(String compact_postpone_status_name) {
        this.compact_postpone_status_name = compact_postpone_status_name;
    }

    public String getPosition_str() {
        return position_str;
    }

    public void setPosition_str(String position_str) {
        this.position_str = position_str;
    }

    public String getCompact_status_name() {
        return compact_status_name;
    }

    public void setCompact_status_name(String compact_status_name) {
        this.compact_status_name = compact_status_name;
    }

    public String getFine_rate() {
        return fine_rate;
    }

    public void setFine_rate(String fine_rate) {
        this.fine_rate = fine_rate;
    }

    public String getEntrust_amount() {
        return entrust_amount;
    }

    public void setEntrust_amount(String entrust_amount) {
        this.entrust_amount = entrust_amount;
    }

    public String getUsed_bail_balance() {
        return used_bail_balance;
    }

    public void setUsed_bail_balance(String used_bail_balance) {
        this.used_bail_balance = used_bail_balance;
    }

    public String getCompact_type_name() {
        return compact_type_name;
    }

    public void setCompact_type_name(String compact_type_name) {
        this.compact_type_name = compact_type_name;
    }

    public String getRet_end_date() {
        return ret_end_date;
    }

    public void setRet_end_date(String ret_end_date) {
        this.ret_end_date = ret_end_date;
    }

    public String getSlo_income() {
        return slo_income;
    }

    public void setSlo_income(String slo_income) {
        this.slo_income = slo_income;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getBegin_compact_fare() {
        return begin_compact_fare;
    }

    public void setBegin_compact_fare(String begin_compact_fare) {
        this.begin_compact_fare = begin_compact_fare;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getCrdt_ratio() {
        return crdt_ratio;
    }

    public void setCrdt_ratio(String crdt_ratio) {
        this.crdt_ratio = crdt_ratio;
    }

    public String getCompact_interest() {
        return compact_interest;
    }

    public void setCompact_interest(String compact_interest) {
        this.compact_interest = compact_interest;
    }

    public String getReal_compact_pre_interest() {
        return real_compact_pre_interest;
    }

    public void setReal_compact_pre_interest(String real_compact_pre_interest) {
        this.real_compact_pre_interest = real_compact_pre_interest;
    }

    public String getReal_compact_fare() {
        return real_compact_fare;
    }

    public void setReal_compact_fare(String real_compact_fare) {
        this.real_compact_fare = real_compact_fare;
    }

    public String getMoney_type_name() {
        return money_type_name;
    }

    public void setMoney_type_name(String money_type_name) {
        this.money_type_name = money_type_name;
    }

    public String getRepaid_amount() {
        return repaid_amount;
    }

    public void setRepaid_amount(String repaid_amount) {
        this.repaid_amount = repaid_amount;
    }

    public String getPostpone_end_date() {
        return postpone_end_date;
    }

    public void setPostpone_end_date(String postpone_end_date) {
        this.postpone_end_date = postpone_end_date;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    public String getTotal_debit() {
        return total_debit;
    }

    public void setTotal_debit(String total_debit) {
        this.total_debit = total_debit;
    }

    public String getCompact_postpone_times() {
        return compact_postpone_times;
    }

    public void setCompact_postpone_times(String compact_postpone_times) {
        this.compact_postpone_times = compact_postpone_times;
    }

    /**
     * The first sample has no compact_id key although it has entrust_no, so this may return null
     * even when entrust_no is set.
     */
    public String getCompact_id() {
        return compact_id;
    }

    public void setCompact_id(String compact_id) {
        this.compact_id = compact_id;
    }

    public String getYear_rate() {
        return year_rate;
    }

    public void setYear_rate(String year_rate) {
        this.year_rate = year_rate;
    }

    public String getRepaid_balance() {
        return repaid_balance;
    }

    public void setRepaid_balance(String repaid_balance) {
        this.repaid_balance = repaid_balance;
    }

    public String getExchange_type_name() {
        return exchange_type_name;
    }

    public void setExchange_type_name(String exchange_type_name) {
        this.exchange_type_name = exchange_type_name;
    }

    public String getEntrust_price() {
        return entrust_price;
    }

    public void setEntrust_price(String entrust_price) {
        this.entrust_price = entrust_price;
    }

    public String getBusiness_balance() {
        return business_balance;
    }

    public void setBusiness_balance(String business_balance) {
        this.business_balance = business_balance;
    }

    public String getEntrust_no() {
        return entrust_no;
    }

    public void setEntrust_no(String entrust_no) {
        this.entrust_no = entrust_no;
    }

    public String getReal_compact_interest() {
        return real_compact_interest;
    }

    public void setReal_compact_interest(String real_compact_interest) {
        this.real_compact_interest = real_compact_interest;
    }

    public String getFine_integral() {
        return fine_integral;
    }

    public void setFine_integral(String fine_integral) {
        this.fine_integral = fine_integral;
    }

    public String getBusiness_price() {
        return business_price;
    }

    public void setBusiness_price(String business_price) {
        this.business_price = business_price;
    }

    public String getBusiness_fare() {
        return business_fare;
    }

    public void setBusiness_fare(String business_fare) {
        this.business_fare = business_fare;
    }

    /**
     * Returns the type code as text, 2 and 11 in the two samples, which pairs with
     * compact_type_name; the class does not keep the two consistent.
     */
    public String getCompact_type() {
        return compact_type;
    }

    public void setCompact_type(String compact_type) {
        this.compact_type = compact_type;
    }

    public String getDefertimes() {
        return defertimes;
    }

    public void setDefertimes(String defertimes) {
        this.defertimes = defertimes;
    }

    public String getOldenddate() {
        return oldenddate;
    }

    public void setOldenddate(String oldenddate) {
        this.oldenddate = oldenddate;
    }

    public String getCompact_income() {
        return compact_income;
    }

    public void setCompact_income(String compact_income) {
        this.compact_income = compact_income;
    }

    /**
     * Every field, this one included, is also listed in writeToParcel and the Parcel constructor;
     * a field left out of either is lost, or shifts every later value, when an instance crosses a
     * Parcel.
     */
    public String getTotal_real_compact_balance() {
        return total_real_compact_balance;
    }

    public void setTotal_real_compact_balance(String total_real_compact_balance) {
        this.total_real_compact_balance = total_real_compact_balance;
    }

    /**
     * Returns 0 because every value written is a String, so the parcel holds no file descriptors
     * or other special objects that would need a flag here.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all fifty-two fields one after another as Strings; writeString accepts null, so unset
     * fields round-trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: the Parcel constructor reads by position, so this first write must match
        // its first read, and so on down the list. For example, swapping the writes of open_date
        // and money_type would leave each holding the other's text after unparcelling.
        dest.writeString(this.real_compact_amount);
        // open_date is written second although it is declared far later among the fields; the
        // sequence in this method, not declaration order, is what the Parcel constructor must
        // follow.
        dest.writeString(this.open_date);
        dest.writeString(this.money_type);
        dest.writeString(this.exchange_type);
        dest.writeString(this.stock_code);
        dest.writeString(this.begin_compact_amount);
        dest.writeString(this.compact_postpone_status_name);
        dest.writeString(this.position_str);
        dest.writeString(this.repaid_interest);
        dest.writeString(this.compact_status_name);
        dest.writeString(this.fine_rate);
        dest.writeString(this.entrust_amount);
        dest.writeString(this.used_bail_balance);
        dest.writeString(this.compact_type_name);
        dest.writeString(this.ret_end_date);
        dest.writeString(this.slo_income);
        // fund_account and stock_account sit mid-sequence; moving either here requires the same
        // move among the reads.
        dest.writeString(this.fund_account);
        dest.writeString(this.fin_income);
        dest.writeString(this.stock_account);
        dest.writeString(this.begin_compact_fare);
        dest.writeString(this.stock_name);
        dest.writeString(this.crdt_ratio);
        dest.writeString(this.compact_interest);
        dest.writeString(this.real_compact_pre_interest);
        dest.writeString(this.real_compact_fare);
        dest.writeString(this.money_type_name);
        dest.writeString(this.repaid_amount);
        dest.writeString(this.postpone_end_date);
        dest.writeString(this.business_amount);
        dest.writeString(this.total_debit);
        dest.writeString(this.compact_postpone_times);
        dest.writeString(this.compact_id);
        dest.writeString(this.year_rate);
        dest.writeString(this.repaid_balance);
        dest.writeString(this.exchange_type_name);
        dest.writeString(this.entrust_price);
        dest.writeString(this.business_balance);
        dest.writeString(this.entrust_no);
        dest.writeString(this.real_compact_interest);
        dest.writeString(this.fine_integral);
        // date_clear, real_compact_balance and begin_compact_balance follow fine_integral here,
        // and their reads sit at the same positions in the constructor.
        dest.writeString(this.date_clear);
        dest.writeString(this.real_compact_balance);
        dest.writeString(this.begin_compact_balance);
        dest.writeString(this.business_price);
        dest.writeString(this.business_fare);
        dest.writeString(this.compact_type);
        dest.writeString(this.defertimes);
        dest.writeString(this.oldenddate);
        dest.writeString(this.compact_income);
        dest.writeString(this.total_real_compact_balance);
        // need_fees and need_fundremains close both sequences; appending any new field after them,
        // here and at the same spot in the constructor, keeps all earlier positions intact.
        dest.writeString(this.need_fees);
        dest.writeString(this.need_fundremains);
    }

    /**
     * The public no-argument constructor leaves every field null. It has to be declared
     * explicitly, because declaring the Parcel constructor removes the implicit default one that a
     * reflective mapper would otherwise use.
     */
    public HeYueXinXiBean() {
    }

    /**
     * Rebuilds an instance by reading fields in the order writeToParcel wrote them; each
     * readString returns the next String, or null where a null was written. Reading one value too
     * many or too few puts everything after it out of place.
     */
    protected HeYueXinXiBean(Parcel in) {
        // Mirror of the first write in writeToParcel; keep this list aligned line for line with
        // that one.
        this.real_compact_amount = in.readString();
        this.open_date = in.readString();
        this.money_type = in.readString();
        this.exchange_type = in.readString();
        this.stock_code = in.readString();
        this.begin_compact_amount = in.readString();
        this.compact_postpone_status_name = in.readString();
        this.position_str = in.readString();
        this.repaid_interest = in.readString();
        this.compact_status_name = in.readString();
        this.fine_rate = in.readString();
        this.entrust_amount = in.readString();
        this.used_bail_balance = in.readString();
        this.compact_type_name = in.readString();
        this.ret_end_date = in.readString();
        this.slo_income = in.readString();
        this.fund_account = in.readString();
        this.fin_income = in.readString();
        this.stock_account = in.readString();
        this.begin_compact_fare = in.readString();
        this.stock_name = in.readString();
        this.crdt_ratio = in.readString();
        this.compact_interest = in.readString();
        this.real_compact_pre_interest = in.readString();
        this.real_compact_fare = in.readString();
        this.money_type_name = in.readString();
        this.repaid_amount = in.readString();
        this.postpone_end_date = in.readString();
        this.business_amount = in.readString();
        this.total_debit = in.readString();
        this.compact_postpone_times = in.readString();
        this.compact_id = in.readString();
        this.year_rate = in.readString();
        this.repaid_balance = in.readString();
        this.exchange_type_name = in.readString();
        this.entrust_price = in.readString();
        this.business_balance = in.readString();
        this.entrust_no = in.readString();
        this.real_compact_interest = in.readString();
        this.fine_integral = in.readString();
        this.date_clear = in.readString();
        this.real_compact_balance = in.readString();
        this.begin_compact_balance = in.readString();
        this.business_price = in.readString();
        this.business_fare = in.readString();
        this.compact_type = in.readString();
        this.defertimes = in.readString();
        this.oldenddate = in.readString();
        this.compact_income = in.readString();
        this.total_real_compact_balance = in.readString();
        // The final two reads pair with the final two writes; this class reads nothing past
        // need_fundremains.
        this.need_fees = in.readString();
        this.need_fundremains = in.readString();
    }

    /**
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so its
     * name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<HeYueXinXiBean> CREATOR = new Parcelable.Creator<HeYueXinXiBean>() {
        @Override
        public HeYueXinXiBean createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which consumes exactly the fifty-two strings
            // this class wrote.
            return new HeYueXinXiBean(source);
        }

        // Returns an array of the requested size in which every slot starts null.
        @Override
        public HeYueXinXiBean[] newArray(int size) {
            return new HeYueXinXiBean[size];
        }
    };
}
