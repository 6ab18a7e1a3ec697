/*
 * Shows the login-exception screen with a back button and an ordinary trade-login entry. It needs
 * a presenter injected through setPresenter before onCreateView; it attaches to that presenter
 * there and detaches in onDestroyView. While its view exists, it listens on RxBus for
 * AccountLoginEvent and closes the host activity once a login is reported. Tapping the trade-login
 * entry opens a hint dialog whose confirm action depends on whether TKLogin reports the account as
 * active.
 */
package com.jalvirex.android.login.module.loginexception;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalvirex.android.login.module.accountlogin.AccountLoginEvent;
import com.jalvirex.android.login.mvp.SSOBaseFragment;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.rxandmvplib.event.RxBus;
import com.jalvirex.investdtzq.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class LoginExceptionFragment extends SSOBaseFragment implements LoginExceptionContract.IView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_normal_trade_login)
    LinearLayout mLlNormalTradeLogin;

    Unbinder unbinder;
    private LoginExceptionContract.IPresenter mPresenter;
    private Disposable mSubscribe;

    static LoginExceptionFragment newFragment(Bundle extras) {
        LoginExceptionFragment account_type_fragment = new LoginExceptionFragment();
        account_type_fragment.setArguments(extras);

        return account_type_fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mPresenter is null unless setPresenter ran first, so this call would throw. Attaching
        // before initData also matters, because the RxBus handler checks isViewAttached.
        mPresenter.attachView(this);
        View view = inflater.inflate(com.jalvirex.android.login.R.layout.login_fragment_login_exception, container, false);
        unbinder = ButterKnife.bind(this, view);

        findViews();
        initData();
        initViews();
        setListeners();

        return view;
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initData() {
        //注册RxBus
        mSubscribe = RxBus.get().toFlowable(AccountLoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AccountLoginEvent>() {
                    @Override
                    public void accept(AccountLoginEvent accountLoginEvent) throws Exception {
                        // Only events with isLogin true close the screen, and only while the
                        // presenter still has this view attached; all other events are ignored.
                        if (accountLoginEvent.isLogin()) {
                            if (mPresenter.isViewAttached()) {
                                mActivity.finish();
                            }
                        }
                    }
                });
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void setPresenter(LoginExceptionContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription is disposed and the presenter detached before unbinding, so no bus
        // event or presenter callback reaches views that are being released.
        mSubscribe.dispose();
        mPresenter.detachView();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_back)
    public void onMIvBackClicked() {
        mActivity.finish();
    }

    @OnClick(R.id.ll_normal_trade_login)
    public void onMLlNormalTradeLoginClicked() {
        HintMessageDialog hintMessageDialog = new HintMessageDialog(mActivity);
        hintMessageDialog.setTitleText("温馨提示");
        // For an active account, the dialog says the entry is only for ordinary trading, and
        // confirm calls tradeLogin. Otherwise it says phone verification is required first, hides
        // the cancel button, and confirm only closes the screen.
        if (TKLogin.getInstance().isActive()) {
            hintMessageDialog.setContentText("请注意，此入口仅用于登录使用普通交易相关功能");
            hintMessageDialog.setOnConfirmListener(new HintMessageDialog.OnConfirmListener() {
                @Override
                public void onClick() {
                    mPresenter.tradeLogin();
                }
            });
        } else {
            hintMessageDialog.setContentText("根据监管要求，首次使用交易需验证您的手机号，请使用手机号登录验证后再使用。");
            hintMessageDialog.setCannelVisiable(false);
            hintMessageDialog.setOnConfirmListener(new HintMessageDialog.OnConfirmListener() {
                @Override
                public void onClick() {
                    mActivity.finish();
                }
            });
        }
        hintMessageDialog.show();
    }
}
