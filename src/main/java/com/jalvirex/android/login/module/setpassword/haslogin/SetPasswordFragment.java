/*
 * Shows two password inputs, each with eye and clear icons, plus a next button and a skip link.
 * Text watchers keep a non-empty flag per field and enable the next button only when both fields
 * hold text after trimming; the presenter does the stricter checks when next is pressed. Views are
 * bound in onCreateView, and onActivityCreated then sets up the custom keyboards, the keyboard
 * helper and the progress dialog, so initData needs the bound views. onDestroyView closes loading,
 * tears down the helper and detaches the presenter before unbinding, because unbinding nulls every
 * bound view.
 */
package com.jalvirex.android.login.module.setpassword.haslogin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.tool.KeyBoardHelper;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.statistic.TKLoginStatisticParams;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;

/**
 * 设置密码内嵌，两个EditView + 下一步按钮 + 跳过文字按钮
 */
public class SetPasswordFragment extends SSOBaseFragment implements SetPasswordContract.IView {
    /**
     * Type tags that pick which field's clear icon syncClearStatus and setClearVisiable update;
     * onFocusChange maps view ids to these tags and uses -1 for any other id.
     */
    private static final int EDT_PASSWORD = 0;
    private static final int EDT_PASSWORD_AGAIN = 1;


    @BindView(R.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R.id.btn_next)
    Button mBtnNext;
    @BindView(R.id.cl_content)
    ConstraintLayout mClContent;
    @BindView(R.id.el_password)
    ErrorLine mElPassword;
    @BindView(R.id.iv_password_eye_again)
    ImageView mIvPasswordEyeAgain;
    @BindView(R.id.iv_password_clear_again)
    ImageView mIvPasswordClearAgain;
    @BindView(R.id.el_password_again)
    ErrorLine mElPasswordAgain;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R.id.tv_skip)
    TextView mTvSkip;

    /**
     * Set in onCreateView and used in onDestroyView to null the bound views and drop their click
     * listeners.
     */
    Unbinder unbinder;


    /**
     * Toggled by the eye icons; true means the field was last switched to plain text.
     */
    private boolean mPasswordShowStatus = false;
    private boolean mPasswordAgainShowStatus = false;

    /**
     * Set by the text watchers: true when the trimmed field is non-empty. Together the two flags
     * gate the next button.
     */
    private boolean mPasswordLegal;
    private boolean mPasswordAgainLegal;

    private KeyBoardHelper mKeyBoardHelper;
    private View mRootView;

    public static SetPasswordFragment newFragment() {
        return new SetPasswordFragment();
    }

    /**
     * Must be set through setPresenter before onCreateView, which calls attachView on it.
     */
    private SetPasswordContract.IPresenter mPresenter;
    private LoginProgressDialog mProgressDialog;
    private KeyboardManager mPasswordKeyboard;
    private KeyboardManager mAgainKeyboard;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching here lets presenter calls made while the view exists reach this fragment;
        // onDestroyView detaches it again.
        mPresenter.attachView(this);
        mRootView = inflater.inflate(R.layout.login_fragment_set_password, container, false);
        unbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        // Each edit refreshes that field's clear icon, recomputes its flag and then the button
        // state; the order matters because updateLoginButtonStatus reads both flags.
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

    @Override
    protected void initData() {
        // Each field gets its own KeyboardManager; the focus callback is skipped once the
        // presenter is detached, so focus events after onDestroyView never touch views.
        mPasswordKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 5,
                new KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        if (mPresenter.isViewAttached()) {
                            SetPasswordFragment.this.onFocusChange(mEdtPassword, hasFocus);
                        }
                    }
                }, null);
        mAgainKeyboard = KeyboardTools.initKeyBoard(mActivity, mEdtPasswordAgain, (short) 5,
                new KeyboardTools.OnFocusChangeWithKeyboard() {
                    @Override
                    public void onFocusChange(boolean hasFocus) {
                        if (mPresenter.isViewAttached()) {
                            SetPasswordFragment.this.onFocusChange(mEdtPasswordAgain, hasFocus);
                        }
                    }
                }, null);
        // The helper receives the content layout, the next button and both keyboards; it is
        // refreshed whenever the error line changes and torn down in onDestroyView.
        mKeyBoardHelper = new KeyBoardHelper(mActivity);
        mKeyBoardHelper.onCreate(mClContent, mBtnNext, mPasswordKeyboard, mAgainKeyboard);
        mProgressDialog = new LoginProgressDialog();
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Everything that still uses bound views runs before unbinder.unbind, which nulls them.
        // Detaching first also makes pending network and focus callbacks skip this view.
        closeLoading();
        mKeyBoardHelper.onDestroy();
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(SetPasswordContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R.id.iv_password_eye)
    public void onMIvPasswordEyeClicked() {
        // The flag is flipped first, so the branch applies the new state: going from false to true
        // switches to plain text and the open-eye icon.
        mPasswordShowStatus = !mPasswordShowStatus;
        if (mPasswordShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end after the transformation changes. The trimmed length is
        // used, so for "abc  " the cursor lands at 3, before the trailing spaces.
        mEdtPassword.setSelection(getPassword().length());
    }

    @OnClick(R.id.iv_password_clear)
    public void onMIvPasswordClearClicked() {
        // Clearing fires the text watcher, which hides the clear icon and disables the next
        // button.
        mEdtPassword.setText("");
    }

    @OnClick(R.id.iv_password_eye_again)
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

    @OnClick(R.id.iv_password_clear_again)
    public void onMIvPasswordClearAgainClicked() {
        mEdtPasswordAgain.setText("");
    }

    @OnClick(R.id.btn_next)
    public void onMBtnNextClicked() {
        // The click is logged after next() starts, whether or not the presenter's validation
        // passes.
        mPresenter.next();
        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(
                TkLoginStatisticEvent.O_LOGIN_1044(),
                "2",
                TkLoginStatisticEvent.A_LOGIN_103(),
                TKLoginStatisticParams.addAttrs_103("下一步按钮点击"));
    }

    @OnClick(R.id.tv_skip)
    public void onMTvSkipClicked() {
        TkLoginStatisticManager.getTkLoginStatisticAgent().onEvent(
                TkLoginStatisticEvent.O_LOGIN_1045(),
                "2",
                TkLoginStatisticEvent.A_LOGIN_103(),
                TKLoginStatisticParams.addAttrs_103("跳过按钮点击"));
        // Skipping closes the screen without calling the presenter, so no password is set.
        mActivity.finish();
    }

    @Override
    public String getPassword() {
        // Trimmed, so leading and trailing spaces count toward neither the non-empty flag nor the
        // presenter's length check.
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public String getPasswordAgain() {
        return mEdtPasswordAgain.getText().toString().trim();
    }

    @Override
    public void showErrorInfo(String errorInfo) {
        // Every error, including one about the first field, appears under the second field's error
        // line; the helper then refreshes the layout.
        mElPasswordAgain.setErrorInfo(errorInfo);
        mKeyBoardHelper.refreshLayout();
    }

    @Override
    public void releaseErrorInfo() {
        mElPasswordAgain.release();
        mKeyBoardHelper.refreshLayout();
    }

    @Override
    public void showLoading() {
        // The dialog is created in initData, so this guard only matters if that has not run; it is
        // shown under the tag "setPassword".
        if (mProgressDialog != null) {
            mProgressDialog.show(getActivity().getSupportFragmentManager(), "setPassword");
        }
    }

    @Override
    public void closeLoading() {
        // Called from onDestroyView as well as by the presenter, whether or not the dialog was
        // ever shown.
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        mActivity.finish();
    }

    /**
     * Shows the given field's clear icon when the text is non-empty and hides it otherwise; an
     * unknown type leaves both icons unchanged.
     */
    private void syncClearStatus(int type, CharSequence text) {
        ImageView ivClear = null;
        if (type == EDT_PASSWORD) {
            ivClear = mIvPasswordClear;
        } else if (type == EDT_PASSWORD_AGAIN) {
            ivClear = mIvPasswordClearAgain;
        }
        if (ivClear != null) {
            if (TextUtils.isEmpty(text)) {
                ivClear.setVisibility(View.GONE);
            } else {
                ivClear.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateLoginButtonStatus() {
        // The button is enabled only when both fields are non-empty after trimming; the presenter
        // checks length and match later.
        if (mPasswordLegal && mPasswordAgainLegal) {
            mBtnNext.setEnabled(true);
        } else {
            mBtnNext.setEnabled(false);
        }
    }

    private void checkPasswordAgainLegal() {
        mPasswordAgainLegal = !TextUtils.isEmpty(getPasswordAgain());
    }

    private void checkPasswordLegal() {
        mPasswordLegal = !TextUtils.isEmpty(getPassword());
    }

    /**
     * When the field gains focus, its clear icon follows the current text; when it loses focus,
     * the icon is hidden whatever the field holds.
     */
    private void onFocusChange(EditText editText, boolean hasFocus) {
        if (editText != null) {
            int id = editText.getId();
            final int type;
            if (id == R.id.edt_password) {
                type = EDT_PASSWORD;
            } else if (id == R.id.edt_password_again) {
                type = EDT_PASSWORD_AGAIN;
            } else {
                type = -1;
            }
            if (type != -1) {
                if (hasFocus) {
                    syncClearStatus(type, editText.getText().toString());
                } else {
                    setClearVisiable(type, false);
                }
            }
        }
    }

    /**
     * Unlike syncClearStatus, this sets visibility directly without looking at the text; it is
     * used to hide the icon when the field loses focus.
     */
    private void setClearVisiable(int type, boolean visiable) {
        View clearView = null;
        switch (type) {
            case EDT_PASSWORD:
                clearView = mIvPasswordClear;
                break;
            case EDT_PASSWORD_AGAIN:
                clearView = mIvPasswordClearAgain;
                break;
            default:
                break;
        }
        if (clearView != null) {
            if (visiable) {
                clearView.setVisibility(View.VISIBLE);
            } else {
                clearView.setVisibility(View.GONE);
            }
        }
    }
}
