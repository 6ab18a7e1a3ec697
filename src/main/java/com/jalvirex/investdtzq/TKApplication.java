/*
 * Sets up the app process at startup. Before onCreate it installs multidex and tries to stop the
 * finalizer watchdog through reflection. onCreate then branches on whether this is the main
 * process. The main process starts the receiver manager, framework, quotation, login/SSO and trade
 * modules, a crash handler chosen by the isDebug config value, the CRH module, the library
 * utilities and a StrictMode VM policy. Other processes only initialize the framework.
 */
package com.jalvirex.investdtzq;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.config.ConfigManager;
import com.torvora.app.sjkh.sdk.CRHModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.option.SSOOptions;
import com.jalvirex.android.quotation.TkQuotationInitializer;
import com.jalvirex.android.trade_bz.utils.AppStatusManager;
import com.jalvirex.android.trade_bz.utils.TradeUtils;
import com.jalvirex.android.trade_gate.TKTrade;
import com.jalvirex.investdtzq.R;
import com.jalvirex.investdtzq.sso.SsoDispatcher;
import com.jalvirex.investdtzq.utils.CrashRestart;
import com.jalvirex.investdtzq.utils.LibUtils;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.investdtzq.utils.MyCrashHandler;
import com.jalvirex.investdtzq.utils.RoomVelocityReceiverManger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * <p>类描述: TK Application</p>
 */

public class TKApplication extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here, before onCreate, so that classes in secondary dex files can
        // be loaded when initialization runs.
        MultiDex.install(base);
        // This runs for every process, main or not, because attachBaseContext comes before the
        // main-process check.
        fixTimeoutException();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Only the process named exactly like the package takes the full setup branch.
        if (isMainProcess(this)) {
            RoomVelocityReceiverManger.getInstance(this);
            // Must come before initTKLogin, which reads the op station from JalvirexInitializer's
            // context.
            JalvirexInitializer.getInstance().initialze(this);  // jalvirex 主程初始化
            Log.i("启动时间application:onCreate()");
            AppStatusManager.getInstance().setAppStatus(1);
            Log.i("启动时间application:onCreate()");
            initHq();
            initTKLogin();
            // Only the exact string true selects MyCrashHandler. Any other value, including a
            // missing one, selects the restart handler.
            String isDebug = ConfigManager.getInstance().getSystemConfigValue("isDebug");
            if ("true".equals(isDebug)) {
                MyCrashHandler mCrashHandler = MyCrashHandler.getInstance();
                mCrashHandler.init(this);
            } else {
                CrashRestart.getInstance().initCrashHandler(this);
            }
            CRHModule.getInstance().init(this, null);
            LibUtils.init(this);
            setPhotograph();
        } else {
            JalvirexInitializer.getInstance().initialze(this);
        }
    }

    /**
     * 解决使用系统相机拍照拍完之后返回app崩溃问题，
     * 设置空的VmPolicy，不检测文件Uri暴露
     */
    private void setPhotograph() {
        // An empty policy is built and applied before detectFileUriExposure is added to the
        // builder, so the active VM policy holds no detections. setVmPolicy replaces whatever
        // policy was set before.
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
    }

    /**
     * 初始化行情
     */
    private void initHq() {
        TkQuotationInitializer.init();
    }

    //初始化LogIn相关类
    private void initTKLogin() {
        //替换SmartRefreshLayout默认主题
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Runs each time a layout needs a default header, so every SmartRefreshLayout that
                // has no header of its own gets these colors and a translating classic header.
                layout.setPrimaryColorsId(R.color.white, R.color.divide_color);//全局设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Header
            }
        });
        //替换SmartRefreshLayout默认主题
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为经典Footer
            }
        });
        // The SSO options and their trade options get the same op station value, derived from the
        // framework context. That context exists only after the framework init in onCreate.
        SSOOptions options = TKLogin.getInstance().getOptions();
        options.setOpStation(TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext()));
        options.getTradeOption().setOpStation(TradeUtils.setOpStation2(JalvirexInitializer.getInstance().getContext()));
        TKLogin.getInstance().init(this, options);
        SsoDispatcher.getInstance();
        TKTrade.init();
    }

    /**
     * 判断是否在主进程中运行
     *
     * @param context 上下文
     * @return true ,是主进程，   false，非主进程
     */
    public static boolean isMainProcess(Context context) {
        // Finds this pid among the running processes and also requires its name to equal the
        // package name. A suffixed process such as package:push returns false.
        ActivityManager am = ((ActivityManager) context.getSystemService (Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 规避FinalizerWatchdogDaemon超时crash
     */
    private void fixTimeoutException() {
        Class<?> clazz;
        try {
            // Looks up the hidden finalizer watchdog singleton by reflection. If the class or
            // field is absent on this runtime, the exception is printed and startup goes on.
            clazz = Class.forName("java.lang.Daemon$FinalizerWatchdogDaemon");
            Field field = clazz.getDeclaredField("INSTANCE");
            field.setAccessible(true);
            Object watch = field.get(null);
            try {
                // First tries to clear the Thread field on the watchdog's superclass. If that
                // throws, it falls back to calling that superclass's stop method on the instance.
                Field thread = clazz.getSuperclass().getDeclaredField("Thread");
                thread.setAccessible(true);
                thread.set(watch, null);
            } catch (Throwable e2) {
                e2.printStackTrace();
                try {
                    Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                    method.setAccessible(true);
                    method.invoke(watch);
                } catch (Throwable e3) {
                    e2.printStackTrace();
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
