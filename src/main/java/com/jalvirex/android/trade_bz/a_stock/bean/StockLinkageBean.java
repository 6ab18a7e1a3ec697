/*
 * Holds the reply of a linkage lookup for one stock code, with values such as the stock account,
 * maximum amount, price and step price, all kept as strings under their @JsonKey names.
 * NewSubscribeServiceImpl receives a list of these and passes only the first one to its page.
 * Parceling writes the base class state and then the thirteen fields in declaration order. The
 * Parcel constructor reads them in the same order when CREATOR rebuilds the bean.
 */
package com.jalvirex.android.trade_bz.a_stock.bean;

import android.os.Parcel;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 买卖联动信息（可买/可卖数量、股东账号、价格位数等）
 */
public class StockLinkageBean extends BaseBean {
    @JsonKey("exchange_type")
    private String exchange_type;
    @JsonKey("issue_price")
    private String issue_price;
    /**
     * The bean does not parse point, price or step_price. Callers that do arithmetic with them
     * must handle null or non-numeric text.
     */
    @JsonKey("point")
    private String point;
    @JsonKey("price")
    private String price;
    @JsonKey("step_price")
    private String step_price;
    @JsonKey("stock_account")
    private String stock_account;
    @JsonKey("stock_code")
    private String stock_code;
    /**
     * Returned unparsed; a page that limits an entered amount by this value must parse it first.
     */
    @JsonKey("stock_max_amount")
    private String stock_max_amount;
    @JsonKey("stock_name")
    private String stock_name;
    @JsonKey("stock_type")
    private String stock_type;
    @JsonKey("technologyInnovation_cdr_rights")
    private String technologyInnovation_cdr_rights;
    @JsonKey("technology_innovation_rights")
    private String technology_innovation_rights;
    @JsonKey("market")
    private String market;

    /**
     * Every field starts null.
     */
    public StockLinkageBean() {
    }

    public String getExchange_type() {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type) {
        this.exchange_type = exchange_type;
    }

    public String getIssue_price() {
        return issue_price;
    }

    public void setIssue_price(String issue_price) {
        this.issue_price = issue_price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStep_price() {
        return step_price;
    }

    public void setStep_price(String step_price) {
        this.step_price = step_price;
    }

    public String getStock_account() {
        return stock_account;
    }

    public void setStock_account(String stock_account) {
        this.stock_account = stock_account;
    }

    public String getStock_code() {
        return stock_code;
    }

    public void setStock_code(String stock_code) {
        this.stock_code = stock_code;
    }

    public String getStock_max_amount() {
        return stock_max_amount;
    }

    public void setStock_max_amount(String stock_max_amount) {
        this.stock_max_amount = stock_max_amount;
    }

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_type() {
        return stock_type;
    }

    public void setStock_type(String stock_type) {
        this.stock_type = stock_type;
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

    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    /**
     * Base class state goes first, then exchange_type through market. market is declared last and
     * written last, so a new field fits best when appended after it, both here and in the
     * constructor at the same place.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(exchange_type);
        dest.writeString(issue_price);
        dest.writeString(point);
        dest.writeString(price);
        dest.writeString(step_price);
        dest.writeString(stock_account);
        dest.writeString(stock_code);
        dest.writeString(stock_max_amount);
        dest.writeString(stock_name);
        dest.writeString(stock_type);
        dest.writeString(technologyInnovation_cdr_rights);
        dest.writeString(technology_innovation_rights);
        dest.writeString(market);
    }

    /**
     * Must read the thirteen strings in the same order writeToParcel wrote them. A mismatch
     * silently swaps values, for example price landing in point, because every field is a string
     * and nothing fails.
     */
    protected StockLinkageBean(Parcel in) {
        super(in);
        exchange_type = in.readString();
        issue_price = in.readString();
        point = in.readString();
        price = in.readString();
        step_price = in.readString();
        stock_account = in.readString();
        stock_code = in.readString();
        stock_max_amount = in.readString();
        stock_name = in.readString();
        stock_type = in.readString();
        technologyInnovation_cdr_rights = in.readString();
        technology_innovation_rights = in.readString();
        market = in.readString();
    }

    /**
     * Platform hook for rebuilding the bean from a Parcel; newArray returns an array of nulls of
     * the given size.
     */
    public static final Creator<StockLinkageBean> CREATOR = new Creator<StockLinkageBean>() {
        @Override
        public StockLinkageBean createFromParcel(Parcel source) {
            return new StockLinkageBean(source);
        }

        @Override
        public StockLinkageBean[] newArray(int size) {
            return new StockLinkageBean[size];
        }
    };
}
