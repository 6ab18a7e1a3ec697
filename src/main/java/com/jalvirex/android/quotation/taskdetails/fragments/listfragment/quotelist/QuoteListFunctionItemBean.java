/*
 * Describes one cell of a function grid: a display name, an icon resource given as a string, a
 * flag for showing a new-item badge and a list server type. getItemType returns the layout type
 * set by the constructor, which the adapter uses to pick the function-grid holder. The bean is
 * Parcelable, so it can be passed in a Bundle or an Intent.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

public class QuoteListFunctionItemBean implements IQuoteListItemEntity
{

	/**
	 * Both constructors assign this field, so the initializer value is always replaced.
	 */
	private int itemLayoutType = QuoteListAdapter.STICKINESS_DATA_TYPE_FUNCTION_GRID;
	private int listServerType;

	private String name;

	private String iconResIDStr;
	private boolean isNeedNewIcon;

	public QuoteListFunctionItemBean(int itemLayoutType)
	{
		this.itemLayoutType = itemLayoutType;
	}

	public String getIconResIDStr()
	{
		return iconResIDStr;
	}

	public void setIconResIDStr(String iconResIDStr)
	{
		this.iconResIDStr = iconResIDStr;
	}

	public boolean isNeedNewIcon()
	{
		return isNeedNewIcon;
	}

	public void setNeedNewIcon(boolean needNewIcon)
	{
		isNeedNewIcon = needNewIcon;
	}

	@Override
	public int getItemType()
	{
		return itemLayoutType;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public int getListServerType()
	{
		return listServerType;
	}

	public void setListServerType(int listServerType)
	{
		this.listServerType = listServerType;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The write order must match the order the Parcel constructor reads: two ints, two strings,
	 * then a byte.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.itemLayoutType);
		dest.writeInt(this.listServerType);
		dest.writeString(this.name);
		dest.writeString(this.iconResIDStr);
		// The boolean is stored as a byte, 1 or 0, and read back as true for any non-zero value.
		dest.writeByte(this.isNeedNewIcon ? (byte) 1 : (byte) 0);
	}

	protected QuoteListFunctionItemBean(Parcel in)
	{
		this.itemLayoutType = in.readInt();
		this.listServerType = in.readInt();
		this.name = in.readString();
		this.iconResIDStr = in.readString();
		this.isNeedNewIcon = in.readByte() != 0;
	}

	/**
	 * Lets Android rebuild instances, and arrays of them, from a Parcel.
	 */
	public static final Parcelable.Creator<QuoteListFunctionItemBean> CREATOR = new Parcelable.Creator<QuoteListFunctionItemBean>() {
		@Override
		public QuoteListFunctionItemBean createFromParcel(Parcel source)
		{
			return new QuoteListFunctionItemBean(source);
		}

		@Override
		public QuoteListFunctionItemBean[] newArray(int size)
		{
			return new QuoteListFunctionItemBean[size];
		}
	};
}
