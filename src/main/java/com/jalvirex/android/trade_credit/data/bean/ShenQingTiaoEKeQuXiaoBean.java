/*
 * Holds one record as private String fields behind plain getters and setters, with no validation
 * or conversion. Quota figures, dates and status codes are all kept as text. Apply, audit and
 * total quotas are stored side by side but never computed from one another, and no getter replaces
 * null.
 */
package com.jalvirex.android.trade_credit.data.bean;

public class ShenQingTiaoEKeQuXiaoBean {
    private String entrust_no;
    /**
     * crquota_status and crquota_status_name are set through separate setters, so the name can
     * fall out of step with the code if only one is updated.
     */
    private String crquota_status;
    private String crquota_type;
    /**
     * fin_apply_quota, slo_apply_quota and total_apply_quota are separate strings, and the total
     * is not checked against the other two; for example, fin 100, slo 50 and total 200 are stored
     * as given. The audit quotas follow the same rule.
     */
    private String fin_apply_quota;
    private String fin_audit_quota;
    private String quota_fare_type;
    private String remark;
    private String slo_apply_quota;
    private String slo_audit_quota;
    private String total_apply_quota;
    private String total_audit_quota;
    /**
     * Kept as unchecked text; this class never compares it with any date or treats it as expired.
     */
    private String valid_date;
    private String crquota_status_name;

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
}
