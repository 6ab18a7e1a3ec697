/*
 * Holds one record of fifty-five String fields plus a boolean selection flag, and lets it be
 * passed between Android components through Parcelable. Most fields mirror keys in the sample
 * listing and are stored as text, so callers must parse numeric and date values. The Parcel
 * constructor and writeToParcel move fifty-two of the strings in one fixed order, and CREATOR
 * rebuilds instances from that stream. checked, postpone_flag, old_end_date and contract_prompts
 * are left out of the stream. Those three strings have getters that turn null into an empty
 * string, while every other getter returns its field as stored.
 */
package com.jalvirex.android.trade_credit.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Because it implements Parcelable, an instance can be put into an Intent or Bundle. The round
 * trip only holds if writeToParcel and the Parcel constructor agree field for field and position
 * for position.
 */
public class HeYueXinXiBean implements Parcelable {

    /**
     * real_compact_amount : 0.00
     * open_date : 20171120
     * money_type : 0
     * exchange_type : 1
     * stock_code : 600019
     * begin_compact_amount : 600.00
     * compact_postpone_status_name : 可操作
     * position_str : 0
     * repaid_interest : 0.000
     * compact_status_name : 新开仓
     * fine_rate : 0.0005
     * entrust_amount : 600.00
     * used_bail_balance : 0.00
     * compact_type_name : 融资担保
     * ret_end_date : 20180520
     * slo_income : 0.000
     * fin_income : 0.000
     * begin_compact_fare : 0.000
     * stock_name : 宝钢股份
     * crdt_ratio : 0.6000
     * compact_interest : 0.000
     * real_compact_pre_interest : 0.00
     * real_compact_fare : 0.000
     * money_type_name : 人民币
     * repaid_amount : 0.00
     * postpone_end_date : 20180520
     * business_amount : 600.00
     * total_debit : 457.16
     * compact_postpone_times : 0
     * compact_id : 8500155
     * year_rate : 0.0800
     * repaid_balance : 0.00
     * exchange_type_name : 沪A
     * entrust_price : 5.72900
     * business_balance : 600.00
     * entrust_no : 1003
     * real_compact_interest : 0.00
     * fine_integral : 0.0000
     * date_clear : 20180620
     * real_compact_balance : 0.00
     * begin_compact_balance : 3434.70
     * business_price : 5.72900
     * business_fare : 2.500
     * compact_type : 0
     * defertimes : 0
     * oldenddate : 20180520
     * compact_income : 0.000
     * total_real_compact_balance : 0.00
     * need_fees : 0.000
     * need_fundremains : 0.000
     */

    private String real_compact_amount;
    /**
     * Together with real_compact_amount above, this field and those down to need_fundremains form
     * the parceled set. Their declaration order matches the read and write order, which makes it
     * easy to line up new entries.
     */
    private String open_date;
    private String money_type;
    private String exchange_type;
    private String stock_code;
    private String begin_compact_amount;
    private String compact_postpone_status_name;
    private String position_str;
    private String repaid_interest;
    private String compact_status_name;
    /**
     * Rate text such as 0.0005; parse it with BigDecimal rather than double if exact decimals
     * matter, since double cannot hold such fractions exactly.
     */
    private String fine_rate;
    private String entrust_amount;
    private String used_bail_balance;
    private String compact_type_name;
    private String ret_end_date;
    private String slo_income;
    /**
     * Not in the sample listing, yet parceled between slo_income and fin_income. Moving it in only
     * one of the two Parcel lists shifts every later value.
     */
    private String fund_account;
    private String fin_income;
    /**
     * Also absent from the sample listing but parceled; a null value survives the round trip as
     * null, because Parcel's writeString and readString carry null through.
     */
    private String stock_account;
    private String begin_compact_fare;
    private String stock_name;
    /**
     * Four-decimal text such as 0.6000; compare only after parsing, because as strings 10.0000
     * sorts before 9.0000.
     */
    private String crdt_ratio;
    private String compact_interest;
    private String real_compact_pre_interest;
    private String real_compact_fare;
    private String money_type_name;
    private String repaid_amount;
    private String postpone_end_date;
    private String business_amount;
    private String total_debit;
    /**
     * Stored apart from defertimes; both are 0 in the sample, and nothing here keeps the two
     * consistent.
     */
    private String compact_postpone_times;
    private String compact_id;
    /**
     * Rate text such as 0.0800, with the same parsing rule as fine_rate and crdt_ratio.
     */
    private String year_rate;
    private String repaid_balance;
    private String exchange_type_name;
    /**
     * Five decimal places in the sample, 5.72900; keeping it as text preserves the trailing zeros
     * that a numeric conversion would drop.
     */
    private String entrust_price;
    private String business_balance;
    private String entrust_no;
    private String real_compact_interest;
    private String fine_integral;
    private String date_clear;
    private String real_compact_balance;
    private String begin_compact_balance;
    private String business_price;
    private String business_fare;
    private String compact_type;
    private String defertimes;
    /**
     * Parceled and returned raw. old_end_date below is a separate field that is not parceled and
     * whose getter maps null to empty.
     */
    private String oldenddate;
    private String compact_income;
    private String total_real_compact_balance;
    private String need_fees;
    private String need_fundremains;
    /**
     * In-memory selection flag, false on every new instance. It is not parceled, so a copy rebuilt
     * from a Parcel starts false again.
     */
    private boolean checked = false;
    /**
     * This field and the next two are outside both the sample listing and the Parcel stream, and
     * their getters return an empty string for null.
     */
    private String postpone_flag;
    private String old_end_date;
    private String contract_prompts;

    /**
     * Maps null to an empty string, so callers can use length() or concatenation without a null
     * check; an explicit empty string is returned unchanged.
     */
    public String getContract_prompts() {
        return contract_prompts == null ? "" : contract_prompts;
    }

    /**
     * Accepts null, but the getter hides it, so afterwards a caller cannot tell null from an empty
     * string.
     */
    public void setContract_prompts(String contract_prompts) {
        this.contract_prompts = contract_prompts;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * keeps new HeYueXinXiBean() available, with every field null and checked false.
     */
    public HeYueXinXiBean() {
    }

    /**
     * Reads fifty-two strings in exactly the order writeToParcel writes them. A Parcel carries no
     * field names, so a missing or swapped read assigns each later value to the wrong field; for
     * example, skipping fund_account would put its value into fin_income. checked and the three
     * non-parceled strings keep their defaults, false and null.
     */
    protected HeYueXinXiBean(Parcel in) {
        real_compact_amount = in.readString();
        open_date = in.readString();
        money_type = in.readString();
        exchange_type = in.readString();
        stock_code = in.readString();
        begin_compact_amount = in.readString();
        compact_postpone_status_name = in.readString();
        position_str = in.readString();
        repaid_interest = in.readString();
        compact_status_name = in.readString();
        fine_rate = in.readString();
        entrust_amount = in.readString();
        used_bail_balance = in.readString();
        compact_type_name = in.readString();
        ret_end_date = in.readString();
        slo_income = in.readString();
        // fund_account is the seventeenth value, both in this list and in writeToParcel.
        fund_account = in.readString();
        fin_income = in.readString();
        stock_account = in.readString();
        begin_compact_fare = in.readString();
        stock_name = in.readString();
        crdt_ratio = in.readString();
        compact_interest = in.readString();
        real_compact_pre_interest = in.readString();
        real_compact_fare = in.readString();
        money_type_name = in.readString();
        repaid_amount = in.readString();
        postpone_end_date = in.readString();
        business_amount = in.readString();
        total_debit = in.readString();
        compact_postpone_times = in.readString();
        compact_id = in.readString();
        year_rate = in.readString();
        repaid_balance = in.readString();
        exchange_type_name = in.readString();
        entrust_price = in.readString();
        business_balance = in.readString();
        entrust_no = in.readString();
        real_compact_interest = in.readString();
        fine_integral = in.readString();
        date_clear = in.readString();
        real_compact_balance = in.readString();
        begin_compact_balance = in.readString();
        business_price = in.readString();
        business_fare = in.readString();
        compact_type = in.readString();
        defertimes = in.readString();
        oldenddate = in.readString();
        compact_income = in.readString();
        total_real_compact_balance = in.readString();
        need_fees = in.readString();
        // Last read. A new parceled field needs a read and a write at the same position in both
        // lists; appending it after need_fundremains in each is the simplest way to keep them
        // aligned.
        need_fundremains = in.readString();
    }


    /**
     * Returns whatever setChecked last stored; no other method in the class reads or changes the
     * flag.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Stores the value as given; getPostpone_flag later maps null to empty.
     */
    public void setPostpone_flag(String postpone_flag) {
        this.postpone_flag = postpone_flag;
    }

    /**
     * Example: after setPostpone_flag(null), or on an instance rebuilt from a Parcel, this returns
     * "" rather than null.
     */
    public String getPostpone_flag() {
        return postpone_flag == null ? "" : postpone_flag;
    }

    /**
     * Separate from oldenddate. Example: an instance rebuilt from a Parcel keeps oldenddate but
     * returns "" here, because old_end_date is never written.
     */
    public String getOld_end_date() {
        return old_end_date == null ? "" : old_end_date;
    }

    public void setOld_end_date(String old_end_date) {
        this.old_end_date = old_end_date;
    }

    /**
     * From here to getNeed_fundremains each getter returns its field untouched, so null is
     * possible and callers must check for it.
     */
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

    public String getRepaid_interest() {
        return repaid_interest;
    }

    public void setRepaid_interest(String repaid_interest) {
        this.repaid_interest = repaid_interest;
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

    /**
     * May be null even after a Parcel round trip if it was null when written, since the stream
     * carries null through.
     */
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

    public String getTotal_real_compact_balance() {
        return total_real_compact_balance;
    }

    public void setTotal_real_compact_balance(String total_real_compact_balance) {
        this.total_real_compact_balance = total_real_compact_balance;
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
     * Android looks up a public static field named CREATOR to rebuild Parcelable objects, so
     * renaming or removing it breaks unparceling. It delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<HeYueXinXiBean> CREATOR = new Creator<HeYueXinXiBean>() {
        @Override
        public HeYueXinXiBean createFromParcel(Parcel in) {
            // Builds a fresh instance by reading the stream in the fixed order, so field positions
            // rather than names decide the result.
            return new HeYueXinXiBean(in);
        }

        @Override
        public HeYueXinXiBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Java initialises
            // object arrays.
            return new HeYueXinXiBean[size];
        }
    };

    /**
     * Reports 0 because every parceled value is a String and none is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fifty-two strings in the order the Parcel constructor reads them; flags is ignored.
     * checked, postpone_flag, old_end_date and contract_prompts are not written, so an instance
     * with setChecked(true) comes back with checked false and those getters returning "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // real_compact_amount must stay the first value written, because the constructor reads it
        // first.
        dest.writeString(real_compact_amount);
        dest.writeString(open_date);
        dest.writeString(money_type);
        dest.writeString(exchange_type);
        dest.writeString(stock_code);
        dest.writeString(begin_compact_amount);
        dest.writeString(compact_postpone_status_name);
        dest.writeString(position_str);
        dest.writeString(repaid_interest);
        dest.writeString(compact_status_name);
        dest.writeString(fine_rate);
        dest.writeString(entrust_amount);
        dest.writeString(used_bail_balance);
        dest.writeString(compact_type_name);
        dest.writeString(ret_end_date);
        dest.writeString(slo_income);
        // fund_account is written seventeenth, matching its read position.
        dest.writeString(fund_account);
        dest.writeString(fin_income);
        dest.writeString(stock_account);
        dest.writeString(begin_compact_fare);
        dest.writeString(stock_name);
        dest.writeString(crdt_ratio);
        dest.writeString(compact_interest);
        dest.writeString(real_compact_pre_interest);
        dest.writeString(real_compact_fare);
        dest.writeString(money_type_name);
        dest.writeString(repaid_amount);
        dest.writeString(postpone_end_date);
        dest.writeString(business_amount);
        dest.writeString(total_debit);
        dest.writeString(compact_postpone_times);
        dest.writeString(compact_id);
        dest.writeString(year_rate);
        dest.writeString(repaid_balance);
        dest.writeString(exchange_type_name);
        dest.writeString(entrust_price);
        dest.writeString(business_balance);
        dest.writeString(entrust_no);
        dest.writeString(real_compact_interest);
        dest.writeString(fine_integral);
        dest.writeString(date_clear);
        dest.writeString(real_compact_balance);
        dest.writeString(begin_compact_balance);
        dest.writeString(business_price);
        dest.writeString(business_fare);
        dest.writeString(compact_type);
        dest.writeString(defertimes);
        dest.writeString(oldenddate);
        dest.writeString(compact_income);
        dest.writeString(total_real_compact_balance);
        dest.writeString(need_fees);
        // Last write, paired with the last read. A field added after it on only one side would
        // leave the writes and reads misaligned.
        dest.writeString(need_fundremains);
    }

}
