/*
 * Holds one quota application record as text. Each private String field has a getter and setter
 * named after it with the underscores kept, and no method validates or computes anything, so unset
 * fields read as null.
 */
package com.jalvirex.android.trade_science_creation.credit.data.bean;

public class ShenQingTiaoEKeQuXiaoBean {
    /**
     * 额度状态
     */
    private String crquota_status;
    /**
     * 额度类型
     */
    private String crquota_type;
    /**
     * 申请编号
     */
    private String entrust_no;
    /**
     * 融资申请额度
     */
    private String fin_apply_quota;
    /**
     * 融资审批额度
     */
    private String fin_audit_quota;
    /**
     * 额度收费类型
     */
    private String quota_fare_type;
    /**
     * 备注
     */
    private String remark;
    /**
     * 融劵申请额度
     */
    private String slo_apply_quota;
    /**
     * 融劵审批额度
     */
    private String slo_audit_quota;
    /**
     * 总申请额度
     */
    private String total_apply_quota;
    /**
     * 总审批额度
     */
    private String total_audit_quota;
    /**
     * 有效期
     */
    private String valid_date;
    /**
     * 额度 状态 名称
     */
    private String crquota_status_name;

    public String getCrquota_status() {
        return crquota_status;
    }

    /**
     * crquota_status and crquota_status_name are set by separate calls. If only the status code is
     * written, the name stays null, and the two can disagree.
     */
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

    /**
     * Applied and audited quotas live in separate fields, and setting fin_apply_quota does not
     * fill fin_audit_quota.
     */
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

    /**
     * total_apply_quota is not derived from its parts. After setFin_apply_quota("100") and
     * setSlo_apply_quota("50"), getTotal_apply_quota still returns null unless it is set. If it is
     * set to "200", it returns "200" with no check against 100 plus 50. total_audit_quota behaves
     * the same way against the two audit quotas.
     */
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

    /**
     * valid_date is kept as text and never compared with the current date, so an expired value is
     * stored and returned unchanged.
     */
    public void setValid_date(String valid_date) {
        this.valid_date = valid_date;
    }

    public String getCrquota_status_name() {
        return crquota_status_name;
    }

    public void setCrquota_status_name(String crquota_status_name) {
        this.crquota_status_name = crquota_status_name;
    }
}
