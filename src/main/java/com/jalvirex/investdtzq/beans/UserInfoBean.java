/*
 * Holds one user's profile record as 36 String properties, each with a public getter and setter,
 * plus a toString that prints them all. No value is validated, parsed, trimmed or defaulted. Every
 * field therefore stays null until its setter runs, and dates, flags and identifiers keep exactly
 * the text they were given. Accessor names keep each field's underscores (getCorp_id,
 * setNick_name). Renaming a field therefore means renaming its getter, its setter and its label
 * inside toString by hand.
 */
package com.jalvirex.investdtzq.beans;

/**
 * No constructor is declared, so the implicit no-argument one yields an instance with all 36
 * fields null. The object is mutable and has no synchronization, so an instance shared between
 * threads needs outside coordination.
 */
public class UserInfoBean {

    /**
     * Kept as free text; the class enforces no date format, so any parsing is left to callers.
     */
    private String birthday;
    private String sex;
    private String corp_id;
    /**
     * modified_date, created_date and last_login_date are plain strings too. Ordering or comparing
     * them as times needs parsing first, because string order only matches time order for
     * fixed-width formats.
     */
    private String modified_date;
    /**
     * The extendN fields are declared out of numeric order (10 first, then 1, 3, 2, 5, 4, 7, 6, 9,
     * 8). toString follows declaration order, so its output lists them in that same order and not
     * 1 to 10.
     */
    private String extend10;
    private String link_phone;
    /**
     * Stored and exposed like every other field, with no special handling; its value also appears
     * verbatim in toString output.
     */
    private String jsessionid;
    /**
     * mobile_is_check, email_is_check and idcode_is_check are Strings rather than booleans.
     * Callers must compare text, and this class defines no value that means checked or unchecked.
     */
    private String mobile_is_check;
    private String nick_name;
    private String of_user_type;
    private String id_type;
    private String name;
    private String userpic_max;
    private String client_id;
    private String created_date;
    private String zip;
    private String userpic_min;
    private String id_code;
    private String email_is_check;
    /**
     * Free-text status; the set of allowed values is not defined or checked in this class.
     */
    private String status;
    private String last_login_date;
    private String extend1;
    private String extend3;
    private String extend2;
    private String extend5;
    private String extend4;
    private String extend7;
    private String auto_login_token;
    private String extend6;
    private String extend9;
    private String extend8;
    private String email;
    private String address;
    private String app_id;
    private String idcode_is_check;
    private String mobile;

    /**
     * Each getter returns the stored reference as is, so a field that was never set comes back as
     * null rather than an empty string.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getSex() {
        return sex;
    }

    public String getCorp_id() {
        return corp_id;
    }

    public String getModified_date() {
        return modified_date;
    }

    public String getExtend10() {
        return extend10;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public String getJsessionid() {
        return jsessionid;
    }

    public String getMobile_is_check() {
        return mobile_is_check;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getOf_user_type() {
        return of_user_type;
    }

    public String getId_type() {
        return id_type;
    }

    public String getName() {
        return name;
    }

    public String getUserpic_max() {
        return userpic_max;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getCreated_date() {
        return created_date;
    }

    public String getZip() {
        return zip;
    }

    public String getUserpic_min() {
        return userpic_min;
    }

    public String getId_code() {
        return id_code;
    }

    public String getEmail_is_check() {
        return email_is_check;
    }

    public String getStatus() {
        return status;
    }

    public String getLast_login_date() {
        return last_login_date;
    }

    public String getExtend1() {
        return extend1;
    }

    public String getExtend3() {
        return extend3;
    }

    public String getExtend2() {
        return extend2;
    }

    public String getExtend5() {
        return extend5;
    }

    public String getExtend4() {
        return extend4;
    }

    public String getExtend7() {
        return extend7;
    }

    public String getAuto_login_token() {
        return auto_login_token;
    }

    public String getExtend6() {
        return extend6;
    }

    public String getExtend9() {
        return extend9;
    }

    public String getExtend8() {
        return extend8;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getIdcode_is_check() {
        return idcode_is_check;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Each setter stores its argument unchanged, accepting null or empty text. Repeated calls
     * simply overwrite, so the last value set wins.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setCorp_id(String corp_id) {
        this.corp_id = corp_id;
    }

    public void setModified_date(String modified_date) {
        this.modified_date = modified_date;
    }

    public void setExtend10(String extend10) {
        this.extend10 = extend10;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public void setJsessionid(String jsessionid) {
        this.jsessionid = jsessionid;
    }

    public void setMobile_is_check(String mobile_is_check) {
        this.mobile_is_check = mobile_is_check;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setOf_user_type(String of_user_type) {
        this.of_user_type = of_user_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUserpic_max(String userpic_max) {
        this.userpic_max = userpic_max;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public void setUserpic_min(String userpic_min) {
        this.userpic_min = userpic_min;
    }

    public void setId_code(String id_code) {
        this.id_code = id_code;
    }

    public void setEmail_is_check(String email_is_check) {
        this.email_is_check = email_is_check;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLast_login_date(String last_login_date) {
        this.last_login_date = last_login_date;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public void setExtend5(String extend5) {
        this.extend5 = extend5;
    }

    public void setExtend4(String extend4) {
        this.extend4 = extend4;
    }

    public void setExtend7(String extend7) {
        this.extend7 = extend7;
    }

    public void setAuto_login_token(String auto_login_token) {
        this.auto_login_token = auto_login_token;
    }

    public void setExtend6(String extend6) {
        this.extend6 = extend6;
    }

    public void setExtend9(String extend9) {
        this.extend9 = extend9;
    }

    public void setExtend8(String extend8) {
        this.extend8 = extend8;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setIdcode_is_check(String idcode_is_check) {
        this.idcode_is_check = idcode_is_check;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Builds one string of all 36 fields in declaration order, each written as name='value'. An
     * unset field prints as name='null' because string concatenation turns null into the text
     * null.
     */
    @Override
    public String toString() {
        return "UserInfoBean{" +
                "birthday='" + birthday + '\'' +
                ", sex='" + sex + '\'' +
                ", corp_id='" + corp_id + '\'' +
                ", modified_date='" + modified_date + '\'' +
                ", extend10='" + extend10 + '\'' +
                ", link_phone='" + link_phone + '\'' +
                ", jsessionid='" + jsessionid + '\'' +
                ", mobile_is_check='" + mobile_is_check + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", of_user_type='" + of_user_type + '\'' +
                ", id_type='" + id_type + '\'' +
                ", name='" + name + '\'' +
                ", userpic_max='" + userpic_max + '\'' +
                ", client_id='" + client_id + '\'' +
                ", created_date='" + created_date + '\'' +
                ", zip='" + zip + '\'' +
                ", userpic_min='" + userpic_min + '\'' +
                ", id_code='" + id_code + '\'' +
                ", email_is_check='" + email_is_check + '\'' +
                ", status='" + status + '\'' +
                ", last_login_date='" + last_login_date + '\'' +
                ", extend1='" + extend1 + '\'' +
                ", extend3='" + extend3 + '\'' +
                ", extend2='" + extend2 + '\'' +
                ", extend5='" + extend5 + '\'' +
                ", extend4='" + extend4 + '\'' +
                ", extend7='" + extend7 + '\'' +
                ", auto_login_token='" + auto_login_token + '\'' +
                ", extend6='" + extend6 + '\'' +
                ", extend9='" + extend9 + '\'' +
                ", extend8='" + extend8 + '\'' +
                ", email='" + email + '\'' +
                ", address='" + address + '\'' +
                ", app_id='" + app_id + '\'' +
                ", idcode_is_check='" + idcode_is_check + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
