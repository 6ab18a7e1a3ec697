/*
 * Sets up the quote module at startup. It chooses and loads a UI skin, configures the quote
 * client, and then loads quote configuration with QuotationConfigUtil registered as the callback.
 * The skin mode comes from a saved preference. Mode "3" follows the clock, treating hours 6
 * through 18 as day and all others as night; any other value, or none (default "1"), loads the
 * light skin. A refresh callback registered during skin setup re-checks the hour on each tick
 * while the mode is "3". It switches the skin when the stored skin name no longer matches the
 * time, then recolors the bottom navigation and broadcasts a global action. The framework context
 * must be an Application, because it is cast to one.
 */
package com.jalvirex.android.quotation;

import android.app.Application;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.drateto.core.AppInfo;
import com.drateto.core.config.DratetoConfig;
import com.drateto.core.config.SseSdk;
import com.jalvirex.android.aqf.actions.GlobalActionBus;
import com.jalvirex.android.aqf.utils.DateUtils;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.aqf.utils.TkHqConfigUtil;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;
import com.jalvirex.android.quotation.utils.QuotationConfigUtil;
import com.jalvirex.android.quotation.utils.ToastUtils;
import com.jalvirex.android.quotation.utils.TransactionJumpHelper;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.SkinCompatManager;
import com.jalvirex.skin.utils.SkinLoaderListener;
import com.jalvirex.skin.utils.SkinPreferencesUtils;

public class TkQuotationInitializer {
    public static void init() {
        //皮肤初始化
        initSkin();

        // the SZY quote client (data source 2) takes the application context and its auth sites
        DratetoConfig szyConfig = new DratetoConfig();
        szyConfig.a = JalvirexInitializer.getInstance().getContext();
        szyConfig.b = AppInfo.appKey;
        // The config is handed to the SDK before the quote configuration is loaded below.
        SseSdk.setConfig(szyConfig);

        //获取配置文件
        TkHqConfigUtil.getInstance()
                .addConfigCallBack(QuotationConfigUtil.getInstance())
                .init(JalvirexInitializer.getInstance().getContext());
    }


    private static void initSkin() {
        // A missing preference reads as "1", which falls to the light-skin branch.
        String skinChangeTYpe = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_SKIN_CHANGE_TYPE", "1");

        if ("3".equals(skinChangeTYpe)) {
            int i = DateUtils.getHourNow();
            // Hours 6 to 18 count as day; for example, 18 is day, while 19 and 5 are night.
            if (i < 19 && i >= 6) {
                //日间模式
                SkinCompatManager.install((Application) JalvirexInitializer.getInstance().getContext());
                SkinCompatManager.getInstance().setSkinLoaderStrategyType(1).loadSkin("");
            } else {
                //夜间模式
                SkinPreferencesUtils.putSkinKayName(JalvirexInitializer.getInstance().getContext(), "night");
                SkinCompatManager.install((Application) JalvirexInitializer.getInstance().getContext()).setSkinLoaderStrategyType(1).addDefaultSkinName("night").loadSkin();
            }
        } else {
            SkinCompatManager.install((Application) JalvirexInitializer.getInstance().getContext()).setSkinLoaderStrategyType(1).addDefaultSkinName("light").loadSkin();
        }
        // The callback is registered in every mode, but it reads the preference on each tick and
        // acts only while the value is "3". Switching to mode 3 later therefore takes effect
        // without calling init again.
        RxRefreshMangerHelper.getInstance().register(new RxRefreshMangerHelper.RxRefreshCall() {

            @Override
            public void refreshable(long timeMillis, long refreshFrequency) {
                String skinChangeTYpe = PreferencesUtil.getString(JalvirexInitializer.getInstance().getContext(), "TK_HQ_SKIN_CHANGE_TYPE", "1");
                if ("3".equals(skinChangeTYpe)) {
                    // The automatic switch is on by default when the flag has never been saved.
                    boolean isAiSkinEnble = PreferencesUtil.getBoolean(JalvirexInitializer.getInstance().getContext(), "TK_HQ_AI_SKIN_CHANGE_ENABLE", true);
                    if (isAiSkinEnble) {
                        String skinKayName = SkinPreferencesUtils.getSkinKayName(JalvirexInitializer.getInstance().getContext());
                        int i = DateUtils.getHourNow();
                        // This uses the same day window as initSkin, so startup and ticks agree on
                        // which skin fits the hour.
                        if (i < 19 && i >= 6) {
                            //日间模式
                            if ("night".equals(skinKayName)) {
                                /*
                                 * 价格颜色的涨跌默认值需要动态设置一下
                                 */

                                QuotationConfigUtils.sPriceNorColorInt = JalvirexInitializer.getInstance().getContext().getResources().getColor(R.color.tk_hq_price_nor_color);

                                SkinCompatManager.getInstance().setSkinLoaderStrategyType(1).loadSkin("", new SkinLoaderListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        //切换底部导航栏颜色
                                        TransactionJumpHelper.getInstance().getExternalInteraction().changeBottomNavigationColor(0);
                                        // The global action is posted 20 ms later on the framework
                                        // handler, after the navigation color call has run.
                                        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                GlobalActionBus.getInstance().sendGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS");
                                            }
                                        }, 20);
                                    }

                                    @Override
                                    public void onFailed(String s) {
                                        // On failure, the message is shown as a toast, and neither
                                        // the navigation color nor the global action changes.
                                        ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), s);
                                    }
                                });
                            }

                        } else {
                            //夜间模式
                            if (!"night".equals(skinKayName)) {
                                /**
                                 * 价格颜色的涨跌默认值需要动态设置一下
                                 */

                                QuotationConfigUtils.sPriceNorColorInt = JalvirexInitializer.getInstance().getContext().getResources().getColor(R.color.tk_hq_price_nor_color_night);

                                // Unlike the startup path, this loads by the name "night" directly
                                // and does not write the skin-name preference here.
                                SkinCompatManager.getInstance().setSkinLoaderStrategyType(1).loadSkin("night", new SkinLoaderListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        //切换底部导航栏颜色
                                        TransactionJumpHelper.getInstance().getExternalInteraction().changeBottomNavigationColor(1);
                                        JalvirexInitializer.getInstance().getHandler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                GlobalActionBus.getInstance().sendGlobalAction("GLOBAL_ACTION_AI_CHANCGE_SKIN_SUCCESS");
                                            }
                                        }, 20);
                                    }

                                    @Override
                                    public void onFailed(String s) {
                                        // As in the day branch, failure only shows a toast.
                                        ToastUtils.Toast(JalvirexInitializer.getInstance().getContext(), s);
                                    }
                                });

                            }
                        }
                    }
                }
            }

        });


    }
}
