/*
 * Loads quotation settings at app start. In the main process only, init loads the quotation and
 * menu config on a background executor and copies saved preferences into QuotationConfigUtils
 * statics. It then runs the registered callbacks and starts the shared refresh ticker. A callback
 * is run only if it is added before that background work reaches its loop. init returns at once,
 * before any of this finishes.
 */
package com.jalvirex.android.aqf.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.utils.concurrent.HqExecutorUtil;
import com.jalvirex.android.aqf.utils.datasource.DataSource;
import com.jalvirex.android.aqf.utils.schedulers.SchedulerProvider;
import com.jalvirex.android.aqf.utils.tkrxjave.RxRefreshMangerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>通过单例管理行情 Config文件的初始化</p>
 */
public final class TkHqConfigUtil {

    private static TkHqConfigUtil tkHqConfigUtil = new TkHqConfigUtil();

    private ArrayList<QuotationConfigCallBack> quotationConfigCallBacks = new ArrayList<>();
    private TkHqConfigUtil() {
        super();
    }

    public static TkHqConfigUtil getInstance() {
        return tkHqConfigUtil;
    }

    public TkHqConfigUtil init(Context mContext) {
        if (isMainProcess(mContext)) {
            // All loading happens off the caller's thread in this order, so callbacks and the
            // ticker see the loaded values.
            HqExecutorUtil.EXECUTOR.execute(() -> {
                QuotationConfigUtils.loadQuotationConfig(mContext);
                QuotationConfigUtils.loadMenuConfig(mContext);
                String isSupportSzyHq = QuotationConfigUtils.getConfigValue("IS_OPEN_SZY_HQ");
                // The default source type is 2 when IS_OPEN_SZY_HQ is "true" in any letter case
                // and 1 otherwise; a saved TK_HQ_DATA_SOURCE_TYPE wins either way.
                if ("true".equalsIgnoreCase(isSupportSzyHq)) {
                    DataSource.getInstance().setSourceType(PreferencesUtil.getInt(mContext, "TK_HQ_DATA_SOURCE_TYPE", 2));
                } else {
                    DataSource.getInstance().setSourceType(PreferencesUtil.getInt(mContext, "TK_HQ_DATA_SOURCE_TYPE", 1));
                }

                QuotationConfigUtils.sCrossLineDismissTime = PreferencesUtil.getInt(mContext, "CROSS_LINE_SHOW_TIME", 5000);
                // 引导
                QuotationConfigUtils.OPTIONAL_GUIDE_VIEW_SHOW = PreferencesUtil.getBoolean(mContext, "OPTIONAL_GUIDE_LIST_VIEW_SHOW", false);
                QuotationConfigUtils.OPTIONAL_GUIDE_K_LINE_VIEW_SHOW = PreferencesUtil.getBoolean(mContext, "OPTIONAL_GUIDE_K_LINE_VIEW_SHOW", false);
                QuotationConfigUtils.DETAIL_WD_GUIDE_VIEW_SHOW = PreferencesUtil.getBoolean(mContext, "DETAIL_WD_GUIDE_VIEW_SHOW", false);

                // Falls back to the field's current value, so nothing changes when no preference
                // is saved.
                QuotationConfigUtils.sOptionalListFieldStr = PreferencesUtil.getString(mContext, "TK_HQ_OPTIONAL_LIST_FIELD", QuotationConfigUtils.sOptionalListFieldStr);
                // 自定义设置
                QuotationConfigUtils.sCustomizeSetting = PreferencesUtil.getString(mContext, "TH_HQ_OPTIONAL_CUSTOMIZE_SETTING", "1|1|1");
                // 分时下半部分参数
                QuotationConfigUtils.lowerPart = PreferencesUtil.getBoolean(mContext, "TK_HQ_TIME_SHARE_LOWER_PART", false);
                QuotationConfigUtils.mIsCCCB = PreferencesUtil.getBoolean(mContext, "cccb_option_setting", false);

                QuotationConfigUtils.isShowBuySellPoint = PreferencesUtil.getBoolean(mContext, "mmd_option_setting", false);
                // True only when the saved skin type is "3"; the default "1" gives false.
                QuotationConfigUtils.sAutoAlarmSkin = "3".equals(PreferencesUtil.getString(mContext, "TK_HQ_SKIN_CHANGE_TYPE", "1"));

                for (QuotationConfigCallBack quotationConfigCallBack : quotationConfigCallBacks) {
                    quotationConfigCallBack.initialization(mContext);
                }

                initRefresh();
            });
        }
        return tkHqConfigUtil;
    }

    public TkHqConfigUtil addConfigCallBack(QuotationConfigCallBack configCallBack) {
        // Skips a callback that is already registered (by equals), so each one runs at most once
        // per init.
        if (!quotationConfigCallBacks.contains(configCallBack)) {
            quotationConfigCallBacks.add(configCallBack);
        }
        return tkHqConfigUtil;
    }

    public interface QuotationConfigCallBack {
        void initialization(Context context);
    }

    /**
     * 判断是否是主进程
     */
    private boolean isMainProcess(Context context) {
        // Reports true when no ActivityManager or no process list is available; it is false only
        // when the list exists and no entry has both this pid and the package name as its process
        // name.
        final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            final List<ActivityManager.RunningAppProcessInfo> processInfo = am.getRunningAppProcesses();
            if (!VerifyUtils.isEmptyList(processInfo)) {
                final String mainProcessName = context.getPackageName();
                final int myPid = android.os.Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processInfo) {
                    if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return true;
    }

    /**
     * Starts ticking at once, with the price refresh interval as the period, read only after the
     * config has loaded; ticks are delivered on a new-thread scheduler.
     */
    private void initRefresh() {
        RxRefreshMangerHelper.getInstance()
                .setDelay(0L)
                .setPeriod(QuotationConfigUtils.sPriceRefreshInterval)
                .setObserveOnScheduler(SchedulerProvider.getInstance().newThread())
                .start();
    }
}
