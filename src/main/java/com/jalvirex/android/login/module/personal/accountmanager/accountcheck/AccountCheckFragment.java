/*
 * Drives a screen where the user enters an account and a password, picks two kinds of account type
 * from bottom pickers, and asks the presenter to link the account. Android lifecycle callbacks run
 * the setup in a fixed order: view binding and presenter attach in onCreateView, then initData,
 * initViews and setListeners in onActivityCreated. Text watchers and keyboard focus callbacks keep
 * the clear icons, the two legality flags and the submit button in step with the fields. The
 * presenter owns the account type lists and the current selections, and calls back into the IView
 * methods to update labels, hints, loading state, errors and the activity result.
 */
package com.jalvirex.android.login.module.personal.accountmanager.accountcheck;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.bigkoo.pickerview.OptionsPickerView;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.config.AccountTypeItem;
import com.jalvirex.android.loginlib.option.PageOptions;

import java.util.ArrayList;
import java.util.List;

public class AccountCheckFragment extends SSOBaseFragment implements AccountCheckContract.IView {
    /**
     * Type tags that let syncClearStatus, setClearVisiable and onFocusChange pick which field and
     * clear icon to act on; onFocusChange uses -1 for a field that matches neither.
     */
    private   static final int EDT_ACCOUNT=0;
    private   static final int EDT_PASSWORD=1;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.cl_title)
    ConstraintLayout mClTitle;
    @BindView(R2.id.edt_account)
    EditText mEdtAccount;
    @BindView(R2.id.line)
    View mLine;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.cl_input)
    ConstraintLayout mClInput;
    @BindView(R2.id.error_line)
    ErrorLine mErrorLine;
    @BindView(R2.id.btn_relation)
    Button mBtnRelation;
    @BindView(R2.id.tv_acct_type)
    TextView mTvAcctType;

    @BindView(R2.id.tv_cur_account_type)
    TextView mTvCurAccountType;
    @BindView(R2.id.iv_account_clear)
    ImageView mIvAccountClear;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.iv_password_clear)
    ImageView mIvPasswordClear;
    /**
     * Must be supplied through setPresenter before onCreateView, because attachView is called
     * there before anything else.
     */
    private AccountCheckContract.IPresenter mPresenter;
    /**
     * Cached results of checkAccountLegal and checkPasswordLegal; both start false and
     * updateButtonStatus only reads them, so a watcher must refresh them before calling it.
     */
    private boolean mAccountLegal;
    private boolean mPasswordLegal;
    /**
     * Picker for the list from getAcctTypes, shown from tv_acct_type; mAccountTypePicker below
     * serves getSupportAccountTypes from tv_cur_account_type.
     */
    private OptionsPickerView mAcctTypePicker;
    private OptionsPickerView mAccountTypePicker;
    Unbinder unbinder;
    private LoginProgressDialog mProgressDialog;
    /**
     * True while the password is shown as plain text; it starts false, matching the masked state.
     */
    private boolean mPasswordAgainShowStatus;

    private KeyboardManager mAccountKeyBoard;
    private KeyboardManager mPasswordKeyBoardManager;

    public static AccountCheckFragment newFragment(){
        return new AccountCheckFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching before inflation means presenter callbacks may arrive before the view fields
        // are bound.
        mPresenter.attachView(this);
        View rootView = inflater.inflate(R.layout.login_fragment_account_check, container, false);
        // Kept so onDestroyView can unbind, which nulls every bound view field.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view fields are already bound by onCreateView, so initData can hand the EditTexts to
        // the keyboard setup; initData runs before initViews, so the pickers do not exist yet
        // while initAccountTypeInfo runs.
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
                // The clear icon is updated first, then the flag, then the button, since
                // updateButtonStatus reads the flag just written.
                syncClearStatus(EDT_ACCOUNT,s);
                checkAccountLegal();
                updateButtonStatus();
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
                syncClearStatus(EDT_PASSWORD,s);
                checkPasswordLegal();
                updateButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void checkPasswordLegal() {
        // Uses the trimmed text, so a password made only of spaces counts as empty.
        mPasswordLegal=!TextUtils.isEmpty(getPassword());
    }

    private void checkAccountLegal() {
        mAccountLegal=!TextUtils.isEmpty(getAccount());
    }


    public void updateButtonStatus() {
        // The button is enabled only when both trimmed fields are non-empty: account "abc" with
        // password "" leaves it disabled, and typing "1" into the password enables it.
        if (mAccountLegal&&mPasswordLegal)  {
            mBtnRelation.setEnabled(true);
        } else {
            mBtnRelation.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        //初始化安全键盘

        mAccountKeyBoard = KeyboardTools.initKeyBoard(mActivity, mEdtAccount, (short) 7,
                new KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean b) {
                        AccountCheckFragment.this.onFocusChange(mEdtAccount,b);
                    }
                }, null);
        mPasswordKeyBoardManager = KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 5,
                new KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean b) {
                        AccountCheckFragment.this.onFocusChange(mEdtPassword,b);
                    }
                }, null);
        mProgressDialog=new LoginProgressDialog();
        mPresenter.initAccountTypeInfo();
    }

    @Override
    protected void initViews() {
        mAcctTypePicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                List<PageOptions.AcctTypeOption.AcctTypeInfo> curAccountTypeList = mPresenter.getAcctTypes();
                if (curAccountTypeList != null) {
                    mPresenter.updateCurAcctType(curAccountTypeList.get(options1));
                }
            }
        }).setSubmitText("确认").setTitleText("账号类型").setSubmitColor(mActivity.getResources().getColor(R.color.login_theme_color))
                .setCancelColor(mActivity.getResources().getColor(R.color.login_text_999))
                .setContentTextSize(20).setLineSpacingMultiplier(2f)
                .build();


        mAccountTypePicker = new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                List<AccountTypeItem> supportAccountTypes = mPresenter.getSupportAccountTypes();
                if (supportAccountTypes != null) {
                    mPresenter.updateCurAccountType(supportAccountTypes.get(options1));
                }
            }
        }).setSubmitText("确认").setTitleText("登录类型").setSubmitColor(mActivity.getResources().getColor(R.color.login_theme_color))
                .setCancelColor(mActivity.getResources().getColor(R.color.login_text_999))
                .setContentTextSize(20).setLineSpacingMultiplier(2f)
                .build();
    }

    @Override
    public void setPresenter(AccountCheckContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        finish();
    }

    @OnClick(R2.id.btn_relation)
    public void onMBtnRelationClicked() {
        mPresenter.relationAccount();
    }

    @OnClick(R2.id.tv_cur_account_type)
    public void onCurAccountTypeClicked() {
        // Dismisses any shared keyboard instance before the picker is shown.
        if (KeyboardManager.getInstance()!=null){
            KeyboardManager.getInstance().dismiss();
        }
        List<AccountTypeItem> supportAccountTypes = mPresenter.getSupportAccountTypes();
        // A null or empty list shows no picker at all.
        if (supportAccountTypes != null && supportAccountTypes.size() > 0) {
            ArrayList<String> data=new ArrayList<>();
            for (AccountTypeItem accountTypeItem : supportAccountTypes) {
                data.add(accountTypeItem.getTypeName());
            }
            mAccountTypePicker.setPicker(data);
            if (mPresenter.getCurAccountTypeInfo() != null) {
                // indexOf relies on equals; when the current type is not in the list the result is
                // -1 and the picker keeps its own default position.
                int index = supportAccountTypes.indexOf(mPresenter.getCurAccountTypeInfo());
                if (index >= 0) {
                    mAccountTypePicker.setSelectOptions(index);
                }
            }
            mAccountTypePicker.show();
        }
    }

    @OnClick(R2.id.tv_acct_type)
    public void onAcctTypeClicked() {
        if (KeyboardManager.getInstance()!=null){
            KeyboardManager.getInstance().dismiss();
        }
        List<PageOptions.AcctTypeOption.AcctTypeInfo> supportAcctTypes = mPresenter.getAcctTypes();
        if (supportAcctTypes != null && supportAcctTypes.size() > 0) {
            ArrayList<String> data=new ArrayList<>();
            for (PageOptions.AcctTypeOption.AcctTypeInfo acctTypeInfo : supportAcctTypes) {
                data.add(acctTypeInfo.getDescription());
            }
            mAcctTypePicker.setPicker(data);
            if (mPresenter.getCurAcctTypeInfo() != null) {
                int index = supportAcctTypes.indexOf(mPresenter.getCurAcctTypeInfo());
                if (index >= 0) {
                    mAcctTypePicker.setSelectOptions(index);
                }
            }
            mAcctTypePicker.show();
        }
    }

    @OnClick(R2.id.iv_account_clear)
    public void onAccountClearClicked() {
        // Setting empty text fires the text watcher, which hides the clear icon, marks the account
        // illegal and disables the button.
        if (mEdtAccount != null) {
            mEdtAccount.setText("");
        }
    }

    @OnClick(R2.id.iv_password_clear)
    public void onPasswordClearClicked() {
        if (mEdtPassword != null) {
            mEdtPassword.setText("");
        }
    }

    @OnClick(R2.id.iv_password_eye)
    public void onPasswordEyeClicked() {
        // Each tap flips between plain and masked display, swapping the eye icon to match.
        mPasswordAgainShowStatus = !mPasswordAgainShowStatus;
        if (mPasswordAgainShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        //将光标定位到输入文本末尾
        mEdtPassword.setSelection(getPassword().length());
    }

    @Override
    public String getAccount() {
        // Returns trimmed text, so surrounding spaces never count toward legality or reach the
        // presenter.
        return mEdtAccount.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public void showLoading(String text) {
        // The dialog is added through the host activity's support fragment manager under the tag
        // "accountCheck".
        mProgressDialog.show(getActivity().getSupportFragmentManager(),"accountCheck");
    }

    @Override
    public void closeLoading() {
        mProgressDialog.dismiss();
    }

    @Override
    public void showErrorInfo(String errorInfo) {
        mErrorLine.setErrorInfo(errorInfo);
    }

    @Override
    public void releaseError() {
        mErrorLine.release();
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public void onAddAccountSuccess() {
        Intent intent = new Intent();
        // Reports success to the caller with result code 1 and extra add_account_status set to 1,
        // then closes the activity.
        intent.putExtra("add_account_status", 1);
        mActivity.setResult(1, intent);
        finish();
    }

    @Override
    public void setCurAccountType(String accountTypeName) {
        // The span starts after the two-character prefix, so only the type name is colored: for
        // "手机号" the text "当前手机号" has length 5 and the span covers 2 to 5.
        String source = String.format("当前%s",accountTypeName);
        SpannableString accountType=new SpannableString(source);
        accountType.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.login_text_theme)),2,source.length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvCurAccountType.setText(accountType);
    }

    @Override
    public void setCurAcctType(String acctTypeName) {
        mTvAcctType.setText(acctTypeName);
    }

    @Override
    public void setAccountHint(String acctType) {
        mEdtAccount.setHint(String.format("请输入%s",acctType));
    }

    @Override
    public void setPasswordHint(String acctType) {
        mEdtPassword.setHint(String.format("请输入%s密码",acctType));
    }

    @Override
    public void hideAccountTypeView() {
        mTvCurAccountType.setVisibility(View.GONE);
    }

    @Override
    public void hideAcctTypeView() {
        mTvAcctType.setVisibility(View.GONE);
    }

    @Override
    public void showAcctTypeView() {
        mTvAcctType.setVisibility(View.VISIBLE);
    }

    public void onFocusChange(EditText editText, boolean hasFocus){
       if (editText!=null){
           // Maps the field back to its type tag by view id; any other id is ignored.
           int id=editText.getId();
           int type=-1;
           if (id==R.id.edt_account){
               type=EDT_ACCOUNT;
           }else if (id==R.id.edt_password){
               type=EDT_PASSWORD;
           }
           if (type!=-1){
               if (hasFocus){
                   syncClearStatus(type,editText.getText().toString());
               }else{
                   // Losing focus always hides the clear icon, whatever the text.
                   setClearVisiable(type,false);
               }
           }
       }
    }

    private void setClearVisiable(int type, boolean visiable) {
        View clearView=null;
        switch (type){
            case EDT_ACCOUNT:
                clearView=mIvAccountClear;
                break;

            case EDT_PASSWORD:
                clearView=mIvPasswordClear;
                break;
        }
        if (clearView!=null){
            if (visiable){
                clearView.setVisibility(View.VISIBLE);
            }else{
                clearView.setVisibility(View.GONE);
            }
        }
    }

    private void syncClearStatus(int type, CharSequence text) {
        ImageView ivClear=null;
        EditText editText=null;
        if (type==EDT_ACCOUNT){
            ivClear=mIvAccountClear;
            editText=mEdtAccount;
        }else if (type==EDT_PASSWORD){
            ivClear=mIvPasswordClear;
            editText=mEdtPassword;
        }
        if (ivClear!=null&&editText!=null){
            // This test uses the raw text, not the trimmed one, so a single space shows the clear
            // icon while the button stays disabled.
            if (!TextUtils.isEmpty(text)&&editText.isFocused()){
                ivClear.setVisibility(View.VISIBLE);
            }else{
                ivClear.setVisibility(View.GONE);
            }
        }
    }
}
