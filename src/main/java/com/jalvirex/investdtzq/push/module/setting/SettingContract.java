/*
 * Defines how the settings screen and its presenter talk: the presenter loads topics, changes one
 * topic's subscription and logs out, and reports each outcome through the view's callbacks.
 */
package com.jalvirex.investdtzq.push.module.setting;

import android.support.annotation.NonNull;

import com.jalvirex.im.push.code.data.model.TKTopicBean;
import com.jalvirex.investdtzq.push.core.mvp.MVPPresenter;
import com.jalvirex.investdtzq.push.core.mvp.MVPView;

import java.util.List;

public interface SettingContract {
    interface SettingView extends MVPView {

        void showLoading();

        void hideLoading();

        void onRefreshTopicList(List<TKTopicBean> topicList);

        /**
         * result is true when the change was saved, and false after the topic's state has been
         * reverted.
         */
        void onChangeTopicStatusComplete(TKTopicBean topic, boolean result);

        void onLogoutComplete(boolean result);

        void onFailure(@NonNull Throwable error);


    }

    interface SettingPresenter extends MVPPresenter<SettingView> {
        void loadSettingDate();

        void logout();

        void changeTopicStatus(TKTopicBean topic, boolean value);

    }
}
