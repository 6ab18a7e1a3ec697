/*
 * Holds one push notification after its JSON has been parsed. Plain string fields carry the state
 * action, the text, the title, the description and the message identity. A nested StateActionBody
 * describes how the alert is presented, and a map holds any extra keys. Both this class and its
 * nested body implement Serializable.
 */
package com.jalvirex.im.push;

import java.io.Serializable;
import java.util.Map;

/**
 * 推送通知消息：由推送内容的 JSON 解析而来（见 MessageEncoder.getNotificationMessageFromJson）
 */
public class TKNotificationMessage implements Serializable {

    /**
     * The three stateAction fields are raw strings; nothing in this class checks or converts their
     * values.
     */
    private String stateActionType;
    private String stateActionValue;
    private String stateActionExt;
    private String message;
    private String noticeTitle;
    private String noticeDescription;
    private String messageId;
    private String messageType;
    private String messageMode;
    /**
     * Null until set, so the default presentation values exist only once a StateActionBody has
     * been created and attached.
     */
    private StateActionBody stateActionBody;
    /**
     * Holds extra keys beyond the named fields. It stays null until setExtras is called, so
     * readers must check for null first.
     */
    private Map<String, Object> extras;

    /**
     * The accessors store and return values exactly as given, with no copying or validation, so
     * the extras map is the same object the caller passed in.
     */
    public String getStateActionType() { return stateActionType; }

    public void setStateActionType(String stateActionType) { this.stateActionType = stateActionType; }

    public String getStateActionValue() { return stateActionValue; }

    public void setStateActionValue(String stateActionValue) { this.stateActionValue = stateActionValue; }

    public String getStateActionExt() { return stateActionExt; }

    public void setStateActionExt(String stateActionExt) { this.stateActionExt = stateActionExt; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public String getNoticeTitle() { return noticeTitle; }

    public void setNoticeTitle(String noticeTitle) { this.noticeTitle = noticeTitle; }

    public String getNoticeDescription() { return noticeDescription; }

    public void setNoticeDescription(String noticeDescription) { this.noticeDescription = noticeDescription; }

    public String getMessageId() { return messageId; }

    public void setMessageId(String messageId) { this.messageId = messageId; }

    public String getMessageType() { return messageType; }

    public void setMessageType(String messageType) { this.messageType = messageType; }

    public String getMessageMode() { return messageMode; }

    public void setMessageMode(String messageMode) { this.messageMode = messageMode; }

    public StateActionBody getStateActionBody() { return stateActionBody; }

    public void setStateActionBody(StateActionBody stateActionBody) { this.stateActionBody = stateActionBody; }

    public Map<String, Object> getExtras() { return extras; }

    public void setExtras(Map<String, Object> extras) { this.extras = extras; }

    /**
     * 通知的提醒方式：声音、震动、呼吸灯、过期时间、是否可清除、样式
     */
    public static class StateActionBody implements Serializable {
        /**
         * Every int field except stype starts at 0 when a body is created and keeps that value
         * until its setter runs.
         */
        private int sound;
        private int vibrate;
        private int lights;
        private long expire;
        private int clean;
        /**
         * stype starts at 1 while the other presentation fields start at 0, so a body that never
         * has it set still reports style 1.
         */
        private int stype = 1;

        public int getSound() { return sound; }

        public void setSound(int sound) { this.sound = sound; }

        public int getVibrate() { return vibrate; }

        public void setVibrate(int vibrate) { this.vibrate = vibrate; }

        public int getLights() { return lights; }

        public void setLights(int lights) { this.lights = lights; }

        public long getExpire() { return expire; }

        public void setExpire(long expire) { this.expire = expire; }

        public int getClean() { return clean; }

        public void setClean(int clean) { this.clean = clean; }

        public int getStype() { return stype; }

        public void setStype(int stype) { this.stype = stype; }
    }
}
