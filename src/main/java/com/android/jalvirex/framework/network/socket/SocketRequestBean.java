/*
 * Holds one socket request: the common fields inherited from TKRequestBean plus timeout, heartbeat
 * interval, response listener, quotation packet type, socket type and target address.
 * RequestPacketFactory reads the SocketType to choose which packet class is built from the bean.
 */
package com.android.jalvirex.framework.network.socket;

import com.android.jalvirex.framework.network.RequestBean;
import com.jalvirex.framework.support.network.TKRequestBean;
import com.android.thinkive.framework.network.socket.SocketType;

public class SocketRequestBean extends TKRequestBean {
    private int timeOut;// 超时的毫秒数

    private int heartTime;// 心跳间隔时间
    private SocketResponseListener listener;
    private QuotationPacketType quotationPacketType;
    /**
     * Selects the packet class in RequestPacketFactory; if it is left null, no packet is created.
     */
    private SocketType socketType;
    private String urlAddress;

    public String getUrlAddress() {
        return urlAddress;
    }

    public void setUrlAddress(String urlAddress) {
        this.urlAddress = urlAddress;
    }

    public SocketRequestBean() {
        super();
    }

    /**
     * Copies only the shared request fields; timeout, heartbeat, listener and socket type keep
     * their defaults (0 or null) until they are set.
     */
    public SocketRequestBean(RequestBean requestBean) {
        setCacheTimeout(requestBean.getCacheTimeout());
        setParam(requestBean.getParam());
        setCacheType(requestBean.getCacheType());
        setSequence(requestBean.getSequence());
        setProtocolType(requestBean.getProtocolType());
        setUrlName(requestBean.getUrlName());
        setShouldCache(requestBean.shouldCache());
        setCacheKey(requestBean.getCacheKey());
        setStartTime(requestBean.getStartTime());
        setHeader(requestBean.getHeader());
    }

    public SocketResponseListener getListener() {
        return listener;
    }

    public void setListener(SocketResponseListener listener) {
        this.listener = listener;
    }

    public SocketType getSocketType() {
        return socketType;
    }

    public void setSocketType(SocketType socketType) {
        this.socketType = socketType;
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
        // A timeout under 3000 ms is replaced by 10000, so 2500 becomes 10000 while 3000 is kept;
        // a bean whose setter is never called still reports 0.
        if(timeOut < 3000){
            this.timeOut = 10000;
        }
    }

    public int getHeartTime() {
        return heartTime;
    }

    public void setHeartTime(int heartTime) {
        this.heartTime = heartTime;
    }

    /**
     * @return 行情请求包类型
     */
    public QuotationPacketType getQuotationPacketType() {
        return quotationPacketType;
    }

    public void setQuotationPacketType(QuotationPacketType quotationPacketType) {
        this.quotationPacketType = quotationPacketType;
    }
}
