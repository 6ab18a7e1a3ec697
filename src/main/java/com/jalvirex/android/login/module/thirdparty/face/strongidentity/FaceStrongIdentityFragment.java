/*
 * Screen where the user re-enters a password to confirm identity before face login can be used.
 * The fragment reads the account fields from its arguments, shows the account, and passes those
 * fields to the presenter. The next button is enabled only while the password field has text.
 * Clicking it hands control to the presenter, which calls back into the loading, error, toast,
 * timeout and close methods here. The presenter must be injected through setPresenter before the
 * view is created.
 */
package com.jalvirex.android.login.module.thirdparty.face.strongidentity;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.module.thirdparty.face.modifyfacepwd.ModifyFacePwdActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;

public class FaceStrongIdentityFragment extends SSOBaseFragment implements
        FaceStrongIdentityContract.IView {

    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R2.id.tv_tip)
    TextView mTvTip;
    @BindView(R2.id.tv_account)
    TextView mTvAccount;
    @BindView(R2.id.tv_password_tip)
    TextView mTvPasswordTip;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.el_password)
    ErrorLine mElPassword;
    @BindView(R2.id.cl_password)
    ConstraintLayout mClPassword;
    @BindView(R2.id.btn_next)
    Button mBtnNext;
    /**
     * Holds the view bindings made in onCreateView; they are released in onDestroyView.
     */
    Unbinder unbinder;


    private FaceStrongIdentityContract.IPresenter mPresenter;
    private LoginProgressDialog mLoginProgressDialog;
    /**
     * True while the password is shown as plain text; it starts false, so the field begins masked.
     */
    private boolean mPasswordAgainShowStatus;
    /**
     * True while the password field holds at least one character; this alone drives whether the
     * next button is enabled.
     */
    private boolean mPasswordLegal;

    public static FaceStrongIdentityFragment createFragment(Bundle arguments) {
        FaceStrongIdentityFragment faceStrongIdentityFragment = new FaceStrongIdentityFragment();
        faceStrongIdentityFragment.setArguments(arguments);
        return faceStrongIdentityFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaches the view before inflating, so the presenter can call back as soon as initData
        // runs.
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.login_fragment_face_strong_identity,container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs only after onCreateView has bound the views, because initData writes the account
        // into mTvAccount.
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
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // A field holding only spaces counts as filled here, even though getPassword trims
                // it to an empty string.
                mPasswordLegal = !TextUtils.isEmpty(charSequence);
                syncButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void syncButtonStatus() {
        mBtnNext.setEnabled(mPasswordLegal);
    }

    @Override
    protected void initData() {
        Bundle bundle = getArguments();
        // With no arguments the account text stays blank and the presenter keeps null account
        // fields.
        if (bundle != null) {
            String account_type = bundle.getString("account_type");
            String acct_type = bundle.getString("acct_type");
            String acct_value = bundle.getString("acct_value");
            String id_no = bundle.getString("id_no");
            mTvAccount.setText(acct_value);
            mPresenter.initAccountInfo(account_type,acct_type,acct_value,id_no);
        }
        KeyboardTools.initKeyBoard(mActivity,mEdtPassword, (short) 5);
    }

    @Override
    protected void initViews() {
        // The dialog is created here, after initData; before this point showLoading does nothing
        // because of its null check.
        mLoginProgressDialog = new LoginProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching lets the presenter's isViewAttached checks skip callbacks that arrive after
        // the view is gone.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FaceStrongIdentityContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R2.id.iv_clear)
    public void onMIvClearClicked() {
        if (mEdtPassword != null){
            mEdtPassword.setText("");
        }
    }

    @OnClick(R2.id.iv_password_eye)
    public void onMIvPasswordEyeClicked() {
        // Each click flips between masked and plain display and swaps the eye icon to match.
        mPasswordAgainShowStatus = !mPasswordAgainShowStatus;
        if (mPasswordAgainShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor at the end of the trimmed text; for "abc  " the length is 3, so the
        // cursor sits before the trailing spaces.
        mEdtPassword.setSelection(getPassword().length());
    }

    @OnClick(R2.id.btn_next)
    public void onMBtnNextClicked() {
        mPresenter.submit();
    }

    @Override
    public String getPassword() {
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public void showLoading(String message) {
        if (mLoginProgressDialog != null) {
            // Shown under the tag "faceStrongIdentity"; the message argument is not displayed.
            mLoginProgressDialog.show(getActivity().getSupportFragmentManager(), "faceStrongIdentity");
        }
    }

    @Override
    public void closeLoading() {
        if (mLoginProgressDialog != null)
            mLoginProgressDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        mElPassword.setErrorInfo(message);
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void closePage() {
        mActivity.finish();
    }

    @Override
    public void releaseError() {
        mElPassword.release();
    }

    /**
     * Status 0 gives the password-changed text and status 1 gives the three-month re-verification
     * text; any other value leaves the dialog text empty.
     */
    @Override
    public void showTimeout(int timeoutStatus) {
        String contentText = "";
        switch(timeoutStatus){
            case 0:
                contentText = "您的交易密码已变更，需验证密码后方可再次使用人脸登录";
                break;
            case 1:
                contentText = "每隔3个月，需进行密码验证后才可启用人脸登录";
                break;
        }
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        messageDialogFragment.setContentText(contentText);
        messageDialogFragment.setCancelVisiable(true);
        messageDialogFragment.setConfirmText("密码验证");
        messageDialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                // On confirm, the account data goes to the password-change page as a JSON string
                // under the key "sso_modify_face_pwd", and this page is closed.
                Intent intent = new Intent(mActivity, ModifyFacePwdActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sso_modify_face_pwd", mPresenter.getPasswordCheckData().toString());
                intent.putExtras(bundle);
                mActivity.startActivity(intent);
                mActivity.finish();
            }
        });
        messageDialogFragment.show(getActivity().getSupportFragmentManager().beginTransaction(), "timeout");
    }
}
