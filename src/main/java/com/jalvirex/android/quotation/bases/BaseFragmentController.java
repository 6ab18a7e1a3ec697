/*
 * Abstract controller base that keeps the inherited task scheduler accessor and requires
 * subclasses to bind an IModule to an event code in register.
 */
package com.jalvirex.android.quotation.bases;

import com.android.thinkive.framework.compatible.ListenerControllerAdapter;
import com.android.thinkive.framework.compatible.TaskScheduler;
import com.jalvirex.android.quotation.utils.modules.IModule;

public abstract class BaseFragmentController extends ListenerControllerAdapter {

    @Override
    public TaskScheduler getTaskScheduler() {
        return super.getTaskScheduler();
    }

    /**
     * BaseQuotationActivity calls this after the scheduler is set and before the context is.
     */
    public abstract  void register(int what, IModule module);

}
