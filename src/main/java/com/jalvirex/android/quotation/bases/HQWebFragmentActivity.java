/*
 * Web page activity that paints its title bar, the title's bottom line and root background with
 * the current skin's colors, and decides status bar coloring from quotation config values. The two
 * status bar hooks read separate keys: one picks the color, the other enables coloring.
 */
package com.jalvirex.android.quotation.bases;

import android.os.Bundle;

import com.android.thinkive.framework.activity.TKWebFragmentActivity;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.tk_hq_quotation.R;
import com.jalvirex.skin.content.res.SkinCompatResources;

public class HQWebFragmentActivity extends TKWebFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the skinned colors once the base activity has finished creating.
        initViews();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Colors are resolved through SkinCompatResources so the active skin's values apply.
        setBottomLineColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_web_title_bottom_lineColor));
        setRootBgColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_theme_window_background));
        setTitleBarColor(SkinCompatResources.getInstance().getColor(R.color.tk_hq_action_bar_background));
    }

    @Override
    protected int initStatusBarColor() {
        // The theme color is used only when the value is exactly "true"; otherwise -1 is returned.
        String showStatusBarColor = QuotationConfigUtils.getConfigValue("IS_SHOW_STATUS_BAR_COLOR");
        if ("true".equals(showStatusBarColor)) {
            return R.color.tk_hq_theme_color;
        }
        return -1;
    }

    @Override
    protected boolean enableStatusBarColor() {
        // Coloring stays enabled unless the value is exactly "false", so a missing key means
        // enabled.
        String enableStatusBarColor = QuotationConfigUtils.getConfigValue("IS_NEED_SHOW_STATUS_BAR_COLOR");
        if ("false".equals(enableStatusBarColor)) {
            return false;
        }
        return true;
    }
}
