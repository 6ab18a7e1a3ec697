/*
 * Keeps one TCP connection to a push server, logs in over it, and sends queued request packages
 * from a background thread. start() launches ClientThread, which calls connect() to retry until
 * the network is up and connectServer() succeeds. On success it starts the receive and heartbeat
 * threads and a route-check timer. The timer, or a lost network, clears the shared sIsRun flag;
 * isConnect() then reports false and the sending loop reconnects. Connection state lives in static
 * fields shared by these threads, and the rebuild in close() tears it all down before each new
 * connect.
 */
package com.android.jalvirex.framework.push;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.jalvirex.framework.push.beans.BusinessPackage;
import com.android.thinkive.framework.push.utils.PriceProtocolUtil;
import com.android.thinkive.framework.push.utils.SubscribePrice;
import com.android.jalvirex.framework.util.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TcpClient {

	public static final String	TAG					= "======socket=======";
	private static final int	SEND_TIME_OUT		= 2000;
	// 发送循环间隔 500 毫秒
	private static final int	SLEEP_SEND_DATA		= 500;
	// 最大重连的次数
	private static final int	MAX_RECONNECT_TIMES	= 50;

	private static final String	USER_NAME			= "push_user";
	private static final String	PASSWORD			= "PASSWORD_PLACEHOLDER";

	private static Context		mContext;
	static TcpClient			sTcpClient			= new TcpClient();
	/**
	 * Producers add packages here; ClientThread polls one per cycle and the queue is cleared when
	 * a write fails.
	 */
	public static ConcurrentLinkedQueue<BusinessPackage> sParameterQueue = new ConcurrentLinkedQueue<BusinessPackage>();
	// 标记服务是否仍在运行
	public static volatile boolean			sIsRun	= true;

	static Timer				mRouteCheckTimer;
	static Thread				mPushDataThread;
	static Thread				mReceiveDataThread;
	static Thread				mHeartbeatThread;
	static SocketChannel		sSocketChannel;
	static String				sServerIp;
	static int					sServerPort;
	private static ConnectivityManager		connectivityManager;
	private Selector                        mReadSelector;
	 /**虚拟链路重连检查时间戳*/
	public static long 			mRouteCheckTimestamp	= 0L;
    /**
     * Keeps a second connect() call from starting its own retry loop while one is already running.
     */
    private volatile boolean  isConnecting = false;
    public static volatile long lastReceiveTime = 0;

	private TcpClient() {
	}

	/**
	 * Every call replaces the shared context and server address; the next connectServer() uses
	 * them, and the same singleton is always returned.
	 */
	static TcpClient getTcpClient(Context context, String serverIp, int port) {
		mContext = context;
		sServerIp = serverIp;
		sServerPort = port;
		connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return sTcpClient;
	}

	/**
	 * close() runs first so the old threads, timer, channel and selector are gone before fresh
	 * ones are opened. The channel is still blocking during connect and login, and the
	 * finishConnect loop sleeps at most 4 times (500 ms each, 2 s in all). Any Throwable sends the
	 * error broadcast and returns false.
	 */
	private synchronized boolean connectServer(Context context) {
		try {
			close();
			InetSocketAddress	ad 				= new InetSocketAddress(sServerIp, sServerPort);
			if (sSocketChannel == null) {
			    sSocketChannel = SocketChannel.open();
			}

			if (mReadSelector == null) {
				mReadSelector = Selector.open();
			}

			sSocketChannel.connect(ad);
			int 				connectTime 	= 0;
			while (!sSocketChannel.finishConnect()) {
				if (++connectTime > 4) break;
                Thread.sleep(SLEEP_SEND_DATA);
			}
			if (sSocketChannel.finishConnect() && login()) {
                // Non-blocking mode must be set before register, which would otherwise throw;
                // login is done first because it needs blocking reads.
                sSocketChannel.configureBlocking(false);
                sSocketChannel.socket().setSoTimeout(SEND_TIME_OUT);
                sSocketChannel.socket().setReuseAddress(true);
                sSocketChannel.socket().setSoLinger(true, 10);
                sSocketChannel.socket().setTcpNoDelay(true);
			    sSocketChannel.register(mReadSelector, SelectionKey.OP_CONNECT);
			    // Registering again on the same selector replaces the interest set, so the key
			    // ends up watching OP_READ.
			    sSocketChannel.register(mReadSelector, SelectionKey.OP_READ);
				return true;
			}
        } catch (Throwable e) {
            e.printStackTrace();
			PriceProtocolUtil.sendPushConnectErrorBroadcast(mContext, "PUSH_CONNECT_ERROR_ACTION");
        }
        return false;
	}

	/**
	 * Runs three steps on the blocking channel: read a 10-byte header plus a session key, send a
	 * 38-byte login package, then read a 10-byte header plus a result body. Each header's int at
	 * offset 6, read in the buffer's default big-endian order, is the body length. A negative
	 * length or a short read returns false.
	 */
	private boolean login() {
		// 接收连接服务器成功返回数据
		ByteBuffer		bbResHead 	= ByteBuffer.allocate(10);
		boolean			isReceived 	= PriceProtocolUtil.receiveFixedData(sSocketChannel, bbResHead, 10);
		if (isReceived) {
			// 取得返回的DataLength
			bbResHead.position(6);
			int				dataLength	= bbResHead.getInt();
			if (dataLength < 0) {
				return false;
			}
			// 接收sessionKey
			ByteBuffer		bbSessionKey= ByteBuffer.allocate(dataLength);
			boolean			result		= PriceProtocolUtil.receiveFixedData(sSocketChannel, bbSessionKey, dataLength);
			if (result) {
				String 			sessionKey 	= new String(bbSessionKey.array());
				String 			loginKey 	= sessionKey + PASSWORD + PASSWORD;
				byte[] 			user 		= new byte[20];
				System.arraycopy(USER_NAME.getBytes(), 0, user, 0, USER_NAME.getBytes().length);
				// 拼装登录连接虚拟交换机的包
				ByteBuffer		bb 			= ByteBuffer.allocate(38);
				bb.order(ByteOrder.LITTLE_ENDIAN);
				bb.put((byte) 84);
				bb.put((byte) 72);
				bb.putInt(2);
				bb.putInt(28);
				bb.put(user);
				bb.put(PriceProtocolUtil.getCipherKey(loginKey).getBytes());
				bb.flip();

				sendMessage(bb);

				ByteBuffer 	bbLoginRes 		= ByteBuffer.allocate(10);
				boolean 	receiveRes 		= PriceProtocolUtil.receiveFixedData(sSocketChannel, bbLoginRes, 10);
				if (receiveRes) {
					bbLoginRes.position(6);
					dataLength	 	= bbLoginRes.getInt();
					if (dataLength < 0) {
						return false;
					}
					// 接收登录结果
					bbLoginRes 	= ByteBuffer.allocate(dataLength);
					receiveRes	= PriceProtocolUtil.receiveFixedData(sSocketChannel, bbLoginRes, dataLength);

					// Login succeeds only when the first int of the result body is 0.
					if (receiveRes && bbLoginRes.getInt() == 0) {
						return true;
					}
				}

			}
		}
		return false;
	}

	/**
	 * Does not touch the sending thread, so ClientThread can call this through connectServer()
	 * while it reconnects. Each field is nulled even when interrupt or close throws.
	 */
	protected void close() {
		if (mHeartbeatThread != null && mHeartbeatThread.isAlive()) {
			try {
				mHeartbeatThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mHeartbeatThread = null;
			}
		}

		if (mRouteCheckTimer != null) {
			try {
				mRouteCheckTimer.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mRouteCheckTimer = null;
			}
		}

		if (mReceiveDataThread != null && mReceiveDataThread.isAlive()) {
			try {
				mReceiveDataThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mReceiveDataThread = null;
			}
		}

		if (sSocketChannel != null) {
			try {
				sSocketChannel.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
								sSocketChannel = null;
			}
		}

		if (mReadSelector != null) {
			try {
				mReadSelector.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				mReadSelector = null;
			}
		}
	}




	/**
	 * Starts a new sending thread only when none is alive, so repeated calls do not stack threads.
	 */
	public void start() {
		try {
			if(mPushDataThread == null || !mPushDataThread.isAlive()){
				mPushDataThread = new Thread(new ClientThread());
				mPushDataThread.start();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		if (mPushDataThread != null && mPushDataThread.isAlive()) {
			try {
				mPushDataThread.interrupt();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				mPushDataThread = null;
			}
		}
	}

	/**
	 * 判断线程是否存活
	 */
	static boolean isNotLive() {
		return mPushDataThread == null || !mPushDataThread.isAlive();
	}

	static boolean isConnect() {
		return sIsRun && sSocketChannel != null && sSocketChannel.isConnected();
	}


    /**
     * 检查连接 如果断开就尝试连接 返回连接状态
     *
     * @return 连接状态
     */
    private boolean connect() throws Exception {
        if (!isConnecting) {
            isConnecting = true;
            boolean isNewWorkConnect;
            // 一直重试,直到网络可用且连接服务器成功
			for (; ; ) {
				isNewWorkConnect = isNetworkConnected();
				if (isNewWorkConnect && this.connectServer(mContext)) {
					sIsRun = true;
					isConnecting = false;
					mReceiveDataThread = new Thread(new ReceiveDataThread(mReadSelector, mContext));
					mReceiveDataThread.start();
					mHeartbeatThread = new Thread(new HeartbeatRunnable());
					mHeartbeatThread.start();
					this.buildRouteCheckTimer();
					lastReceiveTime = System.currentTimeMillis();
					PriceProtocolUtil.sendPushConnectErrorBroadcast(mContext, "PUSH_CONNECT_SUCCESS_ACTION");
					SubscribePrice.sendSubRequest(SubscribePrice.mList);
					 return true;
				}
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					isConnecting = false;
					throw e;
				}
			}
        }
        return false;
    }
	/**
	 * Stamps the current time, then checks every 4 s after a 4 s delay. If nothing refreshes
	 * mRouteCheckTimestamp, a tick with a gap above 4000 ms (for example 4100 ms) zeroes the
	 * stamp, broadcasts the error and clears sIsRun. The zero stamp keeps later ticks from firing
	 * again.
	 */
	private void buildRouteCheckTimer() {
		mRouteCheckTimestamp = System.currentTimeMillis();
		if (mRouteCheckTimer != null) {
			mRouteCheckTimer.cancel();
			mRouteCheckTimer = null;
		}

		mRouteCheckTimer = new Timer();
		mRouteCheckTimer.schedule(new TimerTask(){
			@Override
			public void run() {
				// 虚拟线路健康检查重连机制（每4秒检查一次时间戳）
			    long currentTimestamp = System.currentTimeMillis();
			    long timedey = currentTimestamp - mRouteCheckTimestamp;
				// 虚拟线路检查处理
				Log.w("===============TcpClient-虚拟链路断开重连机制:时间间隔（大于10秒即可触发启动）: " + timedey + " ms ," + (timedey > 4000 ? "被触发" : "未触发"));
				if (mRouteCheckTimestamp != 0 && (currentTimestamp - mRouteCheckTimestamp > 4000)) {
					mRouteCheckTimestamp = 0L;
					PriceProtocolUtil.sendPushConnectErrorBroadcast(mContext, "PUSH_CONNECT_ERROR_ACTION");
					Log.w("===============TcpClient-准备启动-虚拟链路断开重连机制（因长时间未收到心跳包触发断线重连机制）=======");
					sIsRun = false;
				}
			}
		}, 4*1000, 4*1000);
	}



	private void sendMessage(ByteBuffer bb) {
		try {
			writeData(bb);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 判断网络是否可用
	 */
	private static boolean isNetworkConnected() {
		if (connectivityManager != null) {
			// 获取NetworkInfo对象
			NetworkInfo	networkInfo	= connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null) {
				// 判断网络是否可用
				return networkInfo.isAvailable();
			}
		} else if (mContext != null) {
			connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
			return isNetworkConnected();
		}
		return false;
	}

	/**
	 * 向服务器写入数据
	 */
	static synchronized int writeData(ByteBuffer byteBuffer) throws Exception {
			return sSocketChannel.write(byteBuffer);
	}

	/** 数据包发送线程 **/
	private class ClientThread implements Runnable {

		@Override
		public void run() {
			try {
				if (TcpClient.this.connect()) {
					for (; ; ) {
						if (Thread.currentThread().isInterrupted()) {
							break;
						}
						boolean isConnect = isConnect();
						if (isConnect) {
							// continue skips the sleep, so the next pass sees isConnect() false
							// and reconnects at once.
							if(!isNetworkConnected()){
								sIsRun = false;
								continue;
							}
							BusinessPackage 	businessPack 		= sParameterQueue.poll();
							if (businessPack != null) {
								ByteBuffer		bbRequest 			= PriceProtocolUtil.packRequest(businessPack);
								int 			len 				= 0;
								try {
									while (bbRequest.hasRemaining()) {
										if ((len = writeData(bbRequest)) < 0) {
											break;
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
									PriceProtocolUtil.sendPushConnectErrorBroadcast(mContext, "PUSH_CONNECT_ERROR_ACTION");
									sParameterQueue.clear();
									connect();
								}
							}
						} else {
							connect();
						}
						Thread.sleep(SLEEP_SEND_DATA);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				PriceProtocolUtil.sendPushConnectErrorBroadcast(mContext, "PUSH_CONNECT_ERROR_ACTION");
				// An interrupt ends the thread. Any other exception replaces it: stop() interrupts
				// and forgets the current thread, and start() launches a new one.
				if (!(e instanceof InterruptedException)) {
					stop();
					start();
				}
			}
		}
	}

}
