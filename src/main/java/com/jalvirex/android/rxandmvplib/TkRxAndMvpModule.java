/*
 * Process-wide singleton, created lazily through the holder class, that keeps the Application
 * handed to initialze and reports fixed library identity and build values.
 */
package com.jalvirex.android.rxandmvplib;

import android.app.Application;

public class TkRxAndMvpModule {
    private Application application;

    public static TkRxAndMvpModule with(){
        return HOLDER.INSTANCE;
    }
    //初始化
    public void initialze(Application application){
        // Only the first non-null Application is kept and later calls are ignored, so
        // getApplication returns null until initialze has run with a real instance.
        if (this.application == null){
            this.application = application;
        }
    }
    public Application getApplication() {
        return application;
    }

    /**application id */
    public String getApplicationId() {
        return "com.jalvirex.framework.support";
    }
    /**libName */
    public String getArchivesBaseName() {
        return "jalvirex-framework-support";
    }
    public String getVersion() {
        return "1.0.8-rc17";
    }

    public String getVersionCode() {
        return "10";
    }

    public long getBuildTimeMillis() {
        return 1605592139492L;
    }

    public String getBuildTime() {
        return "2020-11-17 13:48:59";
    }
    /**
     * The JVM loads HOLDER on the first call to with(), so the instance is created lazily and
     * thread-safely without locking.
     */
    static class HOLDER {
        static TkRxAndMvpModule INSTANCE = new TkRxAndMvpModule();
    }
}
