/*
 * Serializable message record holding identity, source and target, kind, direction, delivery
 * status, timestamp, read flag, chat type and extension data. Both constructors start a message as
 * an outgoing text chat in create status with an empty attribute table, and setters change each
 * field afterwards. Equality rests only on msgId and natural ordering only on time, so sorting a
 * list puts older messages first.
 */
package com.jalvirex.im.push.message;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * @Description: 消息数据bean类
 */

public class MessageBean implements Serializable,Comparable<MessageBean>{
    /**
     * 消息类型
     */
    public static enum Type {
        txt, image, voice, location, file, video, singlerichtxt, richtxt,templatetxt, video_chat, audio_chat,score,notice,cmd,listtxt;
    }

    /**
     * 消息方向
     */
    public static enum Direct {
        send, receive;
    }

    /**
     * 聊天类型
     */
    public static enum ChatType {
        chat, groupChat, chatRoom, publicChat, system, tg, push;
    }

    /**
     * 消息状态
     */
    public static enum Status {
        success, fail, inprogress, create, received, confirmed;
    }

    /**
     * 消息发送者
     */
    private String msgSource;

    /**
     * 消息ID，每个消息的id唯一
     */
    private String msgId;

    /**
     * 相对消息ID
     */
    private long refId;

    /**
     * 消息类型
     */
    private Type type;

    /**
     * 消息方向
     */
    private Direct direct;

    /**
     * 消息状态
     */
    private Status status;

    /**
     * 消息创建时间
     */
    private long time;

    /**
     * 扩展属性
     */
    private Hashtable<String, Object> extAttrs = new Hashtable<String, Object>();

    /**
     * 消息目标
     */
    private String msgTargetId;

    /**
     * 消息目标昵称
     */
    private String msgTargetNickName;

    /**
     * 消息目标头像
     */
    private String msgTargetThumbpic;

    /**
     * 消息是否已读
     */
    private boolean read;

    /**
     * 聊天类型，默认为chat
     */
    private ChatType chatType = ChatType.chat;

    /**
     *  扩展内容
     */
    private String ext;

    /**
     * 系统消息类型
     */
    private String sysChatType;

    /**
     * Uses the same defaults as the one-argument constructor but leaves msgId null, so equals
     * returns false against a bean built this way until setMsgId is called.
     */
    public MessageBean() {
        this.type = Type.txt;
        this.chatType = ChatType.chat;
        this.direct = Direct.send;
        this.status = Status.create;
    }

    /**
     * 构造方法
     * @param msgId 消息Id
     */
    public MessageBean(String msgId) {
        this.type = Type.txt;
        this.chatType = ChatType.chat;
        this.direct = Direct.send;
        this.status = Status.create;
        this.msgId = msgId;
    }

    public String getMsgSource() {
        return msgSource;
    }

    public void setMsgSource(String msgSource) {
        this.msgSource = msgSource;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public long getRefId() {
        return refId;
    }

    public void setRefId(long refId) {
        this.refId = refId;
    }

    /**
     * Stores the given table reference itself, so later changes made through either reference are
     * seen by both; Hashtable rejects null keys and null values.
     */
    public void setExtAttrs(Hashtable<String, Object> extAttributes) {
        this.extAttrs = extAttributes;
    }

    /**
     * Returns the live table, so callers that add entries change this message.
     */
    public Hashtable<String, Object> getExtAttrs() {
        return this.extAttrs;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getMsgTargetId() {
        return msgTargetId;
    }

    public void setMsgTargetId(String msgTargetId) {
        this.msgTargetId = msgTargetId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public Direct getDirect() {
        return direct;
    }

    public void setDirect(Direct direct) {
        this.direct = direct;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getMsgTargetNickName() {
        return msgTargetNickName;
    }

    public void setMsgTargetNickName(String msgTargetNickName) {
        this.msgTargetNickName = msgTargetNickName;
    }

    public String getMsgTargetThumbpic() {
        return msgTargetThumbpic;
    }

    public void setMsgTargetThumbpic(String msgTargetThumbpic) {
        this.msgTargetThumbpic = msgTargetThumbpic;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getSysChatType() {
        return sysChatType;
    }

    public void setSysChatType(String sysChatType) {
        this.sysChatType = sysChatType;
    }

    /**
     * 同一条消息体覆写equals，保证唯一性
     * @param o 消息bean
     * @return 是否相等
     */
    @Override
    public boolean equals(Object o) {
        // Only the other bean's id is checked for emptiness. A non-empty id on o that equals this
        // id gives true whatever the type, time or content. An empty or null id on o always gives
        // false, even when o is this same instance.
        if(o != null && o instanceof MessageBean && !TextUtils.isEmpty(((MessageBean) o).getMsgId())){
            return ((MessageBean) o).getMsgId().equals(this.getMsgId());
        }else{
            return false;
        }
    }

    @Override
    public int compareTo(MessageBean another) {
        // Orders by time ascending. A null argument, or one whose time is 0, counts as earlier, so
        // this bean sorts after it: times 5 and 0 give 1, and two beans that both have time 0 also
        // give 1, not 0.
        if(another == null || another.getTime() == 0 || this.time > another.getTime()){
            return 1;
        }else if(this.time < another.getTime()){
            return -1;
        }else{
        	return 0;
        }
    }
}
