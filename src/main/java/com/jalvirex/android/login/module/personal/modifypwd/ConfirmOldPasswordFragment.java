/*
 * Shows a single field for the current password and asks its presenter to verify it. Each text
 * change runs a fixed chain that recomputes mPasswordLegal, toggles the clear icon and enables or
 * disables the confirm button. The confirm button hands control to confirmOldPsd, which reads the
 * text back through getPsd and answers through finish or showErrorInfo. The presenter must be
 * injected with setPresenter before onCreateView; it is attached there and detached in
 * onDestroyView, after the view bindings are released.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.mvp.SSOBaseFragment;

public class ConfirmOldPasswordFragment extends SSOBaseFragment implements ConfirmOldPsdContract.IView {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.cl_title)
    ConstraintLayout mClTitle;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R2.id.edt_old_password)
    EditText mEdtOldPassword;
    @BindView(R2.id.cl_old_password)
    ConstraintLayout mClOldPassword;
    @BindView(R2.id.btn_confirm)
    Button mBtnConfirm;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView; calling unbind a second time
     * throws.
     */
    Unbinder unbinder;


    private ConfirmOldPsdContract.IPresenter mPresenter;


    /**
     * Starts false, so the field begins masked; each eye click flips it.
     */
    private boolean mPasswordShowStatus;
    /**
     * True only when the trimmed input is non-empty; syncBtnStatus reads it.
     */
    private boolean mPasswordLegal;


    public static ConfirmOldPasswordFragment newFragment() {
        return new ConfirmOldPasswordFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mPresenter is still null here unless setPresenter ran first, as the hosting activity
        // does before adding the fragment.
        mPresenter.attachView(this);

        View view = inflater.inflate(R.layout.login_fragment_confirm_old_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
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
        //设置密码输入框的事件监听
        mEdtOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // checkPasswordLegal must run before syncBtnStatus, because the button state is
                // taken from the mPasswordLegal it updates. For example, typing two spaces gives a
                // trimmed empty string, so the clear icon stays hidden and the button stays
                // disabled.
                checkPasswordLegal();
                changeClearStatus();
                syncBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void changeClearStatus() {
        if (getPsd().length() != 0) {
            mIvPasswordClear.setVisibility(View.VISIBLE);
        } else {
            mIvPasswordClear.setVisibility(View.GONE);
        }
    }

    private void syncBtnStatus() {
        if (mPasswordLegal) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    private void checkPasswordLegal() {
        mPasswordLegal = !TextUtils.isEmpty(getPsd());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        //初始化键盘
        KeyboardTools.initKeyBoard(mActivity, mEdtOldPassword, (short) 7);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are released before the presenter detaches. Later network replies then see
        // isViewAttached as false and do not touch the view.
        unbinder.unbind();
        mPresenter.detachView();
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R2.id.btn_confirm)
    public void onMBtnConfirmClicked() {
        mPresenter.confirmOldPsd();
    }

    @OnClick(R2.id.iv_password_eye)
    public void onPasswordEyeClicked() {
        mPasswordShowStatus = !mPasswordShowStatus;
        if (mPasswordShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            //设置密码可见
            mEdtOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            //设置密码不可见
            mEdtOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Places the cursor at the trimmed password's length after the display mode changes.
        mEdtOldPassword.setSelection(getPsd().length());
    }

    @OnClick(R2.id.iv_password_clear)
    public void onMIvPasswordClearClicked() {
        // Emptying the text fires onTextChanged, which hides this icon and disables the confirm
        // button.
        mEdtOldPassword.setText("");
    }

    @Override
    public void setPresenter(ConfirmOldPsdContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getPsd() {
        // Leading and trailing spaces are dropped, so both the legality check and the value sent
        // for verification ignore them.
        return mEdtOldPassword.getText().toString().trim();
    }

    @Override
    public void showErrorInfo(String error_info) {
        Toast.makeText(mActivity, error_info, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void finish() {
        mActivity.finish();
    }
}
