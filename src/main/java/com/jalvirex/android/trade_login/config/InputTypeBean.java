/*
 * Holds one account input option, a type code paired with its display text, and makes it
 * Parcelable so it can be passed between Android components in a Parcel.
 */
package com.jalvirex.android.trade_login.config;

import android.os.Parcel;
import android.os.Parcelable;

public class InputTypeBean implements Parcelable {
	
	/***	账号类型	*/
	private String inputType;
	/***	账号描述	*/
	private String inputTypeDes;

	public String getInputType() {
		return inputType;
	}

	public void setInputType(String inputType) {
		this.inputType = inputType;
	}

	public String getInputTypeDes() {
		return inputTypeDes;
	}

	public void setInputTypeDes(String inputTypeDes) {
		this.inputTypeDes = inputTypeDes;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.inputType);
		dest.writeString(this.inputTypeDes);
	}

	public InputTypeBean() {
	}

	protected InputTypeBean(Parcel in) {
		this.inputType = in.readString();
		this.inputTypeDes = in.readString();
	}

	public static final Creator<InputTypeBean> CREATOR = new Creator<InputTypeBean>() {
		@Override
		public InputTypeBean createFromParcel(Parcel source) {
			return new InputTypeBean(source);
		}

		@Override
		public InputTypeBean[] newArray(int size) {
			return new InputTypeBean[size];
		}
	};
}
