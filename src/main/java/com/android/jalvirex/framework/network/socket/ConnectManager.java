/*
 * Owns one TCP socket and the threads that use it: a receive thread that reads each packet's
 * 2-byte tag and lets the current IConnectState read the rest, a request thread that drains the
 * request queue, a heartbeat thread and a route-check timer. connect opens the socket, picks the
 * first handshake state and sends its request; states can be swapped through setState. Requests
 * enter through addRequest, which arms a timeout and starts a connect when idle, and wait in
 * mRequestMap for their answer. Any I/O failure goes to handlerException, which tears the link
 * down with releaseCTX and starts a ReconnectionThread, while release stops everything for good.
 */
package com.android.jalvirex.framework.network.socket;

import android.content.Context;

import com.android.jalvirex.framework.network.NetWorkTipsManager;
import com.android.jalvirex.framework.network.packet.HeartBeatPacket;
import com.android.jalvirex.framework.network.packet.IPacket;
import com.android.jalvirex.framework.network.packet.handler.IPacketHandler;
import com.android.jalvirex.framework.network.socket.state.BaseConnectState;
import com.android.jalvirex.framework.network.socket.state.IConnectState;
import com.android.jalvirex.framework.network.socket.state.VerifyCertificateState;
import com.android.jalvirex.framework.util.Log;
import com.android.thinkive.framework.network.packet.handler.SessionPacketHandler;
import com.android.thinkive.framework.network.socket.SocketType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 一个socket地址的长连接：建立连接后按连接状态(IConnectState)完成握手，
 * 认证成功后启动心跳、请求发送和链路自检，断开后由ReconnectionThread重连。
 * <p>
 * 每个数据包以2字节标识开头，接收线程先读标识，再交给当前状态读取包头和包体。
 * 证书校验类型(T_TRADE、TK_SOCKET、A_2、BF_2、BF_3、HK_2)由客户端先发证书校验包
 * (VerifyCertificateState→VerifyRandNumState)，其他类型由服务器先下发会话KEY
 * (SessionPacketHandler→BuildAuthState→AuthPacketHandler，交易类型再经BuildAESState)。
 */
public class ConnectManager {

    /** 连接超时 */
    private static final int CONNECT_TIMEOUT = 10000;

    protected Context mContext;
    protected SocketType mSocketType;
    protected String mVityifyMode;
    protected String mUrlName;
    protected String mHost;
    protected int mPort;
    /**
     * True from the start of connect until setIsAuthed(true) or releaseCTX; it keeps connect and
     * addRequest from opening a second socket.
     */
    protected volatile boolean mIsConnecting;
    /**
     * Gates the heartbeat loop, the request thread and the route check; releaseCTX clears it.
     */
    protected volatile boolean mIsAuthed;
    /** 心跳间隔毫秒数 */
    protected int mHeartTime = 5000;
    /** 最近一次收到数据的时间，链路自检用 */
    volatile long mRouteCheckTimestamp;

    private volatile String mEncryptKey;
    /**
     * The receive thread reads this once per packet, so a state change takes effect from the next
     * packet tag.
     */
    private volatile IConnectState mState;
    private Socket mSocket;
    private InputStream mInputStream;
    private OutputStream mOutputStream;
    /**
     * Serializes writes from the heartbeat and request threads so their packets never interleave,
     * and guards the stream swap in releaseCTX.
     */
    private final Object mWriteLock = new Object();

    /**
     * Requests not yet sent; the request thread takes from the head and puts back at the head on
     * failure, so order is kept across reconnects.
     */
    private final LinkedBlockingDeque<SocketRequestBean> mRequestQueue = new LinkedBlockingDeque<SocketRequestBean>();
    /**
     * Requests sent and awaiting an answer, keyed by sequence number, which packet handlers look
     * up through getRequest.
     */
    private final Map<Integer, SocketRequestBean> mRequestMap = new ConcurrentHashMap<Integer, SocketRequestBean>();
    private final Map<Integer, TimerTask> mRequestTimerMap = new ConcurrentHashMap<Integer, TimerTask>();
    /**
     * Guarded by its own monitor; getWaitList hands out a copy, so callers can iterate while
     * others add.
     */
    private final List<SocketRequestBean> mWaitList = new ArrayList<SocketRequestBean>();
    private SocketRequestBean mLoginRequestBean;
    private volatile boolean mIsCaseLogout;

    private Thread mHeartThread;
    private Thread mRequestThread;
    private Thread mReceiveThread;
    private Timer mTimer;
    private Timer mRouteCheckTimer;
    private ReconnectionThread mReconnectionThread;
    /**
     * Once set by release it is never cleared here, so connect and actionReConnect do nothing
     * afterwards.
     */
    private volatile boolean mReleased;

    public ConnectManager(Context context, SocketType socketType, String vityifyMode) {
        mContext = context;
        mSocketType = socketType;
        mVityifyMode = vityifyMode;
    }

    /**
     * 连接服务器并开始握手，已在连接或已认证时不做处理
     */
    public synchronized void connect(boolean repConnectFlag, String host, int port) {
        // Host and port are stored even when the call returns early, so a later reconnect uses the
        // newest address.
        mHost = host;
        mPort = port;
        if (mIsConnecting || mIsAuthed || mReleased) {
            return;
        }
        mIsConnecting = true;
        Log.d("socket connect " + getAddress() + " reconnect:" + repConnectFlag);
        try {
            Socket socket = new Socket();
            // Blocks up to 10 seconds; the method is synchronized, so other connect calls wait for
            // this one.
            socket.connect(new InetSocketAddress(host, port), CONNECT_TIMEOUT);
            socket.setTcpNoDelay(true);
            socket.setKeepAlive(true);
            mSocket = socket;
            mInputStream = socket.getInputStream();
            mOutputStream = socket.getOutputStream();
            // Resetting the timestamp gives a fresh link a full silence window before the route
            // check can fire.
            mRouteCheckTimestamp = System.currentTimeMillis();
            // Certificate-verify socket types start with the client's certificate packet; all
            // others wait for the server's session key.
            IConnectState state = isCertificateVerify() ? new VerifyCertificateState(mContext) : createSessionState();
            setState(state);
            state.request(this);
            // 握手请求发出后再开始接收，保证应答到达时状态的包处理器已就绪
            buildReceiveThread();
        } catch (Exception e) {
            Log.e("socket connect " + getAddress() + " failed", e);
            // handlerException clears mIsConnecting in releaseCTX and starts a reconnection, so a
            // failed connect does not leave the manager stuck in connecting.
            handlerException("connect");
        }
    }

    /**
     * 需要证书校验和随机数校验的socket类型
     */
    boolean isCertificateVerify() {
        return mSocketType == SocketType.T_TRADE || mSocketType == SocketType.TK_SOCKET
                || mSocketType == SocketType.A_2 || mSocketType == SocketType.BF_2
                || mSocketType == SocketType.BF_3 || mSocketType == SocketType.HK_2;
    }

    /**
     * 服务器先下发会话KEY的初始状态
     */
    private IConnectState createSessionState() {
        final SessionPacketHandler handler = new SessionPacketHandler(this);
        return new BaseConnectState() {
            @Override
            public IPacketHandler getPacketHandler() {
                return handler;
            }

            @Override
            public void request(ConnectManager connectManager) {
            }
        };
    }

    /**
     * 接收线程：读2字节包标识，再由当前状态读包头、包体
     */
    public void buildReceiveThread() {
        // Any old receive thread is stopped first so only one thread ever reads the stream.
        stopReceiveThread();
        // The stream is captured locally; releaseCTX nulls the field, but closing the socket makes
        // this read throw, which ends the loop.
        final InputStream inputStream = mInputStream;
        mReceiveThread = new Thread("socket-receive-" + getAddress()) {
            @Override
            public void run() {
                try {
                    while (!isInterrupted()) {
                        byte[] tag = new byte[2];
                        int read = 0;
                        // read can return fewer bytes than asked, so it loops until exactly 2 tag
                        // bytes are in; -1 means the server closed the connection.
                        while (read < 2) {
                            int len = inputStream.read(tag, read, 2 - read);
                            if (len == -1) {
                                throw new IOException("socket closed by server");
                            }
                            read += len;
                        }
                        // Any incoming packet, heartbeat answers included, counts as proof the
                        // link is alive for the route check.
                        mRouteCheckTimestamp = System.currentTimeMillis();
                        IConnectState state = mState;
                        // Either step returning -1 is treated as a closed connection; the body
                        // step runs only after the header step succeeded.
                        if (state.handlerPacketHeader(new String(tag), ConnectManager.this) == -1
                                || state.handlerPacketBody(ConnectManager.this) == -1) {
                            throw new IOException("socket closed by server");
                        }
                    }
                } catch (Throwable e) {
                    // A thread already replaced or stopped through stopReceiveThread exits
                    // silently, so a deliberate close never triggers a second reconnect.
                    if (mReceiveThread == this) {
                        Log.w("socket receive " + getAddress() + " stopped: " + e.getMessage());
                        handlerException("receive");
                    }
                }
            }
        };
        mReceiveThread.start();
    }

    /**
     * 心跳线程：认证成功后每隔心跳间隔发一个心跳包
     */
    public void buildHeartThread() {
        stopHeartThread();
        mHeartThread = new Thread("socket-heart-" + getAddress()) {
            @Override
            public void run() {
                HeartBeatPacket packet = new HeartBeatPacket(mSocketType);
                try {
                    while (!isInterrupted() && mIsAuthed) {
                        // Sleeping before sending puts the first heartbeat one interval after
                        // auth; mHeartTime is read on every pass, so setHeartTime applies from the
                        // next beat.
                        Thread.sleep(mHeartTime);
                        send(packet);
                    }
                } catch (InterruptedException e) {
                    // 停止心跳
                } catch (Exception e) {
                    // Only the current heartbeat thread may trigger a reconnect; a stopped one
                    // ends quietly.
                    if (mHeartThread == this) {
                        handlerException("heart");
                    }
                }
            }
        };
        mHeartThread.start();
    }

    /**
     * 请求线程：依次取出请求队列中的请求组包发送，发送后等待应答
     */
    public void buildRequestThread() {
        stopRequestThread();
        mRequestThread = new Thread("socket-request-" + getAddress()) {
            @Override
            public void run() {
                while (!isInterrupted()) {
                    SocketRequestBean bean;
                    try {
                        // Blocks until a request arrives; an interrupt from stopRequestThread ends
                        // the thread.
                        bean = mRequestQueue.takeFirst();
                    } catch (InterruptedException e) {
                        return;
                    }
                    // Before auth the request goes back to the head and this thread ends, so
                    // sending resumes only after buildRequestThread is called again.
                    if (!mIsAuthed) {
                        mRequestQueue.offerFirst(bean);
                        return;
                    }
                    IPacket packet;
                    try {
                        packet = RequestPacketFactory.createRequestPacket(ConnectManager.this, bean);
                        if (packet == null) {
                            throw new Exception("不支持的socket类型:" + bean.getSocketType());
                        }
                    } catch (Exception e) {
                        Log.e("socket组包失败", e);
                        // A packet that can't be built fails only that request with -100008,
                        // cancelling its timer; the thread moves on to the next one.
                        failRequest(bean, new SocketException(NetWorkTipsManager.getInstance().getTip("-100008"), -100008));
                        continue;
                    }
                    // Registered before sending so an answer read by the receive thread right
                    // after the write can already find its request.
                    mRequestMap.put(bean.getSequence(), bean);
                    try {
                        send(packet);
                    } catch (Exception e) {
                        // On a failed write the request is unregistered and put back at the head,
                        // to be sent again once the link is rebuilt.
                        mRequestMap.remove(bean.getSequence());
                        mRequestQueue.offerFirst(bean);
                        if (mRequestThread == this) {
                            handlerException("request");
                        }
                        return;
                    }
                }
            }
        };
        mRequestThread.start();
    }

    /**
     * A null stream means releaseCTX already ran, so the write fails fast instead of using a
     * closed socket.
     */
    private void send(IPacket packet) throws Exception {
        synchronized (mWriteLock) {
            OutputStream out = mOutputStream;
            if (out == null) {
                throw new IOException("socket not connected");
            }
            packet.sendPacket(out);
        }
    }

    /**
     * 请求超时定时器
     */
    public synchronized void buildTimer() {
        // One daemon timer is shared by all request timeouts; release cancels and nulls it, and
        // the next addRequest creates a new one.
        if (mTimer == null) {
            mTimer = new Timer("socket-timeout", true);
        }
    }

    /**
     * 链路自检：超过3个心跳间隔没有收到任何数据时断开重连
     */
    public void buildRouteCheckTimer() {
        stopRouteCheckTimer();
        mRouteCheckTimestamp = System.currentTimeMillis();
        // The period is at least 1000 ms. With the default 5000 ms heartbeat the check runs every
        // 5 s and disconnects after more than 15000 ms of silence; a 500 ms heartbeat still gives
        // a 1000 ms period and a 3000 ms limit.
        final long period = Math.max(mHeartTime, 1000);
        mRouteCheckTimer = new Timer("socket-route-check", true);
        mRouteCheckTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Only an authed link is checked, so a handshake in progress is never cut by this
                // timer.
                if (mIsAuthed && System.currentTimeMillis() - mRouteCheckTimestamp > period * 3) {
                    Log.w("socket " + getAddress() + " 长时间未收到数据，断线重连");
                    handlerException("route check");
                }
            }
        }, period, period);
    }

    /**
     * 加入请求队列并开始计时，未连接时先发起连接
     */
    public void addRequest(final SocketRequestBean bean) {
        buildTimer();
        final int sequence = bean.getSequence();
        TimerTask timeoutTask = new TimerTask() {
            @Override
            public void run() {
                mRequestTimerMap.remove(sequence);
                // The non-short-circuit '|' runs both removals, so a request still queued or
                // already sent is dropped either way and gets error -100002 exactly once.
                boolean pending = mRequestQueue.remove(bean) | mRequestMap.remove(sequence) != null;
                if (pending && bean.getListener() != null) {
                    bean.getListener().onErrorResponse(
                            new SocketException(NetWorkTipsManager.getInstance().getTip("-100002"), -100002));
                }
            }
        };
        // Re-adding the same sequence, as pullWaitListToRequestQueue does, replaces and cancels
        // the old timeout so only the new one can fire.
        TimerTask old = mRequestTimerMap.put(sequence, timeoutTask);
        if (old != null) {
            old.cancel();
        }
        // Zero or negative timeouts fall back to 10000 ms.
        mTimer.schedule(timeoutTask, bean.getTimeOut() > 0 ? bean.getTimeOut() : 10000);
        mRequestQueue.offerLast(bean);
        // A connect is started only with a known host and no connect, auth or live reconnection
        // under way; it runs on its own thread because connect can block up to 10 seconds.
        if (!mIsAuthed && !mIsConnecting && !isReconnecting() && mHost != null) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    connect(false, mHost, mPort);
                }
            }, "socket-connect").start();
        }
    }

    private boolean isReconnecting() {
        return mReconnectionThread != null && mReconnectionThread.isAlive();
    }

    private void failRequest(SocketRequestBean bean, SocketException e) {
        // The timer is cancelled first so the timeout task cannot report a second error for the
        // same request.
        removeRequestTimer(bean.getSequence());
        removeRequest(bean.getSequence());
        if (bean.getListener() != null) {
            bean.getListener().onErrorResponse(e);
        }
    }

    public SocketRequestBean getRequest(int flowNo) {
        return mRequestMap.get(flowNo);
    }

    public void removeRequest(int flowNo) {
        mRequestMap.remove(flowNo);
    }

    public void removeRequestTimer(int flowNo) {
        TimerTask task = mRequestTimerMap.remove(flowNo);
        if (task != null) {
            task.cancel();
        }
    }

    public void addRequestToWaitList(SocketRequestBean bean) {
        synchronized (mWaitList) {
            mWaitList.add(bean);
        }
    }

    public List<SocketRequestBean> getWaitList() {
        synchronized (mWaitList) {
            return new ArrayList<SocketRequestBean>(mWaitList);
        }
    }

    public void clearWaitList() {
        synchronized (mWaitList) {
            mWaitList.clear();
        }
    }

    /**
     * 重新登录成功后，把等待中的请求重新发送
     */
    public void pullWaitListToRequestQueue() {
        // Iterates a copy, so the wait list itself is left as it is.
        for (SocketRequestBean bean : getWaitList()) {
            addRequest(bean);
        }
    }

    /**
     * 出错时释放连接并重连
     */
    public void handlerException(String tag) {
        Log.w("socket " + getAddress() + " exception at " + tag);
        releaseCTX();
        actionReConnect();
    }

    /**
     * Synchronized with the alive check, so at most one reconnection thread runs at a time, and
     * none after release.
     */
    public synchronized void actionReConnect() {
        if (mReleased || isReconnecting()) {
            return;
        }
        mReconnectionThread = new ReconnectionThread(this, mHost, mPort, mUrlName);
        mReconnectionThread.start();
    }

    /**
     * 释放当前连接及其线程，不影响请求队列和超时计时
     */
    protected void releaseCTX() {
        // Flags are cleared first so the heartbeat loop, the route check and addRequest stop
        // treating the link as usable.
        mIsAuthed = false;
        mIsConnecting = false;
        stopHeartThread();
        stopRequestThread();
        stopReceiveThread();
        stopRouteCheckTimer();
        // Taken under the write lock so a send in progress finishes before the streams are nulled,
        // and later sends see null and throw.
        synchronized (mWriteLock) {
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException e) {
                    // 已关闭
                }
            }
            mSocket = null;
            mInputStream = null;
            mOutputStream = null;
        }
    }

    /**
     * 彻底释放：不再重连，未完成的请求回调中断错误
     */
    public void release() {
        // Set first so threads failing during teardown find mReleased and do not start a
        // reconnect.
        mReleased = true;
        if (mReconnectionThread != null) {
            mReconnectionThread.interrupt();
            mReconnectionThread = null;
        }
        releaseCTX();
        // Queued and in-flight requests are collected and both collections cleared before
        // callbacks run; each is failed with -100003 and its timer cancelled.
        List<SocketRequestBean> pending = new ArrayList<SocketRequestBean>(mRequestQueue);
        pending.addAll(mRequestMap.values());
        mRequestQueue.clear();
        mRequestMap.clear();
        for (SocketRequestBean bean : pending) {
            failRequest(bean, new SocketException(NetWorkTipsManager.getInstance().getTip("-100003"), -100003));
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    protected void stopHeartThread() {
        if (mHeartThread != null) {
            // The field is cleared before interrupting, so the thread's own identity check fails
            // and it exits without calling handlerException.
            Thread thread = mHeartThread;
            mHeartThread = null;
            thread.interrupt();
        }
    }

    protected void stopRequestThread() {
        if (mRequestThread != null) {
            Thread thread = mRequestThread;
            mRequestThread = null;
            thread.interrupt();
        }
    }

    protected void stopReceiveThread() {
        if (mReceiveThread != null) {
            Thread thread = mReceiveThread;
            mReceiveThread = null;
            thread.interrupt();
        }
    }

    private void stopRouteCheckTimer() {
        if (mRouteCheckTimer != null) {
            mRouteCheckTimer.cancel();
            mRouteCheckTimer = null;
        }
    }

    public void setState(IConnectState state) {
        mState = state;
    }

    public InputStream getInputStream() {
        return mInputStream;
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    public SocketType getSocketType() {
        return mSocketType;
    }

    public String getVityifyMode() {
        return mVityifyMode;
    }

    public String getUrlName() {
        return mUrlName;
    }

    public void setUrlName(String urlName) {
        mUrlName = urlName;
    }

    /**
     * @return 当前连接地址 "host:port"
     */
    public String getAddress() {
        return mHost + ":" + mPort;
    }

    /**
     * 设置连接地址，连接在第一个请求到来时建立
     */
    public void setAddress(String host, int port) {
        mHost = host;
        mPort = port;
    }

    public void setHeartTime(int heartTime) {
        // Non-positive values are ignored; the route-check period is fixed when
        // buildRouteCheckTimer runs, so a new value affects it only after the next rebuild.
        if (heartTime > 0) {
            mHeartTime = heartTime;
        }
    }

    public boolean isConnecting() {
        return mIsConnecting;
    }

    public boolean isAuthed() {
        return mIsAuthed;
    }

    public void setIsAuthed(boolean isAuthed) {
        mIsAuthed = isAuthed;
        // Auth ends the connecting phase and restarts the silence window, so the route check does
        // not fire right away on a fresh link.
        if (isAuthed) {
            mIsConnecting = false;
            mRouteCheckTimestamp = System.currentTimeMillis();
        }
    }

    public String getEncryptKey() {
        return mEncryptKey;
    }

    public void setEncryptKey(String encryptKey) {
        mEncryptKey = encryptKey;
    }

    public SocketRequestBean getLoginRequestBean() {
        return mLoginRequestBean;
    }

    public void setLoginRequestBean(SocketRequestBean loginRequestBean) {
        mLoginRequestBean = loginRequestBean;
    }

    public boolean isCaseLogout() {
        return mIsCaseLogout;
    }

    public void setIsCaseLogout(boolean isCaseLogout) {
        mIsCaseLogout = isCaseLogout;
    }
}
