/*
 * Backs the settings screen by calling the push network service for the topic list and
 * subscription changes, and the push client for logout. The user id and the service are fixed in
 * the constructor. Subscription changes expect the view to have flipped the topic's state already.
 * On any failure, revert flips the state back and reports the change as unsuccessful.
 */
package com.jalvirex.investdtzq.push.module.setting;

import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.im.push.code.data.service.NetworkRequestService;
import com.jalvirex.im.push.code.data.service.ServiceManager;
import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.investdtzq.push.PushRequestUtils;
import com.jalvirex.invest_base.mvp.BasePresenter;
import com.jalvirex.push.TKCallBack;

import java.util.List;

public class SettingPresenterImpl extends BasePresenter<SettingContract.SettingView>
        implements SettingContract.SettingPresenter {
    private TKPush push;
    private static final String TAG = "SettingPresenter";
    private final NetworkRequestService mNetworkServices;
    private final String mUserId;
    public SettingPresenterImpl() {
        push = TKPush.getInstance();
        mNetworkServices = ServiceManager.getInstance().getNetworkRequestService(TKPush.getInstance().getPushOptions());
        mUserId = PushRequestUtils.getUserId();
    }

    @Override
    public void loadSettingDate() {
        // This method shows no spinner itself; hideLoading on success stops the one the activity
        // started.
        try {
            mNetworkServices.getTopicList(mUserId, new ValueCallback<List<TKTopicBean>>() {
                @Override
                public void onSuccess(List<TKTopicBean> lists) {
                    getView().hideLoading();
                    getView().onRefreshTopicList(lists);
                }

                @Override
                public void onError(Throwable throwable) {
                    getView().onFailure(throwable);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getView().onFailure(e);
            LogUtils.d("MessageListPresenterImpl", "获取订阅列表"+e);
        }
    }

    @Override
    public void logout() {
        TKPush.getInstance().logout(new TKCallBack() {
            @Override
            public void onSuccess() {
                getView().onLogoutComplete(true);
            }

            @Override
            public void onError(int errorCode, String errorInfo) {
                // 登出失败同样按完成处理
                getView().onLogoutComplete(true);
            }
        });
    }

    @Override
    public void changeTopicStatus(TKTopicBean topic, boolean subscribe) {
        // true maps to a subscribe request and false to an unsubscribe request. The two differ
        // only in passing 1 or 0 as the third argument to subscribeTopic.
        if (subscribe) {
            subscription(topic);
        } else {
            unsubscribe(topic);
        }
    }

    private void subscription(final TKTopicBean topic) {
        // 订阅
        try {
            // Sends a one-element array holding this topic's message type id, so each toggle
            // changes exactly one topic.
            mNetworkServices.subscribeTopic(mUserId, 2, 1, new String[]{topic.getMsg_type_id()}, new ValueCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    getView().onChangeTopicStatusComplete(topic, true);
                }

                @Override
                public void onError(Throwable throwable) {
                    LogUtils.d(TAG, "修改bus订阅修状态失败");
                    getView().onFailure(new Throwable("订阅修状态失败[errorCode]"));
                    // Callback errors and synchronous throws both report the failure and then
                    // revert, so the view sees onFailure followed by onChangeTopicStatusComplete
                    // with false.
                    revert(topic);
                }
            });
        } catch (Exception ex) {
            LogUtils.d(TAG, "修改bus订阅修状态失败");
            getView().onFailure(new Throwable("订阅修状态失败[" + ex + "]"));
            revert(topic);
        }

    }

    private void unsubscribe(final TKTopicBean topic) {
        // 退订
        try {
            mNetworkServices.subscribeTopic(mUserId, 2, 0, new String[]{topic.getMsg_type_id()}, new ValueCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    // Success reports true and leaves the state alone, because the view has
                    // already set it.
                    getView().onChangeTopicStatusComplete(topic, true);
                }

                @Override
                public void onError(Throwable throwable) {
                    LogUtils.d(TAG, "修改bus订阅修状态失败");
                    getView().onFailure(throwable);
                    revert(topic);
                }
            });
        } catch (Exception ex) {
            LogUtils.d(TAG, "修改bus订阅修状态失败");
            getView().onFailure(new Throwable("订阅修状态失败[" + ex + "]"));
            revert(topic);
        }

    }

    /**
     * Toggles the state between 0 and 1, undoing the flip made when the switch changed: 1 becomes
     * (1+1)%2 = 0, and 0 becomes 1. Any other value lands on 0 or 1 by parity, so 2 becomes 1.
     */
    private void revert(TKTopicBean topic) {
        int state = topic.getState();
        topic.setState((state + 1) % 2);
        getView().onChangeTopicStatusComplete(topic, false);
    }
}
