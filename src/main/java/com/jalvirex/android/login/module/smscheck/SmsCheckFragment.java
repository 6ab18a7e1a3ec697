/*
 * Shows the page where the user enters an SMS code sent to a phone number, and acts as the view
 * for SmsCheckPresenter. Arguments supply the phone, SMS type, title, tip and page type.
 * onCreateView attaches the presenter before binding views, and initData runs after binding
 * because it reads bound fields. Tapping send checks the phone, disables the send link and asks
 * the presenter to send; the presenter then either calls startDownTimer or restores the link. The
 * next button follows whether the trimmed code is empty, and tapping it has the presenter verify
 * the code; success hands the phone and log id to the host activity.
 */
package com.jalvirex.android.login.module.smscheck;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.interfaces.IPageNext;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.tool.KeyBoardHelper;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;

public class SmsCheckFragment extends SSOBaseFragment implements SmsCheckContract.IView {

    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    private KeyBoardHelper mKeyBoardHelper;
    @BindView(R2.id.btn_next)
    Button mBtnNext;
    @BindView(R2.id.edt_ticket)
    EditText mEdtTicket;
    @BindView(R2.id.tv_send_sms)
    TextView mTvSendSms;
    @BindView(R2.id.error_line)
    ErrorLine mErrorLine;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView unbinds it, which nulls
     * the bound view fields.
     */
    Unbinder unbinder;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;

    /**
     * The host activity, cast in onAttach; an activity that does not implement IPageNext makes
     * that cast throw ClassCastException.
     */
    private IPageNext mIPageNext;
    private String mPhoneNum;
    private SmsCountDownTimer mCountDownTimer;
    /**
     * Tick period in milliseconds, so onTick fires about once a second.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000L;
    private String mSmsType;
    private String mTitle;
    private String mPageTip;
    private SmsCheckContract.IPresenter mPresenter;
    private View mView;
    private LoginProgressDialog mLoadingDialog;
    /**
     * True when the trimmed code field is non-empty; it is recomputed on every text change and
     * read by updateLoginButtonStatus.
     */
    private boolean mTicketLegal;
    /**
     * Page type from the arguments; only "page_type_reset" changes behaviour here, by logging a
     * statistics event when next is tapped.
     */
    private String mPageType;

    /**
     * The bundle must carry the keys read in initData, which calls getString on getArguments()
     * with no null check on the bundle.
     */
    public static SmsCheckFragment newFragment(Bundle bundle) {
        SmsCheckFragment smsCheckFragment = new SmsCheckFragment();
        smsCheckFragment.setArguments(bundle);
        return smsCheckFragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mIPageNext = (IPageNext) activity;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // A fragment that the system restores, e.g. after a rotation, gets no setPresenter from the
        // activity, so it makes its own.
        if (mPresenter == null) mPresenter = new SmsCheckPresenter();
        // Attaching before the views are built lets the automatic send in initViews reach a live
        // view through the presenter.
        mPresenter.attachView(this);
        mView = inflater.inflate(R.layout.login_fragment_sms_check, container, false);
        // Binding must happen before initData and initViews, because they use mEdtTicket,
        // mBtnNext, mTvTip and the other bound views.
        unbinder = ButterKnife.bind(this, mView);
        findViews();
        initData();
        initViews();
        setListeners();
        return mView;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        // Each keystroke re-evaluates the code and toggles the next button, so the button tracks
        // the field; a field holding only spaces keeps it disabled because getSmsTicket trims.
        mEdtTicket.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkTicketLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkTicketLegal() {
        mTicketLegal = !TextUtils.isEmpty(getSmsTicket());
    }

    private void updateLoginButtonStatus() {
        if (mTicketLegal) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        Bundle arguments = getArguments();
        mPhoneNum = arguments.getString("phone_num");
        mSmsType = arguments.getString("sms_type");
        mTitle = arguments.getString("page_title");
        mPageTip = arguments.getString("page_tip");
        mPageType = arguments.getString("page_type");
        // The total wait comes from the login options and is passed to CountDownTimer in
        // milliseconds. The timer is built once here and restarted by startDownTimer after each
        // successful send.
        mCountDownTimer = new SmsCountDownTimer(TKLogin.getInstance()
                .getOptions()
                .getSendSmsIntervalTime(),
                COUNT_DOWN_INTERVAL);
        KeyboardManager ticketKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtTicket, (short) 7);

        // mView is set in onCreateView before initData runs, so the helper receives the inflated
        // root together with the next button and the keyboard for the code field.
        mKeyBoardHelper = new KeyBoardHelper(mActivity);
        mKeyBoardHelper.onCreate(mView, mBtnNext, ticketKeyboard);
    }

    @Override
    protected void initViews() {
        mLoadingDialog = new LoginProgressDialog();

        mEdtTicket.requestFocus();
        // The page tip is a format string whose placeholder receives the phone split into groups,
        // e.g. 12345678901 becomes "123 4567 8901".
        mTvTip.setText(String.format(mPageTip, formatPhone(mPhoneNum)));
        mTvTitle.setText(mTitle);

        // 如果配置自动发送验证码则执行
        String isSmsCheckAutoSend = TKLoginConfigManager.getInstance().getItemConfigValue("isSmsCheckAutoSend", "true");
        // The default "true" means a missing config item also sends a code automatically when the
        // page opens; any other value leaves sending to the user's tap.
        if ("true".equals(isSmsCheckAutoSend)) {
            onMTvSendSmsClicked();
        }
    }

    private String formatPhone(String phone) {
        String s = phone;
        // A phone shorter than 11 characters makes substring throw, and a null phone does the
        // same. The exception is caught and the unformatted value is returned. Characters after
        // the eleventh are dropped.
        try {
            s = phone.substring(0, 3)
                    + " " + phone.substring(3, 7)
                    + " " + phone.substring(7, 11);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Called by whoever creates the fragment; if it never runs, onCreateView builds a
     * SmsCheckPresenter itself.
     */
    @Override
    public void setPresenter(SmsCheckContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer stops onTick from writing to views that are about to be unbound.
        // Detaching the presenter makes pending network callbacks skip the view through
        // isViewAttached. Unbinding comes last because it nulls the bound fields.
        super.onDestroyView();
        mKeyBoardHelper.onDestroy();
        mCountDownTimer.cancel();
        mPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick({R2.id.iv_close})
    public void onMIvCloseClicked() {
        mActivity.finish();
    }

    @OnClick({R2.id.tv_send_sms})
    public void onMTvSendSmsClicked() {
        // The phone comes from the arguments, not from user input. An empty value or one not
        // exactly 11 characters long blocks sending and shows an error; only the length is
        // checked, not the digits.
        String phoneNum = getPhoneNum();
        if (phoneNum == null || "".equals(phoneNum)) {
            showErrorInfo("手机号为空");
            return;
        }
        releaseError();
        int length = phoneNum.length();
        if (length != 11) {
            showErrorInfo("手机号非法");
        } else {
            releaseError();
            mPresenter.sendSms();
            // The link stays disabled until the presenter's failure path re-enables it or the
            // countdown finishes.
            setSendSmsClickable(false);
            setSendSmsText("正在发送中");
        }
    }

    @OnClick(R2.id.btn_next)
    public void onMBtnNextClicked() {
        // Only the password-reset page logs a statistics event here; every page then submits the
        // code.
        if (!TextUtils.isEmpty(mPageType)) {
            if (mPageType.equals("page_type_reset")) {
                TkLoginStatisticManager.getTkLoginStatisticAgent()
                        .onEvent(TkLoginStatisticEvent.O_LOGIN_1059(),
                                "2",
                                TkLoginStatisticEvent.A_LOGIN_103(),
                                TKLoginStatisticParams.addAttrs_103("忘记密码-下一步按钮点击"));
            }
        }
        mPresenter.submit();
    }

    @Override
    public String getSmsTicket() {
        return mEdtTicket.getText().toString().trim();
    }

    @Override
    public void setSendSmsClickable(boolean b) {
        // Colour shows the state too: the send-link colour when clickable, and the login_text_999
        // colour when not.
        if (b) {
            mTvSendSms.setTextColor(getResources().getColor(R.color.login_send_sms_text_color));
        } else {
            mTvSendSms.setTextColor(getResources().getColor(R.color.login_text_999));
        }
        mTvSendSms.setClickable(b);
    }

    @Override
    public void setSendSmsText(String text) {
        mTvSendSms.setText(text);
    }

    @Override
    public void setTip(String text) {
        mTvTip.setText(text);
    }

    @Override
    public String getPhoneNum() {

        return mPhoneNum;
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(mActivity, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String getSmsType() {
        return mSmsType;
    }

    @Override
    public void jumpNext(String smsLogId) {
        // The next page gets only the phone and the log id from the code check, and
        // "page_type_finish" is passed to the host as that page's type.
        Bundle bundle = new Bundle();
        bundle.putString("phone_num", getPhoneNum());
        bundle.putString("sms_log_id", smsLogId);
        mIPageNext.next("page_type_finish", bundle);
    }

    @Override
    public void showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), "smsCheck");
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    @Override
    public void showErrorInfo(String errorInfo) {
        mErrorLine.setErrorInfo(errorInfo);
    }

    @Override
    public void releaseError() {
        mErrorLine.release();
    }

    private class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so with 59,800 ms left the link reads "59秒后可重发".
            int second = (int) (millisUntilFinished / 1000);
            String format = String.format("%s秒后可重发", "" + second);
            setSendSmsText(format);

        }

        @Override
        public void onFinish() {
            // Ends the wait that began in onMTvSendSmsClicked: the link reads "重新获取" and is
            // clickable again.
            setSendSmsText("重新获取");
            setSendSmsClickable(true);
        }
    }

    @Override
    public void startDownTimer() {
        // The presenter calls this after a successful send; start() runs the same timer again from
        // the full interval.
        mCountDownTimer.start();
    }
}
