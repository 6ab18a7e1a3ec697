/*
 * Shows a screen that turns on fingerprint login for an account. createFragment puts the account
 * type, account value and password in the argument bundle and also in static fields. The open
 * button runs a fingerprint check through TkFingerprintAuthServer. On success it sends the static
 * values to SSORepository.addIdentityForFingerprint, stores a per-account preference flag and
 * finishes the activity. initData subscribes to FaceHelper.FaceLogin events on RxBus so that one
 * closes the activity too. onDestroyView disposes that subscription and releases the bindings, so
 * initData must run before the view is destroyed.
 */
package com.jalvirex.android.login.module.thirdparty.fingerprint.protocol;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.thinkive.framework.util.EncryptUtil;
import com.android.jalvirex.framework.util.PreferencesUtil;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.loginlib.data.net.SSODisposableSubscriber;
import com.jalvirex.android.loginlib.data.source.SSORepository;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.android.rxandmvplib.rxnetwork.net.NetResultErrorException;
import com.jalvirex.framework.support.fingerprint.server.FingerprintResultListener;
import com.jalvirex.framework.support.fingerprint.server.TkFingerprintAuthServer;
import com.jalvirex.investdtzq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class FingerprintProtocolFragment extends SSOBaseFragment {
    Unbinder unbinder;
    @BindView(R.layout.dialog_account_select) ImageView mIvBack;
    @BindView(R.layout.activity_dialog_optional_group_layout) Button mBtnOpen;
    @BindView(R.layout.fragment_infos_layout) TextView mTvProtocol;

    private Disposable mOpenFaceSuccess;
    /**
     * Static, so the values from the latest createFragment call are shared by every instance.
     * onMBtnOpenClicked reads these rather than the arguments.
     */
    private static String mAcctType = null;
    private static String mAcctValue = null;
    private static String mPassword = null;

    /**
     * accountType goes only into the bundle, under account_type, while acctType, acctValue and
     * password go into both the bundle and the static fields.
     */
    public static FingerprintProtocolFragment createFragment(String accountType, String acctType,
                                                             String acctValue, String password, int faceLoginType) {
        FingerprintProtocolFragment fragment = new FingerprintProtocolFragment();
        mAcctType = acctType;
        mAcctValue = acctValue;
        mPassword = password;
        Bundle bundle = new Bundle();
        bundle.putString("account_type", accountType);
        bundle.putString("acct_type", acctType);
        bundle.putString("acct_value", acctValue);
        bundle.putString("password", password);
        bundle.putInt("face_login_type",faceLoginType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                       @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(com.jalvirex.android.login.R.layout.login_fragment_fingerprint_protocol,
                container, false);
        // The returned Unbinder is kept so onDestroyView can clear the bound views and their click
        // listeners.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mOpenFaceSuccess is assigned only inside initData, and onDestroyView dereferences it, so
        // this call must not be skipped.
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

    }

    @Override
    protected void initData() {
        // Any FaceLogin event posted on RxBus finishes the host activity. The null check skips the
        // finish when the fragment is no longer attached.
        mOpenFaceSuccess = RxBus.get().toFlowable(FaceHelper.FaceLogin.class)
                .subscribe(new Consumer<FaceHelper.FaceLogin>() {
                    @Override
                    public void accept(FaceHelper.FaceLogin faceLogin) throws Exception {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops FaceLogin events from reaching a fragment whose view is gone.
        mOpenFaceSuccess.dispose();
        unbinder.unbind();
    }

    @OnClick(2131493027) public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(2131492918) public void onMBtnOpenClicked() {
        // A new auth server is created on each click. Only the success callback does anything;
        // cancellation just calls the listener's default.
        TkFingerprintAuthServer mFingerServer = new TkFingerprintAuthServer(getActivity());
        mFingerServer.authFingerprint(new FingerprintResultListener() {
            @Override public void onAuthenticateSuccess() {
                super.onAuthenticateSuccess();
                // Sends the cached account type and value, the fixed values "1" and "0", the
                // device id and the password. Both callbacks check getActivity before touching the
                // UI, because the response can arrive after the fragment has detached.
                SSORepository.getInstance().addIdentityForFingerprint(mAcctType, mAcctValue, "1",
                    DeviceUtil.getDeviceId(getContext()), "0", mPassword)
                    .subscribe(new SSODisposableSubscriber<JSONObject>() {
                        @Override public void onFailed(NetResultErrorException e) {
                            if (getActivity() == null) return;
                            Toast.makeText(getContext(), "指纹开通失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override public void onNext(JSONObject jsonObject) {
                            // The flag key is isOpenFingerKey_ followed by the MD5 of the account
                            // value. It is written before the attachment check, so it is saved
                            // even if the screen is already gone.
                            PreferencesUtil.putBoolean(JalvirexInitializer.getInstance().getContext(),
                                "isOpenFingerKey_" + EncryptUtil.encryptToMD5(mAcctValue),true);
                            if (getActivity() == null) return;
                            Toast.makeText(getContext(), "指纹开通成功", Toast.LENGTH_SHORT).show();
                            getActivity().finish();
                        }
                    });
            }

            @Override public void onAuthenticateCancelled() {
                super.onAuthenticateCancelled();
            }
        });
    }

    @OnClick(2131493235) public void onMTvProtocolClicked() {
        // Builds {"toPage":"faceProtocol"} and sends it to the sso module as message 950 with
        // action 4. A JSONException from put would only be printed, leaving the param as {}.
        JSONObject index = new JSONObject();
        try {
            index.put("toPage", "faceProtocol");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setMsgNo("950");
        moduleMessage.setParam(index.toString());
        moduleMessage.setToModule("sso");
        moduleMessage.setAction(4);
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }
}
