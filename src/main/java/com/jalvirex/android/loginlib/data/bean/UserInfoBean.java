/*
 * Holds one user profile. It covers address, email and phone fields, id_code and id_type, status,
 * several dates, the userpic_max and userpic_min values, login history, app and corp ids, ten
 * extend fields and a canSetPwd flag. Every field has a plain getter and setter with no validation
 * or conversion, so dates, flags and counts all stay strings.
 */
package com.jalvirex.android.loginlib.data.bean;

public class UserInfoBean {
    private String address;
    private String app_id;
    private String birthday;
    /**
     * canSetPwd is the only non-string field. It defaults to false, and its name is camel case,
     * unlike the can_set_pwd form in CornerstoneInfo.
     */
    private boolean canSetPwd;
    private String client_id;
    private String corp_id;
    /**
     * created_date, modified_date, birthday and last_login_time are strings; this class does no
     * date parsing or format check.
     */
    private String created_date;
    private String email;
    /**
     * The fields ending in is_check, such as email_is_check, are strings rather than booleans, so
     * what they mean depends on the text a caller compares them against.
     */
    private String email_is_check;
    /**
     * error_pwd_total is a string too, so arithmetic on it needs parsing first, and that parsing
     * can fail on null or non-numeric text.
     */
    private String error_pwd_total;
    /**
     * extend1 to extend10 are generic slots that this class gives no meaning, and extend10 is
     * declared right after extend1.
     */
    private String extend1;
    private String extend10;
    private String extend2;
    private String extend3;
    private String extend4;
    private String extend5;
    private String extend6;
    private String extend7;
    private String extend8;
    private String extend9;
    private String id_code;
    private String id_type;
    private String idcode_is_check;
    private String ip_address;
    private String last_ip_address;
    private String last_login_time;
    private String link_phone;
    private String mobile;
    private String mobile_is_check;
    private String modified_date;
    private String name;
    private String nick_name;
    private String of_user_type;
    private String sex;
    private String status;
    private String userpic_max;
    private String userpic_min;
    private String zip;

    /**
     * The accessors are ordered differently from the fields, so find a field's pair by its name
     * rather than by its position.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }


    public String getModified_date() {
        return modified_date;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    /**
     * extend10 has its accessor pair here, apart from extend1 through extend9 further down.
     */
    public String getExtend10() {
        return extend10;
    }

    public void setExtend10(String extend10) {
        this.extend10 = extend10;
    }

    /**
     * Returns the stored text unchanged; null means the value was never set.
     */
    public String getMobile_is_check() {
        return mobile_is_check;
    }

    public void setMobile_is_check(String mobile_is_check) {
        this.mobile_is_check = mobile_is_check;
    }

    /**
     * last_ip_address and ip_address are independent fields, and setting one never updates the
     * other.
     */
    public String getLast_ip_address() {
        return last_ip_address;
    }

    public void setLast_ip_address(String last_ip_address) {
        this.last_ip_address = last_ip_address;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getOf_user_type() {
        return of_user_type;
    }

    public void setOf_user_type(String of_user_type) {
        this.of_user_type = of_user_type;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserpic_max() {
        return userpic_max;
    }

    public void setUserpic_max(String userpic_max) {
        this.userpic_max = userpic_max;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getId_code() {
        return id_code;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public String getEmail_is_check() {
        return email_is_check;
    }

    public void setEmail_is_check(String email_is_check) {
        this.email_is_check = email_is_check;
    }

    public String getUserpic_min() {
        return userpic_min;
    }

    public void setUserpic_min(String userpic_min) {
        this.userpic_min = userpic_min;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    /**
     * The extend accessors come in swapped pairs (3 before 2, 5 before 4, and so on), which has no
     * effect on behavior.
     */
    public String getExtend3() {
        return extend3;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public String getExtend5() {
        return extend5;
    }

    public void setExtend5(String extend5) {
        this.extend5 = extend5;
    }

    public String getExtend4() {
        return extend4;
    }

    public void setExtend4(String extend4) {
        this.extend4 = extend4;
    }

    public String getExtend7() {
        return extend7;
    }

    public void setExtend7(String extend7) {
        this.extend7 = extend7;
    }

    public String getExtend6() {
        return extend6;
    }

    public void setExtend6(String extend6) {
        this.extend6 = extend6;
    }

    public String getExtend9() {
        return extend9;
    }

    public void setExtend9(String extend9) {
        this.extend9 = extend9;
    }

    public String getExtend8() {
        return extend8;
    }

    public void setExtend8(String extend8) {
        this.extend8 = extend8;
    }

    public String getIp_address() {
        return ip_address;
    }

    public void setIp_address(String ip_address) {
        this.ip_address = ip_address;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getIdcode_is_check() {
        return idcode_is_check;
    }

    public void setIdcode_is_check(String idcode_is_check) {
        this.idcode_is_check = idcode_is_check;
    }

    /**
     * Returns the count as stored text, or null if it was never set.
     */
    public String getError_pwd_total() {
        return error_pwd_total;
    }

    public void setError_pwd_total(String error_pwd_total) {
        this.error_pwd_total = error_pwd_total;
    }

    /**
     * mobile and link_phone are separate fields, and nothing copies one into the other.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * The boolean getter uses the is prefix, so the Jackson mapper used elsewhere in this package
     * would name this property canSetPwd.
     */
    public boolean isCanSetPwd() {
        return canSetPwd;
    }

    /**
     * Stores the flag as given. Nothing links it to the is_check strings or to idcode_is_check.
     */
    public void setCanSetPwd(boolean canSetPwd) {
        this.canSetPwd = canSetPwd;
    }
}
