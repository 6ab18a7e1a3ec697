package com.jalvirex.investdtzq.ui.agreement;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Contract for the two agreement dialogs. Each is shown on the given fragment's fragment manager.
 */
public interface DialogTyeInterface {

    /**
     * 隐私协议提示dialog
     *
     * @param fragment
     * @param dismissListener
     */
    void onShowAgreementTipDialog(Fragment fragment, final AppDialogAgent.OnDialogDismissListener dismissListener);

    /**
     * 隐私协议弹框
     *
     * @param fragment
     * @param agreementBeans
     * @param dismissListener
     */
    void onShowAgreementDialog(Fragment fragment, final ArrayList<AgreementBean> agreementBeans, final AppDialogAgent.OnDialogDismissListener dismissListener);

}
