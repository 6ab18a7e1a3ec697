/*
 * Hosts the one-key registration fragment and closes itself when a LoginSuccessEvent arrives on
 * the RxBus. onCreate runs initData before the view steps, so the fragment gets a fresh presenter
 * and is added first. initViews then opens the event subscription. onDestroy disposes that
 * subscription and resets the login parameter's new-user registration flag to "0".
 */
package com.jalvirex.android.login.module.onekeyregister;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.loginlib.TKLogin;
import com.jalvirex.android.loginlib.rxevent.LoginSuccessEvent;
import com.jalvirex.android.rxandmvplib.event.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class OneKeyRegisterActivity extends SSOBaseActivity {

    /**
     * Subscription to LoginSuccessEvent, held so onDestroy can dispose it and stop events reaching
     * a destroyed activity.
     */
    Disposable mSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // A fragment returned by findFragment is reused; otherwise a new one is created with empty
        // arguments. Either way it gets a new presenter before being added, because the fragment
        // calls the presenter as soon as onCreateView runs.
        OneKeyRegisterFragment oneKeyRegisterFragment = (OneKeyRegisterFragment) findFragment();
        if (oneKeyRegisterFragment == null) {
            oneKeyRegisterFragment = OneKeyRegisterFragment.newFragment(new Bundle());
        }
        oneKeyRegisterFragment.setPresenter(new OneKeyRegisterPresenter());
        addFragment(oneKeyRegisterFragment);
    }

    @Override
    protected void initViews() {
        // Events are observed on the Android main thread, so finish runs there whatever thread
        // posted the event.
        mSubscribe = RxBus.get().toFlowable(LoginSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginSuccessEvent>() {
                    @Override
                    public void accept(LoginSuccessEvent loginSuccessEvent) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
            mSubscribe = null;
        }

        //复位一键登录的状态
        TKLogin.getInstance().getLoginParam().setNew_user_reg("0");

        super.onDestroy();
    }
}
