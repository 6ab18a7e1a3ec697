/*
 * Serializable bean passed to OnUserDefineDialog.onShowInfoDialog, with a getter and setter for
 * every field. It mirrors VersionInfoBean's display fields but has no download_url, isH5 or
 * update_flag. md_update_num is an int here rather than a String.
 */
package com.jalvirex.framework.support.upgrade;

import java.io.Serializable;

/**
 * 交给升级界面显示的新版本信息。
 */
public class VersionBaseInfo implements Serializable {

    private String description;
    private String soft_name;
    private String soft_no;
    private int version_code;
    private String version_name;
    /** 强制升级时还可以跳过的次数 */
    private int md_update_num;
    private String download_size;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSoft_name() {
        return soft_name;
    }

    public void setSoft_name(String soft_name) {
        this.soft_name = soft_name;
    }

    public String getSoft_no() {
        return soft_no;
    }

    public void setSoft_no(String soft_no) {
        this.soft_no = soft_no;
    }

    public int getVersion_code() {
        return version_code;
    }

    public void setVersion_code(int version_code) {
        this.version_code = version_code;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public int getMd_update_num() {
        return md_update_num;
    }

    /**
     * The setter name keeps the lower-case md of VersionInfoBean.setmd_update_num, while the
     * getter is getMd_update_num.
     */
    public void setmd_update_num(int md_update_num) {
        this.md_update_num = md_update_num;
    }

    public String getDownload_size() {
        return download_size;
    }

    public void setDownload_size(String download_size) {
        this.download_size = download_size;
    }
}
