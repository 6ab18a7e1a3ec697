/*
 * Implements the view side of the SMS check dialog: it shows the phone number passed in at
 * creation, lets the user request a code and type it, and leaves sending and checking to a
 * presenter. The send button is disabled while a request is in flight. After a successful send the
 * presenter starts a countdown, and the countdown re-enables the button when it ends. On a
 * successful check the dialog reports the type given to show to its listener. The presenter is
 * attached in onCreateView and detached in onDestroyView.
 */
package com.jalvirex.android.login.module.personal.accountmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.TKLogin;

public class SmsCheckDialogFragment extends BaseDialogFragment implements SmsCheckDialogContract.IView {
    /**
     * Tick length in milliseconds, so the countdown label updates once per second.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000;
    @BindView(R2.id.edt_sms_ticket)
    EditText mEdtInput;
    @BindView(R2.id.tv_phone_num)
    TextView mTvPhone;
    @BindView(R2.id.tv_send_sms)
    TextView mTvSendSms;
    @BindView(R2.id.tv_phone_tip)
    TextView mTvPhoneTip;
    private String mPhone;
    private SmsCheckDialogContract.IPresenter mPresenter;
    private LoginProgressDialog mLoadingDialog;
    private SmsCountDownTimer mCountDownTimer;
    Unbinder unbinder;
    private OnSmsCheckListener mOnSmsCheckListener;
    /**
     * Set by show(manager, type) and passed unchanged to the listener; it stays -1 when the plain
     * show is used.
     */
    private int mCheckType = -1;

    /**
     * Create this dialog through this factory so the phone argument is set.
     */
    public static SmsCheckDialogFragment newInstance(String phone) {
        SmsCheckDialogFragment dialog = new SmsCheckDialogFragment();
        // onCreateView creates a new presenter if none was set, as happens when the system
        // rebuilds the fragment through its no-arg constructor.
        dialog.setPresenter(new SmsCheckDialogPresenter());
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        final Bundle bundle = getArguments();
        if(bundle!=null){
            // Read on attach so mPhone is set before onCreateView fills the phone field; without
            // arguments it stays null, and pressing send then reports an empty phone.
            mPhone = bundle.getString("phone");
        }
    }

    @Override
    protected View getDialogContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.login_fragment_child_sms_check_content,
                container, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this,contentView);
        if (mPresenter == null) {
            setPresenter(new SmsCheckDialogPresenter());
        }
        // Attached before the setters below, so the view is ready before any presenter callback
        // can arrive.
        mPresenter.attachView(this);
        setCancelVisiable(false);
        setTitleVisiable(true);
        setTitle("验证手机号");
        setConfirmText("下一步");
        mTvPhone.setText(mPhone);
        mEdtInput.setText("");
        setSendSmsText("获取验证码");
        setSendSmsClickable(true);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLoadingDialog = new LoginProgressDialog();
        // The total countdown length comes from the login library options; each tick lasts
        // COUNT_DOWN_INTERVAL.
        mCountDownTimer = new SmsCountDownTimer(TKLogin.getInstance()
                .getOptions().getSendSmsIntervalTime(), COUNT_DOWN_INTERVAL);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCountDownTimer.cancel();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @OnClick({R2.id.tv_send_sms})
    public void onViewClicked() {
        final String phoneNum = getPhoneNum();
        // A phone number must be non-empty and exactly 11 characters. Only then is the request
        // sent and the button disabled, until the presenter's failure handler or the countdown's
        // finish enables it again.
        if (phoneNum != null && !"".equals(phoneNum)) {
            if (phoneNum.length() != 11) {
                showToast("手机号非法");
            } else {
                mPresenter.sendSms();
                setSendSmsClickable(false);
                setSendSmsText("正在发送中");
            }
        } else {
            showToast("手机号为空");
        }
    }

    @Override
    public void setPresenter(SmsCheckDialogContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onMTvConfirmClicked() {
        // Only checks that the trimmed code is non-empty; whether the code is correct is decided
        // by the presenter's checkSMS request.
        if (TextUtils.isEmpty(getSmsTicket())) {
            showToast("请输入短信验证码");
            return;
        }
        mPresenter.submit();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void closeLoading() {

    }

    @Override
    public String getPhoneNum() {
        return mPhone;
    }

    @Override
    public String getSmsTicket() {
        return mEdtInput.getText().toString().trim();
    }

    @Override
    public void setSendSmsClickable(boolean clickable) {
        // The view is null after unbinding, so late presenter callbacks change nothing; the text
        // color marks whether the button is enabled or disabled.
        if (mTvSendSms != null) {
            if (clickable) {
                mTvSendSms.setTextColor(getResources().getColor(R.color.login_send_sms_text_color));
            } else {
                mTvSendSms.setTextColor(getResources().getColor(R.color.login_text_999));
            }
            mTvSendSms.setClickable(clickable);
        }
    }

    @Override
    public void setSendSmsText(String text) {
        if (mTvSendSms != null) {
            mTvSendSms.setText(text);
        } else {
            // With the label gone, a countdown that is still running is cancelled instead of
            // updating a missing view.
            mCountDownTimer.cancel();
        }
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissDialog() {
        this.dismiss();
    }

    @Override
    public void onCheckSuccess() {
        if(mOnSmsCheckListener!=null){
            mOnSmsCheckListener.smsCheckSuccess(mCheckType);
        }
    }

    @Override
    public void startDownTimer() {
        mCountDownTimer.start();
    }

    public void show(FragmentManager manager, int type) {
        super.show(manager, "smsCheck");
        // Stored after the show is queued; it is read only later, when a check succeeds.
        mCheckType=type;
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Clears any restored text so a rebuilt dialog does not show a code typed earlier.
        if(mEdtInput!=null){
            mEdtInput.setText("");
        }
    }

    private class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59999 ms left shows as 59 seconds.
            int time = (int) (millisUntilFinished / 1000);
            setSendSmsText(String.format("%s秒后可重发", "" + time));
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button gets a resend label and becomes clickable again.
            setSendSmsText("重新获取");
            setSendSmsClickable(true);
        }
    }

    public void setOnSmsCheckListener(OnSmsCheckListener onSmsCheckListener) {
        mOnSmsCheckListener = onSmsCheckListener;
    }

    public interface OnSmsCheckListener{
        void smsCheckSuccess(int checkType);
    }

}
