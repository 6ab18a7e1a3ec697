/*
 * Base activity that wires listener controllers and turns two configuration values into status bar
 * behaviour. registerListener gives the controller the framework's shared scheduler first, then
 * has it register the module under the event code, and sets this activity as its context last.
 */
package com.jalvirex.android.quotation.bases;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.jalvirex.android.tk_hq_quotation.R;

public abstract class BaseQuotationActivity extends TKFragmentActivity {

    public void registerListener(int what, IModule module, BaseFragmentController listenerController) {

        listenerController.setTaskScheduler(JalvirexInitializer.getInstance().getScheduler());

        listenerController.register(what,module);

        listenerController.setContext(this);

    }

    @Override
    protected int initStatusBarColor() {
        if ("true".equals(QuotationConfigUtils.getConfigValue("IS_SHOW_STATUS_BAR_COLOR"))) {
            return R.color.tk_hq_theme_color;
        }
        // Any value other than the exact string "true", including null, gives -1 instead of a
        // colour resource.
        return -1;
    }

    @Override
    protected boolean enableStatusBarColor() {
        // Only the exact string "false" turns the status bar colour off; any other value, or none,
        // leaves it on.
        if ("false".equals(QuotationConfigUtils.getConfigValue("IS_NEED_SHOW_STATUS_BAR_COLOR"))) {
            return false;
        }
        return true;
    }
}
