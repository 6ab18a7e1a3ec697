/*
 * Sets up the trading module and routes requests to trading pages. init parses the scheme,
 * network, home-list and login configurations, installs default SmartRefreshLayout header and
 * footer creators, and in debug mode adds a crash handler and ARouter logging. It then initialises
 * ARouter and builds the credit and lightning configuration helpers on a ThreadManager task.
 * startPage puts the business JSON into a Bundle and hands it to TKTradeRouter. When a route is
 * lost, every listener in the static list managed by addRouterLostListener and
 * removeRouterLostListener is told the account type, URI and business data.
 */
package com.jalvirex.android.trade_gate;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.ThreadManager;
import com.android.jalvirex.framework.config.ConfigManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.jalvirex.android.R;
import com.jalvirex.android.trade_base.config.TradeConfigManager;
import com.jalvirex.android.trade_base.route.TKTradeRouter;
import com.jalvirex.android.trade_base.tool.TradeNetWorkManager;
import com.jalvirex.android.trade_credit.config.CreditConfigurationHelper;
import com.jalvirex.android.trade_gate.tool.HomeConfigManager;
import com.jalvirex.android.trade_lightning.config.LightningConfigurationHelper;
import com.jalvirex.android.trade_login.config.LoginConfigManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 入口类
 */

public class TKTrade {

    /**
     * Marks the type argument of startPage; with SOURCE retention it is dropped at compile time
     * and has no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * Account type codes; HomeConfigHelper switches on exactly these three strings to choose the
     * normal, credit or option home list.
     */
    public static final String ACCOUNT_TYPE_NORMAL = "A";
    public static final String ACCOUNT_TYPE_CREDIT = "B";
    public static final String ACCOUNT_TYPE_OPTION = "C";

    /**
     * Static and shared by every startPage call; an instance added twice is kept twice and so
     * notified twice per lost route.
     */
    private static List<IRouterLost> sIRouterLosts = new ArrayList<>();

    /**
     * Every step gets its Context from JalvirexInitializer, so that initializer must already hold
     * one; the cast for ARouter.init throws ClassCastException if the context is not an
     * Application.
     */
    public static void init() {
        //方案的配置读取
        TradeConfigManager.getInstance().parseConfig(JalvirexInitializer.getInstance().getContext());

        //网络的环境解析
        TradeNetWorkManager.getInstance().initUrlNameConfig();

        // homeList参数
        HomeConfigManager.getInstance().parseXml(JalvirexInitializer.getInstance().getContext());

        // 刷新的初始化
        initRefresh(JalvirexInitializer.getInstance().getContext());

        // 登录的xml参数解析
        LoginConfigManager.getInstance().parseXml();

        // Debug mode is on only when the item equals the string "true"; a missing item (null) or
        // any other value leaves it off.
        String isDebug = ConfigManager.getInstance().getItemConfigValue("isDebug");

        if ("true".equals(isDebug)) {
            // Replaces the process-wide default, so uncaught exceptions on threads without their
            // own handler go to TradeExceptionHandler, which writes a crash log.
            Thread.setDefaultUncaughtExceptionHandler(new TradeExceptionHandler());

            // Both switches are set before the ARouter.init call below, so they apply from
            // initialisation on.
            ARouter.openLog();
            ARouter.openDebug();
        }
        //初始化ARouter
        ARouter.init((Application) JalvirexInitializer.getInstance().getContext());

        // 增开线程加载配置文件
        ThreadManager.getInstance().submit(new Runnable() {
            // The return values are discarded; the calls only create the two helper singletons
            // inside the submitted task instead of on the caller's thread.
            @Override
            public void run() {
                // 方案的初始化
                CreditConfigurationHelper.getInstance();
                LightningConfigurationHelper.getInstance();
            }
        });
    }


    /**
     * A null businessData is sent as an empty object, e.g. startPage(ACCOUNT_TYPE_CREDIT, uri,
     * null) stores "{}" under trade_business_data.
     */
    public static void startPage(@Type String type, Uri uri, JSONObject businessData) {

        Bundle bundle = new Bundle();
        String json;
        if (businessData != null) {
            json = businessData.toString();
        } else {
            json = new JSONObject().toString();
        }
        bundle.putString("trade_business_data", json);

        TKTradeRouter.route(type, uri, bundle, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {

            }

            // ARouter calls this when no route matches the postcard; the data for listeners is
            // read back from the postcard extras.
            @Override
            public void onLost(Postcard postcard) {
                super.onLost(postcard);

                // With no listeners registered, nothing beyond the superclass call happens for a
                // lost route.
                if (sIRouterLosts != null && sIRouterLosts.size() > 0) {
                    for (IRouterLost iRouterLost : sIRouterLosts) {

                        // Extras are read and parsed again inside the loop, so each listener gets
                        // its own JSONObject and edits by one do not reach the next.
                        Bundle bundle = postcard.getExtras();

                        String json = bundle.getString("trade_business_data");
                        // startPage does not put login_account_type, so it must come from the
                        // router; getString returns null when it is absent.
                        String accountType = bundle.getString("login_account_type");

                        // Starts empty so a listener still gets a non-null object when parsing
                        // fails, including when the stored string is null; the failure is only
                        // printed.
                        JSONObject businessData = new JSONObject();

                        try {
                            businessData = new JSONObject(json);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        iRouterLost.onLost(accountType, postcard.getUri(), businessData);

                    }


                }

            }
        });
    }


    /**
     * Registers static default creators, so a SmartRefreshLayout that sets no header or footer of
     * its own gets a classic one in Translate spinner style.
     */
    public static void initRefresh(Context context) {

        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context1, layout) -> {
            // Sets the layout's primary colours as well: trade_white as the background and
            // trade_text_666 as the accent.
            layout.setPrimaryColorsId(R.color.trade_white, R.color.trade_text_666);
            return new ClassicsHeader(context1).setSpinnerStyle(SpinnerStyle.Translate);
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator((context12, layout) -> new ClassicsFooter(context12).setSpinnerStyle(SpinnerStyle.Translate));

    }

    public static void addRouterLostListener(IRouterLost iRouterLost) {
        sIRouterLosts.add(iRouterLost);
    }

    /**
     * Removes the first entry equal to the listener; removing one that was never added changes
     * nothing.
     */
    public static void removeRouterLostListener(IRouterLost iRouterLost) {
        sIRouterLosts.remove(iRouterLost);
    }


    /**
     * Receives routes that could not be resolved; accountType may be null, while businessData is
     * never null.
     */
    public interface IRouterLost {

        void onLost(String accountType, Uri uri, JSONObject businessData);

    }
}
