/*
 * Holds one upgrade record, with every field kept as a String and exposed through plain getters
 * and setters. `toString` lists all fields, which is useful for logging.
 */
package com.jalvirex.investdtzq.upgrade;

import com.jalvirex.investdtzq.beans.JSONBean;

public class UpgradeBean  extends JSONBean{

    /**
     * Every field stays null until it is set.
     */
    public UpgradeBean(){}

    private String soft_no;
    private String version_name;
    private String description;
    private String download_url;
    /**
     * Flag-like values such as this one, `isH5` and `update_flag` are held as text, so callers
     * must compare strings, not booleans.
     */
    private String incremental_update;
    private String isH5;
    private String update_flag;
    private String soft_name;
    /**
     * Kept as a String, so a numeric comparison needs parsing first; compared as text, "9" sorts
     * after "10".
     */
    private String version_code;

    public String getSoft_no() {
        return soft_no;
    }

    public void setSoft_no(String soft_no) {
        this.soft_no = soft_no;
    }

    public String getVersion_name() {
        return version_name;
    }

    public void setVersion_name(String version_name) {
        this.version_name = version_name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getIncremental_update() {
        return incremental_update;
    }

    public void setIncremental_update(String incremental_update) {
        this.incremental_update = incremental_update;
    }

    public String getIsH5() {
        return isH5;
    }

    public void setIsH5(String isH5) {
        this.isH5 = isH5;
    }

    public String getUpdate_flag() {
        return update_flag;
    }

    public void setUpdate_flag(String update_flag) {
        this.update_flag = update_flag;
    }

    public String getSoft_name() {
        return soft_name;
    }

    public void setSoft_name(String soft_name) {
        this.soft_name = soft_name;
    }

    public String getVersion_code() { return version_code; }

    public void setVersion_code(String version_code) { this.version_code = version_code; }

    /**
     * Unset fields print as the word null, for example soft_no='null'.
     */
    @Override
    public String toString() {
        return "UpgradeBean{" +
                "soft_no='" + soft_no + '\'' +
                ", version_name='" + version_name + '\'' +
                ", description='" + description + '\'' +
                ", download_url='" + download_url + '\'' +
                ", incremental_update='" + incremental_update + '\'' +
                ", isH5='" + isH5 + '\'' +
                ", update_flag='" + update_flag + '\'' +
                ", soft_name='" + soft_name + '\'' +
                ", version_code='" + version_code + '\'' +
                '}';
    }


}
