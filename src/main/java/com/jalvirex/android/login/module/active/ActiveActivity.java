/*
 * Hosts the activation screen, whose fragment does the actual work. onCreate reports the page
 * visit and then runs initData, which reuses or creates an ActiveFragment, gives it a new
 * ActivePresenter and adds it. initData also subscribes to ActiveEvent on the RxBus so that any
 * posted ActiveEvent closes this activity. onDestroy reports the page finish and disposes that
 * subscription.
 */
package com.jalvirex.android.login.module.active;

import android.os.Bundle;

import com.jalvirex.android.login.mvp.SSOBaseActivity;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticEvent;
import com.jalvirex.android.loginlib.statistic.TkLoginStatisticManager;
import com.jalvirex.android.rxandmvplib.event.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 激活页面
 *
 */
public class ActiveActivity extends SSOBaseActivity {

    /**
     * The RxBus subscription to ActiveEvent; it must be disposed in onDestroy, or the bus keeps
     * calling into this finished activity.
     */
    private Disposable mSubscribe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPage(
                TkLoginStatisticEvent.O_LOGIN_1003());
        initData();
        findViews();
        initViews();
        setListeners();
    }

    @Override
    protected void initData() {
        // A new fragment is built only when findFragment returns null.
        ActiveFragment activeFragment = (ActiveFragment) findFragment();
        if (activeFragment == null) {
            activeFragment = ActiveFragment.newFragment();
        }
        // A fresh presenter is attached every time, even to a fragment that was found rather than
        // created.
        activeFragment.setPresenter(new ActivePresenter());

        addFragment(activeFragment);
        // Delivery is moved to the main thread because finish is called from the consumer.
        mSubscribe = RxBus.get().toFlowable(ActiveEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ActiveEvent>() {
                    @Override
                    public void accept(ActiveEvent activeEvent) throws Exception {
                        ActiveActivity.this.finish();
                    }
                });
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TkLoginStatisticManager.getTkLoginStatisticAgent().visitPageFinish();
        // Disposes only a subscription that exists and is still active.
        if (null != mSubscribe && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
    }

}
