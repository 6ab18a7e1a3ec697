/*
 * Shows the account and a password field for changing the face-login password, and hands the work
 * to the presenter. The arguments carry a JSON string with the account fields; initData parses it,
 * shows the account value and passes the fields to the presenter. The Next button is enabled only
 * while the field holds text, and pressing it runs the presenter's submit, which calls back into
 * showLoading, releaseError, showError, closeLoading and goFaceLogin. setPresenter must run before
 * the view is created, because onCreateView attaches to that presenter and onDestroyView detaches
 * it.
 */
package com.jalvirex.android.login.module.thirdparty.face.modifyfacepwd;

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
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.view.ErrorLine;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.investdtzq.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModifyFacePwdFragment extends SSOBaseFragment implements ModifyFacePwdContract.IView
{

    /**
     * Holds the ButterKnife binding made in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_account)
    TextView  mTvAccount;
    @BindView(R.id.edt_password)
    EditText  mEdtPassword;
    @BindView(R.id.iv_clear)
    ImageView mIvClear;
    @BindView(R.id.iv_password_eye)
    ImageView mIvPasswordEye;
    @BindView(R.id.btn_next)
    Button    mBtnNext;
    @BindView(R.id.el_password)
    ErrorLine mElPassword;

    private ModifyFacePwdContract.IPresenter mPresenter;
    private LoginProgressDialog              mProgressDialog;
    private String                           mAcctType;
    private String                           mAcctValue;
    /**
     * Holds the JSON account_type, separate from mAcctType, which holds acct_type. Both go to the
     * presenter and to startFaceLogin.
     */
    private String                           mAccountType;
    /**
     * True while the password is shown as plain text; it starts false and flips on each eye tap.
     */
    private boolean mPasswordAgainShowStatus;
    /**
     * True while the password field holds any text; it alone decides whether Next is enabled.
     */
    private boolean mPasswordLegal;

    /**
     * Passes the bundle through unchanged as the fragment's arguments, where initData looks for
     * the account JSON.
     */
    public static ModifyFacePwdFragment createFragment(Bundle argument)
    {
        ModifyFacePwdFragment fragment = new ModifyFacePwdFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {
        // setPresenter must have run first; otherwise mPresenter is null here.
        mPresenter.attachView(this);
        View view = inflater.inflate(com.jalvirex.android.login.R.layout.login_fragment_face_modify_face_pwd, container, false);
        // Binding happens here, before onActivityCreated, because initData and setListeners use
        // the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState )
    {
        super.onActivityCreated(savedInstanceState);
        initData();
        findViews();
        initViews();
        setListeners();
    }

    @Override
    protected void findViews()
    {
    }

    @Override
    protected void setListeners()
    {
        mEdtPassword.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged( CharSequence charSequence, int start, int count, int after )
            {

            }

            @Override
            public void onTextChanged( CharSequence charSequence, int start, int before, int count )
            {
                // This is checked on every change, so emptying the field, including through the
                // clear icon, disables Next again.
                mPasswordLegal = !TextUtils.isEmpty(charSequence);
                syncButtonStatus();
            }

            @Override
            public void afterTextChanged( Editable editable )
            {

            }
        });
    }

    private void syncButtonStatus()
    {
        mBtnNext.setEnabled(mPasswordLegal);
    }

    @Override
    protected void initData()
    {
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            String modify_face_pwd = arguments.getString(ModifyFacePwdActivity.SSO_MODIFY_FACE_PWD);
            // With no arguments or an empty string, the account text stays blank and the presenter
            // receives no account info.
            if (!TextUtils.isEmpty(modify_face_pwd))
            {
                try
                {
                    // Missing keys become empty strings through optString. Malformed JSON skips
                    // the rest of this block and is only logged.
                    JSONObject modifyFacePwdObject = new JSONObject(modify_face_pwd);
                    mAccountType = modifyFacePwdObject.optString("account_type");
                    mAcctType = modifyFacePwdObject.optString("acct_type");
                    mAcctValue = modifyFacePwdObject.optString("acct_value");
                    setAccount(mAcctValue);
                    mPresenter.initAcctInfo(mAccountType, mAcctType, mAcctValue);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }
        }

        // This runs whether or not any account data was found.
        KeyboardTools.initKeyBoard(mActivity, mEdtPassword, (short) 5);
    }

    private void setAccount( String account )
    {
        mTvAccount.setText(account);
    }

    @Override
    protected void initViews()
    {
        // Created here but shown only when the presenter calls showLoading.
        mProgressDialog = new LoginProgressDialog();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Paired with attachView in onCreateView; the presenter's callbacks check isViewAttached
        // before touching the view.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter( ModifyFacePwdContract.IPresenter presenter )
    {
        mPresenter = presenter;
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked()
    {
        // Closes the whole host activity, not only this fragment.
        mActivity.finish();
    }

    @OnClick(R.id.iv_clear)
    public void onMIvClearClicked()
    {
        if (mEdtPassword != null)
        {
            // Setting the text fires the TextWatcher, so Next is disabled again.
            mEdtPassword.setText("");
        }
    }

    @OnClick(R.id.iv_password_eye)
    public void onMIvPasswordEyeClicked()
    {
        // Example: the first tap sets this to true and reveals the text; a second tap masks it
        // again.
        mPasswordAgainShowStatus = !mPasswordAgainShowStatus;
        if (mPasswordAgainShowStatus)
        {
            //睁眼睛
            mIvPasswordEye.setImageResource(com.jalvirex.android.login.R.mipmap.login_eye_open);
            // 显示密码
            mEdtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else
        {
            //闭眼睛
            mIvPasswordEye.setImageResource(com.jalvirex.android.login.R.mipmap.login_eye_close);
            // 隐藏密码
            mEdtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Changing the transformation method can move the caret, so it is placed after the trimmed
        // password's length.
        mEdtPassword.setSelection(getPassword().length());
    }

    @OnClick(R.id.btn_next)
    public void onMBtnNextClicked()
    {
        mPresenter.submit();
    }

    @Override
    public String getPassword()
    {
        // Trimmed, so leading and trailing spaces never reach either server call in the presenter.
        return mEdtPassword.getText().toString().trim();
    }

    @Override
    public void showError( String password )
    {
        mElPassword.setErrorInfo(password);
    }

    @Override
    public void showLoading( String s )
    {
        if (mProgressDialog != null)
        {
            // The dialog is shown through the activity's fragment manager under the tag
            // modifyFacePwd.
            mProgressDialog.show(getActivity().getSupportFragmentManager(), "modifyFacePwd");
        }
    }

    @Override
    public void closeLoading()
    {
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void releaseError()
    {
        mElPassword.release();
    }

    @Override
    public void goFaceLogin()
    {
        // Looks up related accounts and picks the first one whose type and value both match the
        // account this screen was opened for.
        List<AccountStatusBean> acctArray = TKLoginManager.getInstance().getRelationAccount("1", mAcctType);
        if (acctArray != null)
        {
            for (AccountStatusBean object : acctArray)
            {
                if (mAcctType.equals(object.getAcct_type()) && mAcctValue.equals(object.getAcct_value()))
                {
                    JSONArray featureInfo = null;
                    try
                    {
                        // If feature_info does not parse, featureInfo stays null and the defaults
                        // below are used.
                        featureInfo = new JSONArray(object.getFeature_info());
                    } catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                    String idCode = "";
                    int featurePwdMode = 0;
                    // The id code and mode come from the first feature_info entry only. Without
                    // one, idCode stays "" and the mode stays 0, as it does for a mode that is
                    // not a number.
                    if (featureInfo != null && featureInfo.length() > 0)
                    {
                        JSONObject jsonObject = featureInfo.optJSONObject(0);
                        if (jsonObject != null)
                        {
                            idCode = jsonObject.optString("id_code");
                            try
                            {
                                // getString throws when the key is absent, so the 0 default is
                                // kept in that case.
                                featurePwdMode = Integer.parseInt(jsonObject.getString("feature_pwd_mode"));
                            } catch (JSONException e)
                            {
                                e.printStackTrace();
                            } catch (NumberFormatException e)
                            {
                                e.printStackTrace();
                            }
                        }
                    }
                    FaceHelper.getInstance().startFaceLogin(
                            1, mAccountType, mAcctType, mAcctValue, idCode, object.getCust_name(), featurePwdMode, null);
                    // Stops at the first match, so at most one face login is started.
                    break;
                }
            }
        }

        // Runs whether or not a match was found, so this screen closes in both cases.
        mActivity.finish();
    }
}
