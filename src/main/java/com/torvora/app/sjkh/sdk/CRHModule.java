/*
 * Holds the SDK's process-wide state in one eagerly created instance: the service used to open
 * pages and log in, an interface manager, an optional lifecycle hook and the host app's callback.
 * init hands the context to MResource and CRHAppCore, builds the lifecycle, notifies it and then
 * reports to the caller.
 */
package com.torvora.app.sjkh.sdk;

import android.content.Context;

import com.torvora.app.ajkh.flavors.LifecycleImp;
import com.torvora.app.sjkh.common.MResource;
import com.torvora.app.sjkh.core.CRHAppCore;
import com.torvora.app.sjkh.interf.CRHInterfaceManager;
import com.torvora.app.sjkh.interf.Lifecycle;
import com.torvora.app.sjkh.util.LogUtil;

/**
 * SDK 入口
 */
public class CRHModule {

    private static CRHModule instance = new CRHModule();

    private ICRHService crhService = new CRHService();
    private CRHInterfaceManager mCRHInterfaceManager = new CRHInterfaceManager();
    private Lifecycle mLifecycle;
    /**
     * Null until the host calls setCrhsdkCallback; the getter returns whatever value was set last.
     */
    private ICRHSDKCallback crhsdkCallback;

    public void setCrhsdkCallback(ICRHSDKCallback crhsdkCallback) {
        this.crhsdkCallback = crhsdkCallback;
    }

    public ICRHSDKCallback getCrhsdkCallback() {
        return crhsdkCallback;
    }

    public static CRHModule getInstance() {
        return instance;
    }

    /**
     * 初始化
     *
     * @param context
     * @param initCB 初始化结果回调
     */
    public void init(Context context, ICRHInitCB initCB) {
        MResource.setContext(context);
        CRHAppCore.setApplication(context);
        // Every init call builds a new lifecycle object; when construction throws, the field keeps
        // its earlier value, which is null before any success, and the hook below is then skipped.
        initLifecycle();
        if (mLifecycle != null) {
            mLifecycle.onCRHModuleInit(context);
        }
        if (initCB != null) {
            // The callback receives 0 once the app core and lifecycle are set up.
            initCB.onInitResult(0);
        }
    }

    private void initLifecycle() {
        try {
            mLifecycle = new LifecycleImp();
        } catch (Exception e) {
            LogUtil.d("can't find lifecycle");
        }
    }


    public Lifecycle getLifecycle() {
        return mLifecycle;
    }

    public CRHInterfaceManager getCRHInterfaceManager() {
        return mCRHInterfaceManager;
    }

    public ICRHService getCrhService() {
        return crhService;
    }

}
