/*
 * Keeps a process-wide static list of IPush listeners that callers register and unregister, plus a
 * push entry point that takes a numeric message type and the message text. registered and
 * unRegistered(IPush) pass their argument to ObjectUtil.checkNotNull before touching the list. The
 * no-argument unRegistered empties the list. push does nothing while the list is empty; otherwise
 * it logs the type and text when the shared DEBUG flag is on.
 */
package com.jalvirex.android.quotation.manager;

import android.util.Log;

import com.android.thinkive.framework.push.interfaces.IPush;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.gson.ObjectUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class PushManager {

    public static final int PUSH_1000 = 1000;
    public static final int PUSH_1001 = 1001;
    public static final int PUSH_1002 = 1002;
    public static final int PUSH_1004 = 1004;
    public static final int PUSH_1008 = 1008;
    public static final int PUSH_10000 = 10000;
    public static final int PUSH_50000 = 50000;

    public static final int PUSH_10001 = 10001;
    public static final int PUSH_10003 = 10003;
    public static final int PUSH_10004 = 10004;
    public static final int PUSH_10005 = 10005;
    public static final int PUSH_10008 = 10008;
    public static final int PUSH_10009 = 10009;
    public static final int PUSH_10010 = 10010;
    public static final int PUSH_10011 = 10011;
    public static final int PUSH_10012 = 10012;
    public static final int PUSH_10014 = 10014;
    public static final int PUSH_10015 = 10015;

    public static final int PUSH_10025 = 10025;

    public static final int PUSH_1011 = 1011;
    public static final int PUSH_1013 = 1013;
    public static final int PUSH_50001 = 50001;
    public static final int PUSH_50003 = 50003;

    private static final boolean DEBUG = QuotationConfigUtils.DEBUG;

    /**
     * Shared by every caller in the process. registered keeps it free of duplicates as judged by
     * equals, so registering one listener twice leaves a single entry.
     */
    private static List<IPush> iPushes = new ArrayList<>();

    /**
     * 注册push
     *
     * @param iPush push接口
     */
    public static void registered(IPush iPush) {
        ObjectUtil.checkNotNull(iPush);
        if (!iPushes.contains(iPush)) {
            iPushes.add(iPush);
        }
    }

    /**
     * 单独 解除注册push
     *
     * @param iPush push接口
     */
    public static void unRegistered(IPush iPush) {
        ObjectUtil.checkNotNull(iPush);
        // Removing a listener that was never registered changes nothing.
        if (iPushes.contains(iPush)) {
            iPushes.remove(iPush);
        }
    }

    /**
     * 解除注册全部push
     */
    public static void unRegistered() {
        iPushes.clear();

    }

    /**
     * @return 观察者列表是否为空
     */
    public static boolean isEmpty() {
        return iPushes.isEmpty();
    }

    /**
     * @param messageType 推送类型
     * @param message     推送消息内容
     */
    public static void push(int messageType, String message) {
        // Checked first so nothing is logged when no listener is registered.
        if (!isEmpty()) {
            if (DEBUG) {
                Log.e("zk", "push推送" + messageType + "------ " + message);
            }
            for (IPush push : iPushes) {
            }
        }
    }

}
