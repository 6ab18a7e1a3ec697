/*
 * Defines how the main screen and its presenter talk: the presenter fetches conversations and
 * topics and clears messages, and reports back through the view's callbacks. Loading callbacks
 * bracket the list fetches, and each clear is announced by onCleanMessageStarted before a matching
 * onCleanMessageComplete for the same id.
 */
package com.jalvirex.investdtzq.push.module.main;

import android.support.annotation.NonNull;

import com.jalvirex.im.push.code.data.model.TKConversationBean;
import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.investdtzq.push.core.mvp.MVPPresenter;
import com.jalvirex.investdtzq.push.core.mvp.MVPView;

import java.util.List;

public interface MainContract {
    interface MainView extends MVPView {
        void showLoading();

        void hideLoading();

        void onRefreshConversationList(List<TKConversationBean> list);

        void onRefreshTopicList(List<TKTopicBean> list);

        void onCleanMessageStarted(String topic);

        void onCleanMessageComplete(String topic, boolean result);

        void onFailure(@NonNull Throwable error);
    }

    interface MainPresenter extends MVPPresenter<MainView> {

        void loadMainDate();

        void cleanConversationMessage(String conversationId);

        void loadSettingDate();
    }
}
