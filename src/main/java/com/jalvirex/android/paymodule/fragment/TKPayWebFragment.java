/*
 * Concrete payment web fragment, built by newInstance with the activity's argument bundle and
 * named as a module from those arguments. returnWebViewName falls back to the default pay webview
 * name when the arguments are missing or the name is null or empty, so the base class always
 * registers and unregisters under a non-empty name.
 */
package com.jalvirex.android.paymodule.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalvirex.android.paymodule.constant.PayConstant;

/**
 * 支付所需的WebViewFragment
 *
 */

public class TKPayWebFragment extends TKAbsPayWebFragment {

    public static TKPayWebFragment newInstance(Bundle bundle) {
        TKPayWebFragment mFragment = new TKPayWebFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    public String returnWebViewName() {
        Bundle arguments = getArguments();
        String payWebviewName = null;
        if (arguments != null) {
            payWebviewName = arguments.getString(PayConstant.PAY_WEBVIEW_NAME_KEY);
        }
        if (TextUtils.isEmpty(payWebviewName)) {
            payWebviewName = PayConstant.PAY_WEBVIEW_NAME_VALUE;
        }
        return payWebviewName;
    }
}
