/*
 * Fragment for entering a new password twice, acting as the view side of the set-password
 * contract. A presenter must be injected through setPresenter before onCreateView, which attaches
 * this view and binds the annotated widgets. onDestroyView dismisses the dialog, detaches the
 * presenter and unbinds, in that order. A confirm click hands control to the presenter's submit.
 * The getters and the error and loading methods are the presenter's way back into the widgets.
 */
package com.jalvirex.android.login.module.personal.setpassword;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardManager;
import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.investdtzq.R;

public class PersonalSetPasswordFragment extends SSOBaseFragment implements PersonalSetPasswordContract.IView {

    /**
     * Injected via setPresenter. It must be non-null by onCreateView, because it is dereferenced
     * there without a check.
     */
    private PersonalSetPasswordContract.IPresenter mPresenter;

    /**
     * Holds the ButterKnife binding created in onCreateView so that onDestroyView can release the
     * widget references.
     */
    Unbinder unbinder;

    /**
     * Keyboard manager for the first password field, created in initData.
     */
    private KeyboardManager mPasswordKeyBoardManager;

    /**
     * Keyboard manager for the confirmation field, built with the same keyboard argument as the
     * first one.
     */
    private KeyboardManager mPasswordAgainKeyBoardManager;

    private LoginProgressDialog mProgressDialog;

    @BindView(R.layout.dialog_account_select)
    ImageView mIvBack;

    @BindView(R.layout.activity_stock_code_search_item)
    EditText mEdtPassword;

    @BindView(R.layout.activity_stock_code_search_t)
    EditText mEdtPasswordAgain;

    @BindView(R.layout.activity_dialog_days_picker)
    Button mBtnConfirm;

    @BindView(R.layout.ali_feedback_error)
    ErrorLine mErrorLine;

    @Override
    protected void findViews() {

    }

    @Override
    @Nullable
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is attached before inflation, so the presenter must not touch widgets until
        // ButterKnife.bind below has run.
        mPresenter.attachView( this);
        View rootView = inflater.inflate( com.jalvirex.android.login.R.layout.login_fragment_personal_set_password, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * No arguments are set, because this screen reads nothing from its caller.
     */
    public static PersonalSetPasswordFragment newFragment() {
        PersonalSetPasswordFragment fragment = new PersonalSetPasswordFragment();
        return fragment;
    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        //设置密码键盘
        mPasswordKeyBoardManager = KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 5);
        // Both fields pass the same keyboard argument, so the confirmation field gets the same
        // keyboard as the first.
        mPasswordAgainKeyBoardManager = KeyboardTools.initKeyBoard(mActivity, mEdtPasswordAgain, (short) 5);
        // showLoading and closeLoading do nothing until this dialog exists.
        mProgressDialog = new LoginProgressDialog();
    }

    @Override
    protected void initViews() {
    }

    @Override
    public void setPresenter( PersonalSetPasswordContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing the dialog before detaching the presenter keeps a loading dialog from
        // outliving the view it belongs to.
        mProgressDialog.dismiss();
        mPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick(2131493027)
    public void onMIvBackClicked() {
        // Back closes the hosting activity without setting a result.
        mActivity.finish();
    }

    @OnClick(2131492913)
    public void onMBtnConfirmClicked() {
        mPresenter.submit();
    }

    @Override
    public String getPassword() {
        // The value is trimmed, so a field holding only spaces yields an empty string.
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public String getPasswordAgain() {
        return mEdtPasswordAgain.getText().toString().trim();
    }

    @Override
    public void showErrorInfo( String error) {
        mErrorLine.setErrorInfo( error);
    }

    @Override
    public void releaseErrorInfo() {
        mErrorLine.release();
    }

    @Override
    public void showLoading( String message) {
        if (mProgressDialog != null) {
            // The dialog is added under the tag personalPassword through the activity's fragment
            // manager. getActivity() must be non-null, so this only works while the fragment is
            // attached.
            mProgressDialog.show( getActivity().getSupportFragmentManager(), "personalPassword");
        }
    }

    @Override
    public void closeLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
