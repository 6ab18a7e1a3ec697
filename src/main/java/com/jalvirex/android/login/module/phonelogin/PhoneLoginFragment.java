/*
 * Drives a phone-number login screen with two modes: mode 0 logs in with an SMS code and mode 1
 * with a password, plus an image code whose row the presenter can show. The view talks to a
 * PhoneLoginContract presenter, which must be set through setPresenter before onCreateView,
 * because that method attaches it at once. onActivityCreated then runs initData, initViews and
 * setListeners in that order. Text watchers refresh per-field "legal" flags and then recompute
 * whether the confirm button is enabled. The presenter reads and writes fields through the IView
 * getters and setters. An RxBus login event closes the host activity.
 */
package com.jalvirex.android.login.module.phonelogin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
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
import android.widget.RelativeLayout;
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
import com.jalvirex.android.login.module.FastLoginAdapter;
import com.jalvirex.android.login.module.FastLoginBean;
import com.jalvirex.android.login.module.resetpassword.ResetPasswordActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.tool.KeyBoardHelper;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.login.view.VerifyCode;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.rxandmvplib.event.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the presenter's view contract. The presenter is injected from outside and checks
 * isViewAttached before callbacks touch views.
 */
public class PhoneLoginFragment extends SSOBaseFragment implements PhoneLoginContract.IView
{
    /**
     * 手机号输入框
     */
    private static final int EDT_PHONE = 0x00;
    /**
     * 密码输入框
     */
    private static final int EDT_PASSWORD = 0x01;
    /**
     * 短信验证码输入框
     */
    private static final int EDT_SMS_TICKET = 0x02;
    /**
     * 图形验证码输入框
     */
    private static final int EDT_TICKET = 0x03;
    /**
     * Tick length in milliseconds for the SMS resend countdown. onTick divides by 1000 to show
     * whole seconds.
     */
    private static final long COUNT_DOWN_INTERVAL = 1000;
    /**
     * Request code for the reset-password screen; onActivityResult only reacts to results carrying
     * this code.
     */
    private static final int REQUEST_CODE_FILLING = 2333;
    /**
     * Image verification view. checkLocalTicket compares the typed code against it, ignoring case,
     * and checkRefresh redraws it.
     */
    @BindView(R2.id.vc_code)
    VerifyCode mVerifyCode;
    @BindView(R2.id.iv_phone_clear)
    ImageView mIvPhoneClear;
    /**
     * Holds the ButterKnife binding created in onCreateView; it is released last in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R2.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R2.id.edt_sms_ticket)
    EditText mEdtSmsTicket;
    @BindView(R2.id.cl_phone)
    ConstraintLayout mClPhone;
    @BindView(R2.id.tv_send_sms)
    TextView mTvSendSms;
    @BindView(R2.id.iv_sms_ticket_clear)
    ImageView mIvSmsTicketClear;
    /**
     * Error lines under each input show or clear a message through the show…ErrorInfo and release…
     * methods.
     */
    @BindView(R2.id.el_phone)
    ErrorLine mElPhone;
    @BindView(R2.id.el_sms_ticket)
    ErrorLine mElSmsTicket;
    @BindView(R2.id.cl_sms_ticket)
    ConstraintLayout mClSmsTicket;
    @BindView(R2.id.rl_set_password)
    RelativeLayout mRlSetPassword;
    @BindView(R2.id.tv_set_password)
    TextView mTvSetPassword;
    @BindView(R2.id.tv_reset_password)
    TextView mTvResetPassword;
    @BindView(R2.id.btn_comfirm)
    Button mBtnComfirm;
    @BindView(R2.id.cb_user_protocol)
    CheckBox mCbUserProtocol;
    @BindView(R2.id.tv_user_protocol)
    TextView mTvUserProtocol;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.cl_password)
    ConstraintLayout mClPassword;
    @BindView(R2.id.el_password)
    ErrorLine mElPassword;
    @BindView(R2.id.line_fast)
    View mLineFast;
    @BindView(R2.id.recy_fast_login)
    RecyclerView mRecyFastLogin;
    @BindView(R2.id.cl_ticket)
    ConstraintLayout mClTicket;
    @BindView(R2.id.edt_ticket)
    EditText mEdtTicket;
    @BindView(R2.id.iv_ticket_clear)
    ImageView mIvTicketClear;
    @BindView(R2.id.el_ticket)
    ErrorLine mElTicket;
    @BindView(R2.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R2.id.ll_user_protocol)
    LinearLayout mLlUserProtocol;
    /**
     * Fast-login entries. The list is created at the end of initData and filled in initViews, so
     * it is empty until initViews runs.
     */
    private ArrayList<FastLoginBean> mFastLoginType;
    private PhoneLoginContract.IPresenter mPresenter;
    /**
     * True when the trimmed phone text is non-empty; the 11-character rule is not applied here.
     */
    private boolean mPhoneLegal;
    /**
     * Also true whenever the SMS row is not visible, so password mode never waits on it.
     */
    private boolean mSmsTicketLegal;
    private SmsCountDownTimer mCountDownTimer;
    /**
     * False at start, meaning the password is masked; the eye click flips it.
     */
    private boolean mPxasswordShowStatus;
    private boolean mPasswordLegal;
    /**
     * True when the image-code row is hidden or the code field has text.
     */
    private boolean mLocalTicketLegal;
    /**
     * RxBus subscription created in setListeners and disposed in onDestroyView.
     */
    private Disposable mSubscribe;
    private FastLoginAdapter mFastLoginAdapter;
    private LoginProgressDialog mLoadingDialog;
    private KeyBoardHelper mKeyBoardHelper;
    /**
     * Keyboard managers: the phone one is always created, while the others are created only for
     * the active mode and stay null otherwise.
     */
    private KeyboardManager mPhoneKeyboardManager;
    private KeyboardManager mSmsTicketKeyboard;
    private KeyboardManager mPasswordKeyBoardManager;
    private KeyboardManager mTicketKeyboard;
    /**
     * Page mode chosen by obtainLoginType: 0 shows the SMS row and 1 shows the password row.
     */
    private int mLoginType;
    /**
     * Set from the "supportThirdLogin" config in initData. Only the exact string "true" enables
     * it.
     */
    private boolean supportThirdLogin = false;
    /**
     * Cleared only when the config picks password-only mode; it controls whether mode 1 offers the
     * SMS fast-login entry.
     */
    private boolean supportVerifyLogin = true;

    /**
     * The arguments may carry "login_type_key", which overrides the configured mode in
     * obtainLoginType.
     */
    public static PhoneLoginFragment newFragment(Bundle arguments)
    {
        PhoneLoginFragment phoneLoginFragment = new PhoneLoginFragment();
        phoneLoginFragment.setArguments(arguments);
        return phoneLoginFragment;
    }

    /**
     * The adapter is built here, before onActivityCreated, because setListeners registers a click
     * listener on it.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        mFastLoginAdapter = new FastLoginAdapter(activity);
    }

    /**
     * Relies on setPresenter having run earlier, since mPresenter is dereferenced before the
     * layout is even inflated.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        mPresenter.attachView(this);
        View inflate = inflater.inflate(R.layout.login_fragment_phone_login, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    /**
     * Order matters. initData uses views bound in onCreateView, initViews fills the list created
     * by initData, and the listeners attach last. Text set during initData therefore fires no
     * watcher, so initData computes the phone and ticket flags directly.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        initData();
        findViews();
        initViews();
        setListeners();
    }

    /**
     * Empty because the views are bound through ButterKnife in onCreateView.
     */
    @Override
    protected void findViews()
    {
    }


    @Override
    protected void setListeners()
    {
        // On each phone edit, the steps run in this order: refresh the clear icon, recompute the
        // phone flag, re-evaluate the button, then move focus once 11 characters are entered.
        mEdtPhone.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                syncClearStatus(EDT_PHONE, s);
                checkPhoneLegal();
                updateLoginButtonStatus();
                nextFocus(EDT_PHONE);
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        // Keeps the password clear icon, the password flag and the button state in step with each
        // edit.
        mEdtPassword.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                syncClearStatus(EDT_PASSWORD, s);
                checkPasswordLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // Keeps the image-code clear icon, the image-code flag and the button state in step with
        // each edit.
        mEdtTicket.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                syncClearStatus(EDT_TICKET, s);
                checkTicketLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });

        // Keeps the SMS-code clear icon, the SMS flag and the button state in step with each edit.
        mEdtSmsTicket.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                syncClearStatus(EDT_SMS_TICKET, s);
                checkSmsTicketLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s)
            {

            }
        });
        // Looks up the tapped entry by adapter position. Only the "phone" entry acts here, opening
        // a new login page in SMS mode.
        mFastLoginAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position)
            {

                FastLoginBean data = mFastLoginAdapter.getDataList().get(position);
                if (data != null)
                {
                    switch (data.getName())
                    {
                        case "qq":
                            break;
                        case "weixin":
                            break;
                        case "weibo":
                            break;
                        case "phone":
                            switchLoginType(0);
                            break;
                    }
                }
            }
        });
        // Delivered on the main thread, so finish can touch the activity. The page closes only
        // when the event reports a login and the presenter still has this view attached.
        mSubscribe = RxBus.get()
                .toFlowable(PhoneLoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PhoneLoginEvent>()
                {
                    @Override
                    public void accept(PhoneLoginEvent phoneLoginEvent) throws Exception
                    {
                        if (phoneLoginEvent.isLogin() && mPresenter.isViewAttached())
                        {
                            finish();
                        }
                    }
                });

        // Ticking or unticking the protocol box can enable or disable the confirm button, since
        // both modes require agreement.
        mCbUserProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                updateLoginButtonStatus();
            }
        });
    }

    /**
     * 切换登录方式
     */
    private void switchLoginType(int loginType)
    {
        Intent intent = new Intent(mActivity, PhoneLoginActivity.class);
        Bundle data = new Bundle();
        data.putInt("login_type_key", loginType);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    protected void initData()
    {
        // A missing or other config value leaves third-party entries off.
        supportThirdLogin = "true".equals(TKLoginConfigManager.getInstance().getItemConfigValue("supportThirdLogin"));
        Bundle bundle = getArguments();
        mLoginType = obtainLoginType(bundle);
        // Countdown length comes from the login options; it ticks every COUNT_DOWN_INTERVAL
        // milliseconds.
        mCountDownTimer = new SmsCountDownTimer(TKLogin.getInstance().getOptions().getSendSmsIntervalTime(), COUNT_DOWN_INTERVAL);
        mKeyBoardHelper = new KeyBoardHelper(mActivity);
        // Static flag on KeyboardTools, reset before any keyboard for this page is set up.
        KeyboardTools.isFirstHideKeyboard = true;
        // The phone keyboard exists in every mode. Its focus callback is ignored once the
        // presenter has detached this view.
        mPhoneKeyboardManager = KeyboardTools.initKeyBoard(mActivity, mEdtPhone, (short) 7, new KeyboardTools.OnFocusChangeWithKeyboard()
        {
            @Override
            public void onFocusChange(boolean hasFocus)
            {
                if (mPresenter.isViewAttached())
                {
                    PhoneLoginFragment.this.onFocusChange(mEdtPhone, hasFocus);
                }
            }
        }, null);
        // Only the keyboards for the chosen mode are created. Mode 0 passes just the SMS keyboard
        // to the helper, while mode 1 passes the password, phone and image-code keyboards.
        switch (mLoginType)
        {
            case 0:
                mSmsTicketKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtSmsTicket, (short) 7, new KeyboardTools.OnFocusChangeWithKeyboard()
                {
                    @Override
                    public void onFocusChange(boolean hasFocus)
                    {
                        if (mPresenter.isViewAttached())
                        {
                            PhoneLoginFragment.this.onFocusChange(mEdtSmsTicket, hasFocus);
                        }
                    }
                }, null);
                mKeyBoardHelper.onCreate(mLlContent, mBtnComfirm, mSmsTicketKeyboard);
                break;
            case 1:
                mPasswordKeyBoardManager = KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 5, new KeyboardTools.OnFocusChangeWithKeyboard()
                {
                    @Override
                    public void onFocusChange(boolean hasFocus)
                    {
                        if (mPresenter.isViewAttached())
                        {
                            PhoneLoginFragment.this.onFocusChange(mEdtPassword, hasFocus);
                        }
                    }
                }, null);
                mTicketKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtTicket, (short) 7, new KeyboardTools.OnFocusChangeWithKeyboard()
                {
                    @Override
                    public void onFocusChange(boolean hasFocus)
                    {
                        if (mPresenter.isViewAttached())
                        {
                            PhoneLoginFragment.this.onFocusChange(mEdtTicket, hasFocus);
                        }
                    }
                }, null);
                mKeyBoardHelper.onCreate(mLlContent, mBtnComfirm, mPasswordKeyBoardManager, mPhoneKeyboardManager, mTicketKeyboard);
                break;
        }
        mLoadingDialog = new LoginProgressDialog();
        // The presenter may prefill fields here. Listeners are not attached yet, so the flags
        // below are computed by hand.
        mPresenter.filling();
        // Both rows start hidden from the XML side only after initViews. Here the ticket flag
        // reflects the layout's initial visibility.
        checkTicketLegal();
        checkPhoneLegal();
        mFastLoginType = new ArrayList<>();
    }

    /**
     * Resolves the mode from arguments first, then from the "phoneLoginMode" config, which
     * defaults to "0" when empty. A bundle value other than -1 is returned as is, and
     * supportVerifyLogin keeps its current value. Without one, config "0" gives 1 with SMS fast
     * login, "1" gives 1 without it, and "2" gives 0. Any other config string leaves type at -1,
     * neither switch matches, and -1 is returned. Example: no arguments and config "1" gives
     * password mode with no "phone" entry.
     */
    private int obtainLoginType(Bundle bundle)
    {
        int type = -1;
        String type_config = TKLoginConfigManager.getInstance().getItemConfigValue("phoneLoginMode");
        if (TextUtils.isEmpty(type_config))
        {
            type_config = "0";
        }
        int defaultValue = -1;
        if (bundle != null)
        {
            defaultValue = bundle.getInt("login_type_key", -1);
        }
        if (defaultValue == -1)
        {
            switch (type_config)
            {
                case "0":
                    type = 0;
                    break;
                case "1":
                    type = 1;
                    break;
                case "2":
                    type = 2;
                    break;
            }
            switch (type)
            {
                case 0:
                    defaultValue = 1;
                    supportVerifyLogin = true;
                    break;
                case 1:
                    defaultValue = 1;
                    supportVerifyLogin = false;
                    break;
                case 2:
                    defaultValue = 0;
                    supportVerifyLogin = true;
                    break;
            }
        }
        return defaultValue;
    }

    @Override
    protected void initViews()
    {
        // Mode 0 shows only the SMS row. Mode 1 shows the password row and the set-password link.
        // The image-code row starts hidden in both and is toggled later through
        // showLocalTicketLayout.
        switch (mLoginType)
        {
            case 0:
                mClPassword.setVisibility(View.GONE);
                mClTicket.setVisibility(View.GONE);
                mClSmsTicket.setVisibility(View.VISIBLE);
                mRlSetPassword.setVisibility(View.GONE);
                break;
            case 1:
                mClPassword.setVisibility(View.VISIBLE);
                mClTicket.setVisibility(View.GONE);
                mClSmsTicket.setVisibility(View.GONE);
                mRlSetPassword.setVisibility(View.VISIBLE);
                if (supportVerifyLogin)
                {
                    // In password mode this entry lets the user jump to an SMS-mode page through
                    // switchLoginType(0).
                    mFastLoginType.add(new FastLoginBean(R.mipmap.login_type_phone, "phone", "短信登录"));
                }
                break;
        }
        if (supportThirdLogin)
        {
            mFastLoginType.add(new FastLoginBean(R.mipmap.login_type_weixin, "weixin", "微信"));
            mFastLoginType.add(new FastLoginBean(R.mipmap.login_type_qq, "qq", "QQ"));
            mFastLoginType.add(new FastLoginBean(R.mipmap.login_type_weibo, "weibo", "微薄"));
        }
        // The divider above the fast-login list is hidden when no entry was added.
        if (mFastLoginType.size() <= 0)
        {
            mLineFast.setVisibility(View.GONE);
        }
        mFastLoginAdapter.setDataList(mFastLoginType);
        mRecyFastLogin.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRecyFastLogin.setAdapter(mFastLoginAdapter);
        // Only the exact config value "false" hides the protocol row. It also pre-ticks the box so
        // isAgreeUserProtocol passes.
        if ("false".equals(TKLoginConfigManager.getInstance().getItemConfigValue("needUserProtocol")))
        {
            mLlUserProtocol.setVisibility(View.GONE);
            mCbUserProtocol.setChecked(true);
        }
        else
        {
            String user_protocol_name = getString(R.string.login_user_protocol_name);
            String tip = "点击登录按钮，即表示您同意";
            // The protocol name is appended after the fixed prefix. The prefix is 13 characters,
            // so both spans run from index 13 to the end and style only the name.
            String name = String.format(tip + "%s", user_protocol_name);
            SpannableString userProtocolSpannableString = new SpannableString(name);
            userProtocolSpannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_text_theme)), tip.length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            userProtocolSpannableString.setSpan(new ClickableSpan()
            {
                @Override
                public void onClick(View widget)
                {
                    goUserProtocol();
                }

                @Override
                public void updateDrawState(TextPaint ds)
                {
                    // Keeps the link colour from ForegroundColorSpan but removes the default
                    // underline.
                    ds.setUnderlineText(false);
                }
            }, tip.length(), name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
            // transparent highlight hides the press background.
            mTvUserProtocol.setMovementMethod(LinkMovementMethod.getInstance());
            mTvUserProtocol.setHighlightColor(Color.TRANSPARENT);
            mTvUserProtocol.setText(userProtocolSpannableString);
        }
    }

    /**
     * Must be called before onCreateView, which attaches this view to the presenter.
     */
    @Override
    public void setPresenter(PhoneLoginContract.IPresenter presenter)
    {
        mPresenter = presenter;
    }


    /**
     * Cancelling the timer stops onTick and onFinish from writing to views that are about to be
     * unbound. Detaching the presenter makes the isViewAttached guards in callbacks reject later
     * events.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        mSubscribe.dispose();
        mCountDownTimer.cancel();
        mKeyBoardHelper.onDestroy();
        mPresenter.detachView();
        unbinder.unbind();
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked()
    {
        mActivity.finish();
    }


    /**
     * Clearing the text fires the phone watcher, which drops the phone flag and hides the clear
     * icon.
     */
    @OnClick(R2.id.iv_phone_clear)
    public void onMIvPhoneClearClicked()
    {
        mEdtPhone.setText("");
    }

    /**
     * Validates locally before asking the presenter. Empty input and any length other than 11 show
     * different messages and stop. For example, "1380013800" has 10 characters and is rejected. On
     * success the link is disabled with a "sending" label until setSendSmsClickable(true) or the
     * countdown's onFinish re-enables it.
     */
    @OnClick(R2.id.tv_send_sms)
    public void onMTvSendSmsClicked()
    {
        if (getPhoneNum().length() == 0)
        {
            showPhoneErrorInfo("请输入手机号");
            return;
        }
        else
        {
            releasePhoneError();
        }
        if (getPhoneNum().length() != 11)
        {
            showPhoneErrorInfo("手机号格式有误，请重新输入");
            return;
        }
        else
        {
            releasePhoneError();
        }
        mPresenter.sendSms();
        setSendSmsClickable(false);
        setSendSmsText("正在发送中");
    }

    @OnClick(R2.id.iv_sms_ticket_clear)
    public void onMIvSmsTicketClearClicked()
    {
        mEdtSmsTicket.setText("");
    }

    @OnClick(R2.id.iv_password_clear)
    public void onMIvPasswordClearClicked()
    {
        mEdtPassword.setText("");
    }

    @OnClick(R2.id.vc_code)
    public void onMVerifyCodeClicked()
    {
    }

    @OnClick(R2.id.iv_ticket_clear)
    public void onMIvTicketClearClicked()
    {
        mEdtTicket.setText("");
    }

    @OnClick(R2.id.btn_comfirm)
    public void onMBtnComfirmClicked()
    {
        // Submission is delegated to the presenter. The statistics event then records the mode
        // number with a label for password, SMS or unknown.
        mPresenter.submit();
        String loginTypeStr = (mLoginType == 1) ? "密码登录" : (mLoginType == 0) ? "验证码登录" : "未知";
        TkLoginStatisticManager.getTkLoginStatisticAgent()
                .onEvent(TkLoginStatisticEvent.O_LOGIN_1040(),
                        "2",
                        TkLoginStatisticEvent.A_LOGIN_106(),
                        TKLoginStatisticParams.addAttrs_106(mLoginType + "", loginTypeStr, "0"));
    }

    @OnClick(R2.id.tv_set_password)
    public void onMTvSetPasswordClicked()
    {
        // Builds the fixed parameters for the new-user registration flow. A JSONException is only
        // printed, so the flow would start with whatever keys were put before it.
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("login_type", "2");
            jsonObject.put("account_type", "C");
            jsonObject.put("new_user_reg", "1");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        TKLogin.getInstance().startLogin(mActivity, "new_user_reg", jsonObject);
    }

    @OnClick(R2.id.tv_reset_password)
    public void onMTvResetPasswordClicked()
    {
        TkLoginStatisticManager.getTkLoginStatisticAgent()
                .onEvent(TkLoginStatisticEvent.O_LOGIN_1042(),
                        "2",
                        TkLoginStatisticEvent.A_LOGIN_103(),
                        TKLoginStatisticParams.addAttrs_103("忘记密码按钮点击"));

        Intent intent = new Intent(mActivity, ResetPasswordActivity.class);
        // The phone is handed to the reset page only when it has exactly 11 characters; otherwise
        // the page opens empty.
        if (getPhoneNum().length() == 11)
        {
            Bundle data = new Bundle();
            data.putString("phone_num", getPhoneNum());
            intent.putExtras(data);
        }
        startActivityForResult(intent, REQUEST_CODE_FILLING);
    }


    @OnClick(R2.id.iv_password_eye)
    public void onPasswordEyeClicked()
    {
        // Toggling swaps the eye icon and switches between plain and masked text.
        mPxasswordShowStatus = !mPxasswordShowStatus;
        if (mPxasswordShowStatus)
        {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        else
        {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end after the transformation change, using the trimmed
        // length.
        mEdtPassword.setSelection(getPassword().length());
    }

    /**
     * Opens the user protocol page by sending a module message to the "sso" module with "toPage"
     * set to "userProtocol". The message number and action are used as they stand.
     */
    private void goUserProtocol()
    {
        JSONObject jsonObject = new JSONObject();
        try
        {
            jsonObject.put("toPage", "userProtocol");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setMsgNo("950");
        moduleMessage.setParam(jsonObject.toString());
        moduleMessage.setToModule("sso");
        moduleMessage.setAction(4);
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }

    /**
     * Trimmed, so surrounding spaces neither count toward the 11-character checks nor make the
     * field legal.
     */
    @Override
    public String getPhoneNum()
    {
        return mEdtPhone.getText().toString().trim();
    }

    /**
     * When listeners are attached, setText already triggers the watcher's nextFocus. The second
     * call here only moves focus when the number is exactly 11 characters.
     */
    @Override
    public void setPhoneNum(String phoneNum)
    {
        mEdtPhone.setText(phoneNum);
        if (phoneNum != null && phoneNum.length() <= 11)
        {
            nextFocus(EDT_PHONE);
        }
    }


    @Override
    public String getSmsTicket()
    {
        return mEdtSmsTicket.getText().toString().trim();
    }

    /**
     * The cursor is moved to the end only for codes of up to 6 characters; longer values keep the
     * default selection.
     */
    @Override
    public void setSmsTicket(String smsTicket)
    {

        mEdtSmsTicket.setText(smsTicket);
        if (smsTicket != null && smsTicket.length() <= 6)
        {
            mEdtSmsTicket.setSelection(smsTicket.length());
        }
    }


    @Override
    public String getPassword()
    {
        return mEdtPassword.getText().toString().trim();
    }

    /**
     * The same cursor rule applies, with a limit of 16 characters.
     */
    @Override
    public void setPassword(String password)
    {
        mEdtPassword.setText(password);
        if (password != null && password.length() <= 16)
        {
            mEdtPassword.setSelection(password.length());
        }
    }

    @Override
    public String getLocalTicket()
    {
        return mEdtTicket.getText().toString().trim();
    }

    /**
     * The same cursor rule applies, with a limit of 6 characters.
     */
    @Override
    public void setLocalTicket(String localTicket)
    {
        mEdtTicket.setText(localTicket);
        if (localTicket != null && localTicket.length() <= 6)
        {
            mEdtTicket.setSelection(localTicket.length());
        }
    }

    /**
     * The colour signals the state: the theme colour when tappable and grey while sending or
     * counting down.
     */
    @Override
    public void setSendSmsClickable(boolean isClickable)
    {
        if (isClickable)
        {
            mTvSendSms.setTextColor(getResources().getColor(R.color.login_send_sms_text_color));
        }
        else
        {
            mTvSendSms.setTextColor(getResources().getColor(R.color.login_text_999));
        }
        mTvSendSms.setClickable(isClickable);
    }

    @Override
    public void setSendSmsText(String text)
    {

        mTvSendSms.setText(text);
    }

    /**
     * Mode 0 needs the phone, the SMS code and agreement. Mode 1 needs the phone, the password,
     * the image-code flag and agreement. For example, in mode 1 with the image row hidden, the
     * image-code flag is true, so phone plus password plus a ticked box enable the button. Any
     * other mode leaves the button unchanged.
     */
    @Override
    public void updateLoginButtonStatus()
    {
        switch (mLoginType)
        {
            case 0:
                if (mPhoneLegal && mSmsTicketLegal && isAgreeUserProtocol())
                {
                    mBtnComfirm.setEnabled(true);
                }
                else
                {
                    mBtnComfirm.setEnabled(false);
                }
                break;
            case 1:
                if (mPhoneLegal && mPasswordLegal && mLocalTicketLegal && isAgreeUserProtocol())
                {
                    mBtnComfirm.setEnabled(true);
                }
                else
                {
                    mBtnComfirm.setEnabled(false);
                }
                break;
        }
    }

    /**
     * Acts on the shared KeyboardManager instance, so it dismisses whichever custom keyboard is
     * currently showing.
     */
    @Override
    public void closeKeyBoard()
    {
        KeyboardManager manager = KeyboardManager.getInstance();
        if (manager != null && manager.isShowing())
        {
            manager.dismiss();
        }
    }

    @Override
    public void showSmsTicketErrorInfo(String info)
    {
        mElSmsTicket.setErrorInfo(info);
    }

    @Override
    public void releaseSmsTicketError()
    {
        mElSmsTicket.release();
    }

    /**
     * Lets the presenter pick the submit path: 0 for SMS and 1 for password.
     */
    @Override
    public int getLoginPageType()
    {
        return mLoginType;
    }

    @Override
    public void showPhoneErrorInfo(String info)
    {
        mElPhone.setErrorInfo(info);
    }

    @Override
    public void releasePhoneError()
    {
        mElPhone.release();
    }

    /**
     * Shown through the activity's support fragment manager under the tag "phoneLogin".
     */
    @Override
    public void showLoading()
    {
        if (mLoadingDialog != null)
        {
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), "phoneLogin");
        }
    }

    @Override
    public void closeLoading()
    {
        if (mLoadingDialog != null)
        {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void finish()
    {
        mActivity.finish();
    }

    @Override
    public void showPasswordErrorInfo(String info)
    {
        mElPassword.setErrorInfo(info);
    }

    @Override
    public void releasePasswordError()
    {
        mElPassword.release();
    }

    @Override
    public void showLocalErrorInfo(String info)
    {
        mElTicket.setErrorInfo(info);
    }

    @Override
    public void releaseLocalError()
    {
        mElTicket.release();
    }

    /**
     * 同步清除按钮的状态
     */
    private void syncClearStatus(int index, CharSequence s)
    {
        ImageView ivClear = null;
        EditText edit = null;
        if (index == EDT_PHONE)
        {
            ivClear = mIvPhoneClear;
            edit = mEdtPhone;
        }
        else if (index == EDT_PASSWORD)
        {
            ivClear = mIvPasswordClear;
            edit = mEdtPassword;
        }
        else if (index == EDT_TICKET)
        {
            ivClear = mIvTicketClear;
            edit = mEdtTicket;
        }
        else if (index == EDT_SMS_TICKET)
        {
            ivClear = mIvSmsTicketClear;
            edit = mEdtSmsTicket;
        }
        if (ivClear != null && edit != null)
        {
            if (!TextUtils.isEmpty(s) && edit.isFocused())
            {
                ivClear.setVisibility(View.VISIBLE);
            }
            else
            {
                ivClear.setVisibility(View.GONE);
            }
        }
    }

    private void checkPhoneLegal()
    {
        mPhoneLegal = !TextUtils.isEmpty(getPhoneNum());
    }

    private void checkPasswordLegal()
    {
        mPasswordLegal = !TextUtils.isEmpty(getPassword());
    }

    /**
     * A hidden row counts as legal. showLocalTicketLayout does not recompute this flag, so it
     * reflects the visibility at the last call.
     */
    @Override
    public void checkTicketLegal()
    {
        mLocalTicketLegal = mClTicket.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(getLocalTicket());
    }

    @Override
    public void showLocalTicketLayout(boolean isShow)
    {
        if (isShow)
        {
            mClTicket.setVisibility(View.VISIBLE);
        }
        else
        {
            mClTicket.setVisibility(View.GONE);
        }
    }


    /**
     * Compares the trimmed typed code with the one drawn by VerifyCode, ignoring case.
     */
    @Override
    public boolean checkLocalTicket()
    {
        return mVerifyCode.isEqualsIgnoreCase(getLocalTicket());
    }

    @Override
    public void checkRefresh()
    {
        mVerifyCode.refresh();
    }

    /**
     * ButterKnife nulls bound fields on unbind, so after onDestroyView this returns false instead
     * of failing.
     */
    @Override
    public boolean isAgreeUserProtocol()
    {
        return mCbUserProtocol != null && mCbUserProtocol.isChecked();
    }

    /**
     * Starts the resend countdown; onTick updates the SMS link text each second.
     */
    @Override
    public void startDownTimer()
    {
        mCountDownTimer.start();
    }


    /**
     * Mirrors checkTicketLegal: a hidden SMS row counts as legal.
     */
    private void checkSmsTicketLegal()
    {
        mSmsTicketLegal = mClSmsTicket.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(getSmsTicket());
    }


    /**
     * Only acts for the phone field while the view is attached. When the number reaches exactly 11
     * characters, focus moves to the password field in mode 1 or the SMS field in mode 0. A 10- or
     * 12-character entry leaves focus where it is.
     */
    private void nextFocus(int index)
    {

        if (mPresenter.isViewAttached() && index == EDT_PHONE)
        {
            if (getPhoneNum().length() == 11)
            {
                mEdtPhone.clearFocus();
                switch (mLoginType)
                {
                    case 1:
                        mEdtPassword.requestFocus();
                        break;
                    case 0:
                        mEdtSmsTicket.requestFocus();
                        break;
                }
            }
        }
    }

    /**
     * Maps the field's resource id back to its index constant. Gaining focus reuses
     * syncClearStatus with the current text, and losing focus hides the clear icon. Fields with
     * other ids are ignored.
     */
    private void onFocusChange(EditText editText, boolean hasFocus)
    {
        if (null != editText && mPresenter.isViewAttached())
        {
            int id = editText.getId();
            int index = -1;
            if (id == R.id.edt_phone)
            {
                index = EDT_PHONE;
            }
            else if (id == R.id.edt_password)
            {
                index = EDT_PASSWORD;
            }
            else if (id == R.id.edt_ticket)
            {
                index = EDT_TICKET;
            }
            else if (id == R.id.edt_sms_ticket)
            {
                index = EDT_SMS_TICKET;
            }
            if (index != -1)
            {
                if (hasFocus)
                {
                    String text = editText.getText().toString();
                    syncClearStatus(index, text);
                }
                else
                {
                    setClearVisiable(index, false);
                }
            }
        }
    }

    /**
     * 设置清除按钮状态
     */
    private void setClearVisiable(int index, boolean isVisiable)
    {
        View viewClear = null;
        switch (index)
        {
            case EDT_PHONE:
                viewClear = mIvPhoneClear;
                break;
            case EDT_PASSWORD:
                viewClear = mIvPasswordClear;
                break;
            case EDT_SMS_TICKET:
                viewClear = mIvSmsTicketClear;
                break;
            case EDT_TICKET:
                viewClear = mIvTicketClear;
                break;
        }
        if (viewClear != null)
        {
            if (isVisiable)
            {
                viewClear.setVisibility(View.VISIBLE);
            }
            else
            {
                viewClear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * When the reset page returns result code 1 with a non-empty "phone_num", that number is
     * written into the phone field, which also runs the focus logic.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_FILLING)
        {
            if (resultCode == 1)
            {
                String phoneNum = data.getStringExtra("phone_num");
                if (!TextUtils.isEmpty(phoneNum))
                {
                    setPhoneNum(phoneNum);
                }
            }
        }
    }

    /**
     * Counts down the SMS resend wait and restores the link when the time is up.
     */
    private class SmsCountDownTimer extends CountDownTimer
    {

        public SmsCountDownTimer(long millisInFuture, long countDownInterval)
        {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Integer division floors the remaining time. For example, 59,400 ms shows 59, so a
            // 60,000 ms timer's first tick, arriving just under the full time, reads 59.
            int value = (int) (millisUntilFinished / 1000);
            setSendSmsText(String.format("%s秒后可重发", ("" + value)));
        }

        @Override
        public void onFinish()
        {
            // Restores the retry label and makes the link tappable again after the countdown.
            setSendSmsText("重新获取");
            setSendSmsClickable(true);
        }
    }
}
