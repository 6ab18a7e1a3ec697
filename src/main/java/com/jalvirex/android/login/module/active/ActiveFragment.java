/*
 * Drives a screen where the user types a phone number and an SMS ticket, agrees to a user protocol
 * and submits them through a presenter, acting as the view side of ActiveContract. Setup runs in
 * onActivityCreated: initData prefills the phone and builds the dialog and countdown, initViews
 * sets up both keyboards, the one-key register link and the protocol text from config, and
 * setListeners wires the watchers last. Each edit recomputes mPhoneLegal and mTicketLegal, and
 * updateLoginButtonStatus enables confirm only when both hold and the protocol box is checked. The
 * presenter must be injected through setPresenter before onCreateView, and onDestroyView tears
 * everything down before detaching it.
 */
package com.jalvirex.android.login.module.active;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.module.onekeyregister.OneKeyRegisterActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.tool.KeyBoardHelper;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.LoginParam;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ActiveFragment extends SSOBaseFragment implements ActiveContract.IView {

    /**
     * Keys that syncClearStatus, setClearVisiable and nextFocus use to pick a field; only their
     * being distinct matters, and onFocusChange uses -1 for neither field.
     */
    private static final int EDT_PHONE = 0;
    private static final int EDT_TICKET = 2;
    /**
     * Tick period of the SMS countdown in milliseconds; onTick turns the remaining time into whole
     * seconds.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000L;

    @BindView(R2.id.edt_account)
    EditText     mEdtAccount;
    @BindView(R2.id.cl_content)
    ConstraintLayout mClContent;
    @BindView(R2.id.el_account)
    ErrorLine    mElAccount;
    @BindView(R2.id.edt_ticket)
    EditText     mEdtTicket;
    @BindView(R2.id.el_ticket)
    ErrorLine    mElTicket;
    @BindView(R2.id.btn_comfirm)
    Button       mBtnComfirm;
    /**
     * Created in initData with the configured resend interval, started by startDownTimer and
     * cancelled in onDestroyView.
     */
    private SmsCountDownTimer mCountDownTimer;

    private ActiveContract.IPresenter mPresenter;
    @BindView(R2.id.tv_send_sms)
    TextView                          mTvSendSms;
    private  LoginProgressDialog mProgressDialog;
    private KeyboardManager mPhoneKeyboardManager;
    /**
     * Set by checkPhoneLegal and checkTicketLegal; here legal only means non-empty after trimming,
     * and the 11-character rule is checked when sending, not for enabling confirm.
     */
    private boolean         mPhoneLegal;
    private boolean         mTicketLegal;
    @BindView(R2.id.iv_back)
    ImageView    mIvBack;
    @BindView(R2.id.tv_onekeyreg)
    TextView     mOneKeyRegBtn;
    @BindView(R2.id.iv_ticket_clear)
    ImageView                         mIvTicketClear;
    @BindView(R2.id.iv_account_clear)
    ImageView                         mIvPhoneClear;
    private KeyboardManager mTicketKeyboard;
    @BindView(R2.id.ll_user_protocol)
    LinearLayout mLlUserProtocol;
    @BindView(R2.id.tv_user_protocol)
    TextView     mTvUserProtocol;
    @BindView(R2.id.cb_user_protocol)
    CheckBox     mCbUserProtocol;
    private KeyBoardHelper    mKeyBoardHelper;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after unbind
     * every bound view field is null.
     */
    Unbinder unbinder;

    public static ActiveFragment newFragment() {
        return new ActiveFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        // mPresenter must already be set through setPresenter, otherwise this call throws
        // NullPointerException.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.login_fragment_active, container, false);
        // Binding fills the @BindView fields and hooks the @OnClick methods, so no view may be
        // touched before this line.
        unbinder = ButterKnife.bind(this,view);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData runs before setListeners, so its setPhone calls do not fire the
        // text watcher, which is why initData calls checkPhoneLegal itself.
        initData();
        findViews();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mEdtAccount.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // On each keystroke: toggle the clear icon, recompute legality, refresh confirm,
                // and jump to the ticket field once 11 characters are typed.
                syncClearStatus(EDT_PHONE, s);
                checkPhoneLegal();
                updateLoginButtonStatus();
                nextFocus(EDT_PHONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtTicket.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncClearStatus(EDT_TICKET, s);
                checkTicketLegal();
                updateLoginButtonStatus();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Unchecking the protocol box disables confirm even when both fields are filled.
        mCbUserProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateLoginButtonStatus();
            }
        });
    }

    @Override
    protected void initData() {
        // History fills the phone first; a LoginParam with account type "104" and a non-empty
        // account then overwrites it, because the later setPhone wins.
        String phone = TKLogin.getInstance().getActiveHistoryPhone();
        if (!TextUtils.isEmpty(phone)) {
            setPhone(phone);
            checkPhoneLegal();
        }
        mProgressDialog = new LoginProgressDialog();
        //倒计时
        mCountDownTimer = new SmsCountDownTimer(TKLogin.getInstance().getOptions().getSendSmsIntervalTime(),
                COUNT_DOWN_INTERVAL);

        LoginParam loginParam = TKLogin.getInstance().getLoginParam();
        if (loginParam != null) {
            String account = loginParam.getAccount();
            String acctType = loginParam.getAcct_type();
            if ("104".equals(acctType) && !TextUtils.isEmpty(account)) {
                setPhone(account);
                checkPhoneLegal();
            }
        }

    }

    @Override
    protected void initViews() {

        // The one-key register link is hidden for "false" or "3", and since the default is "false"
        // it is also hidden when the item is not configured; any other value shows it.
        String isOneKeyRegisterShowObject = TKLoginConfigManager.getInstance().getItemConfigValue
                ("supportOneKeyRegister", "false");

        if ("false".equals(isOneKeyRegisterShowObject) || "3".equals(isOneKeyRegisterShowObject)) {
            mOneKeyRegBtn.setVisibility(View.GONE);
        } else {
            mOneKeyRegBtn.setVisibility(View.VISIBLE);
        }

        KeyboardTools.isFirstHideKeyboard = true;

        // Each field gets a keyboard whose focus callback is forwarded to onFocusChange only while
        // the presenter still reports the view attached, so callbacks after detachView are
        // ignored.
        mPhoneKeyboardManager = KeyboardTools.initKeyBoard(mActivity, mEdtAccount, (short) 7, new
                KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {

                        if (mPresenter.isViewAttached()) {
                            ActiveFragment.this.onFocusChange(mEdtAccount, hasFocus);
                        }
                    }
                },null);

        mTicketKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtTicket, (short) 7, new
                KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {

                        if (mPresenter.isViewAttached()) {
                            ActiveFragment.this.onFocusChange(mEdtTicket, hasFocus);
                        }

                    }
                },null);


        mKeyBoardHelper = new KeyBoardHelper(mActivity);
        // The helper receives the content layout, the confirm button and both keyboards;
        // refreshLayout is called on it after every error-line change, and onDestroy in
        // onDestroyView.
        mKeyBoardHelper.onCreate(mClContent, mBtnComfirm, mPhoneKeyboardManager, mTicketKeyboard);

        String isUserProtocolShow = TKLoginConfigManager.getInstance().getItemConfigValue("needUserProtocol");
        // Only an exact "false" hides the protocol row, and then the box is pre-checked so it does
        // not block confirm; setChecked runs before setListeners, so no listener fires here.
        if ("false".equals(isUserProtocolShow)) {
            mLlUserProtocol.setVisibility(View.GONE);
            mCbUserProtocol.setChecked(true);
        } else {
            String preStr = "点击确定按钮，即表示您同意";
            // The protocol name is appended after the fixed prefix, and both spans run from
            // preStr.length() to the end, so only the name is colored and clickable: with the
            // 13-character prefix and a 6-character name the spans cover indices 13 to 19.
            String text = String.format(preStr + "%s", getString(R.string.login_user_protocol_name));
            SpannableString userProtocol = new SpannableString(text);
            userProtocol.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_text_theme)),
                    preStr.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userProtocol.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    goUserProtocol();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Drops the default link underline so only the color marks the clickable name.
                    ds.setUnderlineText(false);
                }
            }, preStr.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; the
            // transparent highlight hides the press background.
            mTvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            mTvUserProtocol.setHighlightColor(Color.TRANSPARENT);
            mTvUserProtocol.setText(userProtocol);
        }


    }

    /**
     * Maps the field's id back to EDT_PHONE or EDT_TICKET; on gaining focus the clear icon follows
     * the current text, on losing focus it is hidden.
     */
    private void onFocusChange(EditText editText, boolean hasFocus) {
        if (editText != null) {
            int id = editText.getId();
            int edt = -1;
            if (id == R.id.edt_account) {
                edt = EDT_PHONE;
            } else if (id == R.id.edt_ticket) {
                edt = EDT_TICKET;
            }
            if (edt != -1) {
                if (hasFocus) {
                    syncClearStatus(edt, editText.getText().toString());
                } else {
                    setClearVisiable(edt, false);
                }
            }
        }
    }

    /**
     * A key other than the two constants leaves clearBtn null and changes nothing.
     */
    private void setClearVisiable(int edt, boolean visiable) {
        View clearBtn = null;
        switch (edt) {
            case EDT_PHONE:
                clearBtn = mIvPhoneClear;
                break;
            case EDT_TICKET:
                clearBtn = mIvTicketClear;
                break;
        }

        if (clearBtn != null) {
            if (visiable) {
                clearBtn.setVisibility(View.VISIBLE);
            } else {
                clearBtn.setVisibility(View.GONE);
            }
        }
    }


    private void checkPhoneLegal() {
        // The value is trimmed, so a phone made only of spaces stays illegal.
        mPhoneLegal = !TextUtils.isEmpty(getPhoneNum());
    }

    public void checkTicketLegal() {
        mTicketLegal = !TextUtils.isEmpty(getTicket());
    }

    private void syncClearStatus(int edt, CharSequence s) {
        View clearBtn = null;
        EditText editText = null;
        switch (edt) {
            case EDT_PHONE:
                clearBtn = mIvPhoneClear;
                editText = mEdtAccount;
                break;
            case EDT_TICKET:
                clearBtn = mIvTicketClear;
                editText = mEdtTicket;
                break;
        }

        if (clearBtn != null && editText != null) {
            // The clear icon shows only when the field has text and focus; a ticket field holding
            // "12" while focus is elsewhere keeps it GONE.
            if (TextUtils.isEmpty(s) || !editText.isFocused()) {
                clearBtn.setVisibility(View.GONE);
            } else {
                clearBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public String getPhoneNum() {
        // Both getters trim, so validation and the presenter see the value without surrounding
        // whitespace.
        return mEdtAccount.getText().toString().trim();
    }

    @Override
    public String getTicket() {
        return mEdtTicket.getText().toString().trim();
    }

    @Override
    public void showLoading() {

        if (mProgressDialog != null) {
            // The dialog is shown through the host activity's support fragment manager under the
            // tag "activeFragment".
            mProgressDialog.show(getActivity().getSupportFragmentManager(), "activeFragment");
        }
    }

    @Override
    public void closeLoading() {

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void updateLoginButtonStatus() {
        // Each watcher and the checkbox listener call this after updating their flag, so the
        // button always reflects the latest state of all three conditions.
        if (mPhoneLegal && mTicketLegal && isAgreeUserProtocol()) {
            mBtnComfirm.setEnabled(true);
        } else {
            mBtnComfirm.setEnabled(false);
        }
    }

    @Override
    public void setPhone(String phoneNum) {

        // Once listeners exist this fires the account watcher; the cursor moves to the end so
        // further typing appends.
        mEdtAccount.setText(phoneNum);
        if (!TextUtils.isEmpty(phoneNum)) {
            mEdtAccount.setSelection(phoneNum.length());
        }
    }

    @Override
    public void nextTicketFocus() {

        mEdtAccount.clearFocus();
        mEdtTicket.requestFocus();
    }

    @Override
    public void showPhoneErrorInfo(String msg) {
        mElAccount.setErrorInfo(msg);
        // Every show or clear of an error line is followed by refreshLayout on the keyboard
        // helper.
        mKeyBoardHelper.refreshLayout();
    }

    @Override
    public void clearPhoneErrorInfo() {

        mElAccount.release();
        mKeyBoardHelper.refreshLayout();
    }

    @Override
    public void showTicketAndOtherErrorInfo(String msg) {
        mElTicket.setErrorInfo(msg);
        mKeyBoardHelper.refreshLayout();
    }

    @Override
    public void clearTicketOrOtherErrorInfo() {
        mElTicket.release();
        mKeyBoardHelper.refreshLayout();
    }

    @Override
    public void setSendSmsClickable(boolean clickable) {


        // The send label is colored by state, and setClickable blocks taps while it is disabled.
        if (clickable) {
            mTvSendSms.setTextColor(getResources().getColor(R.color.login_send_sms_text_color));
        } else {
            mTvSendSms.setTextColor(getResources().getColor(R.color.login_text_999));
        }

        mTvSendSms.setClickable(clickable);
    }

    @Override
    public void setSendSmsText(String text) {
        mTvSendSms.setText(text);
    }

    @Override
    public void closeKeyBoard() {
        // Dismisses the shared KeyboardManager instance, whichever field it serves, if one exists.
        KeyboardManager keyboardManager = KeyboardManager.getInstance();
        if (keyboardManager != null) {
            keyboardManager.dismiss();
        }
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public boolean isAgreeUserProtocol() {
        // Returns false after unbind, when the checkbox field has been nulled.
        return (mCbUserProtocol != null) ? mCbUserProtocol.isChecked() : false;
    }

    @Override
    public void startDownTimer() {
        // Sending does not start the countdown by itself; it starts only here, and calling start
        // again restarts the full interval.
        mCountDownTimer.start();
    }


    private void nextFocus(int edt) {

        if (edt == EDT_PHONE) {
            // Fires on every change that leaves exactly 11 characters, clearing any phone error
            // and moving focus to the ticket field.
            if (getPhoneNum().length() == 11) {
                clearPhoneErrorInfo();
                nextTicketFocus();
            }
        }

    }


    /**
     * Inner class so its callbacks can update the send label through the fragment's setters.
     */
    private class SmsCountDownTimer extends CountDownTimer {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division truncates: with 59,999 ms left the label shows 59, not 60.
            int second = (int) (millisUntilFinished / 1000);
            setSendSmsText(String.format("%s秒后可重发", second + ""));
        }

        @Override
        public void onFinish() {
            // When the interval runs out the label resets and the send button becomes tappable
            // again.
            setSendSmsText("重新获取");
            setSendSmsClickable(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled before unbind so no tick writes to a nulled mTvSendSms; the
        // presenter is detached last, after which the keyboard focus callbacks stop forwarding.
        mCountDownTimer.cancel();
        closeLoading();
        mKeyBoardHelper.onDestroy();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @OnClick(R2.id.btn_comfirm)
    public void onBtnConfirmClicked() {
        mPresenter.submitLogin();
        // The statistic event is recorded right after submitLogin is requested, independent of its
        // outcome.
        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1039(), "2",
               TkLoginStatisticEvent.A_LOGIN_103(), TKLoginStatisticParams.addAttrs_103("确定按钮点击"));
    }

    @OnClick(R2.id.tv_send_sms)
    public void onSendSmsClicked() {
        // Validation order: empty input shows one message, any length other than 11 shows a format
        // message, and only an 11-character entry requests the SMS; a 10-digit entry gets the
        // format error and no request.
        if (getPhoneNum().length() == 0) {

            showPhoneErrorInfo("请输入手机号");

        } else {

            clearPhoneErrorInfo();

            if (getPhoneNum().length() != 11) {

                showPhoneErrorInfo("手机号格式有误，请重新输入");
            } else {

                clearPhoneErrorInfo();
                mPresenter.sendSms();
                // The button is disabled and relabeled at once; the countdown's onFinish is one
                // path that re-enables it.
                setSendSmsClickable(false);
                setSendSmsText("正在发送中");
                TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1038(), "2",
                        TkLoginStatisticEvent.A_LOGIN_103(), TKLoginStatisticParams.addAttrs_103("获取验证码按钮点击"));
            }

        }
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked() {
        mActivity.finish();
    }

    @OnClick(R2.id.tv_onekeyreg)
    public void onOneKeyRegBtnClicked() {
        Intent intent = new Intent(mActivity, OneKeyRegisterActivity.class);
        mActivity.startActivity(intent);
    }

    private void goUserProtocol() {
        // Builds {"toPage":"userProtocol"} and routes it through ModuleManager to the "sso" module
        // with message number "950" and action 4; if put throws, the trace is printed and an empty
        // JSON object is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("toPage", "userProtocol");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setMsgNo("950");
        moduleMessage.setParam(jsonObject.toString());
        moduleMessage.setToModule("sso");
        moduleMessage.setAction(4);
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }


    @OnClick(R2.id.iv_account_clear)
    public void onClearAccountClicked() {
        // Clearing fires the account watcher, which hides the clear icon, marks the phone illegal
        // and disables confirm.
        mEdtAccount.setText("");
    }

    @OnClick(R2.id.iv_ticket_clear)
    public void onClearTicketClicked() {
        mEdtTicket.setText("");
    }

    @Override
    public void setPresenter(ActiveContract.IPresenter presenter) {
        // Must be called before onCreateView, which attaches this view to the presenter.
        this.mPresenter = presenter;
    }

}
