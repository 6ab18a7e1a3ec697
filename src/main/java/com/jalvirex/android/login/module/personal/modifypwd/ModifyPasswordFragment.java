/*
 * Runs the change-password screen as the view half of a presenter pair. The user types a new
 * password twice, and each keystroke re-checks whether both fields are non-empty, enabling the
 * confirm button only then. Tapping confirm hands control to the presenter, which reads the old,
 * new and confirm values back through the getters and drives loading, errors, toasts and finishing
 * through the view methods. setPresenter must run before onCreateView, because that method
 * attaches this fragment to the presenter straight away. Views are bound in onCreateView and
 * released in onDestroyView, so the listeners and getters only work between those two calls.
 */
package com.jalvirex.android.login.module.personal.modifypwd;

import android.app.ProgressDialog;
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
import com.jalvirex.android.login.view.ErrorLine;

/**
 * Description: 修改密码页面
 */

public class ModifyPasswordFragment extends SSOBaseFragment implements
        ModifyPasswordContract.IView{

    @BindView(R2.id.cl_title)
    ConstraintLayout mClTitle;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.iv_password_clear)
    ImageView mIvPasswordClear;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.line)
    View mLine;
    @BindView(R2.id.edt_password_again)
    EditText mEdtPasswordAgain;
    @BindView(R2.id.iv_confirm_password_clear)
    ImageView mIvConfirmPasswordClear;
    @BindView(R2.id.iv_confirm_password_eye)
    ImageView mIvConfirmPasswordEye;
    @BindView(R2.id.cl_input)
    ConstraintLayout mClInput;
    @BindView(R2.id.error_line)
    ErrorLine mErrorLine;
    @BindView(R2.id.btn_confirm)
    Button mBtnConfirm;


    /**
     * Returned by ButterKnife.bind and used in onDestroyView to null the bound view fields and
     * drop their click listeners.
     */
    Unbinder unbinder;

    /**
     * Whether the new-password field currently shows plain text; it starts false, so the first eye
     * tap reveals the text.
     */
    private boolean mPasswordShowStatus;
    private boolean mConfirmPsdShowStatus;
    /**
     * Old password sent with the change request; it stays empty until set through setOldPsd or the
     * "page_old_password" argument.
     */
    private String mOldPassword = "";

    private ProgressDialog mProgressDialog;
    private ModifyPasswordContract.IPresenter mPresenter;
    /**
     * Set by the text watchers and true when the trimmed new password is non-empty. Together with
     * mConfirmPasswordLegal it gates the confirm button, while length and match rules are left to
     * the presenter.
     */
    private boolean mPasswordLegal;
    private boolean mConfirmPasswordLegal;

    public static ModifyPasswordFragment newFragment() {
        return new ModifyPasswordFragment();
    }

    /**
     * Attaches the presenter before inflating, so mPresenter must already be set or this call
     * throws.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter.attachView(this);
        View view = inflater.inflate(R.layout.login_fragment_modify_password, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The order matters: initData creates the progress dialog that closeLoading later needs, the
     * keyboards are set up on fields already bound in onCreateView, and only then are the text
     * watchers added.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        findViews();
        initViews();
        setListeners();
    }

    /**
     * Left empty because ButterKnife has already filled the view fields in onCreateView.
     */
    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Each change recomputes the legal flag first, then the clear icon, then the button,
            // so syncBtnStatus always sees the fresh flag.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkPasswordLegal();
                changePsdClearStatus();
                syncBtnStatus();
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
                checkConfirmPasswordLegal();
                changeConfirmPsdClearStatus();
                syncBtnStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Shows the clear icon only while the trimmed confirm text is non-empty, so a field holding
     * just spaces hides it.
     */
    private void changeConfirmPsdClearStatus() {
        if (getConfirmPassword().length() != 0) {
            mIvConfirmPasswordClear.setVisibility(View.VISIBLE);
        } else {
            mIvConfirmPasswordClear.setVisibility(View.GONE);
        }
    }

    private void changePsdClearStatus() {
        if (getNewPassword().length() != 0) {
            mIvPasswordClear.setVisibility(View.VISIBLE);
        } else {
            mIvPasswordClear.setVisibility(View.GONE);
        }
    }

    /**
     * The text is trimmed, so "   " counts as empty and keeps the button disabled.
     */
    private void checkConfirmPasswordLegal() {
        mConfirmPasswordLegal = !TextUtils.isEmpty(getConfirmPassword());
    }
    /**
     * 联动按钮状态
     */
    private void syncBtnStatus() {
        // Example: new "abc" with an empty confirm field gives true and false, so the button stays
        // disabled until the second field gets a non-space character.
        if (mPasswordLegal && mConfirmPasswordLegal) {
            mBtnConfirm.setEnabled(true);
        } else {
            mBtnConfirm.setEnabled(false);
        }
    }

    private void checkPasswordLegal() {
        mPasswordLegal = !TextUtils.isEmpty(getNewPassword());
    }

    @Override
    protected void initData() {
        mProgressDialog = new ProgressDialog(mActivity);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When arguments exist, this replaces any value given earlier through setOldPsd, and
            // it falls back to "" if the key is absent.
            mOldPassword = bundle.getString("page_old_password", "");
        }
    }

    @Override
    protected void initViews() {
        //初始化安全键盘的功能
        KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 7);
        KeyboardTools.initKeyBoard(mActivity, mEdtPasswordAgain, (short) 7);
    }

    @Override
    public void setPresenter(ModifyPasswordContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Dismisses the dialog and detaches the presenter before unbinding, so late network callbacks
     * fail the presenter's isViewAttached check instead of touching nulled fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        closeLoading();
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public String getOldPassword() {
        return mOldPassword;
    }

    @Override
    public String getNewPassword() {
        // Trims surrounding whitespace, so "  abc123 " comes back as "abc123", and the presenter
        // checks and sends the trimmed form.
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public String getConfirmPassword() {
        return mEdtPasswordAgain.getText().toString().trim();
    }

    @Override
    public void showLoading() {
        mProgressDialog.show();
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

    /**
     * Closes the hosting activity, not just this fragment; the back icon uses it, and so does the
     * presenter after a successful change.
     */
    @Override
    public void finish() {
        mActivity.finish();
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }


    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        finish();
    }

    /**
     * Validation happens in the presenter; an enabled button only means both fields are non-empty.
     */
    @OnClick(R2.id.btn_confirm)
    public void onMBtnConfirmClicked() {
        mPresenter.submit();
    }

    /**
     * A value set before onActivityCreated survives only when the fragment has no arguments, since
     * initData otherwise reassigns it.
     */
    public void setOldPsd(String oldPsd) {
        this.mOldPassword = oldPsd;
    }

    /**
     * Flips the flag and swaps both the icon and the transformation method:
     * HideReturnsTransformationMethod shows the characters and PasswordTransformationMethod masks
     * them.
     */
    @OnClick(R2.id.iv_password_eye)
    public void onPasswordEyeClicked() {
        mPasswordShowStatus = !mPasswordShowStatus;
        if (mPasswordShowStatus) {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEdtPassword.setSelection(getNewPassword().length());
    }

    @OnClick(R2.id.iv_confirm_password_eye)
    public void onConfirmPasswordEyeClicked() {
        mConfirmPsdShowStatus = !mConfirmPsdShowStatus;
        if (mConfirmPsdShowStatus) {
            mIvConfirmPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPasswordAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mIvConfirmPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPasswordAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEdtPasswordAgain.setSelection(getConfirmPassword().length());
    }

    /**
     * Setting empty text fires the watcher, which hides this icon, marks the field not legal and
     * disables the confirm button.
     */
    @OnClick(R2.id.iv_password_clear)
    public void onMIvPasswordClearClicked() {
        mEdtPassword.setText("");
    }

    @OnClick(R2.id.iv_confirm_password_clear)
    public void onMIvConfirmPasswordClearClicked() {
        mEdtPasswordAgain.setText("");
    }

}
