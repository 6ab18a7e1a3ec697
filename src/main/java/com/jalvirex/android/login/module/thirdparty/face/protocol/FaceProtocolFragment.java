/*
 * Shows the face-login agreement. The open button is enabled only while the agreement checkbox is
 * ticked; tapping it starts FaceCheckAccountActivity with this fragment's arguments. Tapping the
 * agreement text sends a module message, and the back icon finishes the host. While the view
 * exists, an RxBus subscription closes the host activity when a FaceHelper.FaceLogin event
 * arrives. ButterKnife binds the views in onCreateView, and onDestroyView releases them together
 * with the subscription.
 */
package com.jalvirex.android.login.module.thirdparty.face.protocol;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.module.ModuleManager;
import com.android.thinkive.framework.module.ModuleMessage;
import com.jalvirex.android.login.module.thirdparty.face.checkaccount.FaceCheckAccountActivity;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.loginlib.FaceHelper;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.investdtzq.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 人脸识别登录协议页面
 */
public class FaceProtocolFragment extends SSOBaseFragment {

    @BindView(R.id.btn_open)
    Button mBtnOpen;

    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;

    @BindView(R.id.iv_back)
    ImageView mIvBack;

    /**
     * Set in initData and disposed in onDestroyView, so the subscription lives only as long as the
     * fragment's view.
     */
    private Disposable mOpenFaceSuccess;

    @BindView(R.id.tv_protocol)
    TextView mTvProtocol;

    Unbinder unbinder;

    /**
     * Packs the four values into the arguments bundle, which survives fragment recreation and is
     * later forwarded unchanged as intent extras.
     */
    public static FaceProtocolFragment createFragment(String accountType, String acctType, String acctValue, int faceLoginType) {
        FaceProtocolFragment faceProtocolFragment = new FaceProtocolFragment();
        Bundle bundle = new Bundle();
        bundle.putString("account_type", accountType);
        bundle.putString("acct_type", acctType);
        bundle.putString("acct_value", acctValue);
        bundle.putInt("face_login_type", faceLoginType);
        faceProtocolFragment.setArguments(bundle);
        return faceProtocolFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(com.jalvirex.android.login.R.layout.login_fragment_face_protocol, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData runs before the views are configured, so the success listener is in place once
        // the screen is interactive.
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
        mCbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Enabling follows the checkbox state on every change, so unticking the box
                // disables the open button again.
                mBtnOpen.setEnabled(isChecked);
            }
        });
    }

    @Override
    protected void initData() {
        // Any FaceLogin event posted on RxBus ends this screen, whichever screen posted it.
        mOpenFaceSuccess = RxBus.get().toFlowable(FaceHelper.FaceLogin.class).subscribe(new Consumer<FaceHelper.FaceLogin>() {
            @Override
            public void accept(FaceHelper.FaceLogin faceLogin) throws Exception {
                // The event can arrive while the fragment is detached, and then getActivity
                // returns null.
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
        // Disposing here stops a late event from finishing an activity whose fragment view is
        // already gone.
        mOpenFaceSuccess.dispose();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R.id.btn_open)
    public void onMBtnOpenClicked() {
        Intent intent = new Intent(mActivity, FaceCheckAccountActivity.class);
        // Forwards the arguments, including "account_type" and "face_login_type", as extras; an
        // empty Bundle is used when none were set.
        intent.putExtras(getArguments() != null ? getArguments() : new Bundle());
        mActivity.startActivity(intent);
    }

    @OnClick(R.id.tv_protocol)
    public void onMTvProtocolClicked() {
        JSONObject jsonObject = new JSONObject();
        // A put failure is only logged, and the message is still sent with whatever the object
        // holds.
        try {
            jsonObject.put("toPage", "faceProtocol");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Message number "950", target module "sso" and action 4 are fixed values; only the toPage
        // parameter selects the agreement page.
        ModuleMessage moduleMessage = new ModuleMessage();
        moduleMessage.setMsgNo("950");
        moduleMessage.setParam(jsonObject.toString());
        moduleMessage.setToModule("sso");
        moduleMessage.setAction(4);
        ModuleManager.getInstance().sendModuleMessage(moduleMessage);
    }
}
