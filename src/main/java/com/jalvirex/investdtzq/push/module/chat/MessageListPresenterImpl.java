/*
 * Loads one topic's chat messages page by page from the network service and reports them to the
 * bound view. A loading flag keeps one paged request in flight at a time, a page counter remembers
 * the next page to ask for, and an end-of-data flag stops further requests once a short page
 * arrives. Raw server messages are converted to view message beans before delivery, and
 * unconvertible entries are dropped. Conversation time updates and message clearing reuse the same
 * service and user id, and clearing reports back with its conversation id.
 */
package com.jalvirex.investdtzq.push.module.chat;

import com.jalvirex.im.push.MessageEncoder;
import com.jalvirex.im.push.TKPush;
import com.jalvirex.im.push.TKPushSupportOptions;
import com.jalvirex.im.push.code.callback.ValueCallback;
import com.jalvirex.im.push.code.data.model.TKMessageBean;
import com.jalvirex.im.push.code.data.service.NetworkRequestService;
import com.jalvirex.im.push.code.data.service.ServiceManager;
import com.jalvirex.im.push.code.utils.LogUtils;
import com.jalvirex.im.push.message.MessageBean;
import com.jalvirex.investdtzq.push.PushRequestUtils;
import com.jalvirex.invest_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class MessageListPresenterImpl extends BasePresenter<MessageListContract.MessageListView> implements MessageListContract.MessageListPresenter {

    public static final String TAG = "MessageListPresenterImpl";

    /**
     * One-based page number that the next loadNextMessagePageList call requests; a successful
     * first-page load resets it to 2.
     */
    private int mCurPageNo = 1;
    /**
     * Shared by the first-page and next-page loads, so while either is in flight the other call
     * returns at once.
     */
    private boolean mIsLoading = false;
    /**
     * Set once a page returns fewer than mPageSize entries or a null list; after that, next-page
     * calls answer from memory without a request.
     */
    private boolean mNoMorePage = false;
    private final String mTopicId;
    private final String mUserId;
    private final int mPageSize;
    private final NetworkRequestService mNetworkServices;

    public MessageListPresenterImpl( String topicId ) {

        mTopicId = topicId;
        mUserId = PushRequestUtils.getUserId();
        TKPushSupportOptions options = TKPush.getInstance().getPushOptions();
        // When no push options exist yet, the push setup is initialised and the options are read
        // again; if they are still null, reading the page size below throws.
        if ( options == null ) {
            PushRequestUtils.init();
            options = TKPush.getInstance().getPushOptions();
        }

        // The page size is both the size sent with each request and the threshold for deciding
        // that the last page was reached.
        mPageSize = options.getMessagePageSize();
        mNetworkServices = ServiceManager.getInstance().getNetworkRequestService( options );
    }

    @Override
    public void loadNextMessagePageList() {

        if ( mIsLoading ) {
            return;
        }
        //显示是否需要加载更多
        mIsLoading = true;
        // At the end of data the view is told again with the current page number, and no network
        // call is made.
        if ( mNoMorePage ) {
            this.getView().onNoMoreMessagePage( mCurPageNo );
            this.getView().hideLoadingMore();
            mIsLoading = false;
        } else {
            try {
                mNetworkServices.getMessageList( mUserId, mTopicId, mCurPageNo, mPageSize, new ValueCallback<List<TKMessageBean>>() {
                    @Override
                    public void onSuccess( List<TKMessageBean> list ) {

                        List<MessageBean> resultLists = parseList( list );
                        // parseList returns null only for a null server list, which is treated as
                        // the end of data.
                        if(resultLists==null){
                            mNoMorePage = true;
                            getView().onNoMoreMessagePage( mCurPageNo );
                            getView().hideLoadingMore();
                        }else{
                            getView().onLoadMessagePageComplete( resultLists, mCurPageNo );
                            getView().hideLoadingMore();
                            // The comparison uses the raw server count: with a page size of 20, a
                            // reply of 12 sets the end flag, while a reply of 20 leaves paging
                            // open, so the next request may come back empty and set the flag then.
                            if ( list.size() < mPageSize ) {
                                mNoMorePage = true;
                            }
                        }
                        // The page advances after every successful reply, including a null one.
                        mCurPageNo++;
                        mIsLoading = false;
                    }

                    @Override
                    public void onError( Throwable throwable ) {

                        // On error the page number stays unchanged, so the next call asks for the
                        // same page again.
                        mIsLoading = false;
                        getView().onFailure( throwable );
                        getView().hideLoadingMore();
                    }
                } );
            } catch ( Exception e ) {
                // Covers exceptions thrown while starting the request, before any callback runs;
                // the loading flag is cleared here so later calls are not blocked.
                mIsLoading = false;
                this.getView().onFailure( e );
                this.getView().hideLoadingMore();
                LogUtils.d( TAG, e );
            }

        }
    }

    @Override
    public void loadFirstMessagePageList() {

        // If a next-page load is in flight, a refresh request is ignored rather than queued.
        if ( mIsLoading ) {
            return;
        }
        mIsLoading = true;
        try {
            mNetworkServices.getMessageList( mUserId, mTopicId, 1, mPageSize, new ValueCallback<List<TKMessageBean>>() {
                @Override
                public void onSuccess( List<TKMessageBean> list ) {

                    List<MessageBean> result = parseList( list );
                    if ( result == null ) {
                        mNoMorePage = true;
                        getView().onNoMoreMessagePage( 1 );
                        getView().hideLoading();
                    } else {
                        getView().onLoadMessagePageComplete( result, 1 );
                        getView().hideLoading();
                        // Cleared on every non-null first page, so a refresh after reaching the
                        // end allows paging again unless this page is also short.
                        mNoMorePage = false;
                        if ( list.size() < mPageSize ) {
                            mNoMorePage = true;
                        }
                    }
                    //将页码置为2
                    mCurPageNo = 2;
                    //是否正在加载更多数据
                    mIsLoading = false;

                }

                @Override
                public void onError( Throwable throwable ) {

                    // Leaves mCurPageNo and mNoMorePage as they were before the failed refresh.
                    mIsLoading = false;
                    getView().onFailure( throwable );
                    getView().hideLoading();
                }
            } );
        } catch ( Exception e ) {
            mIsLoading = false;
            this.getView().onFailure( e );
            this.getView().hideLoading();
            LogUtils.d( TAG, e );
        }
    }
    @Override
    public void updateConversationTime(String conversationId){
        try {
            // The result is only logged; the view gets no callback in either case.
            mNetworkServices.updateConversationTime( mUserId, conversationId,new ValueCallback<String>() {
                @Override public void onSuccess( String s ) {
                    LogUtils.d( TAG,"更新对话时间成功" );

                }

                @Override public void onError( Throwable throwable ) {
                    LogUtils.d( TAG, "更新对话时间失败" + throwable );
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.d( TAG, "更新对话时间失败" + e );
        }
    }

    /**
     * 清除会话的消息
     * @param conversationId 会话ID
     */
    @Override
    public void cleanConversationMessage(final String conversationId){
        try {
            // The conversation id is echoed back with a success flag so the view can tell which
            // conversation the result belongs to.
            mNetworkServices.cleanConversationMessages( mUserId, conversationId,new ValueCallback<String>() {
                @Override public void onSuccess( String s ) {
                    getView().onCleanMessageComplete(conversationId,true);
                }

                @Override public void onError( Throwable throwable ) {
                    getView().onCleanMessageComplete(conversationId,false);

                }
            } );
        } catch (Exception e) {
            getView().onCleanMessageComplete(conversationId,false);
            LogUtils.d( TAG, "cleanConversationMessage" + e );
        }
    }

    @Override
    public void loadMessageList(){
        try {
            // Loads page 1 once without reading or changing the loading flag, the page counter or
            // the end-of-data flag, so later paging is unaffected.
            mNetworkServices.getMessageList( mUserId, mTopicId,1,mPageSize ,new ValueCallback<List<TKMessageBean>>() {
                @Override public void onSuccess( List<TKMessageBean> list ) {
                    getView().onLoadMessagePageComplete(parseList( list ),1);
                    getView().hideLoading();

                }

                @Override public void onError( Throwable throwable ) {
                    getView().onFailure(throwable);
                    getView().hideLoadingMore();
                }
            } );
        } catch (Exception e) {
            getView().onFailure( e );
            getView().hideLoadingMore();
            LogUtils.d( TAG, "loadeMessageList" + e );
        }
    }

    //将TKMessageBean列表转化为消息列表，无法转换的消息跳过
    private List<MessageBean> parseList(List<TKMessageBean> list) {

        // Null only when the input list is null; an empty input gives an empty list. Entries whose
        // conversion throws or returns null are dropped, so the result can be shorter than the
        // page. The end-of-data checks count the page as the server sent it.
        List<MessageBean> resultLists = null;
        if ( list != null ) {
            resultLists = new ArrayList<>();
            for(int i=0; i<list.size(); i++){
                MessageBean messageBean = null;
                try {
                    // Each entry is converted on its own; an exception is printed and that entry
                    // skipped, and the surviving entries keep the server order.
                    messageBean = MessageEncoder.toIMMessageBean( list.get(i) );
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if(messageBean != null) {
                    resultLists.add( messageBean );
                }
            }
        }
        return resultLists;
    }
}
