/*
 * Shows the new-password page of the reset flow: two password fields gate the submit button, and
 * submitting hands off to the presenter. The presenter reads the fields back through the view
 * getters and calls back into the loading, error, result and finish hooks. onCreateView attaches
 * the presenter, inflates and binds the layout, then runs findViews, initData, initViews and
 * setListeners in that order, because those steps use the bound views. The phone number and SMS
 * log id come only from the arguments bundle. onDestroyView releases the keyboard helper, unbinds
 * the views and detaches the presenter.
 */
package com.jalvirex.android.login.module.resetpassword;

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
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.tool.KeyBoardHelper;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;

/**
 * 重置密码.
 */

public class ResetPasswordFragment extends SSOBaseFragment implements ResetPasswordContract.IView {

    Unbinder unbinder;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R2.id.iv_password_clear_again)
    ImageView mIvPasswordClearAgain;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.iv_password_eye_again)
    ImageView mIvPasswordEyeAgain;
    @BindView(R2.id.ll_content)
    View mLlContent;
    @BindView(R2.id.error_line)
    ErrorLine mErrorLine;

    /**
     * Created in initData and released in onDestroyView.
     */
    private KeyBoardHelper mKeyBoardHelper;
    /**
     * The inflated root. initData hands it to the keyboard helper, so it must be assigned before
     * initData runs.
     */
    private View mView;

    /**
     * 密码显示状态.
     */
    private boolean mPasswordShowStatus;
    /**
     * Same toggle as mPasswordShowStatus, for the confirm field. Both start false, so the first
     * eye click switches a field to plain text.
     */
    private boolean mPasswordAgainShowStatus;

    /**
     * 密码验证.
     */
    private boolean mPasswordLegal, mPasswordAgainLegal;


    /**
     * These tell syncClearStatus which field's clear icon to update.
     */
    private static final int EDT_PASSWORD = 0;
    private static final int EDT_PASSWORD_AGAIN = 1;

    /**
     * Both values are read from the arguments in initData. The presenter sends them with the
     * request, and the phone number also goes into the result intent.
     */
    private String mPhoneNum;
    private String mSmsLogId;

    /**
     * Created in initViews. showLoading and closeLoading do nothing while it is still null.
     */
    private LoginProgressDialog mLoadingDialog;

    /**
     * Set by the activity through setPresenter before the view exists, or created in onCreateView
     * if absent.
     */
    private ResetPasswordContract.IPresenter mPresenter;

    /**
     * 创建Fragment.
     */
    public static ResetPasswordFragment newFragment (Bundle bundle) {
        // With a null bundle no arguments are set at all.
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is used before anything else. A fragment that the system restores, e.g.
        // after a rotation, gets no setPresenter from the activity, so it makes its own.
        if (mPresenter == null) mPresenter = new ResetPasswordPresenter();
        // Attached before inflation and matched by detachView in onDestroyView.
        mPresenter.attachView(this);

        mView = inflater.inflate(R.layout.login_fragment_reset_password, container, false);
        // Fills the @BindView fields and wires the @OnClick handlers. The setup calls below depend
        // on those fields.
        unbinder = ButterKnife.bind(this, mView);

        findViews();
        initData();
        initViews();
        setListeners();
        return mView;
    }

    @Override
    protected void findViews () {

    }

    @Override
    protected void setListeners () {
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // Per keystroke, the icon is synced first, then the legality flag is refreshed
                // before updateLoginButtonStatus reads it.
                syncClearStatus(EDT_PASSWORD, s);
                checkPasswordLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged (Editable s) {

            }
        });

        mEdtPasswordAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {
                // The button needs both flags. Typing only in the first field leaves it disabled.
                syncClearStatus(EDT_PASSWORD_AGAIN, s);
                checkPasswordAgainLegal();
                updateLoginButtonStatus();
            }

            @Override
            public void afterTextChanged (Editable s) {

            }
        });
    }

    /**
     * 验证确认密码合法性.
     */
    private void checkPasswordAgainLegal () {
        // "Legal" here only means non-empty after trimming, so "   " counts as empty. Length and
        // equality are checked by the presenter on submit.
        mPasswordAgainLegal = !TextUtils.isEmpty(getPasswordAgain());
    }

    /**
     * 验证密码合法性.
     */
    private void checkPasswordLegal () {
        mPasswordLegal = !TextUtils.isEmpty(getPassword());
    }

    /**
     * 同步清除tag显示状态.
     */
    private void syncClearStatus (int type, CharSequence s) {
        // For an unknown type iv stays null and neither icon changes.
        ImageView iv = null;
        switch (type) {
            case EDT_PASSWORD:
                iv = mIvPasswordClear;
                break;
            case EDT_PASSWORD_AGAIN:
                iv = mIvPasswordClearAgain;
                break;
            default:
                break;
        }
        if (iv != null) {
            if (TextUtils.isEmpty(s)) {
                iv.setVisibility(View.GONE);
            } else {
                iv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 提交按钮状态.
     */
    private void updateLoginButtonStatus () {
        // Enabled only while both trimmed fields are non-empty.
        if (mPasswordLegal && mPasswordAgainLegal) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    /**
     * One keyboard manager per password field. Both are created in initData and handed to the
     * keyboard helper.
     */
    private KeyboardManager mPasswordKeyboard;
    private KeyboardManager mAgainKeyboard;

    @Override
    protected void initData () {
        // Assumes the fragment was created with an arguments bundle.
        mPhoneNum = getArguments().getString("phone_num");
        mSmsLogId = getArguments().getString("sms_log_id");

        mPasswordKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 5);
        mAgainKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPasswordAgain, (short) 5);
        mKeyBoardHelper = new KeyBoardHelper(mActivity);
        // The helper receives the root view, the submit button and both keyboard managers.
        mKeyBoardHelper.onCreate(mView, mBtnSubmit, mPasswordKeyboard, mAgainKeyboard);
    }

    @Override
    protected void initViews () {
        mLoadingDialog = new LoginProgressDialog();
        mEdtPassword.setFocusable(true);
        mEdtPassword.setFocusableInTouchMode(true);
        // Puts initial focus on the first password field.
        mEdtPassword.requestFocus();
    }

    @Override
    public void setPresenter (ResetPasswordContract.IPresenter presenter) {
        // Replaces any presenter held so far; onCreateView only creates one when this was never
        // called.
        mPresenter = presenter;
    }

    @OnClick(R2.id.btn_submit)
    public void onViewClicked () {
        // The presenter validates length and equality before any network request is made.
        mPresenter.resetPassword();
    }

    @Override
    public void onDestroyView () {
        super.onDestroyView();
        // Runs after super.onDestroyView and before unbind, while the bound views still exist.
        // Presenter callbacks check isViewAttached before touching the view.
        mKeyBoardHelper.onDestroy();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked () {
        // Closes the whole activity, not just this page.
        mActivity.finish();
    }


    @OnClick(R2.id.iv_password_clear)
    public void onMIvPasswordClearClicked () {
        // Clearing fires the text watcher, which hides the icon and disables the button.
        mEdtPassword.setText("");
    }

    @OnClick(R2.id.iv_password_eye)
    public void onMIvPasswordEyeClicked () {
        // HideReturnsTransformationMethod shows the text plainly, and PasswordTransformationMethod
        // masks it again.
        mPasswordShowStatus = !mPasswordShowStatus;
        if (mPasswordShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // The caret goes to the trimmed length, so for "abc " (raw length 4) it lands at 3, before
        // the trailing space.
        mEdtPassword.setSelection(getPassword().length());
    }

    @OnClick(R2.id.iv_password_clear_again)
    public void onMIvPasswordClearAgainClicked () {
        mEdtPasswordAgain.setText("");
    }

    @OnClick(R2.id.iv_password_eye_again)
    public void onMIvPasswordEyeAgainClicked () {
        mPasswordAgainShowStatus = !mPasswordAgainShowStatus;
        if (mPasswordAgainShowStatus) {
            mIvPasswordEyeAgain.setImageResource(R.mipmap.login_eye_open);
            mEdtPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEyeAgain.setImageResource(R.mipmap.login_eye_close);
            mEdtPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEdtPasswordAgain.setSelection(getPasswordAgain().length());
    }

    @Override
    public String getPassword () {
        // Surrounding whitespace is dropped, so "  abc123 " yields "abc123" (length 6). The
        // presenter checks and sends this trimmed value.
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public String getPasswordAgain () {
        return mEdtPasswordAgain.getText().toString().trim();
    }

    @Override
    public String getPhoneNum () {
        return mPhoneNum;
    }

    @Override
    public void showToast (String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish () {
        mActivity.finish();
    }

    @Override
    public String getSmsLogId () {
        return mSmsLogId;
    }

    @Override
    public void showLoading () {
        // Shown through the host activity's support fragment manager under the tag
        // "resetPassword".
        if (null != mLoadingDialog) {
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), "resetPassword");
        }
    }

    @Override
    public void closeLoading () {
        if (null != mLoadingDialog) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setDataResult () {
        // Result code 1 carries phone_num. The presenter calls this before finish, so the launcher
        // receives the number.
        Intent intent = new Intent();
        intent.putExtra("phone_num", getPhoneNum());
        mActivity.setResult(1, intent);
    }

    @Override
    public void showErrorInfo (String info) {
        mErrorLine.setErrorInfo(info);
    }

    @Override
    public void releaseError () {
        mErrorLine.release();
    }
}
