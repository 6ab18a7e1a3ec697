/*
 * Holds two string fields with plain getters and setters and no checks, so either value stays null
 * until its setter is called.
 */
package com.jalvirex.android.loginlib.data.bean;

/**
 * 身份信息查询(1903)应答结果集的第一条记录：证件号码与客户姓名，人脸登录开通时使用
 */
public class UserIdentityInfo {

    private String id_no;
    private String client_name;

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }
}
