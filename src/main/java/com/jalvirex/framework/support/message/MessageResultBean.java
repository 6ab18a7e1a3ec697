/*
 * Only getters are declared, so the fields stay at 0 and null unless set reflectively, as JSON and
 * serialization libraries do.
 */
package com.jalvirex.framework.support.message;

import java.io.Serializable;
import java.util.List;

/**
 * 模块消息、插件消息的标准应答：{"error_no":0,"error_info":"","results":[...]}。
 */
public class MessageResultBean implements Serializable {

    private int error_no;
    private String error_info;
    private List<Object> results;

    public int getError_no() {
        return error_no;
    }

    public String getError_info() {
        return error_info;
    }

    public List<Object> getResults() {
        return results;
    }
}
