/*
 * Collects the account password for turning on face login and passes user actions to the
 * presenter. The arguments carry the account type, acct type, acct value and face login type,
 * which are stored, shown and handed to the presenter. The presenter has to be set before
 * onCreateView attaches to it. What happens after submitting depends on the presenter's callbacks:
 * a passed password check starts face login with the typed password, while an account that already
 * has face login gets a dialog offering to log in with its stored feature data.
 */
package com.jalvirex.android.login.module.thirdparty.face.checkpassword;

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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.jalvirex.framework.keyboard.KeyboardTools;
import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.bean.UserIdentityInfo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FaceCheckPasswordFragment extends SSOBaseFragment implements FaceCheckPasswordContract.IView{

    @BindView(R2.id.tv_account)
    TextView mTvAccount;
    @BindView(R2.id.iv_back)
    ImageView mIvBack;
    @BindView(R2.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R2.id.edt_password)
    EditText mEdtPassword;
    @BindView(R2.id.iv_clear)
    ImageView mIvClear;
    @BindView(R2.id.el_password)
    ErrorLine mElPassword;
    @BindView(R2.id.btn_next)
    Button mBtnNext;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound
     * views can only be used between those two calls.
     */
    Unbinder unbinder;


    /**
     * True while the password is shown as plain text, and each click on the eye icon flips it.
     */
    private boolean mPasswordAgainShowStatus;
    private FaceCheckPasswordContract.IPresenter mPresenter;
    /**
     * Recomputed from the field's text on every change, and it alone decides whether the next
     * button is enabled.
     */
    private boolean mPasswordLegal;
    private String mAccountType;
    private String mAcctType;
    private String mAcctValue;
    private LoginProgressDialog mProgressDialog;
    /**
     * Read from the arguments and passed to face login after a successful password check, and it
     * is 0 when the argument is absent.
     */
    private int mFaceLoginType;

    /**
     * Stores the given bundle as arguments, from which initData reads account_type, acct_type,
     * acct_value and face_login_type.
     */
    public static FaceCheckPasswordFragment createFragment(Bundle argument) {
        FaceCheckPasswordFragment faceCheckPassowrdFragment = new FaceCheckPasswordFragment();
        faceCheckPassowrdFragment.setArguments(argument);
        return faceCheckPassowrdFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Attaching happens before inflation, so setPresenter must already have been called, as
        // the hosting activity does in its initData.
        mPresenter.attachView(this);
        View root = inflater.inflate(R.layout.login_fragment_face_check_password, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters here: initData reads the arguments and writes to bound views, which exist
        // only after onCreateView, and initViews creates the progress dialog that later loading
        // calls use.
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
        //输入监听
        mEdtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables the button. The text is checked untrimmed here while
                // getPassword trims, so whitespace alone enables the button even though submit
                // then sends an empty password.
                mPasswordLegal = !TextUtils.isEmpty(s);
                syncButtonStatus();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void syncButtonStatus() {
        mBtnNext.setEnabled(mPasswordLegal);
    }

    @Override
    protected void initData() {
        Bundle extras = getArguments();
        // Without arguments nothing is stored, and the presenter's account fields stay null on a
        // fresh presenter.
        if(extras != null){
            mAccountType = extras.getString("account_type");
            mAcctType = extras.getString("acct_type");
            mAcctValue = extras.getString("acct_value");
            mFaceLoginType = extras.getInt("face_login_type");
            setAccount(mAcctValue);
            mPresenter.initAcctInfo(mAccountType, mAcctType, mAcctValue);
        }
        KeyboardTools.initKeyBoard(mActivity,mEdtPassword, (short) 5);
    }

    private void setAccount(String acctValue){
        mTvAccount.setText(acctValue);
    }

    @Override
    protected void initViews() {
        mProgressDialog = new LoginProgressDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching first means presenter callbacks that arrive later find no view and are dropped
        // by their isViewAttached checks.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FaceCheckPasswordContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @OnClick(R2.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R2.id.iv_clear)
    public void onMIvClearClicked() {
        if(mEdtPassword != null){
            // Clearing the text fires the text watcher, which disables the next button again.
            mEdtPassword.setText("");
        }
    }

    @OnClick(R2.id.iv_password_eye)
    public void onMIvPasswordEyeClicked() {
        // Each click switches between plain and masked text and swaps the eye icon to match.
        mPasswordAgainShowStatus = !mPasswordAgainShowStatus;
        if(mPasswordAgainShowStatus){
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_open);
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
        }else {
            mIvPasswordEye.setImageResource(R.mipmap.login_eye_close);
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
        }
        mEdtPassword.setSelection(getPassword().length());//光标移动到末尾
    }

    @OnClick(R2.id.btn_next)
    public void onMBtnNextClicked() {
        mPresenter.submit();
    }

    @Override
    public String getPassword() {
        // Trimmed, so leading and trailing spaces never reach the password check or face login.
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public void showError(String error) {
        mElPassword.setErrorInfo(error);
    }

    @Override
    public void showLoading(String loading) {
        // The dialog is created in initViews, so calls made before then do nothing, and the
        // loading text argument is not passed to the dialog.
        if (mProgressDialog != null) {
            mProgressDialog.show(getActivity().getSupportFragmentManager(), "faceCheck");
        }
    }

    @Override
    public void closeLoading() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void showHasOpenFace() {
        // The dialog text says the entered fund account already has face login and asks whether to
        // log in now. The cancel button reads not now and the confirm button reads log in now.
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setContentText("您当前所输入的资金账号已经开通人脸登录，是否立即登录？");
        dialogFragment.setCancelVisiable(true);
        dialogFragment.setCancelText("暂不开通");
        dialogFragment.setConfirmText("立即登录");
        dialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                // Looks up related accounts and starts face login for the first one whose acct
                // type and acct value both equal this screen's. If the list is null or nothing
                // matches, the confirm click does nothing.
                List<AccountStatusBean> accountStatusBeans = TKLoginManager.getInstance().getRelationAccount("1", mAcctType);
                if(accountStatusBeans != null){
                    String idCode = "";
                    int feature = 0;
                    for(AccountStatusBean account : accountStatusBeans){
                        if(mAcctType.equals(account.getAcct_type())){
                            if(mAcctValue.equals(account.getAcct_value())){
                                // feature_info is parsed as a JSON array and only its first object
                                // is read. A parse failure, an empty array or missing keys leave
                                // idCode empty and feature at 0, and face login still starts with
                                // those defaults.
                                JSONArray featureInfos = null;
                                try {
                                    featureInfos = new JSONArray(account.getFeature_info());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                if(featureInfos != null && featureInfos.length() > 0){
                                    JSONObject featureInfo = featureInfos.optJSONObject(0);
                                    if(featureInfo != null){
                                        idCode = featureInfo.optString("id_code");
                                        try {
                                            // Example: feature_pwd_mode "2" gives feature 2, while
                                            // "" or "x" throws NumberFormatException and feature
                                            // stays 0.
                                            feature = Integer.parseInt(featureInfo.getString("feature_pwd_mode"));
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        } catch (NumberFormatException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                                FaceHelper.getInstance().startFaceLogin(1, mAccountType, mAcctType, mAcctValue, idCode, account.getCust_name(), feature, null);
                                // Stops at the first match, so one click starts face login at most
                                // once.
                                break;
                            }
                        }
                    }
                }
            }
        });
        dialogFragment.show("hasOpenFace", getChildFragmentManager().beginTransaction());
    }

    @Override
    public void onCheckSuccess(UserIdentityInfo userIdentityInfo) {
        // Uses the identity data returned by the presenter's check, the face login type from the
        // arguments and the typed password, whereas the already-enabled dialog path passes stored
        // feature data and a null password.
        FaceHelper.getInstance().startFaceLogin(0, mAccountType, mAcctType, mAcctValue, userIdentityInfo.getId_no(),userIdentityInfo.getClient_name(), mFaceLoginType, getPassword());
    }

    @Override
    public void releaseError() {
        // Called at the start of each submit, so an earlier error line is cleared before a new
        // check.
        mElPassword.release();
    }
}
