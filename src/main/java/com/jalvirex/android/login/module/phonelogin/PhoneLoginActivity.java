/*
 * Hosts the phone login screen and closes itself when an ActiveEvent or a LoginSuccessEvent
 * arrives on the RxBus. onCreate records a page visit, then runs the init hooks, where initData
 * attaches a PhoneLoginFragment with a new PhoneLoginPresenter. It then subscribes to both events
 * on the main thread, and each event calls finish(). onDestroy records the end of the page visit
 * and disposes both subscriptions, so the anonymous consumers stop holding and finishing this
 * activity.
 */
package com.jalvirex.android.login.module.phonelogin;

import android.os.Bundle;

import com.jalvirex.android.login.module.active.ActiveEvent;
import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.loginlib.rxevent.LoginSuccessEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.rxandmvplib.event.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class PhoneLoginActivity extends SSOBaseActivity{

    /**
     * Subscription for ActiveEvent; kept so onDestroy can dispose it.
     */
    private Disposable mSubscribe;

    // 登录类型 短信登录和密码登录
    public static final int LOGIN_TYPE_SMS = 0;
    public static final int LOGIN_TYPE_PASSWORD = 1;
    public static final String LOGIN_TYPE_KEY = "login_type_key";
    /**
     * Subscription for LoginSuccessEvent; disposed in onDestroy like mSubscribe.
     */
    private Disposable mSubscribe1;

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceUstate){
        super.onCreate(savedInstanceUstate);
        // Opens the page-visit record; visitPageFinish in onDestroy closes it.
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPage(TkLoginStatisticEvent.O_LOGIN_1004());

        // initData runs first so the fragment and presenter are attached before the other hooks;
        // the hooks in this class are empty.
        initData();
        findViews();
        initViews();
        setListeners();

        // 收到ActiveEvent时关闭当前界面
        mSubscribe = RxBus.get().toFlowable(ActiveEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActiveEvent>() {
                    @Override
                    public void accept(ActiveEvent activeEvent) throws Exception {
                        // Posted through observeOn(mainThread), so finish runs on the UI thread
                        // whichever thread posted the event.
                        PhoneLoginActivity.this.finish();
                    }
                });

        //登录成功退出Activity
        mSubscribe1 = RxBus.get().toFlowable(LoginSuccessEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginSuccessEvent>() {
                    @Override
                    public void accept(LoginSuccessEvent loginSuccessEvent) throws Exception {
                        PhoneLoginActivity.this.finish();
                    }
                });
    }

    @Override
    protected void initData() {
        PhoneLoginFragment fragment = (PhoneLoginFragment) findFragment();
        if (fragment == null) {
            // Runs only when findFragment returns null; the launching intent's extras, which may
            // be null, go to the new fragment.
            fragment = PhoneLoginFragment.newFragment(getIntent().getExtras());
        }
        // A new presenter is attached whether the fragment was found or newly created.
        PhoneLoginPresenter presenter = new PhoneLoginPresenter();
        fragment.setPresenter(presenter);
        addFragment(fragment);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPageFinish();
        // The null checks cover a destroy that happens before onCreate reached the subscription
        // lines.
        if(mSubscribe!=null && !mSubscribe.isDisposed()){
            mSubscribe.dispose();
        }
        if(mSubscribe1!=null && !mSubscribe1.isDisposed()){
            mSubscribe1.dispose();
        }
    }
}
