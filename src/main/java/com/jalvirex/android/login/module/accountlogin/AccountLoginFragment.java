/*
 * Runs an account-and-password login screen. It is both the view that an AccountLoginContract
 * presenter calls back and a module registered with ModuleManager. The presenter must be supplied
 * through setPresenter before onCreateView, which attaches it, registers the module and binds the
 * views. onActivityCreated then runs initData, findViews, initViews and setListeners in that
 * order, because the listeners are attached to adapters and pickers built in the earlier steps.
 * Three TextWatchers keep a legality flag for each field, and updateLoginButtonStatus combines the
 * flags to enable login. onDestroyView undoes the registration, the bindings and the RxBus
 * subscription.
 */
package com.jalvirex.android.login.module.accountlogin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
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
import com.jalvirex.android.login.module.FastLoginAdapter;
import com.jalvirex.android.login.module.FastLoginBean;
import com.jalvirex.android.login.module.accountlogin.security.SecuritySettingDialogFragment;
import com.jalvirex.android.login.module.loginexception.LoginExceptionActivity;
import com.jalvirex.android.login.module.thirdparty.face.protocol.FaceProtocolActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.tool.KeyBoardHelper;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.ListSelectPopwindow;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.login.view.VerifyCode;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginConfigHelper;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 账号登录Fragment
 */

public class AccountLoginFragment extends SSOBaseFragment implements AccountLoginContract.IView, IModule {

    /**
     * Field type codes used by syncClearStatus, setClearVisiable, onFocusChange and showListSelect
     * to choose which edit text and clear button an action applies to. onFocusChange uses -1 for a
     * view that matches none of them, and that value is ignored.
     */
    private static final int EDT_ACCOUNT = 0;// 账户输入框
    private static final int EDT_PASSWORD = 1;// 密码输入框
    private static final int EDT_TICKET = 2;// 验证码输入框

    @BindView(R2.id.tv_face)
    TextView mTvFace;
    @BindView(R2.id.iv_account_more)
    ImageView mIvAccountMore;
    @BindView(R2.id.iv_account_clear)
    ImageView mIvAccountClear;
    @BindView(R2.id.edt_account)
    EditText mEdtAccount;
    @BindView(R2.id.el_account)
    ErrorLine mElAccount;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.el_password)
    ErrorLine mElPassword;
    @BindView(R2.id.tv_question)
    TextView mTvQuestion;
    @BindView(R2.id.cl_content)
    ConstraintLayout mClContent;// 内容部分
    @BindView(R2.id.verify_code)
    VerifyCode mVerifyCode;
    @BindView(R2.id.iv_verify_clear)
    ImageView mIvTicketClear;
    @BindView(R2.id.edt_ticket)
    EditText mEdtTicket;
    @BindView(R2.id.el_ticket)
    ErrorLine mElTicket;
    @BindView(R2.id.cl_ticket)
    ConstraintLayout mClTicket; // 验证码整个布局部分
    @BindView(R2.id.btn_login)
    Button mBtnLogin;
    @BindView(R2.id.tv_security_settings)
    TextView mTvSecuritySettings;
    @BindView(R2.id.tv_acct_type)
    TextView mTvAcctType;
    @BindView(R2.id.iv_acct_more)
    ImageView mIvAcctTypeMore;
    @BindView(R2.id.recycler_fast_login)
    RecyclerView mRecyFastLogin;
    /**
     * Returned by ButterKnife.bind in onCreateView. onDestroyView unbinds it after the presenter
     * has been detached.
     */
    Unbinder unbinder;
    private boolean mPasswordAgainShowStatus;// 密码是否明文显示
    private FastLoginAdapter mFastLoginAdapter;
    /**
     * Name under which this fragment is registered with ModuleManager. The same string must be
     * passed to unRegisterModule in onDestroyView, so it is kept rather than rebuilt.
     */
    private String mModuleName;
    private OptionsPickerView mAccountPicker;
    private OptionsPickerView mAcctTypePicker;
    private Disposable mSubscribe;
    private AccountLoginContract.IPresenter mPresenter;
    private LoginProgressDialog mProgressDialog;
    private KeyboardManager mPasswordKeyboard, mAccountKeyboard, mTicketKeyboard;
    private Object mRecyclerViewHeight;
    private ListSelectPopwindow<String> mAccountListPop;
    private ListSelectPopwindow<PageOptions.AcctTypeOption.AcctTypeInfo> mAcctTypeListPop;
    private AccountSelectAdapter mAccountSelectAdapter;
    /**
     * Accounts behind the strings last loaded into mAccountPicker, kept so the picker's selected
     * index maps back to the same AccountStatusBean. It is replaced only when a new list is
     * non-empty.
     */
    private List<AccountStatusBean> mAccountPickerData;
    /**
     * Read from the "allow_empty_account" argument, defaulting to "false". It stays null when the
     * fragment has no arguments; updateAccountView compares with "true".equals, so null behaves
     * like "false".
     */
    private String allowEmptyAccount;
    private View mRootView;
    private KeyBoardHelper mKeyBoardHelper;
    /**
     * Legality flags for the account, password and ticket fields. The check methods refresh them
     * and updateLoginButtonStatus combines them. All start false, so the login button stays
     * disabled until each flag has been computed at least once.
     */
    private boolean mAccountLegal;
    private boolean mPasswordLegal;
    private boolean mTicketLegal;

    /**
     * Static factory that attaches the given arguments before the fragment is added, so initData
     * can read "allow_empty_account" from them.
     */
    public static AccountLoginFragment newFragment(Bundle args) {
        AccountLoginFragment accountLoginFragment = new AccountLoginFragment();
        accountLoginFragment.setArguments(args);
        return accountLoginFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mPresenter must already be set through setPresenter, otherwise this throws. Attaching
        // first lets the presenter call back into this view during the initialisation steps that
        // follow.
        mPresenter.attachView(this);
        // The name is "sso.accountLogin" plus a random suffix from RandomUtil.getRandom(0, 10),
        // and it is stored for unregistering later.
        mModuleName = "sso.accountLogin" + RandomUtil.getRandom(0, 10);
        ModuleManager.getInstance().registerModule(this, mModuleName);
        mRootView = inflater.inflate(R.layout.login_fragment_account_login, container, false);
        // Binding here, before onActivityCreated, fills the @BindView fields before initData uses
        // mEdtPassword, mClContent and mRecyFastLogin.
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. initData creates mFastLoginAdapter and initViews creates
        // mAccountSelectAdapter and mAccountListPop, and setListeners then uses all of them.
        // Moving setListeners earlier would dereference null adapters.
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
        /*
         * 用户账号变化
         */
        mEdtAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clear-button state is refreshed first, then the legality flag, and only then the
                // button state, because updateLoginButtonStatus reads the flag just computed. The
                // password and ticket watchers below follow the same order.
                syncClearStatus(EDT_ACCOUNT, s);
                checkAccountLegal();
                updateLoginButtonStatus();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /*
         * 用户密码变化
         */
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
        /*
         * 验证码变化
         */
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
        /*
         * 快速登录Item点击
         */
        mFastLoginAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The clicked position indexes the adapter's own data list. With the single entry
                // added in initData, the parameter becomes {"toPage":"open"}.
                FastLoginBean fastLoginBean = mFastLoginAdapter.getDataList().get(position);
                JSONObject moduleParam = new JSONObject();
                try {
                    moduleParam.put("toPage", fastLoginBean.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ModuleMessage moduleMessage = new ModuleMessage();
                moduleMessage.setParam(moduleParam.toString());
                // Sent to the "sso" module with action 4 and message number "950". The call action
                // in showMessageDialog uses the same format with a different toPage.
                moduleMessage.setAction(4);
                moduleMessage.setToModule("sso");
                moduleMessage.setMsgNo("950");
                ModuleManager.getInstance().sendModuleMessage(moduleMessage);
            }
        });
        /*
         * 联想账号Item点击
         */
        mAccountSelectAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A suggested account goes through updateAccountView, so the one-shot
                // empty-account rule and the move of focus to the password field apply here too.
                // The popup is dismissed afterwards.
                String accountStr = mAccountSelectAdapter.getDataList().get(position);
                updateAccountView(accountStr);
                mAccountListPop.dismiss();
            }
        });
        /*
         * 账号信息更新事件
         */
        mSubscribe = RxBus.get().toFlowable(UpdateAccountInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateAccountInfoEvent>() {
                    // observeOn delivers events on the Android main thread, because the handler
                    // writes to mEdtAccount. The Disposable is kept in mSubscribe so onDestroyView
                    // can dispose it.
                    @Override
                    public void accept(UpdateAccountInfoEvent accountInfoEvent) throws Exception {
                        // Example: addAccountInfo {"fund_account":"123"} puts "123" into the
                        // account field. A JSON object without a non-empty fund_account, or an
                        // empty addAccountInfo, makes the presenter reload account info instead.
                        // Text that is not valid JSON is caught and ignored, leaving the field
                        // unchanged.
                        if (!TextUtils.isEmpty(accountInfoEvent.addAccountInfo)) {
                            try {
                                String accountInfo = accountInfoEvent.addAccountInfo;
                                JSONObject accountJson = new JSONObject(accountInfo);
                                String account = accountJson.optString("fund_account");
                                if (!TextUtils.isEmpty(account)) {
                                    setAccount(account);
                                } else {
                                    mPresenter.initAccountInfo();
                                }
                            } catch (Exception e) {

                            }
                        } else {
                            mPresenter.initAccountInfo();
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            allowEmptyAccount = getArguments().getString("allow_empty_account", "false");
        }
        // Created once here and reused by showLoading, closeLoading and onDestroyView, which all
        // act on this same instance.
        mProgressDialog = new LoginProgressDialog();
        // Each field gets its own keyboard from KeyboardTools, with type code 5 for the password
        // and 7 for the account and ticket. All three focus callbacks route to onFocusChange, so a
        // field's clear button hides when it loses focus.
        mPasswordKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 5,
                new KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        AccountLoginFragment.this.onFocusChange(mEdtPassword, hasFocus);
                    }
                }, null);
        // Only the account keyboard registers a click callback, and that callback does nothing.
        mAccountKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtAccount, (short) 7,
                new KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        AccountLoginFragment.this.onFocusChange(mEdtAccount, hasFocus);
                    }
                }, new KeyboardTools.OnClickWithKeyboard() {
                    @Override
                    public void onClick() {

                    }
                });
        mTicketKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtTicket, (short) 7,
                new KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        AccountLoginFragment.this.onFocusChange(mEdtTicket, hasFocus);
                    }
                }, null);

        /**
         * 键盘帮助类
         */
        mKeyBoardHelper = new KeyBoardHelper(mActivity);

        /**
         * 绑定键盘到布局
         */

        mKeyBoardHelper.onCreate(mClContent, mBtnLogin, mPasswordKeyboard, mAccountKeyboard, mTicketKeyboard);
        // The quick-login row holds a single "open" entry laid out horizontally. Its click handler
        // is attached later in setListeners.
        List<FastLoginBean> fastLoginType = new ArrayList<>();
        fastLoginType.add(new FastLoginBean(R.mipmap.login_open, "open", "开户"));
        mFastLoginAdapter = new FastLoginAdapter(mActivity);
        mFastLoginAdapter.setDataList(fastLoginType);
        mRecyFastLogin.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRecyFastLogin.setAdapter(mFastLoginAdapter);
    }

    @Override
    protected void initViews() {
        // Both objects must exist before setListeners attaches the suggestion click handler, which
        // reads the adapter's data and dismisses the popup.
        mAccountSelectAdapter = new AccountSelectAdapter(mActivity);
        mAccountListPop = new ListSelectPopwindow<>(mActivity, mAccountSelectAdapter);
        // The presenter is asked to load account info and related accounts first. The TextWatchers
        // are not attached yet, so the account clear button and mTicketLegal are then set once
        // directly, from the current state.
        mPresenter.initAccountInfo();
        mPresenter.queryRelationAccount();// 查询关联账号
        syncClearStatus(EDT_ACCOUNT, getAccount());// 初始化账户清除按钮状态
        checkTicketLegal();
        // On confirm, the chosen account is written through updateAccountView and a statistics
        // event is recorded. The event carries a label for the current acct type and the account
        // value.
        mAccountPicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                try {
                    // options1 indexes the picker's account list. Any exception while
                    // handling the choice is logged and the choice is dropped.
                    String account = mAccountPickerData.get(options1).getAcct_value();
                    updateAccountView(account);
                    String acctType = mPresenter.getCurAcctType();
                    // Statistics label: acct type "201" gives "资金账号", "206" gives "客户号", and an
                    // empty or any other value keeps "未知账号".
                    String acctTypeStr = "未知账号";
                    if (!TextUtils.isEmpty(acctType)) {
                        if ("201".equals(acctType)) {
                            acctTypeStr = "资金账号";
                        } else if ("206".equals(acctType)) {
                            acctTypeStr = "客户号";
                        }
                    }
                    TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1048(),
                            "2", TkLoginStatisticEvent.A_LOGIN_104(),
                            TKLoginStatisticParams.addAttrs_104(acctTypeStr, account));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setSubmitText("确认")//确定按钮文字
                .setTitleText("账号")//标题
                .setSubmitColor(mActivity.getResources().getColor(R.color.login_theme_color))//确定按钮文字颜色
                .setCancelColor(mActivity.getResources().getColor(R.color.login_text_999))//取消按钮文字颜色
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2)
                .build();
        // options1 is looked up in the presenter's current type list, the same list whose
        // descriptions onMTvAcctTypeClicked loads into this picker. The chosen info goes to the
        // presenter and a statistics event records its description. A null list makes the
        // selection do nothing.
        mAcctTypePicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                List<PageOptions.AcctTypeOption.AcctTypeInfo> curAccountTypeList = mPresenter.getCurAccountTypeList();
                if (curAccountTypeList != null) {
                    PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo = curAccountTypeList.get(options1);
                    mPresenter.updateAccountTypeData(acctTypeInfo);
                    TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1047(),
                            "2", TkLoginStatisticEvent.A_LOGIN_104(),
                            TKLoginStatisticParams.addAttrs_104("账号类型", acctTypeInfo.getDescription()));
                }
            }
        }).setSubmitText("确认")//确定按钮文字
                .setTitleText("账号类型")//标题
                .setSubmitColor(mActivity.getResources().getColor(R.color.login_theme_color))//确定按钮文字颜色
                .setCancelColor(mActivity.getResources().getColor(R.color.login_text_999))//取消按钮文字颜色
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2)
                .build();
        // The face-login entry is shown only when TKLoginConfigHelper accepts both the current
        // account type and the module name from the login parameters; otherwise it is GONE.
        String accountType = mPresenter.getCurAccountType();
        String moduleName = TKLogin.getInstance().getLoginParam().getModuleName();
        boolean visiable = TKLoginConfigHelper.isFacceSupportAccountType(accountType)
                && TKLoginConfigHelper.isFaceSupportModule(moduleName);
        mTvFace.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(AccountLoginContract.IPresenter presenter) {
        // Must be called before onCreateView, which attaches the view to this presenter straight
        // away.
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // Teardown releases the keyboard helper and dismisses the progress dialog, then detaches
        // the presenter before unbinding the views. The module is unregistered under the stored
        // name. The bus subscription is disposed and set to null, so a second call skips it.
        super.onDestroyView();
        mKeyBoardHelper.onDestroy();
        mProgressDialog.dismiss();
        mPresenter.detachView();
        unbinder.unbind();
        ModuleManager.getInstance().unRegisterModule(mModuleName);
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }

    /**
     * 选择账号类型
     */
    @OnClick({R2.id.tv_acct_type, R2.id.iv_acct_more})
    public void onMTvAcctTypeClicked() {
        // The picker opens only with two or more types; a null, empty or single-entry list does
        // nothing. Preselection uses indexOf, which relies on equals between the current info and
        // the list items; a result of -1 leaves the picker's default position.
        List<PageOptions.AcctTypeOption.AcctTypeInfo> accountTypeList = mPresenter.getCurAccountTypeList();
        if (accountTypeList != null && accountTypeList.size() > 1) {
            List<String> data = new ArrayList<>();
            for (PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo : accountTypeList) {
                data.add(acctTypeInfo.getDescription());
            }
            mAcctTypePicker.setPicker(data);
            int index = accountTypeList.indexOf(mPresenter.getCurAcctTypeInfo());
            if (index >= 0) {
                mAcctTypePicker.setSelectOptions(index);
            }
            mAcctTypePicker.show();
        }
    }

    @OnClick(R2.id.iv_account_more)
    public void onMTvAcctMoreClicked() {
        showAccountList();
    }

    @OnClick(R2.id.tv_face)
    public void onMTvFaceClicked() {
        // Face login starts only when it is already opened for the current acct type and account,
        // and a related account with the same value exists. Every other path, including a null
        // relation list or no matching bean, opens the protocol page through goOpenFace.
        if (FaceHelper.getInstance().hasOpenFaceLogin(mPresenter.getCurAcctType(), getAccount())) {
            List<AccountStatusBean> account_status = TKLoginManager.getInstance().getRelationAccount("1", mPresenter.getCurAcctType());
            if (account_status != null) {
                for (AccountStatusBean accountStatusBean : account_status) {
                    if (getAccount().equals(accountStatusBean.getAcct_value())) {
                        String feature_info = accountStatusBean.getFeature_info();
                        String idcode = "";
                        String custName = accountStatusBean.getCust_name();
                        int faceLoginType = 0;
                        // feature_info is read as a JSON array whose first object supplies
                        // "id_code" and "feature_pwd_mode". Failures are only printed, and face
                        // login still starts with what was read before the failure. An invalid
                        // array leaves idcode "" and type 0; a mode that is not a number keeps the
                        // parsed idcode with type 0.
                        try {
                            JSONArray featureInfoArray = new JSONArray(feature_info);
                            JSONObject featureJson = featureInfoArray.getJSONObject(0);
                            idcode = featureJson.getString("id_code");
                            faceLoginType = Integer.parseInt(featureJson.getString("feature_pwd_mode"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NumberFormatException e1) {
                            e1.printStackTrace();
                        }
                        FaceHelper.getInstance().startFaceLogin(1, mPresenter.getCurAccountType(),
                                accountStatusBean.getAcct_type(), accountStatusBean.getAcct_value(),
                                idcode, custName, faceLoginType, null);
                        // Returning here, after the first matching account, keeps the loop from
                        // reaching goOpenFace below.
                        return;
                    }
                }
                goOpenFace();
            } else {
                goOpenFace();
            }
        } else {
            goOpenFace();
        }
    }

    private void goOpenFace() {
        // The protocol page receives the current account type, acct type and trimmed account text,
        // with a face login type of 0.
        Intent intent = new Intent(mActivity, FaceProtocolActivity.class);
        intent.putExtra("accountType", mPresenter.getCurAccountType());
        intent.putExtra("acct_type", mPresenter.getCurAcctType());
        intent.putExtra("acct_value", getAccount());
        intent.putExtra("face_login_type", 0);
        mActivity.startActivity(intent);
    }

    @OnClick(R2.id.iv_password_eye)
    public void onMIvPasswordEyeClicked() {
        // The flag flips on each tap. true shows the password in plain text with the open-eye
        // icon; false masks it again.
        mPasswordAgainShowStatus = !mPasswordAgainShowStatus;
        if (mPasswordAgainShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end after the transformation change. getPassword trims, so
        // the position never exceeds the text length.
        mEdtPassword.setSelection(getPassword().length());
    }

    @OnClick(R2.id.iv_account_clear)
    public void onMIvAccountClearClicked() {
        // Setting empty text fires the account TextWatcher. The watcher hides the clear button,
        // sets mAccountLegal false and disables login.
        mEdtAccount.setText("");
    }

    @OnClick(R2.id.iv_password_clear)
    public void onMIvPasswordClearClicked() {
        mEdtPassword.setText("");
    }

    @OnClick(R2.id.iv_verify_clear)
    public void onMIvTicketClearClicked() {
        mEdtTicket.setText("");
    }

    @OnClick(R2.id.btn_login)
    public void onMBtnLoginClicked() {
        // The custom keyboard is closed before the presenter starts the login. The statistics
        // event is then recorded with the acct type read after the call.
        closeKeyBoard();// 关闭keyboard
        mPresenter.login();
        String accType = mPresenter.getCurAcctType();
        // Label mapping for the event: acct type "1" gives "普通交易账号", "2" gives "两融账号", and
        // anything else, including null, keeps "其他".
        String jysStr = "其他";
        if ("1".equals(accType)) {
            jysStr = "普通交易账号";
        } else if ("2".equals(accType)) {
            jysStr = "两融账号";
        }
        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(TkLoginStatisticEvent.O_LOGIN_1046(),
                "2", TkLoginStatisticEvent.A_LOGIN_106(),
                TKLoginStatisticParams.addAttrs_106("1", jysStr, accType));
    }

    @OnClick(R2.id.tv_question)
    public void onMTvQuestionClicked() {
        Intent intent = new Intent(mActivity, LoginExceptionActivity.class);
        startActivity(intent);
    }

    @OnClick(R2.id.tv_security_settings)
    public void onMTvSecuritySettingsClicked() {
        SecuritySettingDialogFragment mSettingDialogFragment = new SecuritySettingDialogFragment();
        mSettingDialogFragment.show(getChildFragmentManager(), "securitySetting");
    }

    @OnClick(R2.id.iv_back)
    public void onBackClicked() {
        // finish closes the whole host activity, not just this fragment.
        finish();
    }

    @Override
    public String getAccount() {
        // The text is trimmed, so an account made only of spaces counts as empty in
        // checkAccountLegal.
        return mEdtAccount.getText().toString().trim();
    }

    @Override
    public void setAccount(String account) {
        mEdtAccount.setText(account);
        // The cursor moves to the end only for non-null values of at most 16 characters; longer
        // text is set without moving it. Once listeners are attached, setText also fires the
        // account TextWatcher.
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
        // Same rule as setAccount: the cursor moves to the end only for non-null tickets of 16
        // characters or fewer.
        if (ticket != null && ticket.length() <= 16) {
            mEdtTicket.setSelection(ticket.length());
        }
    }

    @Override
    public void refreshTicket() {
        mVerifyCode.refresh();
    }

    @Override
    public void showLoading(final String message) {
        if (mProgressDialog != null) {
            // Shown on the host activity's fragment manager under the tag "accountLogin";
            // closeLoading and onDestroyView dismiss the same instance.
            mProgressDialog.show(getActivity().getSupportFragmentManager(), "accountLogin");
        }
    }

    @Override
    public void closeLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    @Override
    public void onOpenResult(int openResultCode, String openResultDesc) {
        // Code 0 shows a success toast and immediately retries the login through the presenter.
        // Any other code only shows the failure toast.
        switch (openResultCode) {
            case 0:
                showToast("开通成功");
                mPresenter.login();
                break;
            default:
                showToast("开通失败");
                break;
        }
    }

    @Override
    public void showPhoneEntrustDialog(String clientRight_txt, String clientRight_url) {
        // The dialog shows the given text and URL. Confirming asks the presenter to open the
        // entrust rights; the dialog is shown under the tag "phoneEntrustDialog".
        final EntrustRightOpenDialogFragment mEntrustDialog = new EntrustRightOpenDialogFragment();
        mEntrustDialog.setData(clientRight_txt, clientRight_url);
        mEntrustDialog.setOnDialogClickListener(new EntrustRightOpenDialogFragment.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                mPresenter.openEntrustRights();
            }
        });
        mEntrustDialog.show(getFragmentManager(), "phoneEntrustDialog");
    }

    @Override
    public void showMessageDialog(String message) {
        // This is a two-stage flow. Confirming the message dialog opens CallServerDialogFragment,
        // and its call action sends the module message with toPage "callServer" to "sso", number
        // "950" and action 4, in the same format as the quick-login click.
        MessageDialogFragment messageDialog = new MessageDialogFragment();
        messageDialog.setTitle("温馨提示");
        messageDialog.setTitleVisiable(true);
        messageDialog.setConfirmText("联系客服");
        messageDialog.setCancelText("关闭");
        messageDialog.setContentText(message);
        messageDialog.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                CallServerDialogFragment callServerDialogFragment = CallServerDialogFragment.newInstance();
                callServerDialogFragment.setOnCallListener(new CallServerDialogFragment.OnCallListener() {
                    @Override
                    public void onCall() {
                        JSONObject moduledObj = new JSONObject();
                        try {
                            moduledObj.put("toPage", "callServer");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ModuleMessage moduleMessage = new ModuleMessage();
                        moduleMessage.setMsgNo("950");
                        moduleMessage.setParam(moduledObj.toString());
                        moduleMessage.setToModule("sso");
                        moduleMessage.setAction(4);
                        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
                    }
                });
                callServerDialogFragment.show(getFragmentManager(), "makeCallDialog");
            }
        });
        messageDialog.show(getFragmentManager(), "callServerDialog");
    }

    @Override
    public Context getContext() {
        // Falls back to the initializer's current activity, so callers still get a Context when
        // mActivity is null.
        return mActivity == null ? JalvirexInitializer.getInstance().getCurActivity() : mActivity;
    }

    @Override
    public void updateAccountTypeView(PageOptions.AcctTypeOption.AcctTypeInfo accountTypeInfo) {
        // Example: the description "资金账号" sets the type label to it, the account hint to "请输入资金账号"
        // and the password hint to "请输入资金账号密码".
        setAcctTypeText(accountTypeInfo.getDescription());
        updateAccountHint(String.format("请输入%s", accountTypeInfo.getDescription()));
        updatePasswordHint(String.format("请输入%s密码", accountTypeInfo.getDescription()));
    }

    @Override
    public void updateAccountTypeList(List<PageOptions.AcctTypeOption.AcctTypeInfo> supportAcctTypes) {

    }

    @Override
    public void updateAccountList(List<String> historyAccountList) {

    }

    @Override
    public void updateAccountView(String account) {
        // One-shot rule: when the argument allowed an empty account, the first call clears the
        // field instead of filling it and resets the flag to "false". Later calls fill the account
        // and move focus to the password field.
        if ("true".equals(allowEmptyAccount)) {
            setAccount("");
            checkAccountLegal();
            allowEmptyAccount = "false";
        } else {
            setAccount(account);
            checkAccountLegal();
            nextPasswordFocus();
        }
    }

    @Override
    public boolean checkTicket() {
        // Compares the trimmed ticket text with the current code through mVerifyCode.
        return mVerifyCode.isEqualsIgnoreCase(getTicket());
    }

    @Override
    public void showTicketErrorInfo(String errorInfo) {
        mElTicket.setErrorInfo(errorInfo);
    }

    @Override
    public void showVerifyLayout(boolean whetherShow) {// 显示或隐藏验证码布局
        // Changing the visibility does not recompute mTicketLegal. checkTicketLegal has to run
        // afterwards for the login button to follow the new layout state.
        if (whetherShow) {
            mClTicket.setVisibility(View.VISIBLE);
        } else {
            mClTicket.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateLoginButtonStatus() {
        // Enabled only when all three flags are true. A hidden ticket layout counts as a legal
        // ticket, so in that case a non-empty account and password are enough.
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
    public void setAcctTypeText(String AcctTypeText) {
        mTvAcctType.setText(AcctTypeText);
    }

    @Override
    public void updatePasswordHint(String password) {
        mEdtPassword.setHint(password);
    }

    @Override
    public void updateAccountHint(String accountHint) {
        mEdtAccount.setHint(accountHint);
    }

    @Override
    public void closeKeyBoard() {
        // Dismisses the shared KeyboardManager instance only when one exists and is showing, so
        // calling it with no keyboard open does nothing.
        if (KeyboardManager.getInstance() != null && KeyboardManager.getInstance().isShowing()) {
            KeyboardManager.getInstance().dismiss();
        }
    }

    @Override
    public void finish() {
        mActivity.finish();

    }

    @Override
    public void showToast(String toastText) {
        Toast.makeText(mActivity, toastText, Toast.LENGTH_SHORT).show();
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
        // Clears the arrow drawable but keeps the view and its click binding. onMTvAcctTypeClicked
        // still ignores clicks unless more than one type exists.
        mIvAcctTypeMore.setImageDrawable(null);
    }

    @Override
    public void updateAccountMoreIconVisible(boolean visible) {
        if (visible) {
            mIvAccountMore.setVisibility(View.VISIBLE);
        } else {
            mIvAccountMore.setVisibility(View.GONE);
        }
    }

    /**
     * 同步清除按钮状态
     *
     * @param type
     * @param etText
     */
    private void syncClearStatus(int type, CharSequence etText) {
        // The type is mapped to its clear button and field; an unknown type leaves both null and
        // changes nothing. The button is visible only when the text is non-empty and the field has
        // focus. Text set into an unfocused field therefore leaves its button hidden.
        ImageView imageView = null;
        EditText editText = null;
        if (type == EDT_ACCOUNT) {
            imageView = mIvAccountClear;
            editText = mEdtAccount;
        } else if (type == EDT_PASSWORD) {
            imageView = mIvPasswordClear;
            editText = mEdtPassword;
        } else if (type == EDT_TICKET) {
            imageView = mIvTicketClear;
            editText = mEdtTicket;
        }

        if (imageView != null && editText != null) {
            if (TextUtils.isEmpty(etText) || !editText.isFocused()) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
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
    public void checkTicketLegal() {
        // The ticket is legal when the ticket layout is GONE or INVISIBLE, or when the trimmed
        // ticket text is non-empty.
        mTicketLegal = (mClTicket.getVisibility() != View.VISIBLE) || !TextUtils.isEmpty(getTicket());
    }

    /**
     * EditText 焦点变化的外部调用
     *
     * @param editText
     * @param hasFoucs
     */
    public void onFocusChange(EditText editText, boolean hasFoucs) {
        // Gaining focus re-syncs the clear button from the current text. Losing focus hides it
        // unconditionally. Views other than the three fields map to -1 and are ignored.
        if (editText == null) {
            return;
        }
        int id = editText.getId();
        int type = -1;
        if (id == R.id.edt_account) {
            type = EDT_ACCOUNT;
        } else if (id == R.id.edt_password) {
            type = EDT_PASSWORD;
        } else if (id == R.id.edt_ticket) {
            type = EDT_TICKET;
        }
        if (type != -1) {
            if (hasFoucs) {
                syncClearStatus(type, editText.getText().toString());
            } else {
                setClearVisiable(type, false);
            }
        }
    }

    private void showListSelect(int type) {
        // Only the account type opens a list. The password case and any other code do nothing.
        switch (type) {
            case EDT_ACCOUNT:
                showAccountList();
                break;
            case EDT_PASSWORD:
                break;
        }
    }

    /**
     * 弹出账号选择列表
     */
    private void showAccountList() {
        // Config mode "1" or "2" uses the account selection dialog. Any other value, including the
        // default "0", uses mAccountPicker.
        String loginAccountSelectMode = TKLoginConfigManager.getInstance().getItemConfigValue("loginAccountSelectMode", "0");
        if ("1".equals(loginAccountSelectMode) || "2".equals(loginAccountSelectMode)) {
            if (KeyboardManager.getInstance() != null) {
                KeyboardManager.getInstance().dismiss();
            }
            String accountTypeStr = "A";
            try {
                // Every "1" is removed from the user type, and the query key adds a single "1"
                // back; for example "1B" becomes "B" and the key "1B". If getCurUserType throws,
                // "A" is kept.
                accountTypeStr = mPresenter.getCurUserType().replace("1", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<AccountStatusBean> accounts = TKLoginManager.getInstance().
                    getHistoryAndRelationAccountBeans("1" + accountTypeStr, mPresenter.getCurAcctType());
            // With no history or related accounts, no dialog is shown.
            if (accounts == null || accounts.size() <= 0) {
                return;
            }
            AccountSelectDialogFragment selectDialogFragment = AccountSelectDialogFragment.newInstance(accountTypeStr, mPresenter.getCurAcctType(), loginAccountSelectMode);
            selectDialogFragment.setAccountList(accounts);
            selectDialogFragment.setOnSelectedAccountListener(new AccountSelectDialogFragment.OnSelectedAccountListener() {
                @Override
                public void click(String userType, String acctType, String account) {
                    // Selections that arrive after the presenter has detached the view are
                    // dropped, so the destroyed view is not written to.
                    if (mPresenter.isViewAttached()) {
                        setAccount(account);
                    }
                }
            });
            selectDialogFragment.show(getChildFragmentManager(), "accountSelect");
        } else {
            List<AccountStatusBean> accountList = TKLoginManager.getInstance().
                    getHistoryAndRelationAccountBeans(mPresenter.getCurUserType(), mPresenter.getCurAcctType());
            // Each picker entry is the customer name, four spaces, then the account value.
            List<String> accountStrList = new ArrayList<>();
            for (int i = 0; i < accountList.size(); i++) {
                AccountStatusBean accountStatusBean = accountList.get(i);
                accountStrList.add(accountStatusBean.getCust_name() + "    " + accountStatusBean.getAcct_value());
            }
            if (accountStrList.size() > 0) {
                // The data list is stored only when it is non-empty, keeping the picker's indexes
                // aligned with mAccountPickerData. Preselection happens only when an entry string
                // equals the current account text.
                mAccountPickerData = accountList;
                mAccountPicker.setPicker(accountStrList);
                int index = accountStrList.indexOf(getAccount());
                if (index >= 0) {
                    mAccountPicker.setSelectOptions(index);
                }
                mAccountPicker.show();
            }
        }
    }

    /**
     * 设置清除按钮 的可见性
     *
     * @param type
     * @param visiable
     */
    private void setClearVisiable(int type, boolean visiable) {
        View clearView = null;
        switch (type) {
            case EDT_ACCOUNT:
                clearView = mIvAccountClear;
                break;
            case EDT_PASSWORD:
                clearView = mIvPasswordClear;
                break;
            case EDT_TICKET:
                clearView = mIvTicketClear;
                break;
        }
        // An unknown type leaves clearView null and nothing changes.
        if (clearView != null) {
            if (visiable) {
                clearView.setVisibility(View.VISIBLE);
            } else {
                clearView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 下一个焦点为密码框
     */
    private void nextPasswordFocus() {
        // The password field is made focusable, including in touch mode, before requestFocus, so
        // the focus request can take effect.
        mEdtPassword.setFocusableInTouchMode(true);
        mEdtPassword.setFocusable(true);
        mEdtPassword.requestFocus();
    }

    /**
     * 获取账号联想列表高度
     *
     * @param itemHeight
     * @param hopeLine
     * @return
     */
    public int getRecyclerViewHeight(int itemHeight, int hopeLine) {
        // The height is three items, used only when fewer than hopeLine items fit. Example:
        // itemHeight 40 and hopeLine 5 give 120 < 200, so 120 is returned. hopeLine 2 gives 120 <
        // 80, which is false, so WRAP_CONTENT is returned.
        int rvHeight = RecyclerView.LayoutParams.WRAP_CONTENT;
        ScreenUtil.getScreenHeight(mActivity);
        ScreenUtil.dpToPx(mActivity, KeyboardManager.KEYBOARD_HEIGHT);
        int[] location = new int[2];
        mEdtAccount.getLocationOnScreen(location);
        float leftSpace = itemHeight * 3;
        float hopeHeight = itemHeight * hopeLine;
        if (leftSpace < hopeHeight) {
            rvHeight = (int) leftSpace;
        }
        return rvHeight;
    }

    @Override
    public String onMessageReceive(AppMessage appMessage) {
        // App messages are not handled, and null is returned for every one.
        return null;
    }

    @Override
    public void onModuleMessage(ModuleMessage moduleMessage) {
        String msgNo = moduleMessage.getMsgNo();
        // Only message number "909" is handled. The screen finishes when the current multiple
        // results have no clientRight_txt or an empty one, and stays open when the text is
        // present. A JSON parse failure is printed and the screen also stays.
        if ("909".equals(msgNo)) {
            String multipeResults = TKLoginManager.getInstance().getCurrentMultipleResults();
            try {
                JSONObject multipleResultsObj = new JSONObject(multipeResults);
                String clientRightTxt = multipleResultsObj.optString("clientRight_txt");
                if (TextUtils.isEmpty(clientRightTxt)) {
                    finish();
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
