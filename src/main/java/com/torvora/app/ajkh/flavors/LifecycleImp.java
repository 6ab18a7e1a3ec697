/*
 * When the module initialises, installs a UAImp as the user-agent provider in the shared interface
 * manager.
 */
package com.torvora.app.ajkh.flavors;

import android.content.Context;

import com.torvora.app.sjkh.interf.LifecycleImpl;
import com.torvora.app.sjkh.sdk.CRHModule;

public class LifecycleImp extends LifecycleImpl {
    @Override
    public void onCRHModuleInit(Context context) {
        CRHModule.getInstance().getCRHInterfaceManager().setUAImp(new UAImp());
    }
}
