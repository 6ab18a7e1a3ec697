/*
 * Holds one historical entrust record as 21 String fields, each tagged with a @JsonKey whose text
 * matches the field name, and carries it through Android Parcels. FundHistoryEntrustAdapter reads
 * ten of the fields through getters to draw a row. writeToParcel and the Parcel constructor must
 * list the 21 fields in the same order, since a Parcel stores values by position and not by name.
 * Amounts, prices, dates and times all stay as strings, so nothing here parses, rounds or checks
 * them.
 */
package com.jalvirex.android.trade_bz.a_fund.money.fund_history_entrust;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.trade_bz.a_stock.bean.BaseBean;
import com.jalvirex.android.trade_bz.others.JsonKey;

/**
 * 历史委托
 */

public class FundHistoryEntrustBean extends BaseBean
{
	@JsonKey("entrust_type_name")
	private String entrust_type_name;        //委托类别名称
	/**
	 * Not displayed by FundHistoryEntrustAdapter, but still written to and read from the Parcel
	 * like every other field.
	 */
	@JsonKey("cancel_flag")
	private String cancel_flag;        //可撤标志
	@JsonKey("entrust_state_name")
	private String entrust_state_name;        //委托状态名称
	@JsonKey("entrust_date")
	private String entrust_date;        //委托日期
	@JsonKey("entrust_bs")
	private String entrust_bs;        //委托方向
	@JsonKey("exchange_type")
	private String exchange_type;        //交易市场
	@JsonKey("entrust_type")
	private String entrust_type;        //委托类别
	@JsonKey("stock_code")
	private String stock_code;        //股票代码
	@JsonKey("business_amount")
	private String business_amount;        //成交股数
	@JsonKey("entrust_amount")
	private String entrust_amount;        //委托数量
	@JsonKey("exchange_type_name")
	private String exchange_type_name;        //交易市场名称
	@JsonKey("entrust_name")
	private String entrust_name;        //买卖名称
	@JsonKey("entrust_price")
	private String entrust_price;        //委托价格
	@JsonKey("business_balance")
	private String business_balance;        //成交金额
	@JsonKey("entrust_no")
	private String entrust_no;        //合同号
	@JsonKey("entrust_state")
	private String entrust_state;        //委托状态
	@JsonKey("stock_account")
	private String stock_account;        //股东代码
	@JsonKey("stock_name")
	private String stock_name;        //股票名称
	@JsonKey("cancel_amount")
	private String cancel_amount;        //撤单数量
	@JsonKey("entrust_time")
	private String entrust_time;        //委托时间
	@JsonKey("business_price")
	private String business_price;        //成交均价

	public String getEntrust_type_name()
	{
		return entrust_type_name;
	}

	/**
	 * The setters assign without validation. A null is accepted and survives parceling, because
	 * Parcel.writeString and readString carry null through.
	 */
	public void setEntrust_type_name(String entrust_type_name)
	{
		this.entrust_type_name = entrust_type_name;
	}

	public String getCancel_flag()
	{
		return cancel_flag;
	}

	public void setCancel_flag(String cancel_flag)
	{
		this.cancel_flag = cancel_flag;
	}

	public String getEntrust_state_name()
	{
		return entrust_state_name;
	}

	public void setEntrust_state_name(String entrust_state_name)
	{
		this.entrust_state_name = entrust_state_name;
	}

	/**
	 * The adapter reads this together with getEntrust_time and joins the two with a space into one
	 * cell.
	 */
	public String getEntrust_date()
	{
		return entrust_date;
	}

	public void setEntrust_date(String entrust_date)
	{
		this.entrust_date = entrust_date;
	}

	public String getEntrust_bs()
	{
		return entrust_bs;
	}

	public void setEntrust_bs(String entrust_bs)
	{
		this.entrust_bs = entrust_bs;
	}

	public String getExchange_type()
	{
		return exchange_type;
	}

	public void setExchange_type(String exchange_type)
	{
		this.exchange_type = exchange_type;
	}

	public String getEntrust_type()
	{
		return entrust_type;
	}

	public void setEntrust_type(String entrust_type)
	{
		this.entrust_type = entrust_type;
	}

	public String getStock_code()
	{
		return stock_code;
	}

	public void setStock_code(String stock_code)
	{
		this.stock_code = stock_code;
	}

	public String getBusiness_amount()
	{
		return business_amount;
	}

	public void setBusiness_amount(String business_amount)
	{
		this.business_amount = business_amount;
	}

	public String getEntrust_amount()
	{
		return entrust_amount;
	}

	public void setEntrust_amount(String entrust_amount)
	{
		this.entrust_amount = entrust_amount;
	}

	public String getExchange_type_name()
	{
		return exchange_type_name;
	}

	public void setExchange_type_name(String exchange_type_name)
	{
		this.exchange_type_name = exchange_type_name;
	}

	public String getEntrust_name()
	{
		return entrust_name;
	}

	public void setEntrust_name(String entrust_name)
	{
		this.entrust_name = entrust_name;
	}

	/**
	 * The adapter shows price and amount exactly as stored, with no formatting on this path.
	 */
	public String getEntrust_price()
	{
		return entrust_price;
	}

	public void setEntrust_price(String entrust_price)
	{
		this.entrust_price = entrust_price;
	}

	public String getBusiness_balance()
	{
		return business_balance;
	}

	public void setBusiness_balance(String business_balance)
	{
		this.business_balance = business_balance;
	}

	public String getEntrust_no()
	{
		return entrust_no;
	}

	public void setEntrust_no(String entrust_no)
	{
		this.entrust_no = entrust_no;
	}

	public String getEntrust_state()
	{
		return entrust_state;
	}

	public void setEntrust_state(String entrust_state)
	{
		this.entrust_state = entrust_state;
	}

	public String getStock_account()
	{
		return stock_account;
	}

	public void setStock_account(String stock_account)
	{
		this.stock_account = stock_account;
	}

	public String getStock_name()
	{
		return stock_name;
	}

	public void setStock_name(String stock_name)
	{
		this.stock_name = stock_name;
	}

	public String getCancel_amount()
	{
		return cancel_amount;
	}

	public void setCancel_amount(String cancel_amount)
	{
		this.cancel_amount = cancel_amount;
	}

	public String getEntrust_time()
	{
		return entrust_time;
	}

	public void setEntrust_time(String entrust_time)
	{
		this.entrust_time = entrust_time;
	}

	public String getBusiness_price()
	{
		return business_price;
	}

	public void setBusiness_price(String business_price)
	{
		this.business_price = business_price;
	}

	/**
	 * Returns 0 because every value this class writes is a String and none is a file descriptor.
	 */
	@Override public int describeContents()
	{
		return 0;
	}

	/**
	 * Writes BaseBean's state first, then the 21 fields in declaration order. A new field must be
	 * added here and read at the same position in the Parcel constructor, or every later value
	 * shifts by one slot.
	 */
	@Override public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeString(this.entrust_type_name);
		dest.writeString(this.cancel_flag);
		dest.writeString(this.entrust_state_name);
		dest.writeString(this.entrust_date);
		dest.writeString(this.entrust_bs);
		dest.writeString(this.exchange_type);
		dest.writeString(this.entrust_type);
		dest.writeString(this.stock_code);
		dest.writeString(this.business_amount);
		dest.writeString(this.entrust_amount);
		dest.writeString(this.exchange_type_name);
		dest.writeString(this.entrust_name);
		dest.writeString(this.entrust_price);
		dest.writeString(this.business_balance);
		dest.writeString(this.entrust_no);
		dest.writeString(this.entrust_state);
		dest.writeString(this.stock_account);
		dest.writeString(this.stock_name);
		dest.writeString(this.cancel_amount);
		dest.writeString(this.entrust_time);
		dest.writeString(this.business_price);
	}

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public FundHistoryEntrustBean()
	{
	}

	/**
	 * Reads the 21 strings in the same field order writeToParcel uses. Swapping two lines would
	 * put, for example, the stock code into business_amount with no error raised.
	 */
	protected FundHistoryEntrustBean(Parcel in)
	{
		this.entrust_type_name = in.readString();
		this.cancel_flag = in.readString();
		this.entrust_state_name = in.readString();
		this.entrust_date = in.readString();
		this.entrust_bs = in.readString();
		this.exchange_type = in.readString();
		this.entrust_type = in.readString();
		this.stock_code = in.readString();
		this.business_amount = in.readString();
		this.entrust_amount = in.readString();
		this.exchange_type_name = in.readString();
		this.entrust_name = in.readString();
		this.entrust_price = in.readString();
		this.business_balance = in.readString();
		this.entrust_no = in.readString();
		this.entrust_state = in.readString();
		this.stock_account = in.readString();
		this.stock_name = in.readString();
		this.cancel_amount = in.readString();
		this.entrust_time = in.readString();
		this.business_price = in.readString();
	}

	/**
	 * The Parcelable contract requires this field, and Android finds it by name when unparceling,
	 * so it must stay public, static and named CREATOR.
	 */
	public static final Parcelable.Creator<FundHistoryEntrustBean> CREATOR
			= new Parcelable.Creator<FundHistoryEntrustBean>()
	{
		@Override public FundHistoryEntrustBean createFromParcel(Parcel source)
		{
			return new FundHistoryEntrustBean(source);
		}

		// Allocates an array of nulls of the requested length. Its entries are built separately
		// through createFromParcel.
		@Override public FundHistoryEntrustBean[] newArray(int size)
		{
			return new FundHistoryEntrustBean[size];
		}
	};
}
