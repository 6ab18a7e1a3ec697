/*
 * Shows the new-password page: two password fields, each with a clear button and a show/hide
 * toggle, and a submit button. Submit is enabled only while both fields hold non-blank text.
 * onCreateView attaches the presenter and binds views; onActivityCreated then reads the phone
 * number and SMS log id from the arguments and sets up keyboards, focus and listeners. Submitting
 * hands off to the presenter, which reads the fields back through the IView getters and calls
 * showLoading, showErrorInfo, setResult and finish on this fragment. onDestroyView releases the
 * keyboard helper, the view bindings and the presenter attachment.
 */
package com.jalvirex.android.login.module.setpassword.withoutlogin;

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

public class SetPasswordWithoutLoginFragment extends SSOBaseFragment implements SetPasswordWithoutLoginContract.IView {
    /**
     * Passed to syncClearStatus to say which field's clear button to update.
     */
    private static final int EDT_PASSWORD = 0;
    private static final int EDT_PASSWORD_AGAIN = 1;
    private KeyboardManager mPasswordKeyboard;
    private KeyboardManager mAgainKeyboard;
    private KeyBoardHelper mKeyBoardHelper;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R2.id.iv_password_clear_again)
    ImageView mIvPasswordClearAgain;
    @BindView(R2.id.iv_password_eye_again)
    ImageView mIvPasswordEyeAgain;
    @BindView(R2.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.ll_content)
    View mLlContent;
    @BindView(R2.id.error_line)
    ErrorLine mErrorLine;
    Unbinder unbinder;
    private String mPhoneNum;
    /**
     * Whether each field currently shows its text in plain form; flipped by the eye buttons and
     * false at first, so both fields start masked.
     */
    private boolean mPasswordShowStatus;
    private boolean mPasswordAgainShowStatus;
    /**
     * Set through setPresenter before the view is created, because onCreateView uses it straight
     * away; onCreateView makes one only when none was set, as for a restored fragment.
     */
    private SetPasswordWithoutLoginContract.IPresenter mPresenter;
    private View mView;
    private LoginProgressDialog mLoadingDialog;
    /**
     * Set by the text listeners to whether each trimmed field is non-empty;
     * updateLoginButtonStatus enables submit only when both are true.
     */
    private boolean mPasswordLegal;
    private boolean mPasswordAgainLegal;
    private String mSmsLogId;


    /**
     * The Bundle becomes the fragment's arguments, from which initData reads "phone_num" and
     * "sms_log_id".
     */
    public static SetPasswordWithoutLoginFragment newFragment(Bundle bundle) {
        SetPasswordWithoutLoginFragment setPasswordFragment = new SetPasswordWithoutLoginFragment();
        setPasswordFragment.setArguments(bundle);
        return setPasswordFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fragment that the system restores, e.g. after a rotation, gets no setPresenter from the
        // activity, so it makes its own. It is detached again in onDestroyView.
        if (mPresenter == null) mPresenter = new SetPasswordWithoutLoginPresenter();
        mPresenter.attachView(this);
        mView = inflater.inflate(R.layout.login_fragment_set_password_without_login, container, false);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are already bound by onCreateView at this point, which initData, initViews and
        // setListeners all rely on.
        findViews();
        initData();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The legal flag must be refreshed before updateLoginButtonStatus reads it, or the
                // button would lag one keystroke behind.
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

    private void checkPasswordAgainLegal() {
        // Uses the trimmed text, so a field holding only spaces counts as empty; for example "   "
        // gives false and submit stays disabled.
        mPasswordAgainLegal = !TextUtils.isEmpty(getPasswordAgain());
    }

    private void checkPasswordLegal() {
        mPasswordLegal = !TextUtils.isEmpty(getPassword());
    }

    /**
     * Any other type leaves ivClear null, and then nothing changes.
     */
    private void syncClearStatus(int type, CharSequence s) {
        ImageView ivClear = null;
        if (type == EDT_PASSWORD) {
            ivClear = mIvPasswordClear;
        } else if (type == EDT_PASSWORD_AGAIN) {
            ivClear = mIvPasswordClearAgain;
        }
        if (ivClear != null) {
            if (TextUtils.isEmpty(s)) {
                ivClear.setVisibility(View.GONE);
            } else {
                ivClear.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateLoginButtonStatus() {
        if (mPasswordLegal && mPasswordAgainLegal) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    protected void initData() {
        // getArguments is taken as non-null, which holds when the fragment was built through
        // newFragment.
        mPhoneNum = getArguments().getString("phone_num");
        mSmsLogId = getArguments().getString("sms_log_id");
        // Each password field gets its own keyboard; the helper below is then handed both
        // keyboards together with the root view and the submit button.
        mPasswordKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 5);
        mAgainKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPasswordAgain, (short) 5);
        mKeyBoardHelper = new KeyBoardHelper(mActivity);
        mKeyBoardHelper.onCreate(mView, mBtnSubmit, mPasswordKeyboard, mAgainKeyboard);
    }

    @Override
    protected void initViews() {
        // Created here so showLoading and closeLoading have a dialog; both of them do nothing
        // while it is still null.
        mLoadingDialog = new LoginProgressDialog();
        mEdtPassword.setFocusable(true);
        mEdtPassword.setFocusableInTouchMode(true);
        mEdtPassword.requestFocus();
    }

    @Override
    public void setPresenter(SetPasswordWithoutLoginContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases, in turn, the keyboard helper, the bindings made in onCreateView and the
        // presenter attachment; after unbind the bound view fields are null.
        mKeyBoardHelper.onDestroy();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @Override
    public String getPassword() {
        // Trimmed, so leading or trailing spaces never take part in the password that is compared
        // or sent; for example " abc123 " returns "abc123".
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
    public void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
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
        if (mLoadingDialog != null) {
            // Needs the fragment to be attached, since it shows the dialog through the activity's
            // fragment manager under this tag.
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), "setPasswordWithoutLogin");
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void setResult() {
        // Hands the phone number back to the launching activity with result code 1; the presenter
        // calls this before finish so that the result is set when the activity closes.
        Intent intent = new Intent();
        intent.putExtra("phone_num", getPhoneNum());
        mActivity.setResult(1, intent);
    }

    @Override
    public void showErrorInfo(String info) {
        mErrorLine.setErrorInfo(info);
    }

    @Override
    public void releaseError() {
        mErrorLine.release();
    }


    @OnClick(R2.id.iv_close)
    public void onMIvCloseClicked() {
        mActivity.finish();
    }

    @OnClick(R2.id.iv_password_clear)
    public void onMIvPasswordClearClicked() {
        mEdtPassword.setText("");
    }

    @OnClick(R2.id.iv_password_eye)
    public void onMIvPasswordEyeClicked() {
        // Toggles between plain and masked text and swaps the eye icon to match.
        mPasswordShowStatus = !mPasswordShowStatus;
        if (mPasswordShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor after the last non-blank character, for example at position 6 for
        // "abc123".
        mEdtPassword.setSelection(getPassword().length());
    }

    @OnClick(R2.id.iv_password_clear_again)
    public void onMIvPasswordClearAgainClicked() {
        mEdtPasswordAgain.setText("");
    }

    @OnClick(R2.id.iv_password_eye_again)
    public void onMIvPasswordEyeAgainClicked() {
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

    @OnClick(R2.id.btn_submit)
    public void onMBtnSubmitClicked() {
        // All validation happens in the presenter, so an enabled button only means both fields are
        // non-blank.
        mPresenter.setPassword();
    }

}
