/*
 * Saves address choices from clicks on the address settings screen under four integer preference
 * keys (TK_HQ_SZ_PUSH_ADDRESS, TK_HQ_SZ_ADDRESS, TK_HQ_HK_ADDRESS, TK_HQ_GLOBAL_ADDRESS). Each
 * click writes one key, then asks the fragment to check the option with the same value. Views
 * passed to register with the click event get this controller as their listener, so control runs
 * from the click to onClick, to preferences, to the fragment. The fragment reference is the only
 * state kept.
 */
package com.jalvirex.android.quotation.taskdetails.fragments.setting.controller;

import android.view.View;

import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.quotation.bases.BaseFragmentController;
import com.jalvirex.android.quotation.taskdetails.fragments.setting.AddressSettingFragment;
import com.jalvirex.android.quotation.utils.modules.IModule;
import com.jalvirex.android.tk_hq_quotation.R;

public class AddressSettingController extends BaseFragmentController implements View.OnClickListener {
    /**
     * Set once in the constructor, but onClick still checks it for null before use.
     */
    private AddressSettingFragment fragment;

    public AddressSettingController(AddressSettingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Module registrations do nothing here; only view clicks drive this controller.
     */
    @Override
    public void register(int event, IModule module) {

    }

    @Override
    public void register(int event, View view) {
        // Any other event code falls through the switch and leaves the view without this listener.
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
        // getActivity() is null while the fragment is detached, and PreferencesUtil needs it as
        // the context, so such clicks are dropped without storing anything.
        if (fragment.getActivity() == null) {
            return;
        }
        int viewId = v.getId();
        // Each option has two ids, the _rb and the _lt view, and both write the same value; an id
        // that matches no branch changes nothing.
        if (viewId == R.id.fragment_address_setting_layout_sz_push_could_rb ||
                viewId == R.id.fragment_address_setting_layout_sz_push_could_lt) {
            // The value is stored first and the fragment then gets the same number, so the saved
            // setting and the checked option match.
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_SZ_PUSH_ADDRESS", 0);
            fragment.changePushCheck(0);
        } else if (viewId == R.id.fragment_address_setting_layout_sz_push_test_rb ||
                viewId == R.id.fragment_address_setting_layout_sz_push_test_lt) {
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_SZ_PUSH_ADDRESS", 1);
            fragment.changePushCheck(1);
        } else if (viewId == R.id.fragment_address_setting_layout_sz_could_rb ||
                viewId == R.id.fragment_address_setting_layout_sz_could_lt) {
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_SZ_ADDRESS", 0);
            fragment.changeSZCheck(0);
        } else if (viewId == R.id.fragment_address_setting_layout_in_test_rb ||
                viewId == R.id.fragment_address_setting_layout_in_test_lt) {
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_SZ_ADDRESS", 2);
            fragment.changeSZCheck(2);
        } else if (viewId == R.id.fragment_address_setting_layout_sz_test_rb ||
                viewId == R.id.fragment_address_setting_layout_sz_test_lt) {
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_SZ_ADDRESS", 1);
            fragment.changeSZCheck(1);
        } else if (viewId == R.id.fragment_address_setting_layout_hk_could_rb ||
                viewId == R.id.fragment_address_setting_layout_hk_could_lt) {
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_HK_ADDRESS", 0);
            fragment.changeHKCheck(0);
        } else if (viewId == R.id.fragment_address_setting_layout_hk_test_rb ||
                viewId == R.id.fragment_address_setting_layout_hk_test_lt) {
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_HK_ADDRESS", 1);
            fragment.changeHKCheck(1);
        } else if (viewId == R.id.fragment_address_setting_layout_global_could_rb ||
                viewId == R.id.fragment_address_setting_layout_global_could_lt) {
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_GLOBAL_ADDRESS", 0);
            fragment.changeGlobalCheck(0);
        } else if (viewId == R.id.fragment_address_setting_layout_global_test_rb ||
                viewId == R.id.fragment_address_setting_layout_global_test_lt) {
            PreferencesUtil.putInt(fragment.getActivity(), "TK_HQ_GLOBAL_ADDRESS", 1);
            fragment.changeGlobalCheck(1);
        }
    }
}
