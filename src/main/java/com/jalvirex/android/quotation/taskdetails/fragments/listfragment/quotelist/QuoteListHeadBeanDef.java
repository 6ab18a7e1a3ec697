/*
 * Head bean for a section titled by a plain string, always typed as the default head view type, so
 * the adapter inflates the default head holder for it. Parcel writes and reads put the parent's
 * fields first and the title last.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.listfragment.quotelist;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Expand state and sub-items come from BaseQuoteListHeadBean, so the adapter's collapse and expand
 * helpers can cast this bean.
 */
public class QuoteListHeadBeanDef extends BaseQuoteListHeadBean {

	private String headTitle;

	public String getHeadTitle() {
		return headTitle;
	}

	public void setHeadTitle(String headTitle) {
		this.headTitle = headTitle;
	}

	public QuoteListHeadBeanDef() {
		super(QuoteListAdapter.STICKINESS_DATA_TYPE_HEAD_DEF);
	}

	/**
	 * Passes the list server type on to the parent along with the fixed head view type.
	 */
	public QuoteListHeadBeanDef(int listServerType) {
		super(QuoteListAdapter.STICKINESS_DATA_TYPE_HEAD_DEF, listServerType);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The parent's fields must be written first, because the Parcel constructor calls super(in)
	 * before it reads the title.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(this.headTitle);
	}

	protected QuoteListHeadBeanDef(Parcel in) {
		super(in);
		this.headTitle = in.readString();
	}

	public static final Parcelable.Creator<QuoteListHeadBeanDef> CREATOR = new Parcelable.Creator<QuoteListHeadBeanDef>() {
		@Override
		public QuoteListHeadBeanDef createFromParcel(Parcel source) {
			return new QuoteListHeadBeanDef(source);
		}

		@Override
		public QuoteListHeadBeanDef[] newArray(int size) {
			return new QuoteListHeadBeanDef[size];
		}
	};

	@Override
	public String toString() {
		return "QuoteListHeadBeanDef{" +
				", mExpandable=" + mExpandable +
				", mSubItems=" + mSubItems +
				", headTitle='" + headTitle + '\'' +
				'}';
	}
}
