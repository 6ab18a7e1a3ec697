/*
 * Stores one voting-registration record as String fields and makes it Parcelable so it can cross
 * Android component or process boundaries. writeToParcel writes every field in a fixed sequence.
 * The Parcel constructor, reached through CREATOR.createFromParcel, reads them back in that same
 * sequence. A Parcel carries no field names, so the two lists must stay aligned. Getters and
 * setters only store and return values, with no parsing of the rate, balance or date strings.
 */
package com.jalvirex.android.hksc.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VotingRegistrationBean implements Parcelable {

	/**
	 remark	String	备注
    arp_onetax_rate	String	低档次份额列表
    notice_type	String	公告类型
    exchange_type	String	市场
    begin_date	String	起始日期
    stock_code	String	证券代码
    position_str	String	定位串
    placard_id	String	公告编号
    orgtax_rate	String	启始税率
    authority_type	String	授权类型
    end_date	String	结束日期
    motion_id	String	命令编号
    register_date	String	股权登记日
    distribute_rate	String	分配率
    hkdc_corpbehavior_code	String	公司行为编号
    business_type	String	业务类型
    stock_name	String	证券名称
    pay_begin_date	String	缴费开始日期
    pay_end_date	String	缴费结束日期
    authority_code	String	授权码
    info_kind	String	公告类别
    pretax_balance	String	初始余额份额
    init_date	String	初始日期
	 */
	
	
	private String remark;
	/**
	 * onetax_rate sits in both the write and the read sequences, right after remark. Any new field
	 * must likewise be added at matching positions in writeToParcel and the Parcel constructor.
	 */
	private String onetax_rate;
	private String arp_onetax_rate;
	private String notice_type;
	private String exchange_type;
	private String begin_date;
	private String stock_code;
	private String position_str;
	private String placard_id;
	private String orgtax_rate;
	private String authority_type;
	private String end_date;
	private String exchange_type_name;
	private String motion_id;
	private String register_date;
	private String distribute_rate;
	private String hkdc_corpbehavior_code;
	private String business_type;
	private String stock_name;
	private String pay_begin_date;
	private String pay_end_date;
	private String authority_code;
	private String info_kind;
	/**
	 * pretax_balance and the rate fields are text, so arithmetic such as applying distribute_rate
	 * needs the caller to parse them. A null or non-numeric value is kept as is.
	 */
	private String pretax_balance;
	private String init_date;

	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getOnetax_rate() {
		return onetax_rate;
	}
	public void setOnetax_rate(String onetax_rate) {
		this.onetax_rate = onetax_rate;
	}
	public String getArp_onetax_rate() {
		return arp_onetax_rate;
	}
	public void setArp_onetax_rate(String arp_onetax_rate) {
		this.arp_onetax_rate = arp_onetax_rate;
	}
	public String getNotice_type() {
		return notice_type;
	}
	public void setNotice_type(String notice_type) {
		this.notice_type = notice_type;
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
	public String getOrgtax_rate() {
		return orgtax_rate;
	}
	public void setOrgtax_rate(String orgtax_rate) {
		this.orgtax_rate = orgtax_rate;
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
	public String getMotion_id() {
		return motion_id;
	}
	public void setMotion_id(String motion_id) {
		this.motion_id = motion_id;
	}
	public String getRegister_date() {
		return register_date;
	}
	public void setRegister_date(String register_date) {
		this.register_date = register_date;
	}
	public String getDistribute_rate() {
		return distribute_rate;
	}
	public void setDistribute_rate(String distribute_rate) {
		this.distribute_rate = distribute_rate;
	}
	public String getHkdc_corpbehavior_code() {
		return hkdc_corpbehavior_code;
	}
	public void setHkdc_corpbehavior_code(String hkdc_corpbehavior_code) {
		this.hkdc_corpbehavior_code = hkdc_corpbehavior_code;
	}
	public String getBusiness_type() {
		return business_type;
	}
	public void setBusiness_type(String business_type) {
		this.business_type = business_type;
	}
	public String getStock_name() {
		return stock_name;
	}
	public void setStock_name(String stock_name) {
		this.stock_name = stock_name;
	}
	public String getPay_begin_date() {
		return pay_begin_date;
	}
	public void setPay_begin_date(String pay_begin_date) {
		this.pay_begin_date = pay_begin_date;
	}
	public String getPay_end_date() {
		return pay_end_date;
	}
	public void setPay_end_date(String pay_end_date) {
		this.pay_end_date = pay_end_date;
	}
	public String getAuthority_code() {
		return authority_code;
	}
	public void setAuthority_code(String authority_code) {
		this.authority_code = authority_code;
	}
	public String getInfo_kind() {
		return info_kind;
	}
	public void setInfo_kind(String info_kind) {
		this.info_kind = info_kind;
	}
	public String getPretax_balance() {
		return pretax_balance;
	}
	public void setPretax_balance(String pretax_balance) {
		this.pretax_balance = pretax_balance;
	}
	public String getInit_date() {
		return init_date;
	}
	public void setInit_date(String init_date) {
		this.init_date = init_date;
	}

	/**
	 * Returns 0 because the bean holds only Strings, so there are no contents, such as file
	 * descriptors, that need special marshalling.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes 25 strings in declaration order. Parcel.writeString accepts null, so unset fields
		// travel as null and come back as null rather than as empty strings. The flags argument is
		// unused because nothing nested is written.
		dest.writeString(this.remark);
		dest.writeString(this.onetax_rate);
		dest.writeString(this.arp_onetax_rate);
		dest.writeString(this.notice_type);
		dest.writeString(this.exchange_type);
		dest.writeString(this.begin_date);
		dest.writeString(this.stock_code);
		dest.writeString(this.position_str);
		dest.writeString(this.placard_id);
		dest.writeString(this.orgtax_rate);
		dest.writeString(this.authority_type);
		dest.writeString(this.end_date);
		dest.writeString(this.exchange_type_name);
		dest.writeString(this.motion_id);
		dest.writeString(this.register_date);
		dest.writeString(this.distribute_rate);
		dest.writeString(this.hkdc_corpbehavior_code);
		dest.writeString(this.business_type);
		dest.writeString(this.stock_name);
		dest.writeString(this.pay_begin_date);
		dest.writeString(this.pay_end_date);
		dest.writeString(this.authority_code);
		dest.writeString(this.info_kind);
		dest.writeString(this.pretax_balance);
		// init_date is written last and read last. Inserting a write anywhere above without a
		// matching read at the same position shifts every following read; for example, an extra
		// write before pretax_balance would land in pretax_balance, and pretax_balance's text
		// would land in init_date.
		dest.writeString(this.init_date);
	}

	/**
	 * Leaves every field null so the caller can fill the bean through setters. It is declared
	 * explicitly because declaring the Parcel constructor removes Java's implicit no-argument
	 * constructor.
	 */
	public VotingRegistrationBean() {
	}

	/**
	 * Protected, so code outside the package and its subclasses builds from a Parcel only through
	 * CREATOR. It must read exactly the 25 strings writeToParcel wrote, in the same order.
	 */
	protected VotingRegistrationBean(Parcel in) {
		this.remark = in.readString();
		this.onetax_rate = in.readString();
		this.arp_onetax_rate = in.readString();
		this.notice_type = in.readString();
		this.exchange_type = in.readString();
		this.begin_date = in.readString();
		this.stock_code = in.readString();
		this.position_str = in.readString();
		this.placard_id = in.readString();
		this.orgtax_rate = in.readString();
		this.authority_type = in.readString();
		this.end_date = in.readString();
		this.exchange_type_name = in.readString();
		this.motion_id = in.readString();
		this.register_date = in.readString();
		this.distribute_rate = in.readString();
		this.hkdc_corpbehavior_code = in.readString();
		this.business_type = in.readString();
		this.stock_name = in.readString();
		this.pay_begin_date = in.readString();
		this.pay_end_date = in.readString();
		this.authority_code = in.readString();
		this.info_kind = in.readString();
		this.pretax_balance = in.readString();
		this.init_date = in.readString();
	}

	/**
	 * CREATOR is the static field Android's Parcelable mechanism looks up by name to rebuild
	 * instances. Its name and its public static final modifiers must stay as they are.
	 */
	public static final Parcelable.Creator<VotingRegistrationBean> CREATOR = new Parcelable.Creator<VotingRegistrationBean>() {
		@Override
		public VotingRegistrationBean createFromParcel(Parcel source) {
			// Delegates to the Parcel constructor, so the read order lives in one place.
			return new VotingRegistrationBean(source);
		}

		@Override
		public VotingRegistrationBean[] newArray(int size) {
			// Returns an array of the requested size whose slots all stay null until filled.
			return new VotingRegistrationBean[size];
		}
	};
}
