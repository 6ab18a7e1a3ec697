/*
 * A dialog with cancel and confirm buttons that both dismiss it; only confirm then tells the
 * caller through OnCallListener, so any follow-up action lives in the listener. convertView binds
 * the views and click methods onto this fragment, and onDestroyView releases that binding, so the
 * view must have been converted before it is destroyed.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.framework.support.dialog.BaseNiceDialog;
import com.jalvirex.framework.support.dialog.ViewHolder;
import com.jalvirex.investdtzq.R;

/**
 * 拨打客服确认框
 *
 */

public class CallServerDialogFragment extends BaseNiceDialog {

    /**
     * Set in convertView and unbound in onDestroyView; it stays null until the dialog's view has
     * been converted.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    private OnCallListener onCallListener;

    /**
     * Configures the base dialog before it is shown: true for setOutCancel and setShowBottom, plus
     * the login security setting animation style shared with the security setting dialog.
     */
    public CallServerDialogFragment() {
        setOutCancel(true);
        setShowBottom(true);
        setAnimStyle(com.jalvirex.android.login.R.style.login_security_setting_anim);
    }

    @Override
    public int intLayoutId() {

        return com.jalvirex.android.login.R.layout.login_dialog_fragment_call_server;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        unbinder = ButterKnife.bind(this, holder.getConvertView());
        initView();
    }

    /**
     * The arguments Bundle is left empty, so nothing about the dialog depends on arguments.
     */
    public static CallServerDialogFragment newInstance(){
        CallServerDialogFragment fragment = new CallServerDialogFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_cancel)
    public void onMTvCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onMTvConfirmClicked() {
        // Dismisses before notifying, and a null listener means confirm behaves the same as
        // cancel.
        dismiss();
        if(onCallListener != null){
            onCallListener.onCall();
        }
    }

    public void setOnCallListener(OnCallListener onCallListener) {
        this.onCallListener = onCallListener;
    }

    /**
     * Callback for the confirm button; it is optional and replaced by each setOnCallListener call.
     */
    public interface OnCallListener{
        public void onCall();
    }
}
