/*
 * A singleton created eagerly that passes resource lookups and exit on to JalvirexInitializer;
 * getResources needs that initializer's context to be set first.
 */
package com.android.thinkive.framework;

import android.content.res.Resources;

/**
 * 应用级入口的简便访问：资源与退出应用，均交给 JalvirexInitializer
 */
public class CoreApplication {

    private static final CoreApplication sInstance = new CoreApplication();

    public static CoreApplication getInstance() {
        return sInstance;
    }

    private CoreApplication() {
    }

    public Resources getResources() {
        return JalvirexInitializer.getInstance().getContext().getResources();
    }

    public void exit() {
        JalvirexInitializer.getInstance().exit();
    }
}
