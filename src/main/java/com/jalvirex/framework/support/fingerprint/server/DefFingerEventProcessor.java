/*
 * Default on-screen reactions to fingerprint events for one activity. The changed-finger and
 * no-finger events only log. The ready event shows a single-button tip dialog, whose text
 * updateAuthTipDialog later switches to a retry or lockout message, and the dialog's cancel button
 * goes back through the auth server to stop the scan.
 */
package com.jalvirex.framework.support.fingerprint.server;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.android.jalvirex.framework.util.AppUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.framework.support.R;
import com.jalvirex.framework.support.dialog.TkNormalDialog;

public class DefFingerEventProcessor implements IFingerEventProcessor {

    /**
     * Built lazily and reused across ready events; it is nulled on a cancel click or a dismiss, so
     * the next ready event builds a new one.
     */
    private TkNormalDialog mStartAuthTipDialog;
    private TkFingerprintAuthServer mPresenter;
    private FragmentActivity mFragmentActi;

    public DefFingerEventProcessor(TkFingerprintAuthServer presenter, FragmentActivity fragmentActi) {
        this.mPresenter = presenter;
        this.mFragmentActi = fragmentActi;
    }

    /**
     * Only logs, and only while an activity is held.
     */
    @Override
    public void onFingerIdChangedEvent() {
        // 默认处理指纹识别发生变更事件
        if (null != mFragmentActi)
            Log.d("[指纹识别]-指纹有变化!");
    }

    @Override
    public void onAddFingerEvent() {
        // 默认处理添加指纹事件
        if (null != mFragmentActi)
            Log.d("[指纹识别]-系统设置中未添加指纹！");
    }

    @Override
    public void onReadyFingerAuthEvent() {
        // 默认处理准备完毕请验证指纹事件
        if (null != mFragmentActi) {
            // A dialog that already exists is shown again rather than rebuilt, so it keeps any
            // text set by updateAuthTipDialog.
            if (null == mStartAuthTipDialog) {
                mStartAuthTipDialog = TkNormalDialog.with()
                        .setTitleIconVisibility(View.VISIBLE)
                        .setTitleImageResource(R.drawable.tk_framework_support_finger_auth_icon)
                        .setTitleText("“" + AppUtil.getAppName(mFragmentActi) + "”" + "的指纹")
                        .setContentText("验证当前手机已有指纹")
                        .setSingleBtnTextOrColor("取消", 0xFFE14F3C)
                        .setButtonMode(TkNormalDialog.ButtonMode.SINGLE)
                        .setOnSingleBtnClickListener(new TkNormalDialog.OnSingleBtnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancels the scan through the server before dropping the dialog
                                // reference.
                                mPresenter.cancelAuthFingerprint();
                                mStartAuthTipDialog = null;
                            }
                        });
            }
            mStartAuthTipDialog.show(mFragmentActi.getSupportFragmentManager(), "FingerprintAuthTipDialog");
        }
    }

    public void dismissAuthTipDialog() {
        if (null != mStartAuthTipDialog) {
            mStartAuthTipDialog.dismiss();
            mStartAuthTipDialog = null;
        }
    }

    /**
     * true selects the lockout text asking the user to wait 30 seconds, false selects the retry
     * text; nothing happens when no dialog is held.
     */
    public void updateAuthTipDialog(boolean isMoreFaile) {
        if (null != mStartAuthTipDialog) {
            if (!isMoreFaile) {
                mStartAuthTipDialog.setTitleText("再试一次")
                        .setContentText("指纹验证失败，请重试")
                        .refreshAll();
            } else {
                mStartAuthTipDialog.setTitleText("开通失败")
                        .setContentText("您手机的指纹解锁功能当前不可用，请耐心等待30秒后再次验证")
                        .refreshAll();
            }
        }
    }
}
