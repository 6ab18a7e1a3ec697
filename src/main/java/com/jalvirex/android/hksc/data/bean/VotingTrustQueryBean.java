/*
 * Carries one voting-trust query result as String fields, including the approve, oppose and waive
 * vote amounts and the result code and text. It is Parcelable so it can be passed in an Intent or
 * Bundle. Setters and getters only store and return references. writeToParcel and the Parcel
 * constructor handle the fields in one shared order, which CREATOR relies on when it rebuilds a
 * bean. That order, not the field names, is what matches each value to its field.
 */
package com.jalvirex.android.hksc.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VotingTrustQueryBean implements Parcelable {
	
    /*settle_id	String	交收方式
    deal_status	String	交收状态
    accept_id	String	回执编号
    stock_account	String	股东代码
    result_info	String	结果描述
    remark	String	备注
    hkdc_business_type	String	港交所业务类型
    accept_time	String	受理时间
    report_type	String	申报类别
    exchange_type	String	交易市场
    report_id	String	申报编号
    seat_no	String	席位号
    stock_code	String	证券代码
    position_str	String	定位串
    waive_amount	String	弃权票
    placard_id	String	公告编号
    approve_amount	String	赞成票
    isin_code	String	ISIN代码
    result_code	String	结果代码
    oppose_amount	String	反对票
    exchange_type_name	String	市场名称
    motion_id	String	命令编号
    init_date	String	日期*/
	
	private String settle_id;
	/**
	 * Field declaration order matches the parcel order, which makes checking the write and read
	 * lists against each other easier. A new field should go into both lists at the same index.
	 */
	private String deal_status;
	private String remark;
	private String hkdc_business_type;
	private String report_type;
	
	private String exchange_type;
	private String seat_no;
	private String stock_code;
	private String position_str;
	/**
	 * waive_amount, approve_amount and oppose_amount are separate strings, and the bean keeps no
	 * total. Summing them requires parsing each one, and the caller must handle a null or
	 * non-numeric value.
	 */
	private String waive_amount;
	private String placard_id;
	private String isin_code;
	/**
	 * result_code and result_info are stored independently. The bean neither derives the text from
	 * the code nor checks that the two agree.
	 */
	private String result_code;
	
	private String oppose_amount;
	private String exchange_type_name;
	private String motion_id;
	private String accept_id;
	private String init_date;
	private String result_info;
	private String accept_time;
	private String report_id;
	private String approve_amount;
	private String stock_account;
	/**
	 * stock_name is last in declaration, write and read order alike.
	 */
	private String stock_name;
	
	
	public String getSettle_id() {
		return settle_id;
	}
	public void setSettle_id(String settle_id) {
		this.settle_id = settle_id;
	}
	public String getDeal_status() {
		return deal_status;
	}
	public void setDeal_status(String deal_status) {
		this.deal_status = deal_status;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getHkdc_business_type() {
		return hkdc_business_type;
	}
	public void setHkdc_business_type(String hkdc_business_type) {
		this.hkdc_business_type = hkdc_business_type;
	}
	public String getReport_type() {
		return report_type;
	}
	public void setReport_type(String report_type) {
		this.report_type = report_type;
	}
	public String getExchange_type() {
		return exchange_type;
	}
	public void setExchange_type(String exchange_type) {
		this.exchange_type = exchange_type;
	}
	public String getSeat_no() {
		return seat_no;
	}
	public void setSeat_no(String seat_no) {
		this.seat_no = seat_no;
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
	public String getWaive_amount() {
		return waive_amount;
	}
	public void setWaive_amount(String waive_amount) {
		this.waive_amount = waive_amount;
	}
	public String getPlacard_id() {
		return placard_id;
	}
	public void setPlacard_id(String placard_id) {
		this.placard_id = placard_id;
	}
	public String getIsin_code() {
		return isin_code;
	}
	public void setIsin_code(String isin_code) {
		this.isin_code = isin_code;
	}
	public String getResult_code() {
		return result_code;
	}
	public void setResult_code(String result_code) {
		this.result_code = result_code;
	}
	public String getOppose_amount() {
		return oppose_amount;
	}
	public void setOppose_amount(String oppose_amount) {
		this.oppose_amount = oppose_amount;
	}
	public String getExchange_type_name() {
		return exchange_type_name;
	}
	public void setExchange_type_name(String exchange_type_name) {
		this.exchange_type_name = exchange_type_name;
	}
	public String getMotion_id() {
		return motion_id;
	}
	public void setMotion_id(String motion_id) {
		this.motion_id = motion_id;
	}
	public String getAccept_id() {
		return accept_id;
	}
	public void setAccept_id(String accept_id) {
		this.accept_id = accept_id;
	}
	public String getInit_date() {
		return init_date;
	}
	public void setInit_date(String init_date) {
		this.init_date = init_date;
	}
	public String getResult_info() {
		return result_info;
	}
	public void setResult_info(String result_info) {
		this.result_info = result_info;
	}
	public String getAccept_time() {
		return accept_time;
	}
	public void setAccept_time(String accept_time) {
		this.accept_time = accept_time;
	}
	public String getReport_id() {
		return report_id;
	}
	public void setReport_id(String report_id) {
		this.report_id = report_id;
	}
	public String getApprove_amount() {
		return approve_amount;
	}
	public void setApprove_amount(String approve_amount) {
		this.approve_amount = approve_amount;
	}
	public String getStock_account() {
		return stock_account;
	}
	public void setStock_account(String stock_account) {
		this.stock_account = stock_account;
	}
	public String getStock_name() {
		return stock_name;
	}
	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}

	@Override
	public int describeContents() {
		// Zero signals that no file descriptors are among the contents, which holds because every
		// field is a String.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 24 strings. writeString accepts null, so an unset field is read back as null, not
		// as an empty string. The flags argument is ignored because nothing nested is written.
		dest.writeString(this.settle_id);
		dest.writeString(this.deal_status);
		dest.writeString(this.remark);
		dest.writeString(this.hkdc_business_type);
		dest.writeString(this.report_type);
		dest.writeString(this.exchange_type);
		dest.writeString(this.seat_no);
		dest.writeString(this.stock_code);
		dest.writeString(this.position_str);
		dest.writeString(this.waive_amount);
		dest.writeString(this.placard_id);
		dest.writeString(this.isin_code);
		dest.writeString(this.result_code);
		dest.writeString(this.oppose_amount);
		dest.writeString(this.exchange_type_name);
		dest.writeString(this.motion_id);
		dest.writeString(this.accept_id);
		dest.writeString(this.init_date);
		dest.writeString(this.result_info);
		dest.writeString(this.accept_time);
		dest.writeString(this.report_id);
		dest.writeString(this.approve_amount);
		dest.writeString(this.stock_account);
		// If a write is added or moved here without the same change in the Parcel constructor,
		// later reads land one field off. For example, an extra write before stock_account would
		// put its text into stock_account and stock_account's text into stock_name.
		dest.writeString(this.stock_name);
	}

	/**
	 * Leaves every field null. It is declared explicitly because declaring the Parcel constructor
	 * removes Java's implicit no-argument constructor.
	 */
	public VotingTrustQueryBean() {
	}

	/**
	 * Reads the 24 strings in the order writeToParcel wrote them. Unparcelling code reaches it
	 * through CREATOR.createFromParcel rather than calling it directly.
	 */
	protected VotingTrustQueryBean(Parcel in) {
		this.settle_id = in.readString();
		this.deal_status = in.readString();
		this.remark = in.readString();
		this.hkdc_business_type = in.readString();
		this.report_type = in.readString();
		this.exchange_type = in.readString();
		this.seat_no = in.readString();
		this.stock_code = in.readString();
		this.position_str = in.readString();
		this.waive_amount = in.readString();
		this.placard_id = in.readString();
		this.isin_code = in.readString();
		this.result_code = in.readString();
		this.oppose_amount = in.readString();
		this.exchange_type_name = in.readString();
		this.motion_id = in.readString();
		this.accept_id = in.readString();
		this.init_date = in.readString();
		this.result_info = in.readString();
		this.accept_time = in.readString();
		this.report_id = in.readString();
		this.approve_amount = in.readString();
		this.stock_account = in.readString();
		this.stock_name = in.readString();
	}

	/**
	 * Android finds this public static final field by its exact name, CREATOR, when unparcelling.
	 * Renaming it or dropping a modifier prevents the bean from being rebuilt.
	 */
	public static final Parcelable.Creator<VotingTrustQueryBean> CREATOR = new Parcelable.Creator<VotingTrustQueryBean>() {
		@Override
		public VotingTrustQueryBean createFromParcel(Parcel source) {
			return new VotingTrustQueryBean(source);
		}

		@Override
		public VotingTrustQueryBean[] newArray(int size) {
			// The returned array holds only nulls until the caller stores beans in it.
			return new VotingTrustQueryBean[size];
		}
	};
}
