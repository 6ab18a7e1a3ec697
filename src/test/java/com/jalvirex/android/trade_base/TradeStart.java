package com.jalvirex.android.trade_base;

import com.android.thinkive.framework.JalvirexInitializer;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.android.trade_login.config.LoginConfigManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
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
     * A view whose getters answer from the given name/value pairs; every call is recorded in
     * calls under the method name, with its first argument.
     */
    public static <V> V view(Class<V> type, final Map<String, Object> calls, Object... answers) {
        final Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < answers.length; i += 2) {
            values.put((String) answers[i], answers[i + 1]);
        }
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new InvocationHandler() {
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
    }
}
