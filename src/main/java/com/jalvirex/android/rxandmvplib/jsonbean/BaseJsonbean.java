/*
 * Holds the fields shared by every server reply: the error number, the error text and the list of
 * dataset names, plus a slot for the raw reply text. It exposes them only through plain getters
 * and setters. It is Serializable, but a subclass instance serializes only if that subclass's own
 * fields can be serialized as well.
 */
package com.jalvirex.android.rxandmvplib.jsonbean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务器应答的公共部分：error_no（0 为成功）、error_info、dsName（存放数据的数组名，如 ["results"]）；resultStr 保存应答原文。
 */
public class BaseJsonbean implements Serializable {

    private int error_no;
    private String error_info;
    private List<String> dsName;
    private String resultStr;

    public int getError_no() {
        return error_no;
    }

    public void setError_no(int error_no) {
        this.error_no = error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public void setError_info(String error_info) {
        this.error_info = error_info;
    }

    public List<String> getDsName() {
        return dsName;
    }

    public void setDsName(List<String> dsName) {
        this.dsName = dsName;
    }

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
