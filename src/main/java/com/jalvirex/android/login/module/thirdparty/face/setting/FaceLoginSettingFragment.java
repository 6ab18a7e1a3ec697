/*
 * Shows the account's fingerprint, face and strong-authentication login switches and turns user
 * changes on them into confirm dialogs, protocol pages or feature-mode requests. onCreateView
 * attaches the presenter and binds the views. onActivityCreated then reads the account from the
 * arguments, installs the switch listeners and syncs the switch states from stored login data, and
 * onResume syncs them again. The face and strong switches are kept mutually exclusive: enabling
 * one while the other is on offers to swap them. Each programmatic toggle first sets a flag for
 * its switch, so that switch's listener only updates the status text and skips the dialog.
 */
package com.jalvirex.android.login.module.thirdparty.face.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.login.R;
import com.jalvirex.android.login.R2;
import com.jalvirex.android.login.dialog.BaseDialogFragment;
import com.jalvirex.android.login.dialog.MessageDialogFragment;
import com.jalvirex.android.login.module.thirdparty.face.protocol.FaceProtocolActivity;
import com.jalvirex.android.login.module.thirdparty.fingerprint.protocol.FingerprintProtocolActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.login.view.LoginProgressDialog;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.TKLoginManager;
import com.jalvirex.android.loginlib.data.bean.AccountLoginInfo;
import com.jalvirex.android.loginlib.data.bean.AccountStatusBean;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.framework.support.dialog.TkNormalDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * setPresenter must run before onCreateView, because onCreateView calls attachView on mPresenter
 * straight away.
 */
public class FaceLoginSettingFragment extends SSOBaseFragment implements FaceLoginSettingContract.IView {
    @BindView(R2.id.iv_back)
    ImageView                         mIvBack;
    @BindView(R2.id.tv_client_name)
    TextView                          mTvClientName;
    @BindView(R2.id.tv_account)
    TextView                          mTvAccount;
    @BindView(R2.id.switch_fingerprint)
    Switch                            mSwitchFingerprint;

    @BindView(R2.id.switch_face)
    Switch        mSwitchFace;
    @BindView(R2.id.tv_face_switch_status)
    TextView      mTvFaceSwitchStatus;

    @BindView(R2.id.switch_strong)
    Switch        mSwitchStrong;
    @BindView(R2.id.tv_strong_switch_status)
    TextView      mTvStrongSwitchStatus;

    @BindView(R2.id.tv_fingerprint_switch_status)
    TextView          mTvFingerprintSwitchStatus;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, where unbinding
     * nulls every bound view field.
     */
    Unbinder unbinder;
    private FaceLoginSettingContract.IPresenter mPresenter;
    /**
     * Fingerprint suppression flag, with the opposite sense to the face and strong flags: false
     * means the next fingerprint switch change only updates the status text, and the listener then
     * resets the flag to true.
     */
    private boolean                             isShowFingerprintIsDialog = true;
    private String                              mAccountType;
    private String                              mClientName;
    private String                              mAcctValue;
    /**
     * Assigned only in initToggleStatus, from the relation entry whose acct_value matches. It
     * stays null until such a match is found, and it is then sent to the protocol pages and to the
     * fingerprint close request.
     */
    private String                              mAcctType;
    private String                              mPassword;
    /**
     * When true, the next face switch change only updates its status text and clears the flag; it
     * is set right before each programmatic toggle of mSwitchFace.
     */
    private boolean                             mNextNoShowFaceDialog;
    /**
     * Same one-shot suppression as mNextNoShowFaceDialog, but for mSwitchStrong.
     */
    private boolean                             mNextNoShowStrongDialog;
    private LoginProgressDialog mLoginProgressDialog;

    /**
     * initData reads account_type and login_type from this bundle.
     */
    public static FaceLoginSettingFragment createFragment(Bundle bundle) {
        FaceLoginSettingFragment fragment = new FaceLoginSettingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        mPresenter.attachView(this);

        View view = inflater.inflate(R.layout.login_fragment_face_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: initData fills the account fields and views that later steps use.
        // setListeners must run before initViews so the suppression flags set by its programmatic
        // toggles are consumed at once instead of silently swallowing the user's next change.
        initData();
        setListeners();
        findViews();
        initViews();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {
        mSwitchFingerprint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The status text is visible only while the switch is off.
                if (isChecked == true) {
                    mTvFingerprintSwitchStatus.setVisibility(View.GONE);
                } else {
                    mTvFingerprintSwitchStatus.setVisibility(View.VISIBLE);
                }
                // Consumes a programmatic toggle: resets the flag and skips the protocol page or
                // the dialog.
                if (isShowFingerprintIsDialog == false) {
                    isShowFingerprintIsDialog = true;
                    return;
                }
                if (isChecked == true) {
                    //跳转协议页面
                    openFingerprint();
                } else {
                    //对话框提示
                    showFingerprintCloseDialog();
                }
            }
        });

        mSwitchFace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked == true) {
                    mTvFaceSwitchStatus.setVisibility(View.GONE);
                } else {
                    mTvFaceSwitchStatus.setVisibility(View.VISIBLE);
                }

                // Consumes a programmatic toggle of the face switch, so no dialog or request
                // follows it.
                if (mNextNoShowFaceDialog == true) {
                    mNextNoShowFaceDialog = false;
                    return;
                }
                // Turning face on while strong is on passes true, so the dialog offers to switch
                // strong off instead of opening the protocol page.
                if (isChecked == true) {
                    if (mSwitchStrong.isChecked()) {
                        openFace(true);
                    } else {
                        openFace(false);
                    }
                } else {
                    showFaceCloseDialog();
                }
            }
        });

        mSwitchStrong.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
                    mTvStrongSwitchStatus.setVisibility(View.GONE);
                } else {
                    mTvStrongSwitchStatus.setVisibility(View.VISIBLE);
                }

                if (mNextNoShowStrongDialog == true) {
                    mNextNoShowStrongDialog = false;
                    return;
                }
                // Mirror of the face case: when face is already on, the dialog offers to switch it
                // off in favour of strong.
                if (isChecked == true) {
                    if (mSwitchFace.isChecked()) {
                        openStrongFace(true);
                    } else {
                        openStrongFace(false);
                    }
                } else {
                    showStrongFaceCloseDialog();
                }
            }
        });
    }

    /**
     * Confirm asks the presenter to change the mode with arguments 1 and 2. Cancel silently flips
     * the switch back on, because the user had already turned it off.
     */
    private void showStrongFaceCloseDialog() {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setCancelVisiable(true);
        dialogFragment.setTitle("确定关闭强认证登录？");
        dialogFragment.setTitleVisiable(true);
        dialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                mPresenter.modifyFeaturePwdMode(1, 2);
            }
        });
        dialogFragment.setOnCancelClickListener(new BaseDialogFragment.OnCancelClickListener() {
            @Override
            public void onClickCancel() {
                mNextNoShowStrongDialog = true;
                mSwitchStrong.toggle();
            }
        });
        dialogFragment.show(getChildFragmentManager().beginTransaction(), "strongClose");
    }

    /**
     * With isExchange (face currently on), confirm requests mode 2, 0 and silently turns the face
     * switch off. Without it, confirm opens the face protocol page with face_login_type 2, and the
     * switches are resynced in onResume when this screen returns.
     */
    private void openStrongFace(boolean isExchange) {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        if (isExchange) {
            dialogFragment.setContentText("将为您关闭人脸登录");
        }
        dialogFragment.setCancelVisiable(true);
        dialogFragment.setTitleVisiable(true);
        dialogFragment.setTitle("确定开启强认证登录？");
        dialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                if (isExchange) {
                    mPresenter.modifyFeaturePwdMode(2, 0);
                    mNextNoShowFaceDialog = true;
                    mSwitchFace.toggle();
                } else {
                    goOpenFacePage(2);
                }
            }
        });
        dialogFragment.setOnCancelClickListener(new BaseDialogFragment.OnCancelClickListener() {
            @Override
            public void onClickCancel() {
                // Cancel undoes the user's switch-on without reopening this dialog.
                mNextNoShowStrongDialog = true;
                mSwitchStrong.toggle();
            }
        });
        dialogFragment.show(getChildFragmentManager().beginTransaction(), "strongFace");
    }

    /**
     * Confirm asks the presenter to change the mode with arguments 1 and 0; cancel restores the
     * switch to on without a dialog.
     */
    private void showFaceCloseDialog() {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setCancelVisiable(true);
        dialogFragment.setTitle("确定关闭人脸登录？");
        dialogFragment.setTitleVisiable(true);
        dialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                mPresenter.modifyFeaturePwdMode(1, 0);
            }
        });
        dialogFragment.setOnCancelClickListener(new BaseDialogFragment.OnCancelClickListener() {
            @Override
            public void onClickCancel() {
                mNextNoShowFaceDialog = true;
                mSwitchFace.toggle();
            }
        });
        dialogFragment.show(getChildFragmentManager().beginTransaction(), "faceClose");
    }

    private void openFingerprint() {
        goOpenFingerprintPage();
    }

    /**
     * The left button reverts the switch without reopening this dialog. The right button sends the
     * close request straight to SSORepository with string codes, bypassing the presenter, and
     * reports the outcome by toast.
     */
    private void showFingerprintCloseDialog() {
        TkNormalDialog.with()
                .setTitleTextVisibility(View.GONE)  //不显示标题
                .setContentText("关闭后当前账户无法再使用指纹进行快速登录。是否确认关闭？")
                .setLeftBtnTextOrColor("取消", Color.BLACK)
                .setRightBtnTextOrColor("关闭", 0xffe14f3c)
                .setOnLeftBtnClickListener(new TkNormalDialog.OnLeftBtnClickListener() {
                    @Override
                    public void onClick(View view) {
                        isShowFingerprintIsDialog = false;
                        mSwitchFingerprint.toggle();
                    }
                }).setOnRightBtnClickListener(new TkNormalDialog.OnRightBtnClickListener() {
            @Override
            public void onClick(View view) {
                SSORepository.getInstance().modifyFeaturePwdMode(mAcctType, mAcctValue, "1", "1")
                        .subscribe(new SSODisposableSubscriber<JSONObject>() {
                            @Override
                            public void onFailed(NetResultErrorException e) {
                                Toast.makeText(getContext(), "关闭指纹登录失败！", Toast.LENGTH_SHORT).show();

                                if (mSwitchFingerprint.isChecked() == true) {
                                    mSwitchFingerprint.toggle();
                                }
                            }

                            @Override
                            public void onNext(JSONObject jsonObject) {
                                Toast.makeText(getContext(), "关闭指纹登录成功！", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }).show(getChildFragmentManager(), "fingerprintClose");
    }

    /**
     * Passes the account details, including the stored password, with face_login_type fixed at 0.
     */
    private void goOpenFingerprintPage() {
        Intent intent = new Intent(mActivity, FingerprintProtocolActivity.class);
        intent.putExtra("accountType", mAccountType);
        intent.putExtra("acct_type", mAcctType);
        intent.putExtra("password", mPassword);
        intent.putExtra("acct_value", mAcctValue);
        intent.putExtra("face_login_type", 0);
        mActivity.startActivity(intent);
    }

    /**
     * Mirror of openStrongFace. With isExchange, confirm requests mode 0, 2 and silently turns
     * strong off, but only if strong is still checked. Otherwise confirm opens the face protocol
     * page with face_login_type 0.
     */
    private void openFace(final boolean isExchange) {
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        if (isExchange) {
            dialogFragment.setContentText("将为您关闭强认证登录");
        }
        dialogFragment.setCancelVisiable(true);
        dialogFragment.setTitleVisiable(true);
        dialogFragment.setTitle("确定开启人脸登录？");
        dialogFragment.setOnConfirmClickListener(new BaseDialogFragment.OnConfirmClickListener() {
            @Override
            public void onClickConfirm() {
                if (isExchange) {
                    if (mSwitchStrong.isChecked()) {
                        mPresenter.modifyFeaturePwdMode(0, 2);
                        mNextNoShowStrongDialog = true;
                        mSwitchStrong.toggle();
                    }
                } else {
                    goOpenFacePage(0);
                }
            }
        });
        dialogFragment.setOnCancelClickListener(new BaseDialogFragment.OnCancelClickListener() {
            @Override
            public void onClickCancel() {
                mNextNoShowFaceDialog = true;
                mSwitchFace.toggle();
            }
        });
        dialogFragment.show(getChildFragmentManager().beginTransaction(), "openFace");
    }

    /**
     * faceLoginType is 0 when called from openFace and 2 when called from openStrongFace; unlike
     * the fingerprint page, no password is passed.
     */
    private void goOpenFacePage(int faceLoginType) {
        Intent intent = new Intent(mActivity, FaceProtocolActivity.class);
        intent.putExtra("accountType", mAccountType);
        intent.putExtra("acct_type", mAcctType);
        intent.putExtra("acct_value", mAcctValue);
        intent.putExtra("face_login_type", faceLoginType);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Without arguments the account fields stay null; initToggleStatus then skips the relation
        // lookup and turns face and strong off.
        Bundle bundle = getArguments();

        if (bundle != null) {
            mAccountType = bundle.getString("account_type");
            String loginType = bundle.getString("login_type");
            // Looks up the login info under login_type followed by account_type, in the "trade"
            // scope; loginInfo is used directly to fill the fields below.
            AccountLoginInfo loginInfo = TKLogin.getInstance().getCurrentAccountLoginInfo(loginType + mAccountType,
                    "trade");
            mAcctValue = loginInfo.getAcct_value();
            mPassword = loginInfo.getPassword();
            mClientName = loginInfo.getClient_name();

            mTvAccount.setText(String.format("资金账户：%s", mAcctValue));
            mTvClientName.setText(mClientName);
            mPresenter.initAccountInfo(mAccountType, loginInfo.getAcct_type(), mAcctValue);
        }
        // Created even when there are no arguments, so showLoading and closeLoading always have a
        // dialog to use.
        mLoginProgressDialog = new LoginProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resyncs the switches each time the screen comes back to the foreground, for example
        // after a protocol page launched from here closes.
        initToggleStatus(mAcctValue);
    }

    /**
     * Sets the switches from stored state, flagging each toggle so that no dialog appears. The
     * fingerprint switch follows TKLogin. For face and strong, the relation entry matching
     * acctValue needs a non-empty feature_info JSON array; FaceHelper's login type and a stored
     * face picture then decide the result. Type 0 with a picture turns face on and strong off, and
     * type 2 with a picture does the reverse. Every other case falls through to turning both off.
     */
    @Override
    public void initToggleStatus(String acctValue) {
        if (TKLogin.getInstance().isOpenFingerprintLogin(acctValue) == true) {
            if (mSwitchFingerprint.isChecked() == false) {
                isShowFingerprintIsDialog = false;
                mSwitchFingerprint.toggle();
            }
        } else {
            if (mSwitchFingerprint.isChecked() == true) {
                isShowFingerprintIsDialog = false;
                mSwitchFingerprint.toggle();
            }
        }
        List<AccountStatusBean> accountList = TKLoginManager.getInstance().getRelationAccount("1");

        //根据账户的特征信息同步人脸登录开关
        if (!TextUtils.isEmpty(acctValue)) {
            for (AccountStatusBean accountStatusBean : accountList) {
                if (acctValue.equals(accountStatusBean.getAcct_value())) {
                    // Records the account type for later requests and page extras, as a side
                    // effect of syncing.
                    mAcctType = accountStatusBean.getAcct_type();
                    String featureInfo = accountStatusBean.getFeature_info();
                    //是否开启人脸登录
                    if (featureInfo != null) {
                        try {
                            JSONArray featureArray = new JSONArray(featureInfo);
                            if (featureArray.length() > 0) {
                                //是否开启强认证
                                int type = FaceHelper.getInstance()
                                        .getFaceLoginType(mAcctType, mAcctValue);
                                boolean local_pic;
                                if (FaceHelper.getInstance().getFacePicture(mAcctType, mAcctValue) != null) {
                                    local_pic = true;
                                } else {
                                    local_pic = false;
                                }
                                if (type == 0 && local_pic) {   //已经开启人脸登录
                                    if (mSwitchFace.isChecked() == false) {
                                        mNextNoShowFaceDialog = true;
                                        mSwitchFace.toggle();
                                    }
                                    if (mSwitchStrong.isChecked() == true) {
                                        mNextNoShowStrongDialog = true;
                                        mSwitchStrong.toggle();
                                    }
                                    // Returning skips the fall-through below, which would switch
                                    // both off.
                                    return;
                                } else if (type == 2 && local_pic) {
                                    if (mSwitchFace.isChecked() == true) {
                                        mNextNoShowFaceDialog = true;
                                        mSwitchFace.toggle();
                                    }
                                    if (mSwitchStrong.isChecked() == false) {
                                        mNextNoShowStrongDialog = true;
                                        mSwitchStrong.toggle();
                                    }
                                    return;
                                }
                            }
                        } catch (JSONException e) {
                            // Invalid feature_info is only logged, so execution reaches the code
                            // below, which turns both switches off.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        //关闭人脸登录相关开关
        if (mSwitchFace.isChecked() == true) {
            mNextNoShowFaceDialog = true;
            mSwitchFace.toggle();
        }
        if (mSwitchStrong.isChecked() == true) {
            mNextNoShowStrongDialog = true;
            mSwitchStrong.toggle();
        }
    }

    @Override
    protected void initViews() {
        // Switches are synced from local data before the presenter's relation query. On first
        // display onResume repeats the sync, which toggles nothing if the states already match.
        initToggleStatus(mAcctValue);
        mPresenter.queryRelation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls every bound view field, so no listener or toggle method may touch the views
        // after this point.
        mPresenter.detachView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(FaceLoginSettingContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @OnClick(R2.id.iv_back)
    public void onViewClicked() {
        // Back closes the whole host activity, not just this fragment.
        mActivity.finish();
    }

    /**
     * 更新开关外观及状态
     *
     * @param type 人脸登录类型
     */
    @Override
    public void updateToggle(int type) {
        // Type 1 turns both switches off, type 0 leaves only face on, and type 2 leaves only
        // strong on. For example, updateToggle(2) with face on and strong off flips both, each
        // behind its flag so that no dialog opens. Any other value changes nothing.
        if (1 == type) {
            if (mSwitchStrong.isChecked() == true) {
                mNextNoShowStrongDialog = true;
                mSwitchStrong.toggle();
            }
            if (mSwitchFace.isChecked() == true) {
                mNextNoShowFaceDialog = true;
                mSwitchFace.toggle();
            }
        } else if (type == 0) {
            if (mSwitchStrong.isChecked() == true) {
                mNextNoShowStrongDialog = true;
                mSwitchStrong.toggle();
            }
            if (mSwitchFace.isChecked() == false) {
                mNextNoShowFaceDialog = true;
                mSwitchFace.toggle();
            }
        } else if (2 == type) {
            if (mSwitchStrong.isChecked() == false) {
                mNextNoShowStrongDialog = true;
                mSwitchStrong.toggle();
            }
            if (mSwitchFace.isChecked() == true) {
                mNextNoShowFaceDialog = true;
                mSwitchFace.toggle();
            }
        }
    }

    @Override
    public void showLoading(String message) {
        // The message argument is ignored; the dialog is hosted by the activity's fragment manager
        // under the faceLoginSetting tag.
        if (mLoginProgressDialog != null) {
            mLoginProgressDialog.show(getActivity().getSupportFragmentManager(), "faceLoginSetting");
        }
    }

    @Override
    public void closeLoading() {
        if (mLoginProgressDialog != null) {
            mLoginProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(String toastText) {
        Toast.makeText(mActivity, toastText, Toast.LENGTH_SHORT).show();
    }
}
