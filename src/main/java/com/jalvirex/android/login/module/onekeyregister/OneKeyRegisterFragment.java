/*
 * Screen for one-key registration. It starts the presenter's flow on a button click, shows the
 * loading and result dialogs the presenter asks for, and passes the ticket and random key returned
 * by the SMS activity back to the presenter. setPresenter must be called before onCreateView,
 * which attaches the view. onResume and onPause forward to the presenter so it can pause and
 * resume polling. A "supportOneKeyRegister" config value of "3" shows the active button and makes
 * the failure dialog open login instead of closing the screen.
 */
package com.jalvirex.android.login.module.onekeyregister;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.thinkive.framework.JalvirexInitializer;
import com.android.jalvirex.framework.util.DeviceUtil;
import com.android.jalvirex.framework.util.Log;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.config.TKLoginConfigManager;
import com.jalvirex.framework.support.dialog.TkLoadProgressDialog;
import com.jalvirex.framework.support.dialog.TkNormalDialog;
import com.jalvirex.investdtzq.R;

public class OneKeyRegisterFragment extends SSOBaseFragment implements OneKeyRegisterContract.IView {

    @BindView(R.id.btn_onekeyregister)
    Button mOneKeyRegister;
    @BindView(R.id.iv_active)
    TextView mActiveBtn;
    Unbinder unbinder;
    private View mView;
    private OneKeyRegisterContract.IPresenter mPresenter;
    /**
     * One dialog instance is created in initViews and reused by showLoading and closeLoading.
     * Before initViews it is null, and both methods then do nothing.
     */
    private TkLoadProgressDialog mLoadingDialog;

    public static OneKeyRegisterFragment newFragment(Bundle bundle) {
        OneKeyRegisterFragment fragment = new OneKeyRegisterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachView runs before inflation, so mPresenter must already be set through setPresenter
        // or this line throws.
        mPresenter.attachView(this);
        mView = inflater.inflate(com.jalvirex.android.login.R.layout.register_onekeyreg_fragment, container, false);

        // Binding has to come before initViews, which sets mActiveBtn's visibility.
        unbinder = ButterKnife.bind(this, mView);

        findViews();
        initData();
        initViews();
        setListeners();
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.resumeView();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.pauseView();
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        mLoadingDialog = new TkLoadProgressDialog();
        // With the default "false", a missing config hides the button; any value other than "3"
        // hides it too.
        String supportOneKeyRegister = TKLoginConfigManager.getInstance().getItemConfigValue("supportOneKeyRegister","false");
        if ("3".equals(supportOneKeyRegister)) {
            mActiveBtn.setVisibility(View.VISIBLE);
        } else {
            mActiveBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(OneKeyRegisterContract.IPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.detachView();
    }

    @OnClick(R.id.btn_onekeyregister)
    public void onBtnRegisterClicked() {
        mPresenter.querySmsTicket();
    }

    @OnClick(R.id.iv_back)
    public void onBtnBackClicked() {
        finish();
    }

    @OnClick(R.id.iv_active)
    public void onActiveClicked() {
        TKLogin.getInstance().startLogin(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code with non-null data starts registration. The extras are read under
        // the same names the presenter used when it built the SMS activity intent.
        if (resultCode == -199 && data != null) {
            String randomKey = data.getStringExtra("randomKey");
            String ticket = data.getStringExtra("ticket");
            Log.d("一键注册：准备开始注册：ticket:" + ticket + ", randomKey: " + randomKey);
            // Uses the same device id source as the presenter's own calls, so the server sees one
            // id for the ticket query and the registration.
            mPresenter.oneKeyRegister(DeviceUtil.getDeviceId(JalvirexInitializer.getInstance().getContext()), randomKey, ticket);
        }
    }

    @Override
    public void finish() {
        // Closes the host activity, whose onDestroy disposes its subscription and resets the
        // new-user registration flag.
        mActivity.finish();
    }


    @Override
    public void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(String message, boolean isShowProgressBar) {
        // The progress bar is shown or hidden by the flag. A null or empty message falls back to
        // the default text, so showLoading("", true) shows "加载中..." with a spinner.
        if (mLoadingDialog != null) {
            mLoadingDialog.setProgressBarVisibility(isShowProgressBar ? View.VISIBLE : View.GONE);
            if(!TextUtils.isEmpty(message)) {
                mLoadingDialog.setLoadingText(message);
            } else {
                mLoadingDialog.setLoadingText("加载中...");
            }
            // Shown through the host activity's fragment manager under a fixed tag.
            mLoadingDialog.show(getActivity().getSupportFragmentManager(), "OneKeyRegisterFragment");
        }
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void showOneKeyRegFailedDialog() {
        // Read once when the dialog is built and captured as final for the right-button listener.
        final String supportOneKeyRegister = TKLoginConfigManager.getInstance().getItemConfigValue("supportOneKeyRegister","false");
            TkNormalDialog.with()
                    .setTitleText("注册失败")
                    .setContentText("验证未通过，请重试")
                    .setLeftBtnTextOrColor("重试", 0xFF000000)
                    .setRightBtnTextOrColor("手动注册", 0xFF2277CC)
                    .setButtonMode(TkNormalDialog.ButtonMode.DOUBLE)
                    .setOnRightBtnClickListener(new TkNormalDialog.OnRightBtnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "3" sends the user to the login flow; any other value closes the
                            // screen.
                            if ("3".equals(supportOneKeyRegister)) {
                                TKLogin.getInstance().startLogin(getContext());
                            } else {
                                finish();
                            }
                        }
                    })
                    .show(getFragmentManager(), "OneKeyRegisterFailed");
    }

    @Override
    public void showOneKeyRegSucceedDialog() {
            TkNormalDialog.with()
                    .setTitleText("注册成功")
                    .setContentText("恭喜您，已注册成功！")
                    .setSingleBtnTextOrColor("确定", 0xFF2277CC)
                    .setButtonMode(TkNormalDialog.ButtonMode.SINGLE)
                    .setOnSingleBtnClickListener(new TkNormalDialog.OnSingleBtnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.d("一键注册：准备开始激活登录!");
                            // Confirming success starts the post-registration login. That call
                            // closes this screen on success and on failure, as long as the view is
                            // still attached.
                            mPresenter.oneKeyRegisterAfter();
                        }
                    })
                    .show(getFragmentManager(), "OneKeyRegisterSucceed");
    }
}
