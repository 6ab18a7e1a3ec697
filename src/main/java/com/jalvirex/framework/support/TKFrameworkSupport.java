/*
 * Process-wide entry point. When constructed, it silences RxJava's global error handler. It also
 * exposes the host Application and this module's BuildConfig metadata.
 */
package com.jalvirex.framework.support;

import android.app.Application;

import com.android.thinkive.framework.JalvirexInitializer;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

public class TKFrameworkSupport {

    /**
     * Holder idiom: INSTANCE is created when the JVM first initialises HOLDER, on the first
     * getInstance call.
     */
    static class HOLDER{
        static TKFrameworkSupport INSTANCE = new TKFrameworkSupport();
    }

    public static TKFrameworkSupport getInstance() {
        return HOLDER.INSTANCE;
    }

    /**
     * The constructor is public, so every new instance, not only the shared one, installs the
     * handler again.
     */
    public TKFrameworkSupport() {
        try {
            //忽略RxJava中无法投递的异常
            RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    public Application getApplication() {
        // Throws ClassCastException if the initializer's context is not an Application.
        return (Application) JalvirexInitializer.getInstance().getContext();
    }


    public String getSupportApplicationId() {
        return BuildConfig.APPLICATION_ID;
    }


    public String getArchivesBaseName() {
        return BuildConfig.FRAMWORK_SUPPORT_ARCHIVESBASENAME;
    }

    public String getSupportVersion() {
        return BuildConfig.FRAMWORK_SUPPORT_VERSION;
    }

    public String getSupportVersionCode() {
        return BuildConfig.FRAMWORK_SUPPORT_VERSION_CODE;
    }

    public long getSupportBuildTimeMillis() {
        return BuildConfig.FRAMWORK_SUPPORT_BUILD_TIME_MILLIS;
    }

    public String getSupportBuildTime() {
        return BuildConfig.FRAMWORK_SUPPORT_BUILD_TIME;
    }
}
