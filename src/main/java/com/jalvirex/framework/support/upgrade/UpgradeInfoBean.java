/*
 * Response model for the upgrade check. The wrapper keeps error_no, error_info and the results
 * list, and VersionInfoBean holds one version's fields. No field has an initializer, and on the
 * wrapper only results has a getter. Six VersionInfoBean fields have setters, so code can adjust
 * the description, URL, size, type, flag and skip count before use; the version code, version
 * name, soft_name and soft_no are read-only.
 */
package com.jalvirex.framework.support.upgrade;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 检查升级（功能号 1108001）的应答：results 中第一项为最新版本。
 */
public class UpgradeInfoBean implements Serializable {

    private int error_no;
    private String error_info;
    private ArrayList<VersionInfoBean> results;

    public ArrayList<VersionInfoBean> getResults() {
        return results;
    }

    /**
     * 版本信息。isH5：0 原生包，1 H5 包；update_flag：0 提示升级，1 强制升级，2 静默升级；
     * md_update_num：强制升级可跳过的次数。
     */
    public static class VersionInfoBean implements Serializable {
        /**
         * version_code is an int, so versions can be compared numerically, unlike version_name.
         */
        private int version_code;
        private String version_name;
        private String description;
        private String soft_name;
        private String soft_no;
        private String download_url;
        private String download_size;
        private int isH5;
        private int update_flag;
        /**
         * Kept as a String here, while VersionBaseInfo holds it as an int, so copying it across
         * needs a parse.
         */
        private String md_update_num;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSoft_name() {
            return soft_name;
        }

        public String getSoft_no() {
            return soft_no;
        }

        public String getDownload_url() {
            return download_url;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public String getDownload_size() {
            return download_size;
        }

        public void setDownload_size(String download_size) {
            this.download_size = download_size;
        }

        public int getIsH5() {
            return isH5;
        }

        public void setIsH5(int isH5) {
            this.isH5 = isH5;
        }

        public int getUpdate_flag() {
            return update_flag;
        }

        public void setUpdate_flag(int update_flag) {
            this.update_flag = update_flag;
        }

        public String getMd_update_num() {
            return md_update_num;
        }

        public void setmd_update_num(String md_update_num) {
            this.md_update_num = md_update_num;
        }
    }
}
