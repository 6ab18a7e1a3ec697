/*
 * Holds the reqCompanyRegistrationInfo result as twenty-one String fields with plain getters and
 * setters, and makes it Parcelable so Android can pass it between components. writeToParcel and
 * the protected Parcel constructor move the fields in one fixed order, and Android rebuilds
 * instances and arrays through CREATOR. A field added later must be written and read at the same
 * position in both lists. Otherwise every value after it shifts into the wrong field.
 */
package com.jalvirex.android.hksc.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompanyRegistrationBean implements Parcelable {
	
	private String remark;
	private String exchange_type;
	private String begin_date;
	private String authority_type_name;
	private String stock_code;
	private String position_str;
	private String placard_id;
	private String authority_type ;
	private String end_date;
	private String exchange_type_name;
	private String register_date;
	private String business_type_name;

	/**
	 * Present only in this bean, not in CompanyLinkageBean. It is thirteenth of twenty-one in the
	 * parcel order, between business_type_name and market_year.
	 */
	private String hksz_business_type_name;

	private String market_year;
	private String hkdc_corpbehavior_code;
	private String stock_name;
	private String business_type;
	private String pay_begin_date;
	private String authority_code;
	private String pay_end_date;
	private String info_kind;
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getExchange_type() {
		return exchange_type;
	}
	public void setExchange_type(String exchange_type) {
		this.exchange_type = exchange_type;
	}
	public String getBegin_date() {
		return begin_date;
	}
	public void setBegin_date(String begin_date) {
		this.begin_date = begin_date;
	}
	public String getAuthority_type_name() {
		return authority_type_name;
	}
	public void setAuthority_type_name(String authority_type_name) {
		this.authority_type_name = authority_type_name;
	}
	public String getStock_code() {
		return stock_code;
	}
	public void setStock_code(String stock_code) {
		this.stock_code = stock_code;
	}
	public String getPosition_str() {
		return position_str;
	}
	public void setPosition_str(String position_str) {
		this.position_str = position_str;
	}
	public String getPlacard_id() {
		return placard_id;
	}
	public void setPlacard_id(String placard_id) {
		this.placard_id = placard_id;
	}
	public String getAuthority_type() {
		return authority_type;
	}
	public void setAuthority_type(String authority_type) {
		this.authority_type = authority_type;
	}
	public String getEnd_date() {
		return end_date;
	}
	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}
	public String getExchange_type_name() {
		return exchange_type_name;
	}
	public void setExchange_type_name(String exchange_type_name) {
		this.exchange_type_name = exchange_type_name;
	}
	public String getRegister_date() {
		return register_date;
	}
	public void setRegister_date(String register_date) {
		this.register_date = register_date;
	}
	public String getBusiness_type_name() {
		return business_type_name;
	}
	public void setBusiness_type_name(String business_type_name) {
		this.business_type_name = business_type_name;
	}
	public String getHksz_business_type_name() {
		return hksz_business_type_name;
	}
	public void setHksz_business_type_name(String hksz_business_type_name) {
		this.hksz_business_type_name = hksz_business_type_name;
	}
	public String getMarket_year() {
		return market_year;
	}
	public void setMarket_year(String market_year) {
		this.market_year = market_year;
	}
	public String getHkdc_corpbehavior_code() {
		return hkdc_corpbehavior_code;
	}
	public void setHkdc_corpbehavior_code(String hkdc_corpbehavior_code) {
		this.hkdc_corpbehavior_code = hkdc_corpbehavior_code;
	}
	public String getStock_name() {
		return stock_name;
	}
	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}
	public String getBusiness_type() {
		return business_type;
	}
	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}
	public String getPay_begin_date() {
		return pay_begin_date;
	}
	public void setPay_begin_date(String pay_begin_date) {
		this.pay_begin_date = pay_begin_date;
	}
	public String getAuthority_code() {
		return authority_code;
	}
	public void setAuthority_code(String authority_code) {
		this.authority_code = authority_code;
	}
	public String getPay_end_date() {
		return pay_end_date;
	}
	public void setPay_end_date(String pay_end_date) {
		this.pay_end_date = pay_end_date;
	}
	public String getInfo_kind() {
		return info_kind;
	}
	public void setInfo_kind(String info_kind) {
		this.info_kind = info_kind;
	}

	/**
	 * Returns 0 because the bean holds only Strings and no file descriptors, so
	 * CONTENTS_FILE_DESCRIPTOR does not apply.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes all twenty-one fields as Strings. Parcel.writeString accepts null and readString
	 * gives null back, so unset fields survive the round trip. flags is ignored because no field
	 * is itself Parcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.remark);
		dest.writeString(this.exchange_type);
		dest.writeString(this.begin_date);
		dest.writeString(this.authority_type_name);
		dest.writeString(this.stock_code);
		dest.writeString(this.position_str);
		dest.writeString(this.placard_id);
		dest.writeString(this.authority_type);
		dest.writeString(this.end_date);
		dest.writeString(this.exchange_type_name);
		dest.writeString(this.register_date);
		dest.writeString(this.business_type_name);
		dest.writeString(this.hksz_business_type_name);
		dest.writeString(this.market_year);
		dest.writeString(this.hkdc_corpbehavior_code);
		dest.writeString(this.stock_name);
		dest.writeString(this.business_type);
		dest.writeString(this.pay_begin_date);
		dest.writeString(this.authority_code);
		dest.writeString(this.pay_end_date);
		dest.writeString(this.info_kind);
	}

	/**
	 * Empty constructor for code that builds the bean and fills it through setters; every field
	 * starts as null.
	 */
	public CompanyRegistrationBean() {
	}

	/**
	 * Reads the fields in exactly the order writeToParcel wrote them. For example, the sixth
	 * readString lands in position_str because position_str was the sixth write. Reordering one
	 * list without the other silently swaps values instead of failing.
	 */
	protected CompanyRegistrationBean(Parcel in) {
		this.remark = in.readString();
		this.exchange_type = in.readString();
		this.begin_date = in.readString();
		this.authority_type_name = in.readString();
		this.stock_code = in.readString();
		this.position_str = in.readString();
		this.placard_id = in.readString();
		this.authority_type = in.readString();
		this.end_date = in.readString();
		this.exchange_type_name = in.readString();
		this.register_date = in.readString();
		this.business_type_name = in.readString();
		this.hksz_business_type_name = in.readString();
		this.market_year = in.readString();
		this.hkdc_corpbehavior_code = in.readString();
		this.stock_name = in.readString();
		this.business_type = in.readString();
		this.pay_begin_date = in.readString();
		this.authority_code = in.readString();
		this.pay_end_date = in.readString();
		this.info_kind = in.readString();
	}

	/**
	 * Android finds this public static field by the name CREATOR when unparceling, so both the
	 * name and the static modifier must stay.
	 */
	public static final Creator<CompanyRegistrationBean> CREATOR = new Creator<CompanyRegistrationBean>() {
		@Override
		public CompanyRegistrationBean createFromParcel(Parcel source) {
			// Delegates to the protected Parcel constructor, so the read order lives in one place
			// only.
			return new CompanyRegistrationBean(source);
		}

		@Override
		public CompanyRegistrationBean[] newArray(int size) {
			// Allocates an array with the requested number of slots, each null.
			return new CompanyRegistrationBean[size];
		}
	};
}
