/*
 * Holds the sticky head row of a group whose lists switch by radio button, and carries that
 * group's position and title across a Parcel. The super constructor fixes the item type to the
 * radio-group head type. Parcel writing and reading run the base fields first, then these two, in
 * matching order.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Head of a group whose lists are switched with radio buttons (for example the rankings). Its
 * item type starts as STICKINESS_DATA_TYPE_HEAD_RG; groupPosition picks the group's sub-module
 * configs.
 */
public class QuoteListHeadBeanRG extends BaseQuoteListHeadBean {

	/**
	 * Stays -1 until a caller sets it, so -1 means no group has been picked yet.
	 */
	private int groupPosition = -1;
	private String groupTitle;

	public QuoteListHeadBeanRG() {
		super(QuoteListAdapter.STICKINESS_DATA_TYPE_HEAD_RG);
	}

	public int getGroupPosition() {
		return groupPosition;
	}

	public void setGroupPosition(int groupPosition) {
		this.groupPosition = groupPosition;
	}

	public String getGroupTitle() {
		return groupTitle;
	}

	public void setGroupTitle(String groupTitle) {
		this.groupTitle = groupTitle;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Write order is base fields, then the int, then the String; the Parcel constructor must
		// read in exactly this order or every later field is misread.
		super.writeToParcel(dest, flags);
		dest.writeInt(this.groupPosition);
		dest.writeString(this.groupTitle);
	}

	/**
	 * Mirror of writeToParcel: super(in) consumes the base fields first, so groupPosition and
	 * groupTitle come from the bytes that follow them.
	 */
	protected QuoteListHeadBeanRG(Parcel in) {
		super(in);
		this.groupPosition = in.readInt();
		this.groupTitle = in.readString();
	}

	/**
	 * Android looks up this static CREATOR field to rebuild the bean from a Parcel, for example
	 * when a list of heads is restored from a Bundle.
	 */
	public static final Parcelable.Creator<QuoteListHeadBeanRG> CREATOR = new Parcelable.Creator<QuoteListHeadBeanRG>() {
		@Override
		public QuoteListHeadBeanRG createFromParcel(Parcel source) {
			return new QuoteListHeadBeanRG(source);
		}

		@Override
		public QuoteListHeadBeanRG[] newArray(int size) {
			return new QuoteListHeadBeanRG[size];
		}
	};
}
