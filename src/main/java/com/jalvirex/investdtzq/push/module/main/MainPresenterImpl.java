/*
 * Drives the main screen by calling the push network service with the current user id and passing
 * each asynchronous result to the attached view. The user id and the service are captured once in
 * the constructor and reused by every request. Conversation loading is guarded by a flag, so a
 * load requested while one is in flight is dropped; clearing messages and loading topics run on
 * every call. Failures go to the view's failure or completion methods, whether the callback
 * reports them or the call throws synchronously.
 */
package com.jalvirex.investdtzq.push.module.main;

import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.model.TKConversationBean;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.im.push.code.data.service.NetworkRequestService;
import com.jalvirex.im.push.code.data.service.ServiceManager;
import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.investdtzq.push.PushRequestUtils;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.List;

public class MainPresenterImpl extends BasePresenter<MainContract.MainView> implements MainContract.MainPresenter {

    /**
     * True while a conversation-list request is in flight. It is cleared on success, on error or
     * on a synchronous throw, so a later loadMainDate can run again.
     */
    private boolean loading = false;

    private String mUserId;
    private final NetworkRequestService mNetworkServices;

    public MainPresenterImpl() {
        mUserId = PushRequestUtils.getUserId();
        mNetworkServices = ServiceManager.getInstance().getNetworkRequestService(TKPush.getInstance().getPushOptions());
    }

    @Override
    public void loadMainDate() {
        // A call made while loading does nothing, so repeated refresh requests do not stack up.
        if (!loading) {
            loading = true;
            getView().showLoading();
            try {
                mNetworkServices.getConversationList(mUserId, new ValueCallback<List<TKConversationBean>>() {
                    @Override
                    public void onSuccess(List<TKConversationBean> list) {
                        getView().hideLoading();
                        getView().onRefreshConversationList(list);
                        loading = false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getView().onFailure(throwable);
                        loading = false;
                    }
                });
            } catch (Exception e) {
                getView().onFailure(e);
                loading = false;
            }
        }
    }

    @Override
    public void cleanConversationMessage(String conversationId) {

        getView().onCleanMessageStarted(conversationId);
        // Both paths end in onCleanMessageComplete with the same conversationId, passing true only
        // when the service reports success.
        try {
            mNetworkServices.cleanConversationMessages(mUserId, conversationId, new ValueCallback<String>() {
                @Override
                public void onSuccess(String s) {
                    getView().onCleanMessageComplete(conversationId, true);
                }

                @Override
                public void onError(Throwable throwable) {
                    getView().onCleanMessageComplete(conversationId, false);
                }
            });
        } catch (Exception e) {
            getView().onCleanMessageComplete(conversationId, false);
        }

    }

    @Override
    public void loadSettingDate() {
        // Unlike loadMainDate this has no in-flight guard, so each call issues its own topic
        // request.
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
            LogUtils.d("MessageListPresenterImpl", "loadSettingDate" + e);
        }
    }
}
