/*
 * Carries an agreement configuration's description, name, number, list of agreement numbers and
 * version, all as strings. It can be passed between Android components as a Parcelable, for
 * example as an intent extra, and is rebuilt on the other side through CREATOR.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.os.Parcel;
import android.os.Parcelable;

public class AgreementBean  implements  Parcelable{

	private String agreement_config_description;
	private String agreement_config_name;
	private String agreement_config_no;
	private String agreement_nos;
	private String agreement_config_version;

	public AgreementBean() {
	}

	/**
	 * Fields are read in exactly the order writeToParcel writes them; adding or reordering a field
	 * in one method without the other shifts every later value into the wrong field.
	 */
	protected AgreementBean(Parcel in) {
		agreement_config_description = in.readString();
		agreement_config_name = in.readString();
		agreement_config_no = in.readString();
		agreement_nos = in.readString();
		agreement_config_version = in.readString();
	}

	public String getAgreement_config_version() {
		return agreement_config_version;
	}

	public void setAgreement_config_version(String agreement_config_version) {
		this.agreement_config_version = agreement_config_version;
	}

	/**
	 * Android uses this static CREATOR to rebuild single instances and arrays of them from a
	 * Parcel.
	 */
	public static final Creator<AgreementBean> CREATOR = new Creator<AgreementBean>() {
		@Override
		public AgreementBean createFromParcel(Parcel in) {
			return new AgreementBean(in);
		}

		@Override
		public AgreementBean[] newArray(int size) {
			return new AgreementBean[size];
		}
	};

	public String getAgreement_nos() {
		return agreement_nos;
	}

	public void setAgreement_nos(String agreement_nos) {
		this.agreement_nos = agreement_nos;
	}

	public String getAgreement_config_description() {
		return agreement_config_description;
	}

	public void setAgreement_config_description(String agreement_config_description) {
		this.agreement_config_description = agreement_config_description;
	}

	public String getAgreement_config_name() {
		return agreement_config_name;
	}

	public void setAgreement_config_name(String agreement_config_name) {
		this.agreement_config_name = agreement_config_name;
	}

	public String getAgreement_config_no() {
		return agreement_config_no;
	}

	public void setAgreement_config_no(String agreement_config_no) {
		this.agreement_config_no = agreement_config_no;
	}

	@Override
	public int describeContents() {
		// Returns 0 because only strings are written and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(agreement_config_description);
		dest.writeString(agreement_config_name);
		dest.writeString(agreement_config_no);
		dest.writeString(agreement_nos);
		dest.writeString(agreement_config_version);
	}
}
