/*
 * Runs a half-screen account login form in which account, password and optional verification-code
 * fields feed a presenter that performs the login. Each text change shows or hides that field's
 * clear icon, recomputes a per-field "legal" flag and enables the login button only when all three
 * flags are true. The presenter drives the view back through the contract methods: it fills the
 * account, swaps hints, shows the code row, toggles loading and opens dialogs. Saved and related
 * accounts come from the login manager, through either a selection dialog or a wheel picker
 * depending on a config value. The activity also registers as a module, so the module message
 * "909" can close it, and it listens on the event bus for account updates.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.compatible.TKFragmentActivity;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard2.OnFocusChangeListener;
import com.android.jalvirex.framework.keyboard2.TkKeyboardManager;
import com.android.jalvirex.framework.keyboard2.header.BaseKeyHeader;
import com.android.jalvirex.framework.message.AppMessage;
import com.android.thinkive.framework.module.IModule;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.RandomUtil;
import com.android.jalvirex.framework.util.ScreenUtil;
import com.bigkoo.pickerview.OptionsPickerView;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.EntrustRightOpenDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.ListSelectPopwindow;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.login.view.VerifyCode;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.UpdateAccountInfoEvent;
import com.jalvirex.android.loginlib.option.PageOptions;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.recyclerviewlib.MultiItemTypeAdapter;
import com.jalvirex.android.rxandmvplib.event.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the MVP view for the account-login presenter and a registered module. onCreate
 * creates and attaches the presenter itself, so setPresenter only matters if something replaces it
 * later.
 */
public class HalfAccountLoginActivity extends TKFragmentActivity implements AccountLoginContract.IView ,IModule {

    /**
     * These three constants select which field and clear-icon pair syncClearStatus,
     * setClearVisiable and onFocusChange work on; -1 in onFocusChange means no match.
     */
    private static final int EDT_ACCOUNT = 0;
    private static final int EDT_PASSWORD = 1;
    private static final int EDT_TICKET = 2;

    @BindView(R2.id.edt_account)
    EditText mEdtAccount;
    @BindView(R2.id.el_account)
    ErrorLine mElAccount;
    @BindView(R2.id.iv_account_clear)
    ImageView mIvAccountClear;
    @BindView(R2.id.iv_account_more)
    ImageView mIvAccountMore;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.el_password)
    ErrorLine mElPassword;
    @BindView(R2.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.vc_ticket)
    VerifyCode mVerifyCode;
    @BindView(R2.id.edt_ticket)
    EditText mEdtTicket;
    @BindView(R2.id.el_ticket)
    ErrorLine mElTicket;
    @BindView(R2.id.iv_ticket_clear)
    ImageView mIvTicketClear;
    @BindView(R2.id.cl_ticket)
    ConstraintLayout mClTicket;
    @BindView(R2.id.btn_login)
    Button mBtnLogin;
    @BindView(R2.id.cl_content)
    ConstraintLayout mClContent;
    Unbinder unbinder;
    private AccountLoginContract.IPresenter mPresenter;
    private AccountSelectAdapter mAccountSelectAdapter;
    private ListSelectPopwindow<String> mAccountListPop;
    private ListSelectPopwindow<PageOptions.AcctTypeOption.AcctTypeInfo> mAcctTypeListPop;
    /**
     * Toggled by the eye icon. When true, the password is shown as plain text; when false, it is
     * masked.
     */
    private boolean mPasswordAgainShowStatus;
    private LoginProgressDialog mProgressDialog;
    /**
     * These three flags are recomputed by the check*Legal methods and read only by
     * updateLoginButtonStatus, which needs all three to be true.
     */
    private boolean mAccountLegal;
    private boolean mPasswordLegal;
    private boolean mTicketLegal;
    private String mModuleName;
    private Disposable mSubscribe;
    /**
     * Read from the intent extras as the string "true" or "false". It stays null when the intent
     * has no extras, and it is compared with "true".equals, so null behaves like "false".
     */
    private String allowEmptyAccount;
    private OptionsPickerView mAccountPicker;
    private OptionsPickerView mAcctTypePicker;
    /**
     * Holds the same list, in the same order, as the strings shown in mAccountPicker, so the
     * picker's selected index can be used directly on it.
     */
    private List<AccountStatusBean> mAccountPickerData;

    @Override
    protected int initStatusBarColor() {
        return R.color.login_transparent;
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) {
        super.startActivity(intent, options);
    }

    /**
     * The custom transition is applied after super.finish() so that the half-screen page leaves
     * with its own enter and exit animations rather than the default ones.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.login_anim_half_activity_enter, R.anim.login_anim_half_activity_exit);
    }

    /**
     * The order here matters. Views are bound before initData attaches the custom keyboard to
     * them, and initViews creates mAccountSelectAdapter, which setListeners then dereferences.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_half_activity_account_login);
        mPresenter = new AccountLoginPresenter();
        mPresenter.attachView(this);
        // The name is kept in a field because onDestroy must unregister exactly the same name that
        // was registered here.
        mModuleName ="sso.accountLogin"+ RandomUtil.getRandom(0,10);
        ModuleManager.getInstance().registerModule(this, mModuleName);
        View mRootView = findViewById(R.id.half_content);
        // Binding is scoped to the half_content view, so the @BindView and @OnClick targets are
        // looked up inside that container.
        unbinder = ButterKnife.bind(this, mRootView);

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
        // Each of the three watchers follows the same order. It syncs the clear icon, then
        // recomputes the field's flag, and only then refreshes the button, because
        // updateLoginButtonStatus reads flags that must already be current.
        mEdtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncClearStatus(EDT_ACCOUNT, s);
                checkAccountLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncClearStatus(EDT_PASSWORD, s);
                checkPasswordLegal();
                updateLoginButtonStatus();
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

        // Tapping a row in the account popup copies that row's account into the form through
        // updateAccountView, which can also move focus to the password, and then closes the popup.
        mAccountSelectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                updateAccountView(mAccountSelectAdapter.getDataList().get(position));
                mAccountListPop.dismiss();
            }
        });

        // Results are delivered on the main thread because the handler writes to the account
        // field. The Disposable is kept so that onDestroy can stop delivery.
        mSubscribe = RxBus.get().toFlowable(UpdateAccountInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateAccountInfoEvent>() {
                    @Override
                    public void accept(UpdateAccountInfoEvent accountInfoEvent) throws Exception {
                        // If the event carries a JSON with a non-empty fund_account, that value is
                        // put into the field. If the payload is empty or has no account, the
                        // presenter reloads the account info instead. If the JSON cannot be
                        // parsed, the exception is swallowed and nothing changes.
                        if (!TextUtils.isEmpty(accountInfoEvent.addAccountInfo)){
                            try {
                                JSONObject resultObj=new JSONObject(accountInfoEvent.addAccountInfo);
                                String account = resultObj.optString("fund_account");
                                if (!TextUtils.isEmpty(account)){
                                    setAccount(account);
                                }else {
                                    mPresenter.initAccountInfo();

                                }

                            } catch (Exception e) {

                            }
                        }else {
                            mPresenter.initAccountInfo();
                        }
                    }
                });
    }


    @Override
    protected void initData() {
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            // The default of "false" applies only when extras exist but lack the key.
            allowEmptyAccount=     getIntent().getExtras().getString("allow_empty_account", "false");

        }
        mProgressDialog = new LoginProgressDialog();
        // The focus listener forwards keyboard focus changes to onFocusChange, which shows or
        // hides the clear icons. The cast is valid because only EditText fields are bound here.
        TkKeyboardManager.builder(this)
                .setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View focusView, boolean hasFocus, BaseKeyHeader baseKeyHeader) {
                        HalfAccountLoginActivity.this.onFocusChange((EditText) focusView, hasFocus);
                    }
                })
                .bindingKeyboard(mEdtPassword, 11)
                .bindingKeyboard(mEdtAccount, 10)
                .bindingKeyboard(mEdtTicket, 10);
    }

    @Override
    protected void initViews() {
        // The adapter and popup must exist before setListeners runs, since that method attaches
        // the item-click listener to this adapter.
        mAccountSelectAdapter = new AccountSelectAdapter(this);
        mAccountListPop = new ListSelectPopwindow<>(this, mAccountSelectAdapter);
        mPresenter.initAccountInfo();
        mPresenter.queryRelationAccount();
        syncClearStatus(EDT_ACCOUNT, getAccount());
        // This sets the initial ticket flag. While the code row is hidden the flag is true, so an
        // empty ticket does not keep the button disabled.
        checkTicketLegal();

        //账号弹窗
        mAccountPicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // Any failure, such as an index outside the picker's account list, is caught and logged, so
            // neither the field nor the statistics event is updated.
            try {
                //返回的分别是三个级别的选中位置
                String account = mAccountPickerData.get(options1).getAcct_value();
                updateAccountView(account);
                // The statistics label depends on the current account type. "201" and "206" each
                // map to a fixed label, and any other or empty type keeps the default label.
                String accType = mPresenter.getCurAcctType();
                String acctNameText="未知账号";
                if (!TextUtils.isEmpty(accType)) {
                    if (("201").equals(accType)) {
                        acctNameText = "资金账号";
                    } else if (("206").equals(accType)) {
                        acctNameText = "客户号";
                    }
                }
                TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1048(), "2",
                        TkLoginStatisticEvent.A_LOGIN_104(), TKLoginStatisticParams.addAttrs_104(acctNameText,
                                account));
            } catch (Exception e) {
                e.printStackTrace();
            }
        })
                .setSubmitText("确认")//确定按钮文字
                .setTitleText("账号")//标题
                .setSubmitColor(getResources().getColor(R.color.login_theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.login_text_999))//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setLineSpacingMultiplier(2)//设置两横线之间的间隔倍数
                .build();

        // options1 indexes the presenter's current account-type list, which is the list the picker
        // was filled from. When that list is null, the selection is ignored and no event is sent.
        mAcctTypePicker = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            List<PageOptions.AcctTypeOption.AcctTypeInfo> acctTypeInfos = mPresenter.getCurAccountTypeList();
            if (acctTypeInfos!=null){
                PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo = acctTypeInfos.get(options1);
                mPresenter.updateAccountTypeData(acctTypeInfo);
                TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1047(), "2",
                        TkLoginStatisticEvent.A_LOGIN_104(),
                        TKLoginStatisticParams.addAttrs_104("账号类型", acctTypeInfo.getDescription()));
            }

        })
                .setSubmitText("确认")//确定按钮文字
                .setTitleText("账号类型")//标题
                .setSubmitColor(getResources().getColor(R.color.login_theme_color))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.login_text_999))//取消按钮文字颜色
                .setContentTextSize(20)//滚轮文字大小
                .setLineSpacingMultiplier(2)//设置两横线之间的间隔倍数
                .build();

    }

    @Override
    public void setPresenter(AccountLoginContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Cleanup runs before super.onDestroy. It closes the progress dialog, detaches the presenter
     * so later callbacks see no view, unbinds the views, unregisters the module name and disposes
     * the event subscription.
     */
    @Override
    protected void onDestroy() {
        mProgressDialog.dismiss();
        mPresenter.detachView();
        unbinder.unbind();
        ModuleManager.getInstance().unRegisterModule(mModuleName);
        if (mSubscribe!=null&&!mSubscribe.isDisposed()){
            mSubscribe.dispose();
            mSubscribe=null;
        }
        super.onDestroy();
    }

    @OnClick(R2.id.iv_account_more)
    public void onMTvAcctMoreClicked() {
        showAccountList();
    }

    /**
     * Each tap flips the flag and then sets both the icon and the transformation to match it, so
     * the two never disagree.
     */
    @OnClick(R2.id.iv_password_eye)
    public void onMIvPasswordEyeClicked() {
        mPasswordAgainShowStatus = !mPasswordAgainShowStatus;
        if (mPasswordAgainShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // This puts the cursor at the length of the trimmed password, which keeps it at the end of
        // the text after the display mode changes.
        mEdtPassword.setSelection(getPassword().length());
    }

    @OnClick(R2.id.iv_account_clear)
    public void onMIvAccountClearClicked() {
        mEdtAccount.setText("");
    }

    @OnClick(R2.id.iv_password_clear)
    public void onMIvPasswordClearClicked() {
        mEdtPassword.setText("");
    }

    @OnClick(R2.id.iv_ticket_clear)
    public void onMIvTicketClearClicked() {
        mEdtTicket.setText("");
    }

    /**
     * The custom keyboard is closed before the presenter starts the login. The statistics event is
     * sent after login() returns, using the account type at that moment.
     */
    @OnClick(R2.id.btn_login)
    public void onMBtnLoginClicked(){
        closeKeyBoard();
        mPresenter.login();
        // Type "1" and type "2" get their own labels, and any other value, including null, is
        // reported as the default label alongside the raw type.
        String accType = mPresenter.getCurAcctType();
        String typeName="其他";
        if ("1".equals(accType)) {
            typeName = "普通交易账号";
        } else if ("2".equals(accType)) {
            typeName = "两融账号";
        }
        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1046(), "2",
                TkLoginStatisticEvent.A_LOGIN_106(), TKLoginStatisticParams.addAttrs_106("1",
                        typeName,
                        accType));
    }
    @OnClick(R2.id.iv_back)
    public void onBackClicked(){
        finish();
    }


    @Override
    public String getAccount() {
        return mEdtAccount.getText().toString().trim();
    }

    /**
     * The cursor is moved to the end only for non-null accounts of at most 16 characters. A longer
     * value is set as text, but its selection is left where the EditText puts it.
     */
    @Override
    public void setAccount(String account) {
        mEdtAccount.setText(account);
        if (account != null && account.length() <= 16) {
            mEdtAccount.setSelection(account.length());
        }
    }

    @Override
    public String getPassword() {
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public String getTicket() {
        return mEdtTicket.getText().toString().trim();
    }

    @Override
    public void setTicket(String ticket) {
        mEdtTicket.setText(ticket);
        if (ticket != null && ticket.length() <= 16) {
            mEdtTicket.setSelection(ticket.length());
        }
    }

    @Override
    public void refreshTicket() {
        mVerifyCode.refresh();
    }

    @Override
    public void showLoading(String msg) {
        if (mProgressDialog != null) {
            mProgressDialog.show(getSupportFragmentManager(), "accountLogin");
        }
    }

    @Override
    public void closeLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * A single description drives both hints. For example, a description D yields the account hint
     * "请输入D" and the password hint "请输入D密码".
     */
    @Override
    public void updateAccountTypeView(PageOptions.AcctTypeOption.AcctTypeInfo data) {
        setAcctTypeText(data.getDescription());
        updateAccountHint(String.format("请输入%s", data.getDescription()));
        updatePasswordHint(String.format("请输入%s密码", data.getDescription()));
    }

    @Override
    public void updateAccountTypeList(List<PageOptions.AcctTypeOption.AcctTypeInfo> supportAcctTypes) {
    }

    @Override
    public void updateAccountList(List<String> historyAccountList) {

    }

    /**
     * When allowEmptyAccount is "true", the first call clears the field instead of filling it and
     * then sets the flag to "false", so the next call fills in the account and moves focus to the
     * password. The legal flag is recomputed in both branches, but the button state is refreshed
     * only through the text watcher.
     */
    @Override
    public void updateAccountView(String account) {
        if ("true".equals(allowEmptyAccount)){
            setAccount("");
            checkAccountLegal();
            allowEmptyAccount="false";
        }else {
            setAccount(account);
            checkAccountLegal();
            nextPasswordFocus();
        }
    }

    @Override
    public boolean checkTicket() {
        return mVerifyCode.isEqualsIgnoreCase(getTicket());
    }

    @Override
    public void showTicketErrorInfo(String errorInfo) {
        mElTicket.setErrorInfo(errorInfo);
    }

    @Override
    public void showVerifyLayout(boolean isShow) {
        if (isShow) {
            mClTicket.setVisibility(View.VISIBLE);
        } else {
            mClTicket.setVisibility(View.GONE);
        }
    }

    /**
     * This is the only place the button's enabled state is set. Any change to a legal flag needs a
     * call here afterwards to take effect.
     */
    @Override
    public void updateLoginButtonStatus() {
        if (mAccountLegal && mPasswordLegal && mTicketLegal) {
            mBtnLogin.setEnabled(true);
        } else {
            mBtnLogin.setEnabled(false);
        }
    }

    @Override
    public void releaseTicketErrorInfo() {
        mElTicket.release();
    }

    @Override
    public void setAcctTypeText(String acctTypeName) {

    }

    @Override
    public void updatePasswordHint(String hint) {
        mEdtPassword.setHint(hint);
    }

    @Override
    public void updateAccountHint(String hint) {
        mEdtAccount.setHint(hint);
    }

    @Override
    public void closeKeyBoard() {
        // KeyboardManager.getInstance() can return null, so it is checked before isShowing is
        // read, and dismiss is called only while the keyboard is showing.
        if (KeyboardManager.getInstance()!=null&& KeyboardManager.getInstance().isShowing()){
            KeyboardManager.getInstance().dismiss();
        }
    }

    /**
     * This shows the rights-opening dialog with the given text and URL. The result of opening
     * comes back through onOpenResult.
     */
    @Override
    public void showPhoneEntrustDialog(String rightTxt, String clientRightTxtUrl) {
        EntrustRightOpenDialogFragment phoneEntrustDialog = new EntrustRightOpenDialogFragment();
        phoneEntrustDialog.setData(rightTxt, clientRightTxtUrl);
        phoneEntrustDialog.show(getSupportFragmentManager(), "phoneEntrustDialog");
    }

    /**
     * This builds a message dialog whose confirm button opens a second dialog for calling customer
     * service. Closing the first dialog does nothing else.
     */
    @Override
    public void showMessageDialog(String message) {
        MessageDialogFragment callServerDialog = new MessageDialogFragment();
        callServerDialog.setTitle("温馨提示");
        callServerDialog.setTitleVisiable(true);
        callServerDialog.setConfirmText("联系客服");
        callServerDialog.setCancelText("关闭");
        callServerDialog.setContentText(message);
        callServerDialog.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                // The call dialog does not dial by itself. Its callback sends a module message to
                // the "sso" module with the parameter toPage=callServer.
                CallServerDialogFragment makeCallDialogFragment = CallServerDialogFragment.newInstance();
                makeCallDialogFragment.setOnCallListener(new CallServerDialogFragment.OnCallListener() {
                    @Override
                    public void onCall() {
                        //拨打电话
                        JSONObject paramJsonObject = new JSONObject();
                        try {
                            paramJsonObject.put("toPage", "callServer");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The message number, target module and action together define the request
                        // that the module manager routes. The JSONException above can only come
                        // from put, and it is logged.
                        ModuleMessage moduleMessage = new ModuleMessage();
                        moduleMessage.setMsgNo("950");
                        moduleMessage.setParam(paramJsonObject.toString());
                        moduleMessage.setToModule("sso");
                        moduleMessage.setAction(4);
                        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                    }
                });
                makeCallDialogFragment.show(getSupportFragmentManager(), "makeCallDialog");
            }
        });
        callServerDialog.show(getSupportFragmentManager(), "callServerDialog");
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * On success (errorNo 0), the login is retried straight away. Any other code only shows a
     * failure toast.
     */
    @Override
    public void onOpenResult(int errorNo, String errorInfo) {
        if (errorNo == 0) {
            showToast("开通成功");
            mPresenter.login();
        } else {
            showToast("开通失败");
        }
    }

    @Override
    public void showPasswordErrorInfo(String errorInfo) {
        mElPassword.setErrorInfo(errorInfo);
    }

    @Override
    public void releasePasswordError() {
        mElPassword.release();
    }

    @Override
    public void hideSelectAcctTypeIcon() {
    }

    @Override
    public void updateAccountMoreIconVisible(boolean isAccountMoreVisible) {
        if (isAccountMoreVisible) {
            mIvAccountMore.setVisibility(View.VISIBLE);
        } else {
            mIvAccountMore.setVisibility(View.GONE);
        }
    }

    /**
     * The clear icon is shown only when the text is non-empty and its field has focus. For
     * example, typing into an unfocused field filled by setAccount keeps the icon hidden. An
     * unknown type leaves both locals null, so nothing changes.
     */
    private void syncClearStatus(int type, CharSequence text) {
        ImageView iv = null;
        EditText ev = null;
        if (type == EDT_ACCOUNT) {
            iv = mIvAccountClear;
            ev = mEdtAccount;
        } else if (type == EDT_PASSWORD) {
            iv = mIvPasswordClear;
            ev = mEdtPassword;
        } else if (type == EDT_TICKET) {
            iv = mIvTicketClear;
            ev = mEdtTicket;
        }

        if (iv != null && ev != null) {
            if (!TextUtils.isEmpty(text) && ev.isFocused()) {
                iv.setVisibility(View.VISIBLE);
            } else {
                iv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void checkAccountLegal() {
        mAccountLegal = !TextUtils.isEmpty(getAccount());
    }

    private void checkPasswordLegal() {
        mPasswordLegal = !TextUtils.isEmpty(getPassword());
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * The ticket counts as legal either when the code row is not visible or when it is visible and
     * non-empty. Since showVerifyLayout changes visibility without touching the flag, this method
     * has to run again before the button reflects a newly shown or hidden row.
     */
    @Override
    public void checkTicketLegal() {
        mTicketLegal = ((mClTicket.getVisibility() != View.VISIBLE) || !TextUtils.isEmpty(getTicket()));
    }

    /**
     * This maps the view id to one of the field constants. Gaining focus reruns the text-and-focus
     * check, while losing focus always hides the icon. Views with other ids and a null view are
     * ignored.
     */
    public void onFocusChange(EditText view, boolean hasFocus) {
        int type = -1;
        if (view != null) {
            int id = view.getId();
            if (id == R.id.edt_account) {
                type = EDT_ACCOUNT;
            } else if (id == R.id.edt_password) {
                type = EDT_PASSWORD;
            } else if (id == R.id.edt_ticket) {
                type = EDT_TICKET;
            }

            if (type != -1) {
                if (hasFocus) {
                    syncClearStatus(type, view.getText().toString());
                } else {
                    setClearVisiable(type, false);
                }
            }
        }
    }

    /**
     * Only the account type opens a list; any other value does nothing.
     */
    private void showListSelect(int listSelectType) {
        switch (listSelectType) {
            case EDT_ACCOUNT:
                showAccountList();
                break;
        }
    }
    /**
     * Config value "1" or "2" selects the account-selection dialog. Any other value, including the
     * default "0", uses the wheel picker. Neither path shows anything when there are no history or
     * related accounts.
     */
    private void showAccountList() {
        String accountSelectMode = TKLoginConfigManager.getInstance().getItemConfigValue("loginAccountSelectMode", "0");
        if ("1".equals(accountSelectMode) || "2".equals(accountSelectMode)) {
            if (KeyboardManager.getInstance() != null) {
                KeyboardManager.getInstance().dismiss();
            }
            // The account type is the current user type with every "1" removed; for example, "1x"
            // becomes "x", and the query key is then "1x". If getCurUserType throws, for example
            // on null, the value "A" is used.
            String acctType = "A";
            try {
                acctType = mPresenter.getCurUserType().replace("1", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<AccountStatusBean> accountList = TKLoginManager.getInstance().getHistoryAndRelationAccountBeans("1" + acctType, mPresenter.getCurAcctType());
            // The chosen account is written to the field only while the presenter still has an
            // attached view, so a callback arriving after onDestroy does not touch unbound views.
            if (accountList != null && accountList.size() > 0) {
                AccountSelectDialogFragment accountDialog = AccountSelectDialogFragment.newInstance(acctType, mPresenter.getCurAcctType(), accountSelectMode);
                accountDialog.setAccountList(accountList);
                accountDialog.setOnSelectedAccountListener(new AccountSelectDialogFragment.OnSelectedAccountListener() {
                    @Override
                    public void click(String buyCustType, String cAcctType, String account) {
                        if (mPresenter.isViewAttached()) {
                            setAccount(account);
                        }
                    }
                });
                accountDialog.show(getSupportFragmentManager(), "accountSelect");
            }
        } else {
            // In this path the raw user type is passed to the query, without the "1" prefix
            // handling used by the dialog path.
            List<AccountStatusBean> accountData = TKLoginManager.getInstance().getHistoryAndRelationAccountBeans(
                    mPresenter.getCurUserType(),
                    mPresenter.getCurAcctType());
            // Each entry is the customer name, four spaces and the account value, built in the
            // order of accountData. This keeps picker index i aligned with mAccountPickerData
            // index i.
            List<String> accountLists = new ArrayList<>();
            for (int i = 0; i < accountData.size(); i++) {
                AccountStatusBean account = accountData.get(i);
                accountLists.add(account.getCust_name() + "    " + account.getAcct_value());

            }
            if (accountLists.size() > 0) {
                mAccountPickerData = accountData;
                mAccountPicker.setPicker(accountLists);
                // The preselected row is found by comparing the current account text with these
                // combined entries. When nothing matches, the wheel keeps its default position.
                int index = accountLists.indexOf(getAccount());
                if (index >= 0) {
                    mAccountPicker.setSelectOptions(index);
                }
                mAccountPicker.show();
            }
        }
    }


    private void setClearVisiable(int type, boolean visiable) {
        View view = null;
        switch (type) {
            case EDT_ACCOUNT:
                view = mIvAccountClear;
                break;
            case EDT_PASSWORD:
                view = mIvPasswordClear;
                break;
            case EDT_TICKET:
                view = mIvTicketClear;
                break;
        }
        if (view != null) {
            if (visiable) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The password field is made focusable before requesting focus, so that the request succeeds
     * even if the field was not focusable before. Focus then moves to the password once an account
     * has been filled in.
     */
    private void nextPasswordFocus() {
        mEdtPassword.setFocusableInTouchMode(true);
        mEdtPassword.setFocusable(true);
        mEdtPassword.requestFocus();
    }


    /**
     * This caps the list height at three items. For example, with 40-pixel items, five items give
     * 120, because 120 < 200. Three or fewer items give WRAP_CONTENT, because 120 is not less than
     * 120.
     */
    public int getRecyclerViewHeight(int adapterItemHeight, int adapterItemSize) {
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        ScreenUtil.getScreenHeight(this);
        ScreenUtil.dpToPx(this, KeyboardManager.KEYBOARD_HEIGHT);
        int[] viewLocation = new int[2];
        mEdtAccount.getLocationOnScreen(viewLocation);
        int accountHeight = adapterItemHeight * 3;
        int tempHeight = adapterItemHeight * adapterItemSize;
        if (accountHeight < tempHeight) {
            height = accountHeight;
        }
        return height;
    }


    @Override
    public String onMessageReceive(AppMessage appMessage) {
        return null;
    }

    /**
     * Only message "909" is handled. It reads the login manager's current results as JSON and
     * closes the page when clientRight_txt is missing or empty.
     */
    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String msgNo=moduleMessage.getMsgNo();
        if ("909".equals(msgNo)) {
            String temResult = TKLoginManager.getInstance().getCurrentMultipleResults();
            try{
                JSONObject resultObj=new JSONObject(temResult);
                String clientRight_txt = resultObj.optString("clientRight_txt");
                // When the text is present, the page stays open. When the JSON cannot be parsed,
                // the exception is logged and the page also stays open.
                if (TextUtils.isEmpty(clientRight_txt)){
                    finish();
                }
            }catch (JSONException e){
                e.printStackTrace();
            }
        }
    }
}
