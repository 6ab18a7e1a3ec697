/*
 * Plain data holder for a chat message, with no behaviour beyond its constructors, getters and
 * setters.
 */
package com.jalvirex.fxc.tchat.data;

public class ChatBean {
    private int fromUserid;		//发送者用户id
    private int toUserid;		//接收者用户id
    private boolean bSecret;	//是否为私聊
    private String content;		//聊天内容
    /**
     * Defaults give ids of 0, a non-private message and empty rather than null content.
     */
    public ChatBean()
    {
        fromUserid=0;
        toUserid=0;
        bSecret=false;
        content="";
    }

    /**
     * Stores the values as given; content can be null here, unlike with the no-argument
     * constructor.
     */
    public ChatBean(int fromid,int toid,boolean secret,String content)
    {
        fromUserid=fromid;
        toUserid=toid;
        bSecret=secret;
        this.content=content;
    }
    public int getToUserid() {
        return toUserid;
    }



    public void setToUserid(int toUserid) {
        this.toUserid = toUserid;
    }

    public int getFromUserid() {
        return fromUserid;
    }

    public void setFromUserid(int fromUserid) {
        this.fromUserid = fromUserid;
    }

    public boolean isbSecret() {
        return bSecret;
    }

    public void setbSecret(boolean bSecret) {
        this.bSecret = bSecret;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
