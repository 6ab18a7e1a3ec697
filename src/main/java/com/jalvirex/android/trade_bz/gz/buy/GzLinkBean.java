/*
 * Holds one result row of the bond-buy linkage response. Request301523 fills it through
 * JsonParseUtils.createBean, which pairs each @JsonKey value with a response key, and then passes
 * it inside a Bundle as a Serializable. Every value stays the raw String the server sent, so
 * prices, limits, balances and dates must be parsed by whoever reads them. A key absent from the
 * response leaves its field null. The getters and setters only read and write fields, and toString
 * prints all of them in one line.
 */
package com.jalvirex.android.trade_bz.gz.buy;

import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 描述：  国债联动返回bean
 */
public class GzLinkBean extends BaseBean
{
    /* 股票账号 */
    @JsonKey("stock_account")
    private String stock_account;
    /**
     * The annotation value, not the field name, is the key looked up in the response. Renaming the
     * field is harmless, but changing the string stops the field from being filled.
     */
    @JsonKey("money_out")
    private String money_out;
    /** 交易市场 */
    @JsonKey("exchange_type")
    private String exchange_type;
    /**
     * Kept exactly as sent; nothing in this class checks that it is numeric or in any range.
     */
    @JsonKey("bond_term")
    private String bond_term;

    @JsonKey("stock_code")
    private String stock_code;
    /** 最大可买金额 */
    @JsonKey("money_aviliable")
    private String money_aviliable;

    @JsonKey("store_unit")
    private String store_unit;
    /** 涨停板价格 */
    @JsonKey("up_limit")
    private String up_limit;
    /** 最新价 */
    @JsonKey("price")
    private String price;

    @JsonKey("buy_unit")
    private String buy_unit;

    /**
     * An empty or missing balance reaches the reader unchanged, as an empty string or null,
     * because no default is applied here.
     */
    @JsonKey("enable_balance")
    private String enable_balance;
    /** 跌停板价格 */
    @JsonKey("down_limit")
    private String down_limit;

    @JsonKey("stock_type")
    private String stock_type;
    /** 最小价格变动单位 */
    @JsonKey("price_step")
    private String price_step;
    @JsonKey("stock_name")
    private String stock_name;
    /**
     * Both this value and the date below stay unparsed strings, so any day arithmetic or date
     * comparison has to convert them first.
     */
    @JsonKey("fund_used_days")//天数
    private String fund_used_days;
    @JsonKey("current_date")//当前日期
    private String current_date;

    public String getMoney_out()
    {
        return money_out;
    }

    public void setMoney_out(String money_out)
    {
        this.money_out = money_out;
    }

    public String getExchange_type()
    {
        return exchange_type;
    }

    public void setExchange_type(String exchange_type)
    {
        this.exchange_type = exchange_type;
    }

    public String getBond_term()
    {
        return bond_term;
    }

    public void setBond_term(String bond_term)
    {
        this.bond_term = bond_term;
    }

    public String getStock_code()
    {
        return stock_code;
    }

    public void setStock_code(String stock_code)
    {
        this.stock_code = stock_code;
    }

    public String getMoney_aviliable()
    {
        return money_aviliable;
    }

    public void setMoney_aviliable(String money_aviliable)
    {
        this.money_aviliable = money_aviliable;
    }

    public String getStore_unit()
    {
        return store_unit;
    }

    public void setStore_unit(String store_unit)
    {
        this.store_unit = store_unit;
    }

    public String getUp_limit()
    {
        return up_limit;
    }

    public void setUp_limit(String up_limit)
    {
        this.up_limit = up_limit;
    }

    public String getPrice()
    {
        return price;
    }

    public void setPrice(String price)
    {
        this.price = price;
    }

    public String getBuy_unit()
    {
        return buy_unit;
    }

    public void setBuy_unit(String buy_unit)
    {
        this.buy_unit = buy_unit;
    }

    public String getEnable_balance()
    {
        return enable_balance;
    }

    public void setEnable_balance(String enable_balance)
    {
        this.enable_balance = enable_balance;
    }

    public String getDown_limit()
    {
        return down_limit;
    }

    public void setDown_limit(String down_limit)
    {
        this.down_limit = down_limit;
    }

    public String getStock_type()
    {
        return stock_type;
    }

    public void setStock_type(String stock_type)
    {
        this.stock_type = stock_type;
    }

    public String getPrice_step()
    {
        return price_step;
    }

    public void setPrice_step(String price_step)
    {
        this.price_step = price_step;
    }

    public String getStock_name()
    {
        return stock_name;
    }

    public void setStock_name(String stock_name)
    {
        this.stock_name = stock_name;
    }

    public String getFund_used_days()
    {
        return fund_used_days;
    }

    public void setFund_used_days(String fund_used_days)
    {
        this.fund_used_days = fund_used_days;
    }

    public String getCurrent_date()
    {
        return current_date;
    }

    public void setCurrent_date(String current_date)
    {
        this.current_date = current_date;
    }

    @Override
    public String toString()
    {
        // Prints stock_account last even though it is declared first. A null field prints as the
        // text null between the quotes, so a missing key and a literal null string from the server
        // look the same.
        return "GzLinkBean{" +
                "money_out='" + money_out + '\'' +
                ", exchange_type='" + exchange_type + '\'' +
                ", bond_term='" + bond_term + '\'' +
                ", stock_code='" + stock_code + '\'' +
                ", money_aviliable='" + money_aviliable + '\'' +
                ", store_unit='" + store_unit + '\'' +
                ", up_limit='" + up_limit + '\'' +
                ", price='" + price + '\'' +
                ", buy_unit='" + buy_unit + '\'' +
                ", enable_balance='" + enable_balance + '\'' +
                ", down_limit='" + down_limit + '\'' +
                ", stock_type='" + stock_type + '\'' +
                ", price_step='" + price_step + '\'' +
                ", stock_name='" + stock_name + '\'' +
                ", fund_used_days='" + fund_used_days + '\'' +
                ", current_date='" + current_date + '\'' +
                ", stock_account='" + stock_account + '\'' +
                '}';
    }

    public String getStock_account()
    {
        return stock_account;
    }

    public void setStock_account(String stock_account)
    {
        this.stock_account = stock_account;
    }
}
