/*
 * Saves refresh intervals picked on the refresh settings screen under two preference keys:
 * KEY_NET_REF_TIME for the net options and KEY_WIFI_REF_TIME for the wifi options. Each recognised
 * click stores a millisecond value and then calls the fragment's refViews. It passes 2 after a net
 * choice and 1 after a wifi choice. Views registered with the click event get this controller as
 * their listener, and the fragment reference is the only state.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting.controller;

import android.view.View;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.quotation.bases.BaseFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.RefreshSettingFragment;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.jalvirex.android.tk_hq_quotation.R;

public class RefreshSettingController extends BaseFragmentController implements View.OnClickListener {
    private static final String TAG = "zk_RefreshSettingController_";
    private RefreshSettingFragment fragment;

    public RefreshSettingController(RefreshSettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Module events are not handled by this controller.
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
        // Without an attached activity there is no context for PreferencesUtil, so the click is
        // ignored.
        if (fragment.getActivity() == null) {
            return;
        }
        int viewId = v.getId();
        int refTime = 0;
        // Every option has two ids, the radio id and the _ll id, and both share one branch; an
        // unmatched id leaves both keys and the views untouched.
        if (viewId == R.id.rb_net_no || viewId == R.id.rb_net_no_ll) {
            // The no option stores 600000 rather than 0, so after any net click the key holds a
            // positive interval.
            refTime = 600000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_NET_REF_TIME", refTime);
            // The first argument is false in every branch; only the second one, 2 here, varies
            // with the group.
            fragment.refViews(false, 2);
        } else if (viewId == R.id.rb_net_3s || viewId == R.id.rb_net_3s_ll) {
            refTime = 3000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_NET_REF_TIME", refTime);
            fragment.refViews(false, 2);
        } else if (viewId == R.id.rb_net_5s || viewId == R.id.rb_net_5s_ll) {
            refTime = 5000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_NET_REF_TIME", refTime);
            fragment.refViews(false, 2);
        } else if (viewId == R.id.rb_net_15s || viewId == R.id.rb_net_15s_ll) {
            refTime = 15000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_NET_REF_TIME", refTime);
            fragment.refViews(false, 2);
        } else if (viewId == R.id.rb_net_30s || viewId == R.id.rb_net_30s_ll) {
            refTime = 30000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_NET_REF_TIME", refTime);
            fragment.refViews(false, 2);
        } else if (viewId == R.id.rb_net_60s || viewId == R.id.rb_net_60s_ll) {
            refTime = 60000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_NET_REF_TIME", refTime);
            fragment.refViews(false, 2);
        } else if (viewId == R.id.rb_wifi_no || viewId == R.id.rb_wifi_no_ll) {
            //不刷新
            refTime = 600000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_WIFI_REF_TIME", refTime);
            // Wifi branches pass 1, which sets them apart from the net branches' 2; the wifi group
            // offers only the no, 3s and 5s options.
            fragment.refViews(false, 1);
        } else if (viewId == R.id.rb_wifi_3s || viewId == R.id.rb_wifi_3s_ll) {
            refTime = 3000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_WIFI_REF_TIME", refTime);
            fragment.refViews(false, 1);
        } else if (viewId == R.id.rb_wifi_5s || viewId == R.id.rb_wifi_5s_ll) {
            refTime = 5000;
            PreferencesUtil.putInt(fragment.getActivity(), "KEY_WIFI_REF_TIME", refTime);
            fragment.refViews(false, 1);
        }
    }
}
