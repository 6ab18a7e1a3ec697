/*
 * Holds client_id, encrypt_data, access_token and mobile as strings, plus a can_set_pwd flag, and
 * turns them into a JSON string with Jackson. The strings are null until set, and can_set_pwd
 * defaults to false.
 */
package com.jalvirex.android.loginlib.data.bean;

import java.io.IOException;

import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class CornerstoneInfo {
    private String client_id;
    private String encrypt_data;
    private String access_token;
    private boolean can_set_pwd;
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public boolean isCan_set_pwd() {
        return can_set_pwd;
    }

    public void setCan_set_pwd(boolean can_set_pwd) {
        this.can_set_pwd = can_set_pwd;
    }

    public String getEncrypt_data() {
        return encrypt_data;
    }

    public void setEncrypt_data(String encrypt_data) {
        this.encrypt_data = encrypt_data;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * Jackson builds the output from the public getters, so keys follow the getter names:
     * getAccess_token gives access_token and isCan_set_pwd gives can_set_pwd. Null fields are
     * written as JSON null.
     */
    public String toJSON(){
        ObjectMapper mapper = new ObjectMapper();
        try {
            return mapper.writeValueAsString(this);
        } catch (IOException e){
            e.printStackTrace();
            // On a serialization failure the stack trace is printed and an empty JSON object, {},
            // is returned instead of an exception.
            return new JSONObject().toString();
        }
    }
}
