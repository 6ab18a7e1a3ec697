/*
 * Carries one credit quota adjustment application as fourteen String properties. Each has a plain
 * getter and setter with no validation, parsing or default, so unset values read as null and
 * callers must convert dates and amounts themselves.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class XinYongErDuTiaoZhengShenQingBean {

	/*定义成员变量*/
	private String entrust_no;//额度申请编号
	/**
	 * Both dates are kept as whatever text was passed to their setters, and no format is checked.
	 */
	private String apply_date;//额度申请日期
	private String crquota_type;//额度申请类型
	/**
	 * The raw status code and its display name in crquota_status_name are stored separately, so
	 * updating one leaves the other unchanged; keep them in step when setting either.
	 */
	private String crquota_status;//额度提交状态
	private String quota_fare_type;//期限费率类型
	private String valid_date;//生效日期
	/**
	 * Apply and audit amounts come in pairs for financing, securities lending and the combined
	 * total. Each is held as received text, so a value such as "1000.00" is never rounded here or
	 * compared with its partner.
	 */
	private String fin_apply_quota;//融资申请额度
	private String slo_apply_quota;//融券申请数量
	private String fin_audit_quota;//融资授予额度
	private String slo_audit_quota;//融券授予数量
	private String total_audit_quota;//和券/ETF融券通总授予额度
	private String total_apply_quota;//和券/ETF融券通总申请额度
	private String remark;//备注
	private String crquota_status_name;//额度提交状态名称
	
	
	/*定义get set方法*/
	public String getCrquota_status() {
		return crquota_status;
	}
	public void setCrquota_status(String crquota_status) {
		this.crquota_status = crquota_status;
	}
	public String getCrquota_type() {
		return crquota_type;
	}
	public void setCrquota_type(String crquota_type) {
		this.crquota_type = crquota_type;
	}
	public String getEntrust_no() {
		return entrust_no;
	}
	public void setEntrust_no(String entrust_no) {
		this.entrust_no = entrust_no;
	}
	public String getFin_apply_quota() {
		return fin_apply_quota;
	}
	public void setFin_apply_quota(String fin_apply_quota) {
		this.fin_apply_quota = fin_apply_quota;
	}
	public String getFin_audit_quota() {
		return fin_audit_quota;
	}
	public void setFin_audit_quota(String fin_audit_quota) {
		this.fin_audit_quota = fin_audit_quota;
	}
	public String getQuota_fare_type() {
		return quota_fare_type;
	}
	public void setQuota_fare_type(String quota_fare_type) {
		this.quota_fare_type = quota_fare_type;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getSlo_apply_quota() {
		return slo_apply_quota;
	}
	public void setSlo_apply_quota(String slo_apply_quota) {
		this.slo_apply_quota = slo_apply_quota;
	}
	public String getSlo_audit_quota() {
		return slo_audit_quota;
	}
	public void setSlo_audit_quota(String slo_audit_quota) {
		this.slo_audit_quota = slo_audit_quota;
	}
	public String getTotal_apply_quota() {
		return total_apply_quota;
	}
	public void setTotal_apply_quota(String total_apply_quota) {
		this.total_apply_quota = total_apply_quota;
	}
	public String getTotal_audit_quota() {
		return total_audit_quota;
	}
	public void setTotal_audit_quota(String total_audit_quota) {
		this.total_audit_quota = total_audit_quota;
	}
	public String getValid_date() {
		return valid_date;
	}
	public void setValid_date(String valid_date) {
		this.valid_date = valid_date;
	}
	public String getCrquota_status_name() {
		return crquota_status_name;
	}
	public void setCrquota_status_name(String crquota_status_name) {
		this.crquota_status_name = crquota_status_name;
	}
	public String getApply_date() {
		return apply_date;
	}
	public void setApply_date(String apply_date) {
		this.apply_date = apply_date;
	}
	
	
}
