/*
 * Process-wide skin switcher. install creates it once, initialises SkinCompatResources with the
 * Application, and tracks Activities through lifecycle callbacks. loadSkin sets the skin name on
 * SkinCompatResources, which clears its id cache, and saves the name. It then calls updateSkin on
 * every SkinningInterface in each tracked Activity's view tree. Last it notifies the observable,
 * which reaches views outside those trees, such as those registered by SkinLayoutInflaterHelper.
 * getInstance throws until install has run.
 */
package com.jalvirex.skin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.jalvirex.skin.content.res.SkinCompatResources;
import com.jalvirex.skin.observe.SkinObservable;
import com.jalvirex.skin.utils.SkinLoaderListener;
import com.jalvirex.skin.utils.SkinPreferencesUtils;
import com.jalvirex.skin.widget.SkinningInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 换肤入口。install 后 loadSkin(name) 切换皮肤：记下皮肤名（SkinPreferencesUtils），资源按
 * SkinCompatResources 的后缀规则取；随后刷新所有存活 Activity 中的 SkinningInterface View，
 * 并通知 getUpdateSkinObservable() 的观察者。只实现内置皮肤（资源名后缀）这一种加载策略。
 */
public class SkinCompatManager {

    /** 内置皮肤：皮肤资源在应用自身中，以 _皮肤名 为后缀 */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    /**
     * Volatile so the double-checked locking in install publishes a fully constructed instance.
     */
    private static volatile SkinCompatManager sInstance;

    private final Application mApplication;
    private final SkinObservable mObservable = new SkinObservable();
    /**
     * Weak references so tracking never keeps a destroyed Activity alive; all access is
     * synchronized on the list.
     */
    private final List<WeakReference<Activity>> mActivities = new ArrayList<>();
    private int mStrategyType = SKIN_LOADER_STRATEGY_BUILD_IN;
    private String mDefaultSkinName = "";

    private SkinCompatManager(Application application) {
        mApplication = application;
        // Resources are initialised before any Activity is tracked, so a skin refresh never
        // resolves ids against an uninitialised helper.
        SkinCompatResources.getInstance().init(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (mActivities) {
                    // Only Activities created after install are tracked; earlier ones are never
                    // refreshed by loadSkin.
                    mActivities.add(new WeakReference<>(activity));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (mActivities) {
                    for (Iterator<WeakReference<Activity>> it = mActivities.iterator(); it.hasNext(); ) {
                        Activity a = it.next().get();
                        // The same pass also drops references the garbage collector has already
                        // cleared.
                        if (a == null || a == activity) {
                            it.remove();
                        }
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Later calls return the existing instance and ignore their argument.
     */
    public static SkinCompatManager install(Application application) {
        if (sInstance == null) {
            synchronized (SkinCompatManager.class) {
                if (sInstance == null) {
                    sInstance = new SkinCompatManager(application);
                }
            }
        }
        return sInstance;
    }

    public static SkinCompatManager getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("SkinCompatManager.install(Application) has not been called");
        }
        return sInstance;
    }

    public SkinCompatManager setSkinLoaderStrategyType(int type) {
        // Any value other than SKIN_LOADER_STRATEGY_BUILD_IN makes every later loadSkin report
        // failure without changing the skin.
        mStrategyType = type;
        return this;
    }

    /** 没有保存过皮肤时 loadSkin() 加载的皮肤 */
    public SkinCompatManager addDefaultSkinName(String skinName) {
        // Null becomes the empty name, which means the original, unsuffixed resources.
        mDefaultSkinName = skinName == null ? "" : skinName;
        return this;
    }

    public SkinObservable getUpdateSkinObservable() {
        return mObservable;
    }

    /** 加载上次保存的皮肤，没有则加载默认皮肤 */
    public void loadSkin() {
        String saved = SkinPreferencesUtils.getSkinKayName(mApplication);
        // A null or empty saved name falls back to the default name.
        loadSkin(TextUtils.isEmpty(saved) ? mDefaultSkinName : saved, null);
    }

    public void loadSkin(String skinName) {
        loadSkin(skinName, null);
    }

    public void loadSkin(String skinName, SkinLoaderListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        // On an unsupported strategy the listener gets onStart and then onFailed, and neither the
        // skin nor the saved name changes.
        if (mStrategyType != SKIN_LOADER_STRATEGY_BUILD_IN) {
            if (listener != null) {
                listener.onFailed("不支持的皮肤加载策略: " + mStrategyType);
            }
            return;
        }
        // The name is set before the refresh so views read the new target ids; it is saved before
        // the refresh, so a throwing view still leaves it stored.
        SkinCompatResources.getInstance().setSkinName(skinName);
        SkinPreferencesUtils.putSkinKayName(mApplication, skinName);
        notifyUpdateSkin();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    private void notifyUpdateSkin() {
        // Live Activities are copied under the lock and refreshed outside it, so lifecycle
        // callbacks fired during a refresh do not block on the list.
        List<Activity> activities = new ArrayList<>();
        synchronized (mActivities) {
            for (WeakReference<Activity> ref : mActivities) {
                if (ref.get() != null) {
                    activities.add(ref.get());
                }
            }
        }
        for (Activity activity : activities) {
            if (activity.getWindow() != null) {
                // peekDecorView is null when the window has no decor yet; updateSkin then does
                // nothing.
                updateSkin(activity.getWindow().peekDecorView());
            }
        }
        // Observers run after all Activity views are refreshed.
        mObservable.notifyUpdateSkin();
    }

    /** 对 view 及其子孙中的 SkinningInterface 调用 updateSkin */
    public static void updateSkin(View view) {
        // Walks depth-first and refreshes a parent before its children. A ViewGroup that is itself
        // a SkinningInterface still has its children visited.
        if (view == null) {
            return;
        }
        if (view instanceof SkinningInterface) {
            ((SkinningInterface) view).updateSkin();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                updateSkin(group.getChildAt(i));
            }
        }
    }
}
