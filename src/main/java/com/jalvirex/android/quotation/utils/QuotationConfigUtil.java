/*
 * Process-wide setup for the quote module, used as a single eager instance. When the class loads,
 * it installs global pull-to-refresh header and footer builders for SmartRefreshLayout.
 * initialization then runs a fixed sequence: register broadcast receivers, load list and watch
 * settings, add the default watchlist once, start the price push service from the configured
 * address, register a push observer, and restore skin colour, colour setting and warning flags.
 * Receivers are kept in static fields, so registration happens once until unRegActiveReceiver
 * clears them.
 */
package com.jalvirex.android.quotation.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.android.jalvirex.framework.push.PricePushService;
import com.android.thinkive.framework.push.utils.manger.PushMessageManger;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.TkHqConfigUtil;
import com.jalvirex.android.quotation.receivers.ActiveReceiver;
import com.jalvirex.android.quotation.receivers.PushConnectStatusReceiver;
import com.jalvirex.android.quotation.receivers.PushMessageReceiver;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.cache.TkHqWarnCache;
import com.jalvirex.android.quotation.taskdetails.fragments.optionalfragments.module.OptionalModuleImpl;
import com.jalvirex.android.quotation.utils.handler.ExternalCall;
import com.jalvirex.android.quotation.utils.handler.ExternalInteraction;
import com.jalvirex.android.quotation.utils.level2.HQLevel2Helper;
import com.jalvirex.android.quotation.views.smartrefreshhead.SkinClassicHeader;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

/**
 * 行情配置相关工具类
 */

public class QuotationConfigUtil implements TkHqConfigUtil.QuotationConfigCallBack {

    /**
     * Created when the class loads; getInstance and the addInterception methods all return this
     * same object.
     */
    private static QuotationConfigUtil quotationConfigUtil = new QuotationConfigUtil();

    public static QuotationConfigUtil getInstance() {
        return quotationConfigUtil;
    }

    /**
     * A non-null field means its receiver is currently registered; regActiveReceiver and
     * unRegActiveReceiver keep this in step.
     */
    private static ActiveReceiver activeReceiver = null;
    private static PushConnectStatusReceiver pushConnectStatusReceiver = null;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            //开启全局色彩主题模式
            layout.setPrimaryColorsId(R.color.tk_hq_no_color, R.color.tk_hq_secondary_tv_color);
            // Every SmartRefreshLayout without its own header gets the skin-aware header, after
            // its primary colours are set from the module's colour resources.
            return new SkinClassicHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context)
                .setDrawableSize(20));
    }


    /**
     * Each receiver is registered only if its field is null, so repeat calls are harmless, and a
     * null context registers nothing.
     */
    public void regActiveReceiver(Context mContext) {
        if (activeReceiver == null && mContext != null) {
            activeReceiver = new ActiveReceiver();
            IntentFilter receiverIntentFilter = new IntentFilter();
            receiverIntentFilter.addAction(mContext.getPackageName() + ".action.stock.synchronous");
            receiverIntentFilter.addAction(mContext.getPackageName() + ".action.stock.synchronous.del");
            // Registered on the application context, so it outlives the caller. Action names are
            // prefixed with the package name so they are specific to this app.
            mContext.getApplicationContext().registerReceiver(activeReceiver, receiverIntentFilter);
        }

        if (pushConnectStatusReceiver == null && mContext != null) {
            pushConnectStatusReceiver = new PushConnectStatusReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("PUSH_CONNECT_ERROR_ACTION");
            intentFilter.addAction("PUSH_CONNECT_SUCCESS_ACTION");
            intentFilter.addAction("com.android.jalvirex.UPDATE_SOCKET_REF_ADDRESS");
            // LocalBroadcastManager delivers only broadcasts sent inside this process.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(pushConnectStatusReceiver, intentFilter);
        }
    }

    public void unRegActiveReceiver(Context mContext) {
        if (activeReceiver != null && mContext != null) {
            mContext.getApplicationContext().unregisterReceiver(activeReceiver);
        }
        // The fields are cleared even when the context is null, so the next regActiveReceiver call
        // creates new receivers.
        activeReceiver = null;

        if (pushConnectStatusReceiver != null && mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(pushConnectStatusReceiver);
        }
        pushConnectStatusReceiver = null;
    }

    private void addDefaultOptional(Context mContext) {
        // The "isFirstAdd" preference makes the default watchlist get added only once; the flag is
        // written after the add.
        if (!PreferencesUtil.getBoolean(mContext, "isFirstAdd", false)) {
            OptionalModuleImpl.getInstance().addDefaultOptional();
            PreferencesUtil.putBoolean(mContext, "isFirstAdd", true);
        }
    }

    /**
     * 增加外部拦截接口，外部跳转功能交给使用方处理
     *
     * @param interaction ExternalInteraction
     * @return QuotationConfigUtil
     */
    public QuotationConfigUtil addInterception(ExternalInteraction interaction) {
        // Both overloads return the singleton so calls can be chained.
        TransactionJumpHelper.getInstance().setExternalInteraction(interaction);
        return quotationConfigUtil;
    }

    /**
     * 增加外部拦截接口，外部跳转功能交给使用方处理
     *
     * @param interaction ExternalCall
     * @return QuotationConfigUtil
     */
    public QuotationConfigUtil addInterception(ExternalCall interaction) {
        TransactionJumpHelper.getInstance().setExternalCall(interaction);
        return quotationConfigUtil;
    }

    /**
     * 初始化推送服务
     */
    private void initPushService(Context mContext) {
        try {
            // The configured value is split on ":" into host and port, and PricePushService's
            // static fields are set before the service starts. A missing value, or one with no
            // port part, throws inside the try, so the service is not started.
            String pushAdd = ConfigManager
                    .getInstance()
                    .getAddressConfigValue("HQ_PUSH_SOCKET");

            String[] push = pushAdd.split(":");
            PricePushService.ip = push[0];
            PricePushService.port = Integer.parseInt(push[1]);

            Intent pushIntent = new Intent(mContext, PricePushService.class);
            mContext.startService(pushIntent);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 初始化推送服务(当需要配置的地址时候可以用这个方法）
     *
     * @param pushAdd 推送服务
     */
    public void initPushService(Context mContext, String pushAdd) {
        try {
            // An empty address is skipped; otherwise it is parsed and started the same way as the
            // configured one.
            if (!TextUtils.isEmpty(pushAdd)) {
                String[] push = pushAdd.split(":");
                PricePushService.ip = push[0];
                PricePushService.port = Integer.parseInt(push[1]);

                Intent pushIntent = new Intent(mContext, PricePushService.class);
                mContext.startService(pushIntent);
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    @Override
    public void initialization(Context mContext) {
        // Each call repeats the whole sequence, including registering a new PushMessageReceiver
        // instance with PushMessageManger.
        initSzyHqSrc();
        // 注册广播接收者
        regActiveReceiver(mContext);
        // 添加行情列表设置项
        QuoteListConfigUtils.loadQuotationConfig(mContext);
        // 添加默认自选股
        addDefaultOptional(mContext);
        // 加载手表设置项
        SmartWatchConfigUtils.loadSmartWatchConfig(mContext);
        //初始化推送服务
        initPushService(mContext);
        //注册推送观察者的管理类
        PushMessageManger.getInstance().registerObserver(new PushMessageReceiver());
        //初始化换肤数据
        initSkinChanageDatas();
        //预先加载网络数据
        preLoadNetworkDatas();
        //初始化行情设置
        initHqSetting();
        //初始化预警缓存
        initEarlyWarn();
    }

    private void initEarlyWarn() {
        try {
            String warnString = PreferencesUtil.getString(JalvirexInitializer
                    .getInstance().getContext(), "TK_HQ_EARLY_WARN_DATA");
            if (!TextUtils.isEmpty(warnString)) {
                // Stored as "key:value" pairs joined by "|". For example, "a:1|b:0" gives
                // putWarnFlag("a","1") and putWarnFlag("b","0"). A pair without ":" throws, and
                // the catch then skips all the pairs after it.
                String[] split = warnString.split("\\|");
                for (int i = 0; i < split.length; i++) {
                    String[] warn = split[i].split(":");
                    TkHqWarnCache.getInstance().putWarnFlag(warn[0], warn[1]);
                }
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

    }

    private void initSzyHqSrc() {
        String isSupportSzyHq = QuotationConfigUtils.getConfigValue("IS_OPEN_SZY_HQ");
        // Runs only when the config value "IS_OPEN_SZY_HQ" equals "true" in any case, and then
        // sends a Level-2 unregister with a null second argument.
        if ("true".equalsIgnoreCase(isSupportSzyHq)) {
            HQLevel2Helper.sendUnRegisterLevel2(JalvirexInitializer.getInstance().getContext(), null);
        }
    }

    /**
     * 初始化颜色
     */
    private void initHqSetting() {
        // Defaults to "0" when the preference is unset, and is passed as a string to the host's
        // ExternalCall.
        String colorState = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), "IS_CHANGED_HQ_COLOR", "0");

        //改变颜色
        TransactionJumpHelper.getInstance().getExternalCall().changeColor(colorState);
    }


    /**
     * 初始化换肤数据
     */
    private void initSkinChanageDatas() {
        // Stores the skin's resolved colour as an int in a shared static field for later use.
        QuotationConfigUtils.sPriceNorColorInt = SkinCompatResources.getInstance().getColor(R.color.tk_hq_price_nor_color);
    }

    /**
     * 预先加载网络数据
     */
    private void preLoadNetworkDatas() {
    }

}
