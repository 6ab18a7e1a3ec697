/*
 * Adds a list row's view type, list server type and empty-placeholder state to the cached stock
 * fields it inherits (name, market, code, type, prices). getItemType returns the stored layout
 * type, so one bean can be shown as a list row, a grid cell or an empty row by changing
 * setItemLayoutType. Only the two-argument constructor fills in the empty flag and tip by itself.
 * The bean is Parcelable, writing the parent's fields before its own.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

import com.jalvirex.android.aqf.bean.ListCacheBean;

public class QuoteListItemBean extends ListCacheBean implements IQuoteListItemEntity
{

	/**
	 * Defaults to the empty view type, so a bean made with the no-argument constructor is shown as
	 * an empty row until setItemLayoutType changes it, although isEmpty stays false.
	 */
	private int itemLayoutType = QuoteListAdapter.STICKINESS_DATA_TYPE_EMPTY;

	private int listServerType;
	private boolean isEmpty = false;
	private String emptyTip = "";

	public QuoteListItemBean()
	{
	}

	/**
	 * Sets only the layout type; isEmpty and emptyTip keep their defaults even when the type is
	 * the empty one.
	 */
	public QuoteListItemBean(int itemLayoutType)
	{
		this.itemLayoutType = itemLayoutType;
	}

	public QuoteListItemBean(int itemLayoutType, int listServerType)
	{
		this.itemLayoutType = itemLayoutType;
		this.listServerType = listServerType;
		// Only with the empty view type does this constructor also set the empty flag and the
		// default "暂无数据" (no data) tip.
		if (itemLayoutType == QuoteListAdapter.STICKINESS_DATA_TYPE_EMPTY)
		{
			isEmpty = true;
			emptyTip = "暂无数据";
		}
	}

	/**
	 * 设置证券的名称、市场、代码与类型
	 */
	public void setStockInfo(String name, String market, String code, int type)
	{
		setName(name);
		setMarket(market);
		setCode(code);
		setType(type);
	}

	public void setItemLayoutType(int itemLayoutType)
	{
		this.itemLayoutType = itemLayoutType;
	}

	@Override
	public int getItemType()
	{
		return itemLayoutType;
	}

	public int getListServerType()
	{
		return listServerType;
	}

	public void setListServerType(int listServerType)
	{
		this.listServerType = listServerType;
	}

	public boolean isEmpty()
	{
		return isEmpty;
	}

	public void setEmpty(boolean empty)
	{
		isEmpty = empty;
	}

	public String getEmptyTip()
	{
		return emptyTip;
	}

	public void setEmptyTip(String emptyTip)
	{
		this.emptyTip = emptyTip;
	}

	/**
	 * Lists the inherited cache columns and price fields along with listServerType; the layout
	 * type and empty state are not included.
	 */
	@Override
	public String toString()
	{
		return "QuoteListItemBean{" +
				"name='" + name + '\'' +
				", cacheCol1='" + cacheCol1 + '\'' +
				", code='" + code + '\'' +
				", cacheCol2='" + cacheCol2 + '\'' +
				", market='" + market + '\'' +
				", cacheCol3='" + cacheCol3 + '\'' +
				", type=" + type +
				", cacheCol4='" + cacheCol4 + '\'' +
				", lastClosePrice=" + lastClosePrice +
				", cacheCol5='" + cacheCol5 + '\'' +
				", changeRate=" + changeRate +
				", listServerType=" + listServerType +
				", changeValue=" + changeValue +
				", updateDate='" + updateDate + '\'' +
				", updateTime='" + updateTime + '\'' +
				", selectType='" + selectType + '\'' +
				", groupIndex='" + groupIndex + '\'' +
				'}';
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The parent writes its fields first; the four fields after it must be read back in this same
	 * order by the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		super.writeToParcel(dest, flags);
		dest.writeInt(this.itemLayoutType);
		dest.writeInt(this.listServerType);
		dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
		dest.writeString(this.emptyTip);
	}

	protected QuoteListItemBean(Parcel in)
	{
		super(in);
		this.itemLayoutType = in.readInt();
		this.listServerType = in.readInt();
		this.isEmpty = in.readByte() != 0;
		this.emptyTip = in.readString();
	}

	/**
	 * Also used by QuotePageGridItemBean to rebuild its typed list of these beans.
	 */
	public static final Parcelable.Creator<QuoteListItemBean> CREATOR = new Parcelable.Creator<QuoteListItemBean>() {
		@Override
		public QuoteListItemBean createFromParcel(Parcel source)
		{
			return new QuoteListItemBean(source);
		}

		@Override
		public QuoteListItemBean[] newArray(int size)
		{
			return new QuoteListItemBean[size];
		}
	};
}
