package com.jalvirex.android.trade_base;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.loginlib.data.LoginFlags;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.extra.trade.LoginTradeManager;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_login.config.LoginConfigManager;
import com.jalvirex.android.trade_login.data.TradeLoginFlags;
import com.jalvirex.android.trade_login.data.been.TradeUserInfo;
import com.jalvirex.android.trade_login.tool.TradeLoginManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Brings the trade part up the way TKApplication does (framework first, then TKTrade.init), once
 * per test JVM, and builds views for presenters from the values a screen would hand out.
 */
public final class TradeStart {

    private TradeStart() {
    }

    public static void start() {
        if (JalvirexInitializer.getInstance().getContext() == null) {
            JalvirexInitializer.getInstance().initialze(RuntimeEnvironment.getApplication());
        }
        // LoginConfigManager appends on every parse, so the trade part is initialised only once.
        if (LoginConfigManager.getInstance().getAccountTypeList().isEmpty()) {
            TKTrade.init();
        }
    }

    /**
     * A trade session of the given account type ("A" common, "B" credit) as a successful trade
     * login leaves it: the login library's current trade account and flag, and the trade part's
     * user info.
     */
    public static void login(String type) {
        AccountLoginInfo account = new AccountLoginInfo();
        account.setAcct_type("A".equals(type) ? "201" : "202");
        account.setAcct_value("10086001");
        account.setFund_account("10086001");
        account.setClient_name("张三");
        account.setPassword("123456");
        LoginTradeManager.getInstance().setAccountInfo(account, "1" + type);
        LoginFlags.addFlag("A".equals(type) ? 65536 : 131072);
        TradeUserInfo info = new TradeUserInfo();
        info.setFund_account("10086001");
        info.setSession_id("s-1");
        info.setPassword("123456");
        TradeLoginManager.getInstance().saveCurTradeUserInfo(type, info);
        TradeLoginFlags.addFlag("A".equals(type) ? TradeLoginFlags.FLAG_NORMAL_ACCOUNT : TradeLoginFlags.FLAG_CREDIT_ACCOUNT);
    }

    /** the views made here, held as a screen holds its own: the presenters keep theirs only weakly */
    private static final List<Object> VIEWS = new ArrayList<>();

    /**
     * A view whose getters answer from the given name/value pairs; every call is recorded in
     * calls under the method name, with its first argument.
     */
    public static <V> V view(Class<V> type, final Map<String, Object> calls, Object... answers) {
        final Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < answers.length; i += 2) {
            values.put((String) answers[i], answers[i + 1]);
        }
        V view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                calls.put(method.getName(), args == null || args.length == 0 ? null : args[0]);
                if (values.containsKey(method.getName())) {
                    return values.get(method.getName());
                }
                Class<?> r = method.getReturnType();
                if (r == boolean.class) return false;
                if (r == int.class) return 0;
                if (r == long.class) return 0L;
                if (r == double.class) return 0d;
                if (r == float.class) return 0f;
                return null;
            }
        }));
        VIEWS.add(view);
        return view;
    }
}
