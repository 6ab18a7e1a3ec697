/*
 * Describes one new share open for subscription: codes, market, price, online limits, exchange
 * type, rights flags and the shareholder account. Each is a String from its @JsonKey name, plus
 * input_num and isCheck, which are not bound to JSON. The class extends BaseBean and is
 * Parcelable. writeToParcel first lets BaseBean write its data and then appends this class's
 * fields; the Parcel constructor calls super(in) before reading the same fields in the same order.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 新股
 * <p>
 * <p>
 */
public class NewStockBean extends BaseBean {
    //新股代码
    @JsonKey("stock_code")
    private String stock_code;
    //交易市场
    @JsonKey("market")
    private String market;
    //新股名称
    @JsonKey("stock_name")
    private String stock_name;
    //最大申购数量(元)
    @JsonKey("applymax_online")
    private String applymax_online;
    //申购价格(元)
    @JsonKey("issue_price")
    private String issue_price;
    // 网上发行申购上限
    @JsonKey("applyunitonline")
    private String applyunitonline;
    //申购代码
    @JsonKey("subscribe_code")
    private String subscribe_code;
    //输单数量
    private String input_num;
    //交易类别
    @JsonKey("exchange_type")
    private String exchange_type;
    /**
     * Starts as an empty string rather than null, as do the last four fields, so code reading it
     * before any value arrives gets ""; the other fields start as null.
     */
    @JsonKey("high_amount")
    private String high_amount = "";
    private boolean isCheck;
    @JsonKey("cdr_rights")
    private String cdr_rights;
    /**
     * Kept as a single String; this class does not split or parse it into separate accounts.
     */
    @JsonKey("accounts_list")
    private String accounts_list;
    @JsonKey("innovate_rights")
    private String innovate_rights;
    //科创板权限
    @JsonKey("technologyInnovation_cdr_rights")
    private String technologyInnovation_cdr_rights = "";
    /**
     * Holds its own rights string, separate from technologyInnovation_cdr_rights, innovate_rights
     * and cdr_rights; this class does not relate any of them.
     */
    @JsonKey("technology_innovation_rights")
    private String technology_innovation_rights = "";
    @JsonKey("stock_type")
    private String stock_type = "";
    @JsonKey("stock_account")
    private String stock_account = "";

    /**
     * Fields keep their declared starting values: null for most, and an empty string for
     * high_amount and the last four.
     */
    public NewStockBean() {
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

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getCdr_rights() {
        return cdr_rights;
    }

    public void setCdr_rights(String cdr_rights) {
        this.cdr_rights = cdr_rights;
    }

    public String getInnovate_rights() {
        return innovate_rights;
    }

    public void setInnovate_rights(String innovate_rights) {
        this.innovate_rights = innovate_rights;
    }

    public String getAccounts_list() {
        return accounts_list;
    }

    public void setAccounts_list(String accounts_list) {
        this.accounts_list = accounts_list;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getApplymax_online() {
        return applymax_online;
    }

    public void setApplymax_online(String applymax_online) {
        this.applymax_online = applymax_online;
    }

    public String getIssue_price() {
        return issue_price;
    }

    public void setIssue_price(String issue_price) {
        this.issue_price = issue_price;
    }

    public String getApplyunitonline() {
        return applyunitonline;
    }

    public void setApplyunitonline(String applyunitonline) {
        this.applyunitonline = applyunitonline;
    }

    public String getSubscribe_code() {
        return subscribe_code;
    }

    public void setSubscribe_code(String subscribe_code) {
        this.subscribe_code = subscribe_code;
    }

    public String getInput_num() {
        return input_num;
    }

    public void setInput_num(String input_num) {
        this.input_num = input_num;
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getHigh_amount() {
        return high_amount;
    }

    public void setHigh_amount(String high_amount) {
        this.high_amount = high_amount;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * createFromParcel hands the Parcel to the protected constructor, and newArray returns an
     * array of null slots.
     */
    public static final Parcelable.Creator<NewStockBean> CREATOR = new Parcelable.Creator<NewStockBean>() {
        @Override
        public NewStockBean createFromParcel(Parcel in) {
            return new NewStockBean(in);
        }

        @Override
        public NewStockBean[] newArray(int size) {
            return new NewStockBean[size];
        }
    };

    /**
     * super(in) must run first because BaseBean's data sits at the front of the Parcel; reading
     * this class's fields before it would take the parent's bytes as stock_code and shift every
     * value after it.
     */
    protected NewStockBean(Parcel in) {
        super(in);
        stock_code = in.readString();
        market = in.readString();
        stock_name = in.readString();
        applymax_online = in.readString();
        issue_price = in.readString();
        applyunitonline = in.readString();
        subscribe_code = in.readString();
        input_num = in.readString();
        exchange_type = in.readString();
        high_amount = in.readString();
        // Any nonzero byte reads as true; writeToParcel only writes 1 or 0, so a true flag comes
        // back as true and false as false.
        isCheck = in.readByte() != 0;
        cdr_rights = in.readString();
        accounts_list = in.readString();
        innovate_rights = in.readString();
        technologyInnovation_cdr_rights = in.readString();
        technology_innovation_rights = in.readString();
        stock_type = in.readString();
        stock_account = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The parent writes first, then seventeen strings and one byte in the exact order the
     * constructor reads them; an empty-string default is written as "" and comes back as "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(stock_code);
        dest.writeString(market);
        dest.writeString(stock_name);
        dest.writeString(applymax_online);
        dest.writeString(issue_price);
        dest.writeString(applyunitonline);
        dest.writeString(subscribe_code);
        dest.writeString(input_num);
        dest.writeString(exchange_type);
        dest.writeString(high_amount);
        // The flag is encoded as one byte, with true becoming 1 and false becoming 0, which the
        // constructor turns back with != 0.
        dest.writeByte((byte) (isCheck ? 1 : 0));
        dest.writeString(cdr_rights);
        dest.writeString(accounts_list);
        dest.writeString(innovate_rights);
        dest.writeString(technologyInnovation_cdr_rights);
        dest.writeString(technology_innovation_rights);
        dest.writeString(stock_type);
        dest.writeString(stock_account);
    }
}
