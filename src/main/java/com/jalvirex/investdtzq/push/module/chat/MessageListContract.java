/*
 * Declares the MVP contract for a paged chat message list: a view that receives page results,
 * end-of-data notices, loading-indicator changes, clear-conversation results and errors, and a
 * presenter that drives first-page, next-page and one-shot loads plus conversation-level updates.
 * The presenter is typed to this view through MVPPresenter, so one implementation reports every
 * outcome back through these callbacks.
 */
package com.jalvirex.investdtzq.push.module.chat;

import android.support.annotation.NonNull;

import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.investdtzq.push.core.mvp.MVPPresenter;
import com.jalvirex.investdtzq.push.core.mvp.MVPView;

import java.util.List;

public interface MessageListContract {

    /**
     * Callbacks the presenter invokes with load results; page numbers passed in are one-based,
     * matching the page the presenter requested.
     */
    interface MessageListView extends MVPView {

        /**
         * 加载消息分页列表完成
         *
         * @param messageBeans 消息列表
         */
        void onLoadMessagePageComplete( List<MessageBean> messageBeans, int pageNo );

        /**
         * 没有更多分页数据
         *
         * @param curPageNo 当前页码
         */
        void onNoMoreMessagePage( int curPageNo );

        /**
         * 显示loading框
         */
        void showLoading();

        /**
         * 隐藏loading框
         */
        void hideLoading();

        /**
         * 隐藏加载更多
         */
        void hideLoadingMore();

        /**
         * 清除聊天消息完成
         * @param result 结果
         */
        void onCleanMessageComplete(String conversationId, boolean result);

        /**
         * 错误提示
         */
        void onFailure( @NonNull Throwable t );

    }

    /**
     * Operations a screen calls; paging state such as the current page and the end-of-data flag
     * lives in the implementation, not in the caller.
     */
    interface MessageListPresenter extends MVPPresenter<MessageListView> {

        /**
         * 加载消息列表
         */
        void  loadMessageList();

        /**
         * 加载下一页消息列表
         */
        void loadNextMessagePageList();

        /**
         * 加载首页数据
         */
        void loadFirstMessagePageList();

        /**
         * 更新会话时间
         */
        void updateConversationTime(String conversationId);

        /**
         * 清除会话的消息
         */
        void cleanConversationMessage(String conversationId);

    }

}
