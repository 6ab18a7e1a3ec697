/*
 * Mirrors one message record returned by the bus, keeping snake_case field names for its sender,
 * content, identity and status fields plus a map of extra attributes. The accessors neither copy
 * nor check anything, so extAttrs keeps the caller's own map object.
 */
package com.jalvirex.im.push.code.data.model;

import java.io.Serializable;
import java.util.Map;

/**
 * 总线返回的消息
 */
public class TKMessageBean implements Serializable {

    private String from_id;
    private String message;
    /**
     * timestamp is kept as text, so any numeric comparison needs to parse it first.
     */
    private String timestamp;
    private String from_name;
    /**
     * message_status is a string, not a number, so compare it as text.
     */
    private String message_status;
    private String from_icon;
    private String message_id;
    private String message_type;
    /**
     * single_read_state is the only primitive field, so it reads 0 rather than null until it is
     * set.
     */
    private int single_read_state;
    /**
     * Null until setExtAttrs is called, so callers must check for null before reading keys.
     */
    private Map<String, Object> extAttrs;

    public String getFrom_id() {
        return from_id;
    }

    public void setFrom_id(String from_id) {
        this.from_id = from_id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getFrom_name() {
        return from_name;
    }

    public void setFrom_name(String from_name) {
        this.from_name = from_name;
    }

    public String getMessage_status() {
        return message_status;
    }

    public void setMessage_status(String message_status) {
        this.message_status = message_status;
    }

    public String getFrom_icon() {
        return from_icon;
    }

    public void setFrom_icon(String from_icon) {
        this.from_icon = from_icon;
    }

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public int getSingle_read_state() {
        return single_read_state;
    }

    public void setSingle_read_state(int single_read_state) {
        this.single_read_state = single_read_state;
    }

    public Map<String, Object> getExtAttrs() {
        return extAttrs;
    }

    public void setExtAttrs(Map<String, Object> extAttrs) {
        this.extAttrs = extAttrs;
    }
}
