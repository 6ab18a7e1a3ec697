/*
 * Stores how long the cross line stays shown, as chosen by clicks on its settings screen. Each
 * recognised id writes a millisecond value under CROSS_LINE_SHOW_TIME and copies it into the
 * static QuotationConfigUtils.sCrossLineDismissTime. The fragment then redraws through refViews.
 * Views registered with the click event get this controller as their listener.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting.controller;

import android.view.View;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.aqf.utils.QuotationConfigUtils;
import com.jalvirex.android.quotation.bases.BaseFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.CrossLineShowTimeSettingFragment;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.jalvirex.android.tk_hq_quotation.R;

public class CrossLineSettingController extends BaseFragmentController implements View.OnClickListener {
    private static final String TAG = "zk_RefreshSettingController_";
    private CrossLineShowTimeSettingFragment fragment;

    public CrossLineSettingController(CrossLineShowTimeSettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Module events are ignored; only view clicks are handled.
     */
    @Override
    public void register(int event, IModule module) {

    }

    @Override
    public void register(int event, View view) {
        switch (event) {
            // click listener registration event
            case 7974913:
                view.setOnClickListener(this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (fragment == null) {
            return;
        }
        // A detached fragment has no activity to serve as the preferences context, so the click is
        // dropped and refViews is not called.
        if (fragment.getActivity() == null) {
            return;
        }
        int viewId = v.getId();
        int refTime = 0;
        // The row id and the radio id of an option lead to the same branch; the now option stores
        // 0.
        if (viewId == R.id.cross_line_setting_rb_ll_now || viewId == R.id.cross_line_setting_now) {
            refTime = 0;
            PreferencesUtil.putInt(fragment.getActivity(), "CROSS_LINE_SHOW_TIME", refTime);
            // Writing the static field as well as the preference lets code that reads
            // sCrossLineDismissTime see the new time at once, without reloading preferences.
            QuotationConfigUtils.sCrossLineDismissTime = refTime;
        } else if (viewId == R.id.cross_line_setting_5s_ll || viewId == R.id.cross_line_5s_rb) {
            // Seconds are converted to milliseconds, so 5 * 1000 gives 5000.
            refTime = 5 * 1000;
            PreferencesUtil.putInt(fragment.getActivity(), "CROSS_LINE_SHOW_TIME", refTime);
            QuotationConfigUtils.sCrossLineDismissTime = refTime;
        } else if (viewId == R.id.cross_line_setting_15s_ll || viewId == R.id.cross_line_15s_rb) {
            refTime = 15 * 1000;
            PreferencesUtil.putInt(fragment.getActivity(), "CROSS_LINE_SHOW_TIME", refTime);
            QuotationConfigUtils.sCrossLineDismissTime = refTime;
        } else if (viewId == R.id.cross_line_setting_30s_ll || viewId == R.id.cross_line_30s_rb) {
            refTime = 30 * 1000;
            PreferencesUtil.putInt(fragment.getActivity(), "CROSS_LINE_SHOW_TIME", refTime);
            QuotationConfigUtils.sCrossLineDismissTime = refTime;
        } else if (viewId == R.id.cross_line_setting_60s_ll || viewId == R.id.cross_line_60s_rb) {
            refTime = 60 * 1000;
            PreferencesUtil.putInt(fragment.getActivity(), "CROSS_LINE_SHOW_TIME", refTime);
            QuotationConfigUtils.sCrossLineDismissTime = refTime;
        }
        // Runs after every click that passed the guards, even one that matches no option, in which
        // case nothing was stored.
        fragment.refViews();
    }
}
