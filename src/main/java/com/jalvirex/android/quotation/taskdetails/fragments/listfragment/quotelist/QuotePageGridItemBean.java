/*
 * Holds one page of a paged grid: a list of QuoteListItemBean cells together with the page's view
 * type, list server type and empty-placeholder state. The adapter chooses the page-grid holder
 * from getItemType, and that holder is expected to lay out the cells in dataArray. Parcel support
 * writes the scalar fields first and the cell list last, rebuilding the cells with
 * QuoteListItemBean.CREATOR.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class QuotePageGridItemBean implements IQuoteListItemEntity
{

	/**
	 * Null until setDataArray is called; the setter stores the caller's list as it is.
	 */
	private ArrayList<QuoteListItemBean> dataArray;
	private int itemLayoutType = QuoteListAdapter.STICKINESS_DATA_TYPE_PAGE_GRID;
	private int listServerType;
	private boolean isEmpty = false;
	private String emptyTip = "";

	public QuotePageGridItemBean()
	{
	}

	public QuotePageGridItemBean(int itemLayoutType)
	{
		this.itemLayoutType = itemLayoutType;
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

	/**
	 * Returns the same listServerType field that the Parcel methods write.
	 */
	public int getListServierType()
	{
		return listServerType;
	}

	public void setListServierType(int listServerType)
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

	public ArrayList<QuoteListItemBean> getDataArray()
	{
		return dataArray;
	}

	public void setDataArray(ArrayList<QuoteListItemBean> dataArray)
	{
		this.dataArray = dataArray;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * The typed list goes last; Parcel writes a length marker for a null list, so a null dataArray
	 * comes back as null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeInt(this.itemLayoutType);
		dest.writeInt(this.listServerType);
		dest.writeByte(this.isEmpty ? (byte) 1 : (byte) 0);
		dest.writeString(this.emptyTip);
		dest.writeTypedList(this.dataArray);
	}

	protected QuotePageGridItemBean(Parcel in)
	{
		this.itemLayoutType = in.readInt();
		this.listServerType = in.readInt();
		this.isEmpty = in.readByte() != 0;
		this.emptyTip = in.readString();
		// createTypedArrayList rebuilds each cell through its own CREATOR, which includes the
		// fields inherited from ListCacheBean.
		this.dataArray = in.createTypedArrayList(QuoteListItemBean.CREATOR);
	}

	public static final Parcelable.Creator<QuotePageGridItemBean> CREATOR = new Parcelable.Creator<QuotePageGridItemBean>() {
		@Override
		public QuotePageGridItemBean createFromParcel(Parcel source)
		{
			return new QuotePageGridItemBean(source);
		}

		@Override
		public QuotePageGridItemBean[] newArray(int size)
		{
			return new QuotePageGridItemBean[size];
		}
	};
}
