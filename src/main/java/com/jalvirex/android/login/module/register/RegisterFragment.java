/*
 * Shows the set-password page of registration, taking phone_num and sms_log_id from its arguments
 * and passing submit clicks to its presenter. onCreateView attaches the presenter and inflates and
 * binds the layout. It then runs findViews, initData, initViews and setListeners in that order,
 * since initData needs the bound fields and mView. Text watchers on both password fields keep two
 * flags current, which toggle the clear icons and enable submit only when both fields are
 * non-empty. onDestroyView releases the keyboard helper, bindings and presenter link.
 */
package com.jalvirex.android.login.module.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.tool.KeyBoardHelper;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.investdtzq.R;

public class RegisterFragment extends SSOBaseFragment implements RegisterContract.IView {

    /**
     * These fields are filled by ButterKnife.bind and set back to null by unbind, so they are
     * usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R.id.iv_password_clear_again)
    ImageView mIvPasswordClearAgain;
    @BindView(R.id.iv_password_eye_again)
    ImageView mIvPasswordEyeAgain;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.ll_content)
    View mLlContent;

    private RegisterContract.IPresenter mPresenter;

    /**
     * Custom keyboards for the two password fields, created in initData and handed to
     * KeyBoardHelper along with the submit button.
     */
    private KeyboardManager mPasswordKeyboard;
    private KeyboardManager mAgainKeyboard;

    /**
     * Selectors passed to syncClearStatus to pick which clear icon follows which field.
     */
    private static final int EDT_PASSWORD = 0x0;
    private static final int EDT_PASSWORD_AGAIN = 0x1;

    private LoginProgressDialog mLoadingDialog;
    private KeyBoardHelper mKeyBoardHelper;

    /**
     * Returned by ButterKnife.bind; a second unbind on it throws IllegalStateException.
     */
    Unbinder unbinder;

    /**
     * Root of the inflated layout, kept so initData can hand it to KeyBoardHelper.
     */
    private View mView;

    private String mPhoneNum;
    private String mSmsLogId;

    /**
     * The bundle must not be null, because initData reads both keys through getArguments.
     */
    public static RegisterFragment newFragment(Bundle bundle) {
        RegisterFragment registerFragment = new RegisterFragment();
        registerFragment.setArguments(bundle);
        return registerFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment that the system restores, e.g. after a rotation, gets no setPresenter from the
        // activity, so it makes its own.
        if (mPresenter == null) mPresenter = new RegisterPresenter();
        mPresenter.attachView(this);
        mView = inflater.inflate(com.jalvirex.android.login.R.layout.login_fragment_register, container, false);
        // Binding must come before initData and setListeners, which use fields such as
        // mEdtPassword and mBtnSubmit.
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
        // Each change updates the clear icon, then the field's flag, then the button; the order
        // matters because updateLoginButtonStatus reads the flag just set.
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

        mEdtPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncClearStatus(EDT_PASSWORD_AGAIN, s);
                checkPasswordAgainLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Both start false, and the button's enabled state is not touched until text changes in one of
     * the fields.
     */
    private boolean mPasswordAgainLegal;
    private boolean mPasswordLegal;

    /**
     * Only non-emptiness after trimming counts here; length and matching are checked later in
     * RegisterPresenter.checkLegal.
     */
    private void checkPasswordAgainLegal() {
        mPasswordAgainLegal = !TextUtils.isEmpty(getPasswordAgain());
    }

    private void checkPasswordLegal() {
        mPasswordLegal = !TextUtils.isEmpty(getPassword());
    }

    /**
     * An unknown selector leaves ivClear null and changes nothing. Example: typing "a" into the
     * first field makes mIvPasswordClear visible, and deleting it sets it to GONE again.
     */
    private void syncClearStatus(int ediType, CharSequence s) {
        ImageView ivClear = null;
        switch (ediType){
            case EDT_PASSWORD:
                ivClear = mIvPasswordClear;
                break;
            case EDT_PASSWORD_AGAIN:
                ivClear = mIvPasswordClearAgain;
                break;
        }
        if(ivClear != null){
            if(TextUtils.isEmpty(s)){
                ivClear.setVisibility(View.GONE);
            }else{
                ivClear.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Example: first field "abc" and second empty give true and false, so the button is disabled.
     */
    private void updateLoginButtonStatus() {
        if(mPasswordLegal && mPasswordAgainLegal){
            mBtnSubmit.setEnabled(true);
        }else{
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        // Either key may be absent from the arguments, which leaves the field null.
        mPhoneNum = getArguments().getString("phone_num");
        mSmsLogId = getArguments().getString("sms_log_id");
        mPasswordKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short)5);
        mAgainKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPasswordAgain, (short) 5);
        // KeyBoardHelper gets the root view, the submit button and both keyboards; its onDestroy
        // is called from onDestroyView.
        mKeyBoardHelper = new KeyBoardHelper(mActivity);
        mKeyBoardHelper.onCreate(mView, mBtnSubmit, mPasswordKeyboard, mAgainKeyboard);
    }

    @Override
    protected void initViews() {
        mLoadingDialog = new LoginProgressDialog();

        // Focus goes to the first password field when the page opens.
        mEdtPassword.setFocusable(true);
        mEdtPassword.setFocusableInTouchMode(true);
        mEdtPassword.requestFocus();
    }

    @Override
    public void setPresenter(RegisterContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        // After unbind the bound view fields are null until the next onCreateView, and the
        // presenter no longer holds this view.
        super.onDestroyView();
        mKeyBoardHelper.onDestroy();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public String getPassword() {
        // Trimmed, so leading or trailing spaces never count toward the presenter's length or
        // match checks.
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public String getPasswordAgain() {
        return mEdtPasswordAgain.getText().toString().trim();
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
    public void finish() {
        mActivity.finish();
    }

    @Override
    public String getSmsLogId() {
        return mSmsLogId;
    }

    @Override
    public void showLoading() {
        if(mLoadingDialog != null){
            // The dialog is shown through the activity's fragment manager under a fixed tag.
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), "registerFragment");
        }
    }

    @Override
    public void closeLoading() {
        if(mLoadingDialog != null){
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setResult() {
        // Hands the phone number back to whoever started the activity, with result code 1.
        Intent intent = new Intent();
        intent.putExtra("phone_num", getPhoneNum());
        mActivity.setResult(1, intent);
    }

    @OnClick(R.id.iv_close)
    public void onMIvCloseClicked() {
        mActivity.finish();
    }

    /**
     * False means the text is masked; each eye click flips it.
     */
    private boolean mPasswordShowStatus;

    @OnClick(R.id.iv_password_clear)
    public void onMIvPasswordClearClicked() {
        mEdtPassword.setText("");
    }

    @OnClick(R.id.iv_password_eye)
    public void onMIvPasswordEyeClicked() {
        mPasswordShowStatus = !mPasswordShowStatus;
        if (mPasswordShowStatus) {
            mIvPasswordEye.setImageResource(com.jalvirex.android.login.R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(com.jalvirex.android.login.R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // After the transformation is swapped, the cursor is placed at the end of the text.
        mEdtPassword.setSelection(getPassword().length());
    }

    @OnClick(R.id.iv_password_clear_again)
    public void onMIvPasswordClearAgainClicked() {
        mEdtPasswordAgain.setText("");
    }

    /**
     * Same toggle as mPasswordShowStatus, for the second field.
     */
    private boolean mPasswordAgainShowStatus;
    @OnClick(R.id.iv_password_eye_again)
    public void onMIvPasswordEyeAgainClicked() {
        mPasswordAgainShowStatus = !mPasswordAgainShowStatus;
        if (mPasswordAgainShowStatus) {
            mIvPasswordEyeAgain.setImageResource(com.jalvirex.android.login.R.mipmap.login_eye_open);
            mEdtPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEyeAgain.setImageResource(com.jalvirex.android.login.R.mipmap.login_eye_close);
            mEdtPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEdtPasswordAgain.setSelection(getPasswordAgain().length());
    }

    @OnClick(R.id.btn_submit)
    public void onMBtnSubmitClicked() {
        // Validation is left to the presenter; the button can only be clicked once both fields are
        // non-empty.
        mPresenter.register();
    }
}
