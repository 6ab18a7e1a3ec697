/*
 * Shows the privacy agreement dialog. When the user declines, it shows a tip dialog that reopens
 * the agreement dialog once dismissed, and this repeats until the user accepts. A static flag
 * stops a second agreement dialog from opening while one is up. The caller's dismiss listener runs
 * only on acceptance. Both dialogs are attached through the fragment's FragmentManager and are
 * skipped when the fragment is null or not added.
 */
package com.jalvirex.investdtzq.ui.agreement;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public class AppDialogAgent implements DialogTyeInterface {

    /**
     * Shared by all callers and false while an agreement dialog is open. It returns to true on
     * accept, after the tip dialog closes, or on decline with the fragment already detached. Until
     * then, calls to onShowAgreementDialog do nothing.
     */
    private static boolean DialogState = true;

    public static AppDialogAgent getInstance() {
        return AppDialogAgent.Holder.INSTANCE;
    }

    /**
     * 隐私协议提示dialog
     *
     * @param fragment
     * @param dismissListener
     */
    @Override
    public void onShowAgreementTipDialog(Fragment fragment, final AppDialogAgent.OnDialogDismissListener dismissListener) {
        if (fragment != null && fragment.isAdded()) {
            final PrivacyAgreementTipDialog privacyAgreementTipDialog = new PrivacyAgreementTipDialog();
            // The listener is registered right after show and forwards the tip dialog's dismissal
            // to the caller's listener, which may be null.
            privacyAgreementTipDialog.show(fragment.getFragmentManager(), "PrivacyAgreementTipDialog");
            privacyAgreementTipDialog.setOnDismissListener(new BaseDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (dismissListener != null) {
                        dismissListener.onDialogDismiss();
                    }

                }
            });
        }
    }

    /**
     * 隐私协议dialog
     *
     * @param fragment
     * @param agreementBeans
     * @param dismissListener
     */
    @Override
    public void onShowAgreementDialog(final Fragment fragment, final ArrayList<AgreementBean> agreementBeans, final OnDialogDismissListener dismissListener) {

        if (DialogState && fragment != null && fragment.isAdded()) {
            DialogState = false;
            final PrivacyAgreementDialog privacyAgreementDialog = new PrivacyAgreementDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("agreementData", agreementBeans);
            privacyAgreementDialog.setArguments(bundle);
            privacyAgreementDialog.show(fragment.getFragmentManager(), "privacyAgreement");
            privacyAgreementDialog.setOnClickListener(new PrivacyAgreementDialog.OnClickListener() {
                @Override
                public void onClickAgreementNo(final ArrayList<AgreementBean> agreementBeans) {
                    // With the fragment detached, the tip dialog below will not show and its
                    // dismissal will never reset the flag. So the flag is reset here, or no
                    // agreement dialog could ever open again.
                    if (!fragment.isAdded()) {
                        DialogState = true;
                    }
                    AppDialogAgent.getInstance().onShowAgreementTipDialog(fragment, new OnDialogDismissListener() {
                        @Override
                        public void onDialogDismiss() {
                            // The flag is reset before reopening so the guard in
                            // onShowAgreementDialog lets the same agreement list through again.
                            DialogState = true;
                            onShowAgreementDialog(fragment, agreementBeans, dismissListener);
                        }
                    });
                }

                @Override
                public void onClickAgreementYES() {
                    DialogState = true;
                    if (dismissListener != null) {
                        dismissListener.onDialogDismiss();
                    }
                }
            });
        }
    }

    /**
     * 单例实例
     * 使用内部静态类实现单例模式
     */
    private static class Holder {
        private final static AppDialogAgent INSTANCE = new AppDialogAgent();
    }

    public interface OnDialogDismissListener {
        void onDialogDismiss();
    }
}
